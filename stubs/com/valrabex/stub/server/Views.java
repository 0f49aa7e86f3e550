/*
 * Stand-in for the app's backend (part of the stand-in API server, see ApiServer): turns stored records into the
 * JSON shapes the app's beans parse (fastjson, keys = the beans' field/setter names, e.g. Author, PostInfo,
 * TopicInfo, ProductInfo, Comments/CommentItem, GroupInfo, Folder), computed for the user who asks (islike,
 * attention_type, counts).
 */
package com.valrabex.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

class Views {

    final Store s;

    Views(Store s) {
        this.s = s;
    }

    static JSONObject obj() {
        return new JSONObject(true);
    }

    static JSONObject ok() {
        JSONObject o = obj();
        o.put("status", 1);
        o.put("result", true);
        o.put("msg", "ok");
        return o;
    }

    static JSONObject listOf(String key, List<?> items) {
        JSONObject o = obj();
        o.put(key, items);
        return o;
    }

    // ---------------------------------------------------------------- users

    /** Author / ComUser / search.User: a user as others see it */
    JSONObject author(String uid, String viewer) {
        JSONObject u = s.user(uid);
        JSONObject o = obj();
        if (u == null) {
            o.put("user_id", uid == null ? "" : uid);
            o.put("nickname", "");
            o.put("avatar", "");
            return o;
        }
        o.put("user_id", u.getString("user_id"));
        o.put("username", u.getString("nickname"));
        o.put("nickname", u.getString("nickname"));
        o.put("avatar", u.getString("avatar"));
        o.put("user_cover", u.getString("user_cover"));
        o.put("user_sign", u.getString("user_sign"));
        o.put("is_official", u.getString("is_official"));
        String type = s.attentionType(viewer, uid);
        o.put("attention_type", type);
        o.put("istow", "3".equals(type) ? "1" : "0");
        return o;
    }

    /** ComUserPicer: a user with a few of their post pictures */
    JSONObject picer(String uid, String viewer) {
        JSONObject o = author(uid, viewer);
        JSONArray pics = new JSONArray();
        List<JSONObject> posts = s.where("posts", p -> uid.equals(p.getString("author_id")));
        Store.sortDesc(posts, "create_time");
        for (JSONObject p : posts) {
            JSONArray pp = p.getJSONArray("pics");
            if (pp != null && !pp.isEmpty() && pics.size() < 4) {
                JSONObject ph = obj();
                ph.put("post_id", p.getString("id"));
                ph.put("url", pp.getJSONObject(0).getString("url"));
                pics.add(ph);
            }
        }
        o.put("pics", pics);
        return o;
    }

    /** com.valrabex.BanTang.bean.User: the logged-in user with the token later requests carry as oauth_token */
    JSONObject loginUser(JSONObject u, String token) {
        JSONObject o = obj();
        o.put("user_id", u.getString("user_id"));
        o.put("username", u.getString("username"));
        o.put("mobile", u.getString("username"));
        o.put("nickname", u.getString("nickname"));
        o.put("avatar", u.getString("avatar"));
        o.put("user_cover", u.getString("user_cover"));
        o.put("user_sign", u.getString("user_sign"));
        o.put("gender", u.getString("gender"));
        o.put("birth", u.getString("birth"));
        o.put("is_official", u.getString("is_official"));
        o.put("credits", String.valueOf(u.getIntValue("credits")));
        o.put("access_token", token);
        o.put("oauth_token", token);
        o.put("is_first_login", u.getString("is_first_login") == null ? "0" : u.getString("is_first_login"));
        o.put("attentions", String.valueOf(s.followingIds(u.getString("user_id")).size()));
        o.put("fans", String.valueOf(s.fanIds(u.getString("user_id")).size()));
        return o;
    }

    /** UserInfo: a user's page header */
    JSONObject userInfo(String uid, String viewer) {
        JSONObject u = s.user(uid);
        JSONObject o = author(uid, viewer);
        o.put("attentions", String.valueOf(s.followingIds(uid).size()));
        o.put("fans", String.valueOf(s.fanIds(uid).size()));
        o.put("credits", String.valueOf(u == null ? 0 : u.getIntValue("credits")));
        o.put("post_like", String.valueOf(s.where("likes", l -> uid.equals(l.getString("user_id")) && s.isPost(l.getString("object_id"))).size()));
        o.put("post_rec", String.valueOf(s.where("posts", p -> uid.equals(p.getString("author_id")) && "1".equals(p.getString("is_rec"))).size()));
        o.put("badges", "0");
        o.put("badge_url", "");
        return o;
    }

    // ---------------------------------------------------------------- products & topics

