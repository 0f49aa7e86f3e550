/*
 * Stand-in for the app's backend (part of the stand-in API server, see ApiServer): the community paths:
 * posts (lists, detail, add, delete), comments (list, add, edit, delete, praise), groups (square, detail,
 * join/leave, members) and subjects.
 */
package com.valrabex.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

class CommunityHandlers {

    final Store s;
    final Views v;

    CommunityHandlers(Store s, Views v) {
        this.s = s;
        this.v = v;
    }

    void register(Map<String, Handler> m) {
        m.put("community/post/communityHome", this::communityHome);
        m.put("community/post/myAttentionPost", this::attentionPosts);
        m.put("community/post/listByTag", this::postsByTag);
        m.put("community/post/listByTags", this::postsByTags);
        m.put("community/post/elementPost", this::elementPosts);
        m.put("community/post/listMyPost", this::myPosts);
        m.put("community/post/info", this::postInfo);
        m.put("community/post/add", this::postAdd);
        m.put("community/post/delete", this::postDelete);
        m.put("community/post/editorRecTags", r -> s.data.getJSONArray("subject_tags"));
        m.put("community/post/recGroup", this::recGroups);
        m.put("community/post/postActiveUser", this::postActiveUsers);
        m.put("community/group/info", this::groupInfo);
        m.put("community/group/groupDync", this::groupDynamic);
        m.put("community/group/activeUser", this::groupActiveUsers);
        m.put("community/group/groupIn", this::groupsOfUser);
        m.put("community/subject/info", this::subjectInfo);
        m.put("community/subject/listPost", this::subjectPosts);
        m.put("user/addCommunityGroup", this::joinGroup);
        m.put("user/deleteCommunityGroup", this::leaveGroup);
        m.put("comm/comments/list", this::commentList);
        m.put("comm/comments/newList", this::commentNewList);
        m.put("comm/comments/add", this::commentAdd);
        m.put("comm/comments/edit", this::commentAdd);
        m.put("comm/comments/delete", this::commentDelete);
        m.put("comm/comments/newDelete", this::commentDelete);
        m.put("comm/comments/praise", this::praise);
    }

    // ---------------------------------------------------------------- posts

    List<JSONObject> posts(Predicate<JSONObject> p, boolean hot) {
        List<JSONObject> l = s.where("posts", p);
        Store.sortDesc(l, "create_time");
        if (hot) l.sort((a, b) -> s.likesOf(b.getString("id")).size() - s.likesOf(a.getString("id")).size());
        return l;
    }