    /** product.Product / product.Info.Product / pesonal.Product / search.Product: a product in a list */
    JSONObject product(JSONObject p, String viewer) {
        JSONObject o = obj();
        String id = p.getString("id");
        o.put("id", id);
        o.put("good_id", id);
        o.put("title", p.getString("title"));
        o.put("desc", p.getString("desc"));
        o.put("price", p.getString("price"));
        o.put("pic", p.getString("pic"));
        o.put("url", p.getString("url"));
        o.put("item_id", p.getString("item_id"));
        o.put("platform", p.getString("platform"));
        o.put("category", p.getString("category"));
        o.put("category_id", p.getString("category"));
        o.put("likes", String.valueOf(s.likeCount(p)));
        o.put("islike", s.likeOf(viewer, id) != null);
        o.put("comments", String.valueOf(s.commentsOf(id).size()));
        o.put("iscomments", viewer != null && !s.where("comments", c -> id.equals(c.getString("object_id")) && viewer.equals(c.getString("user_id"))).isEmpty());
        o.put("share_url", s.baseUrl + "web/product/" + id + ".html");
        o.put("dateline", p.getLongValue("dateline"));
        o.put("type_id", "2");
        return o;
    }

    /** ProductItem (product/newInfo's product): pic is a list of PicItem */
    JSONObject productItem(JSONObject p, String viewer) {
        JSONObject o = product(p, viewer);
        JSONArray pics = new JSONArray();
        JSONObject pic = obj();
        pic.put("pic", p.getString("pic"));
        pic.put("width", "640");
        pic.put("height", "640");
        pics.add(pic);
        o.put("pic", pics);
        o.put("topic_id", "");
        return o;
    }

    /** TopicInfoProduct: a product inside topic/newInfo (pic: [{p,w,h}], likes_list: [{a,u}]) */
    JSONObject topicProduct(JSONObject p, String topicId, int index, String viewer) {
        JSONObject o = product(p, viewer);
        JSONArray pics = new JSONArray();
        JSONObject pic = obj();
        pic.put("p", p.getString("pic"));
        pic.put("w", "640");
        pic.put("h", "640");
        pics.add(pic);
        o.put("pic", pics);
        o.put("topic_id", topicId);
        o.put("index", index);
        JSONArray likes = new JSONArray();
        for (JSONObject l : s.likesOf(p.getString("id"))) {
            JSONObject u = s.user(l.getString("user_id"));
            if (u == null) continue;
            JSONObject ul = obj();
            ul.put("a", u.getString("avatar"));
            ul.put("u", u.getString("user_id"));
            likes.add(ul);
        }
        o.put("likes_list", likes);
        return o;
    }

    /** Topic / HomeTopic / InfoTopic: a topic in a list */
    JSONObject topic(JSONObject t, String viewer) {
        JSONObject o = obj();
        o.put("id", t.getString("id"));
        o.put("title", t.getString("title"));
        o.put("pic", t.getString("pic"));
        o.put("tags", t.getString("tags"));
        o.put("type", t.getString("type"));
        o.put("likes", String.valueOf(s.likeCount(t)));
        o.put("islike", s.likeOf(viewer, t.getString("id")) != null);
        o.put("update_time", t.getLongValue("update_time"));
        return o;
    }