    JSONArray postViews(List<JSONObject> l, Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject p : Store.page(l, r.page(), r.pageSize())) out.add(v.post(p, r.uid()));
        return out;
    }

    static boolean hasTag(JSONObject post, Set<String> tags) {
        JSONArray t = post.getJSONArray("tags");
        for (int i = 0; t != null && i < t.size(); i++) {
            JSONObject tag = t.getJSONObject(i);
            if (tags.contains(tag.getString("id")) || tags.contains(tag.getString("name"))) return true;
        }
        return false;
    }

    static Set<String> set(String csv) {
        Set<String> out = new LinkedHashSet<>();
        for (String x : csv.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    JSONArray recUsers(String uid) {
        JSONArray out = new JSONArray();
        for (JSONObject u : s.list("users")) {
            String id = u.getString("user_id");
            if (!id.equals(uid) && !s.follows(uid, id)) out.add(v.author(id, uid));
        }
        return out;
    }

    /** PostFollowList: posts of the users the viewer follows (and their own) */
    Object attentionPosts(Req r) {
        String uid = r.requireUser().getString("user_id");
        List<String> following = s.followingIds(uid);
        JSONObject o = Views.obj();
        o.put("list", postViews(posts(p -> following.contains(p.getString("author_id")) || uid.equals(p.getString("author_id")), false), r));
        o.put("rec_users", recUsers(uid));
        return o;
    }

    /** PostTagList: posts with a tag (id or name); type_id 1 by likes, else newest */
    Object postsByTag(Req r) {
        Set<String> tags = set(r.p("tag_id"));
        JSONObject o = Views.obj();
        o.put("list", postViews(posts(p -> hasTag(p, tags), "1".equals(r.p("type_id"))), r));
        o.put("rec_users", new JSONArray());
        return o;
    }

    /** ChoiceList for a topic: type_id 0 the recommended posts with its tags, 1 every post with its tags or for it */
    Object postsByTags(Req r) {
        Set<String> tags = set(r.p("tag_ids"));
        String topic = r.p("topic_id");
        boolean choice = "0".equals(r.p("type_id"));
        List<JSONObject> l = posts(p -> (hasTag(p, tags) || (!topic.isEmpty() && topic.equals(p.getString("topic_id"))))
                && (!choice || "1".equals(p.getString("is_rec"))), false);
        JSONObject o = Views.obj();
        o.put("list", postViews(l, r));
        JSONArray authors = new JSONArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JSONObject p : l) if (seen.add(p.getString("author_id"))) authors.add(v.author(p.getString("author_id"), r.uid()));
        o.put("rec_users", authors);
        return o;
    }

    /** posts of a square element: a tag, subject or group id */
    Object elementPosts(Req r) {
        String e = r.p("element_id");
        Set<String> tags = set(e);
        JSONObject o = Views.obj();
        o.put("list", postViews(posts(p -> hasTag(p, tags) || e.equals(p.getString("subject_id")) || e.equals(p.getString("group_id")), false), r));
        return o;
    }

    /** PublishPost: a user's posts (is_rec 1: only the recommended ones) */
    Object myPosts(Req r) {
        String owner = r.visitOrSelf();
        boolean rec = "1".equals(r.p("is_rec"));
        return Views.listOf("list", postViews(posts(p -> owner.equals(p.getString("author_id")) && (!rec || "1".equals(p.getString("is_rec"))), false), r));
    }

    JSONObject post(String id) {
        JSONObject p = s.find("posts", "id", id);
        if (p == null) throw new ApiError("帖子不存在");
        return p;
    }

    /** Post: {post, comments_list} */
    Object postInfo(Req r) {
        JSONObject p = post(r.p("id"));
        p.put("views", p.getIntValue("views") + 1);
        JSONObject o = Views.obj();
        o.put("post", v.post(p, r.uid()));
        JSONArray comments = new JSONArray();
        for (JSONObject c : Store.page(s.commentsOf(p.getString("id")), r.page(), r.pageSize())) comments.add(v.comment(c, r.uid()));
        o.put("comments_list", comments);
        return o;
    }

    /** a param sent as a JSON array, or as comma-separated values */
    static JSONArray jsonList(String raw) {
        raw = raw.trim();
        if (raw.isEmpty()) return new JSONArray();
        if (raw.startsWith("[")) return JSON.parseArray(raw);
        return new JSONArray(new ArrayList<>(Arrays.asList(raw.split(","))));
    }

    /** PublishResult: content, tags, pics (uploaded keys or URLs), products; in a subject / for a topic / in a group */
    Object postAdd(Req r) {
        JSONObject u = r.requireUser();
        JSONArray picsIn = jsonList(r.p("pics"));
        if (picsIn.isEmpty()) throw new ApiError("请添加图片");
        JSONArray pics = new JSONArray();
        for (Object o : picsIn) {
            JSONObject in = o instanceof JSONObject ? (JSONObject) o : null;
            String url = in != null ? (in.getString("url") != null ? in.getString("url") : in.getString("pic_sources")) : String.valueOf(o);
            if (url == null || url.isEmpty()) throw new ApiError("图片不存在");
            if (!url.startsWith("http")) url = s.baseUrl + "img/" + url;
            JSONObject pic = Views.obj();
            pic.put("url", url);
            JSONObject exif = in == null ? null : in.getJSONObject("exif");
            pic.put("width", exif != null && exif.containsKey("width") ? exif.getIntValue("width") : 640);
            pic.put("height", exif != null && exif.containsKey("height") ? exif.getIntValue("height") : 640);
            Object tags = in == null ? null : in.get("tags");
            pic.put("tags", tags == null ? "" : tags instanceof String ? tags : JSON.toJSONString(tags));
            pics.add(pic);
        }
        JSONArray tags = new JSONArray();
        for (Object o : jsonList(r.p("tags"))) {
            JSONObject t = Views.obj();
            if (o instanceof JSONObject) {
                JSONObject in = (JSONObject) o;
                String name = in.getString("name") != null ? in.getString("name") : in.getString("title");
                t.put("id", in.getString("id") != null ? in.getString("id") : name);
                t.put("name", name);
            } else {
                t.put("id", String.valueOf(o).trim());
                t.put("name", String.valueOf(o).trim());
            }
            tags.add(t);
        }
        JSONArray products = new JSONArray();
        for (Object o : jsonList(r.p("products"))) {
            String id = o instanceof JSONObject ? ((JSONObject) o).getString("id") : String.valueOf(o).trim();
            if (id != null && s.isProduct(id)) products.add(id);
        }
        String subject = r.p("subject_id");
        String group = r.p("group_id");
        String topic = r.p("topic_id");
        if (!subject.isEmpty() && s.find("subjects", "id", subject) == null) throw new ApiError("话题不存在");
        if (!group.isEmpty() && s.find("groups", "id", group) == null) throw new ApiError("小组不存在");
        if (!topic.isEmpty() && !s.isTopic(topic)) throw new ApiError("专题不存在");
        JSONObject p = Views.obj();
        String id = s.newId();
        p.put("id", id);
        p.put("author_id", u.getString("user_id"));
        p.put("group_id", group);
        p.put("subject_id", subject);
        p.put("topic_id", topic);
        p.put("title", "");
        p.put("content", r.p("content"));
        p.put("tags", tags);
        p.put("products", products);
        p.put("is_rec", "0");
        p.put("create_time", Store.now());
        p.put("views", 0);
        p.put("pics", pics);
        s.add("posts", p);
        JSONObject o = Views.ok();
        o.put("post_id", id);
        o.put("share_url", s.baseUrl + "web/post/" + id + ".html");
        return o;
    }

    Object postDelete(Req r) {
        String uid = r.requireUser().getString("user_id");
        JSONObject p = post(r.p("id"));
        if (!uid.equals(p.getString("author_id"))) throw new ApiError("只能删除自己的帖子");
        String id = p.getString("id");
        s.removeWhere("posts", x -> id.equals(x.getString("id")));
        s.removeWhere("comments", x -> id.equals(x.getString("object_id")));
        s.removeWhere("likes", x -> id.equals(x.getString("object_id")));
        return Views.ok();
    }

    Object postActiveUsers(Req r) {
        JSONObject p = post(r.p("post_id"));
        String id = p.getString("id");
        Set<String> users = new LinkedHashSet<>();
        for (JSONObject l : s.likesOf(id)) users.add(l.getString("user_id"));
        for (JSONObject c : s.commentsOf(id)) users.add(c.getString("user_id"));
        JSONArray out = new JSONArray();
        for (String u : users) out.add(v.picer(u, r.uid()));
        return Views.listOf("list", out);
    }

    // ---------------------------------------------------------------- groups & subjects

    JSONObject group(String id) {
        JSONObject g = s.find("groups", "id", id);
        if (g == null) throw new ApiError("小组不存在");
        return g;
    }

    /** SquareJsonResult: the viewer's groups, groups to join, and the subjects as a module */
    Object communityHome(Req r) {
        String uid = r.uid();
        JSONArray mine = new JSONArray();
        JSONArray rec = new JSONArray();
        for (JSONObject g : s.list("groups")) {
            JSONObject gv = v.group(g, uid);
            if (s.member(uid, g.getString("id"))) {
                gv.put("lMsgCount", 0);
                mine.add(gv);
            } else {
                rec.add(gv);
            }
        }
        JSONArray elements = new JSONArray();
        for (JSONObject sub : s.list("subjects")) {
            JSONObject e = Views.obj();
            e.put("title", sub.getString("title"));
            e.put("sub_title", sub.getString("description"));
            e.put("photo", sub.getString("pic1"));
            e.put("type", "subject_detail");
            e.put("extend", sub.getString("id"));
            elements.add(e);
        }
        JSONObject module = Views.obj();
        module.put("id", "1");
        module.put("title", "热门话题");
        module.put("elements", elements);
        JSONArray modules = new JSONArray();
        modules.add(module);
        JSONObject o = Views.obj();
        o.put("attention_groups", mine);
        o.put("rec_groups", rec);
        o.put("module_elements", modules);
        return o;
    }

    /** GroupDetailJsonResult: the group, its posts (type_id 1 hot, 0 newest) and the viewer's own posts in it */
    Object groupInfo(Req r) {
        JSONObject g = group(r.p("group_id"));
        String gid = g.getString("id");
        String uid = r.uid();
        JSONObject o = Views.obj();
        o.put("info", v.groupDetail(g, uid));
        o.put("post_list", postViews(posts(p -> gid.equals(p.getString("group_id")), "1".equals(r.p("type_id"))), r));
        JSONArray self = new JSONArray();
        if (uid != null && r.page() == 0) {
            for (JSONObject p : posts(p -> gid.equals(p.getString("group_id")) && uid.equals(p.getString("author_id")), false)) {
                self.add(v.post(p, uid));
            }
        }
        o.put("self_post_list", self);
        return o;
    }

    /** GroupMsg list: for each joined group, the posts others added since the viewer joined */
    Object groupDynamic(Req r) {
        String uid = r.requireUser().getString("user_id");
        JSONArray out = new JSONArray();
        for (JSONObject m : s.where("group_members", m -> uid.equals(m.getString("user_id")))) {
            String gid = m.getString("group_id");
            long since = m.getLongValue("dateline");
            JSONObject o = Views.obj();
            o.put("group_id", gid);
            o.put("unread_count", s.where("posts", p -> gid.equals(p.getString("group_id")) && !uid.equals(p.getString("author_id"))
                    && p.getLongValue("create_time") > since).size());
            out.add(o);
        }
        return out;
    }

    /** ComUserPicerListJsonResult: a group's active users (members and posters), or the users named by ids */
    Object groupActiveUsers(Req r) {
        Set<String> users = new LinkedHashSet<>();
        if (!r.p("ids").isEmpty()) {
            for (String id : set(r.p("ids"))) if (s.user(id) != null) users.add(id);
        } else {
            String gid = group(r.p("group_id")).getString("id");
            for (JSONObject p : posts(p -> gid.equals(p.getString("group_id")), false)) users.add(p.getString("author_id"));
            for (JSONObject m : s.where("group_members", m -> gid.equals(m.getString("group_id")))) users.add(m.getString("user_id"));
        }
        JSONArray out = new JSONArray();
        for (String u : Store.page(new ArrayList<>(users), r.page(), r.params.containsKey("pagesize") ? r.pageSize() : 0)) {
            out.add(v.picer(u, r.uid()));
        }
        return Views.listOf("list", out);
    }

    /** GroupListJsonResult: the groups a user (visit_user_id) joined */
    Object groupsOfUser(Req r) {
        String owner = r.visitOrSelf();
        JSONArray out = new JSONArray();
        List<JSONObject> gs = s.where("groups", g -> s.member(owner, g.getString("id")));
        for (JSONObject g : Store.page(gs, r.page(), r.pageSize())) out.add(v.group(g, r.uid()));
        return Views.listOf("list", out);
    }

    /** GroupListJsonResult: the groups named by ids, else the groups the viewer has not joined */
    Object recGroups(Req r) {
        String uid = r.uid();
        JSONArray out = new JSONArray();
        if (!r.p("ids").isEmpty()) {
            for (String id : set(r.p("ids"))) {
                JSONObject g = s.find("groups", "id", id);
                if (g != null) out.add(v.group(g, uid));
            }
        } else {
            for (JSONObject g : s.list("groups")) if (!s.member(uid, g.getString("id"))) out.add(v.group(g, uid));
        }
        return Views.listOf("list", out);
    }

    Object joinGroup(Req r) {
        String uid = r.requireUser().getString("user_id");
        String gid = group(r.p("group_id")).getString("id");
        if (s.member(uid, gid)) throw new ApiError("已经加入该小组");
        JSONObject m = Views.obj();
        m.put("group_id", gid);
        m.put("user_id", uid);
        m.put("dateline", Store.now());
        s.add("group_members", m);
        JSONObject o = Views.ok();
        o.put("attention_type", "1");
        return o;
    }

    Object leaveGroup(Req r) {
        String uid = r.requireUser().getString("user_id");
        String gid = group(r.p("group_id")).getString("id");
        if (s.removeWhere("group_members", m -> uid.equals(m.getString("user_id")) && gid.equals(m.getString("group_id"))) == 0) {
            throw new ApiError("还没有加入该小组");
        }
        JSONObject o = Views.ok();
        o.put("attention_type", "0");
        return o;
    }

    /** SubjectDetail: {subject} */
    Object subjectInfo(Req r) {
        JSONObject sub = s.find("subjects", "id", r.p("subject_id"));
        if (sub == null) throw new ApiError("话题不存在");
        JSONObject o = Views.obj();
        o.put("subject", v.subject(sub, r.uid()));
        return o;
    }

    /** ChoiceList: a subject's posts, type_id 1 hot, else newest */
    Object subjectPosts(Req r) {
        String sid = r.p("subject_id");
        if (s.find("subjects", "id", sid) == null) throw new ApiError("话题不存在");
        JSONObject o = Views.obj();
        o.put("list", postViews(posts(p -> sid.equals(p.getString("subject_id")), "1".equals(r.p("type_id"))), r));
        o.put("rec_users", new JSONArray());
        return o;
    }

    // ---------------------------------------------------------------- comments

    JSONArray commentViews(String objectId, Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject c : Store.page(s.commentsOf(objectId), r.page(), r.pageSize())) out.add(v.comment(c, r.uid()));
        return out;
    }

    /** Post-shaped: {comments_list} (+ the post when object_id is one) */
    Object commentList(Req r) {
        String id = r.p("object_id");
        JSONObject o = Views.obj();
        if (s.isPost(id)) o.put("post", v.post(s.find("posts", "id", id), r.uid()));
        o.put("comments_list", commentViews(id, r));
        return o;
    }

    /** CommentItem list */
    Object commentNewList(Req r) {
        return commentViews(r.p("object_id"), r);
    }

    /** comments/add (at_user_id, commentId) and comments/edit (at_comment_id, product_*): a new comment on object_id */
    Object commentAdd(Req r) {
        String uid = r.requireUser().getString("user_id");
        String objectId = r.p("object_id");
        String content = r.p("conent").trim();
        if (content.isEmpty()) throw new ApiError("评论内容不能为空");
        String owner;
        if (s.isPost(objectId)) owner = s.find("posts", "id", objectId).getString("author_id");
        else if (s.isProduct(objectId) || s.isTopic(objectId)) owner = null;
        else throw new ApiError("内容不存在");
        String atComment = r.p("at_comment_id", r.p("commentId", "0"));
        String atUser = r.p("at_user_id", "0");
        if (!"0".equals(atComment)) {
            JSONObject replied = s.find("comments", "id", atComment);
            if (replied == null) throw new ApiError("回复的评论不存在");
            if ("0".equals(atUser)) atUser = replied.getString("user_id");
        }
        JSONObject c = Views.obj();
        c.put("id", s.newId());
        c.put("type_id", r.p("type_id"));
        c.put("object_id", objectId);
        c.put("user_id", uid);
        c.put("conent", content);
        c.put("at_user_id", atUser);
        c.put("at_comment_id", atComment);
        c.put("dateline", Store.now());
        if (!r.p("product_title").isEmpty() || !r.p("product_url").isEmpty()) {
            JSONObject pr = Views.obj();
            pr.put("title", r.p("product_title"));
            pr.put("price", r.p("product_price"));
            pr.put("pic", r.p("product_pic_url"));
            pr.put("url", r.p("product_url"));
            c.put("product", pr);
        }
        s.add("comments", c);
        s.notice(owner, uid, "4", "评论了你的帖子：" + content, null, objectId);
        if (!"0".equals(atUser)) s.notice(atUser, uid, "3", "回复了你：" + content, null, objectId);
        JSONObject o = v.comment(c, uid);
        o.put("status", 1);
        o.put("result", true);
        o.put("msg", "ok");
        return o;
    }

    /** the comment's writer, or the owner of the post it is on, may delete it */
    Object commentDelete(Req r) {
        String uid = r.requireUser().getString("user_id");
        JSONObject c = s.find("comments", "id", r.p("id"));
        if (c == null) throw new ApiError("评论不存在");
        JSONObject post = s.find("posts", "id", c.getString("object_id"));
        if (!uid.equals(c.getString("user_id")) && (post == null || !uid.equals(post.getString("author_id")))) {
            throw new ApiError("不能删除别人的评论");
        }
        String id = c.getString("id");
        s.removeWhere("comments", x -> id.equals(x.getString("id")));
        s.removeWhere("praises", x -> id.equals(x.getString("comment_id")));
        return Views.ok();
    }

    /** is_cancel 1 takes the praise back */
    Object praise(Req r) {
        String uid = r.requireUser().getString("user_id");
        JSONObject c = s.find("comments", "id", r.p("object_id"));
        if (c == null) throw new ApiError("评论不存在");
        String id = c.getString("id");
        Predicate<JSONObject> mine = x -> id.equals(x.getString("comment_id")) && uid.equals(x.getString("user_id"));
        if ("1".equals(r.p("is_cancel"))) {
            if (s.removeWhere("praises", mine) == 0) throw new ApiError("还没有赞过");
        } else {
            if (!s.where("praises", mine).isEmpty()) throw new ApiError("已经赞过了");
            JSONObject p = Views.obj();
            p.put("comment_id", id);
            p.put("user_id", uid);
            s.add("praises", p);
            s.notice(c.getString("user_id"), uid, "6", "赞了你的评论", null, c.getString("object_id"));
        }
        JSONObject o = Views.ok();
        o.put("praise", String.valueOf(s.where("praises", x -> id.equals(x.getString("comment_id"))).size()));
        return o;
    }
}