    /** TopicInfo: topic/newInfo */
    JSONObject topicInfo(JSONObject t, String viewer) {
        JSONObject o = topic(t, viewer);
        String id = t.getString("id");
        o.put("desc", t.getString("desc"));
        o.put("category", t.getString("category"));
        o.put("tag_ids", t.getString("tag_ids"));
        o.put("share_url", s.baseUrl + "web/topic/" + id + ".html");
        o.put("share_pic", t.getString("pic"));
        o.put("today", Store.today());
        // the app prefixes pic "p" and like avatar "a" with these hosts; the URLs here are whole already
        o.put("product_pic_host", "");
        o.put("user_avatr_host", "");
        JSONArray products = new JSONArray();
        JSONArray ids = t.getJSONArray("products");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject p = s.find("products", "id", ids.getString(i));
            if (p != null) products.add(topicProduct(p, id, i, viewer));
        }
        o.put("product", products);
        return o;
    }

    // ---------------------------------------------------------------- posts & comments

    /** PostInfo */
    JSONObject post(JSONObject p, String viewer) {
        JSONObject o = obj();
        String id = p.getString("id");
        long ct = p.getLongValue("create_time");
        o.put("id", id);
        o.put("title", p.getString("title"));
        o.put("content", p.getString("content"));
        o.put("author_id", p.getString("author_id"));
        o.put("author", author(p.getString("author_id"), viewer));
        o.put("relation_id", p.getString("group_id"));
        o.put("create_time", String.valueOf(ct));
        o.put("publish_time", String.valueOf(ct));
        o.put("datestr", Store.datestr(ct));
        o.put("is_rec", p.getString("is_rec"));
        o.put("is_recommend", p.getString("is_rec"));
        o.put("share_url", s.baseUrl + "web/post/" + id + ".html");
        o.put("tags", p.getJSONArray("tags") == null ? new JSONArray() : p.getJSONArray("tags"));
        o.put("pics", p.getJSONArray("pics") == null ? new JSONArray() : p.getJSONArray("pics"));
        JSONArray products = new JSONArray();
        JSONArray ids = p.getJSONArray("products");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject pr = s.find("products", "id", ids.getString(i));
            if (pr != null) products.add(product(pr, viewer));
        }
        o.put("product", products);
        List<JSONObject> comments = s.commentsOf(id);
        o.put("dynamic", dynamic(p, viewer, comments.size()));
        JSONArray first = new JSONArray();
        for (JSONObject c : Store.page(comments, 0, 3)) first.add(comment(c, viewer));
        o.put("comments", first);
        return o;
    }

    JSONObject dynamic(JSONObject p, String viewer, int comments) {
        JSONObject d = obj();
        String id = p.getString("id");
        List<JSONObject> likes = s.likesOf(id);
        d.put("likes", String.valueOf(likes.size()));
        d.put("comments", String.valueOf(comments));
        d.put("views", String.valueOf(p.getIntValue("views")));
        d.put("praises", String.valueOf(likes.size()));
        d.put("is_collect", s.likeOf(viewer, id) != null);
        d.put("is_comment", viewer != null && !s.where("comments", c -> id.equals(c.getString("object_id")) && viewer.equals(c.getString("user_id"))).isEmpty());
        JSONArray ids = new JSONArray();
        JSONArray users = new JSONArray();
        for (JSONObject l : likes) {
            ids.add(l.getString("user_id"));
            users.add(author(l.getString("user_id"), viewer));
        }
        d.put("likes_user_ids", ids);
        d.put("likes_users", users);
        if (viewer != null) d.put("current_user", author(viewer, viewer));
        return d;
    }

    /** Comments / CommentItem */
    JSONObject comment(JSONObject c, String viewer) {
        JSONObject o = obj();
        String id = c.getString("id");
        long t = c.getLongValue("dateline");
        JSONObject u = s.user(c.getString("user_id"));
        o.put("id", id);
        o.put("object_id", c.getString("object_id"));
        o.put("type_id", c.getString("type_id"));
        o.put("user_id", c.getString("user_id"));
        o.put("username", u == null ? "" : u.getString("nickname"));
        o.put("nickname", u == null ? "" : u.getString("nickname"));
        o.put("avatar", u == null ? "" : u.getString("avatar"));
        o.put("is_official", u == null ? "0" : u.getString("is_official"));
        o.put("conent", c.getString("conent"));
        o.put("dateline", String.valueOf(t));
        o.put("create_time", String.valueOf(t));
        o.put("publish_time", String.valueOf(t));
        o.put("datestr", Store.datestr(t));
        o.put("at_user_id", c.getString("at_user_id"));
        o.put("at_comment_id", c.getString("at_comment_id"));
        String at = c.getString("at_user_id");
        if (!Store.empty(at) && !"0".equals(at) && s.user(at) != null) o.put("at_user", author(at, viewer));
        List<JSONObject> praises = s.where("praises", pr -> id.equals(pr.getString("comment_id")));
        o.put("praise", String.valueOf(praises.size()));
        o.put("is_praise", viewer != null && praises.stream().anyMatch(pr -> viewer.equals(pr.getString("user_id"))));
        o.put("is_hot", praises.size() >= 3);
        o.put("replys", String.valueOf(s.where("comments", r -> id.equals(r.getString("at_comment_id"))).size()));
        if (c.getJSONObject("product") != null) o.put("product", c.getJSONObject("product"));
        return o;
    }

    // ---------------------------------------------------------------- groups & subjects

    /** GroupInfo */
    JSONObject group(JSONObject g, String viewer) {
        JSONObject o = obj();
        String id = g.getString("id");
        o.put("id", id);
        o.put("name", g.getString("name"));
        o.put("desc", g.getString("desc"));
        o.put("pic1", g.getString("pic1"));
        o.put("pic2", g.getString("pic2"));
        o.put("pic3", g.getString("pic3"));
        o.put("share_url", s.baseUrl + "web/group/" + id + ".html");
        o.put("attention_type", s.member(viewer, id) ? "1" : "0");
        JSONObject dyn = obj();
        dyn.put("attentions", String.valueOf(s.where("group_members", m -> id.equals(m.getString("group_id"))).size()));
        dyn.put("posts", String.valueOf(s.where("posts", p -> id.equals(p.getString("group_id"))).size()));
        dyn.put("views", String.valueOf(g.getIntValue("views")));
        o.put("dynamic", dyn);
        return o;
    }

    /** GroupInfoDetail */
    JSONObject groupDetail(JSONObject g, String viewer) {
        JSONObject o = group(g, viewer);
        o.put("author", author(g.getString("author_id"), viewer));
        JSONArray users = new JSONArray();
        for (JSONObject m : s.where("group_members", m -> g.getString("id").equals(m.getString("group_id")))) {
            users.add(author(m.getString("user_id"), viewer));
        }
        o.put("attention_users", users);
        return o;
    }

    /** Subject */
    JSONObject subject(JSONObject sub, String viewer) {
        JSONObject o = obj();
        String id = sub.getString("id");
        o.put("id", id);
        o.put("title", sub.getString("title"));
        o.put("description", sub.getString("description"));
        o.put("tags", sub.getString("tags"));
        o.put("pic1", sub.getString("pic1"));
        o.put("pic2", sub.getString("pic2"));
        o.put("is_recommend", sub.getString("is_recommend"));
        o.put("start_time", String.valueOf(sub.getLongValue("start_time")));
        o.put("datestr", Store.datestr(sub.getLongValue("start_time")));
        o.put("author_id", sub.getString("author_id"));
        o.put("author", author(sub.getString("author_id"), viewer));
        o.put("share_url", s.baseUrl + "web/subject/" + id + ".html");
        o.put("rank_share_url", s.baseUrl + "web/subject/" + id + "/rank.html");
        List<JSONObject> posts = s.where("posts", p -> id.equals(p.getString("subject_id")));
        JSONObject dyn = obj();
        dyn.put("posts", String.valueOf(posts.size()));
        dyn.put("part_in_num", String.valueOf(posts.stream().map(p -> p.getString("author_id")).distinct().count()));
        dyn.put("views", "0");
        o.put("dynamic", dyn);
        return o;
    }

    // ---------------------------------------------------------------- likes, folders, notices

    /** Folder */
    JSONObject folder(JSONObject f) {
        JSONObject o = obj();
        String boxId = f.getString("box_id");
        o.put("box_id", boxId);
        o.put("title", f.getString("title"));
        o.put("desc", f.getString("desc"));
        o.put("is_default", f.getString("is_default"));
        List<JSONObject> likes = s.where("likes", l -> boxId.equals(l.getString("box_id")));
        Store.sortDesc(likes, "dateline");
        o.put("count", String.valueOf(likes.size()));
        String pic = "";
        if (!likes.isEmpty()) {
            JSONObject p = s.find("products", "id", likes.get(0).getString("object_id"));
            if (p != null) pic = p.getString("pic");
        }
        o.put("pic", pic);
        o.put("icon", pic);
        return o;
    }

    /** pesonal.Product: a liked product in a folder */
    JSONObject likedProduct(JSONObject like, String viewer) {
        JSONObject p = s.find("products", "id", like.getString("object_id"));
        JSONObject o = p == null ? obj() : product(p, viewer);
        o.put("object_id", like.getString("object_id"));
        o.put("like_id", like.getString("id"));
        o.put("box_id", like.getString("box_id"));
        o.put("create_time", String.valueOf(like.getLongValue("dateline")));
        o.put("datestr", Store.datestr(like.getLongValue("dateline")));
        o.put("come_from", "");
        return o;
    }

    /** PersonalTopic: a liked topic */
    JSONObject likedTopic(JSONObject like, String viewer) {
        JSONObject t = s.find("topics", "id", like.getString("object_id"));
        JSONObject o = t == null ? obj() : topic(t, viewer);
        o.put("object_id", like.getString("object_id"));
        o.put("type_id", like.getString("type_id"));
        o.put("create_time", String.valueOf(like.getLongValue("dateline")));
        o.put("datestr", Store.datestr(like.getLongValue("dateline")));
        return o;
    }

    /** Message */
    JSONObject message(JSONObject n) {
        JSONObject o = obj();
        JSONObject src = s.user(n.getString("src_user_id"));
        o.put("id", n.getString("id"));
        o.put("msg_id", n.getString("id"));
        o.put("user_id", n.getString("user_id"));
        o.put("type_id", n.getString("type_id"));
        o.put("src_user_id", n.getString("src_user_id"));
        o.put("src_user_name", src == null ? "" : src.getString("nickname"));
        o.put("src_user_avatar", src == null ? "" : src.getString("avatar"));
        o.put("msg_content", n.getString("msg_content"));
        o.put("msg_pic", n.getString("msg_pic"));
        o.put("msg_url", n.getString("msg_url"));
        o.put("create_time", String.valueOf(n.getLongValue("create_time")));
        o.put("datestr", Store.datestr(n.getLongValue("create_time")));
        return o;
    }
}
