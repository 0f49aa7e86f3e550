/*
 * Stand-in for the app's backend (part of the stand-in API server, see ApiServer): the content paths:
 * app config, categories, products, topics, the home feed, topic likes, search, sync, and the small "record it"
 * paths (share, report, feedback, order callback, device activation, search pingback).
 */
package com.valrabex.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class ContentHandlers {

    final Store s;
    final Views v;
    final UserHandlers users;

    ContentHandlers(Store s, Views v, UserHandlers users) {
        this.s = s;
        this.v = v;
        this.users = users;
    }

    void register(Map<String, Handler> m) {
        m.put("app/init", this::appInit);
        m.put("app/searchPingback", r -> record(r, "pingbacks"));
        m.put("app/recommendApps", this::recommendApps);
        m.put("category/list", r -> s.data.getJSONArray("categories"));
        m.put("category/scene", r -> s.data.getJSONArray("scenes"));
        m.put("product/list", this::productList);
        m.put("product/productList", this::productListBySubclass);
        m.put("product/info", this::productInfo);
        m.put("product/newInfo", this::productNewInfo);
        m.put("product/relation", this::productRelation);
        m.put("product/productLikes", this::productLikes);
        m.put("recommend/index", this::recommendIndex);
        m.put("topic/list", this::topicList);
        m.put("topic/newInfo", this::topicNewInfo);
        m.put("like/add", users::likeAdd);
        m.put("like/delete", users::likeDelete);
        m.put("base/search/list", this::search);
        m.put("base/search/user", this::searchUser);
        m.put("base/search/hotWords", r -> s.data.getJSONArray("hot_words"));
        m.put("base/sync/downData", this::downData);
        m.put("base/sync/downStickers", r -> s.data.getJSONArray("stickers"));
        m.put("device/androidActivation", r -> record(r, "activations"));
        m.put("share/add", r -> record(r, "shares"));
        m.put("report/add", this::report);
        m.put("feedback/add", this::feedback);
        m.put("order/baichuanCallBack", r -> record(r, "orders"));
    }

    /** keeps the request's params in a named list (tests read them back) and answers ok */
    Object record(Req r, String list) {
        if (s.data.getJSONArray(list) == null) s.data.put(list, new JSONArray());
        JSONObject o = Views.obj();
        for (String k : r.params.keySet()) o.put(k, r.p(k));
        o.put("user_id", r.uid());
        o.put("dateline", Store.now());
        s.add(list, o);
        return Views.ok();
    }

    Object appInit(Req r) {
        JSONObject c = s.config();
        JSONObject o = Views.obj();
        for (String k : new String[]{"start_ad", "web_search", "web_order", "web_search_js", "is_baichuan",
                "signin_bg_1", "signin_bg_2", "credit_mall_url"}) {
            if (c.containsKey(k)) o.put(k, c.get(k));
        }
        return o;
    }

    Object recommendApps(Req r) {
        JSONObject o = Views.ok();
        o.put("appdown", s.data.getJSONArray("apps"));
        return o;
    }

    // ---------------------------------------------------------------- products

    List<JSONObject> productsNewest() {
        List<JSONObject> l = s.list("products");
        Store.sortDesc(l, "dateline");
        return l;
    }

    JSONObject product(String id) {
        JSONObject p = s.find("products", "id", id);
        if (p == null) throw new ApiError("单品不存在");
        return p;
    }

    Object productList(Req r) {
        String uid = r.uid();
        if (!r.p("ids").isEmpty()) {
            JSONArray out = new JSONArray();
            for (String id : r.p("ids").split(",")) {
                JSONObject p = s.find("products", "id", id.trim());
                if (p != null) out.add(v.product(p, uid));
            }
            return out;
        }
        String cat = r.p("category");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject p : productsNewest()) {
            if (cat.isEmpty() || "0".equals(cat) || cat.equals(p.getString("category"))) all.add(p);
        }
        JSONArray items = new JSONArray();
        for (JSONObject p : Store.page(all, r.page(), r.pageSize())) items.add(v.product(p, uid));
        JSONObject o = Views.obj();
        o.put("product", items);
        JSONObject cached = s.find("products", "id", r.p("cache_product_id"));
        int newer = 0;
        if (cached != null) for (JSONObject p : all) if (p.getLongValue("dateline") > cached.getLongValue("dateline")) newer++;
        o.put("update_count", newer);
        o.put("updateline", all.isEmpty() ? 0 : all.get(0).getLongValue("dateline"));
        return o;
    }

    Object productListBySubclass(Req r) {
        String sub = r.p("subclass");
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject p : productsNewest()) {
            if (sub.isEmpty() || sub.equals(p.getString("subclass")) || sub.equals(p.getString("category"))) all.add(p);
        }
        JSONArray items = new JSONArray();
        for (JSONObject p : Store.page(all, r.page(), r.pageSize())) items.add(v.product(p, r.uid()));
        return Views.listOf("list", items);
    }

    Object productInfo(Req r) {
        return v.productItem(product(r.p("id")), r.uid());
    }

    /** ProductInfo: the product, who liked it, its first comments */
    Object productNewInfo(Req r) {
        JSONObject p = product(r.p("id"));
        String uid = r.uid();
        String id = p.getString("id");
        JSONObject item = v.productItem(p, uid);
        JSONObject o = Views.obj();
        o.put("id", id);
        o.put("product", item);
        o.put("likes", item.getString("likes"));
        o.put("islike", item.getBooleanValue("islike"));
        o.put("comments", item.getString("comments"));
        o.put("iscomments", item.getBooleanValue("iscomments"));
        o.put("conent", p.getString("desc"));
        JSONArray commodity = new JSONArray();
        JSONObject c = Views.obj();
        c.put("pic", p.getString("pic"));
        c.put("width", "640");
        c.put("height", "640");
        commodity.add(c);
        o.put("commodity", commodity);
        JSONArray likers = new JSONArray();
        for (JSONObject l : s.likesOf(id)) likers.add(v.author(l.getString("user_id"), uid));
        o.put("likes_list", likers);
        JSONArray comments = new JSONArray();
        for (JSONObject cm : Store.page(s.commentsOf(id), 0, r.i("comments_pagesize", 10))) comments.add(v.comment(cm, uid));
        o.put("comment_list", comments);
        return o;
    }

    /** RelativeProductInfo: other products of its category, topics that hold it */
    Object productRelation(Req r) {
        JSONObject p = product(r.p("object_id", r.p("id")));
        String uid = r.uid();
        JSONArray products = new JSONArray();
        for (JSONObject o : productsNewest()) {
            if (!o.getString("id").equals(p.getString("id")) && o.getString("category").equals(p.getString("category"))) {
                products.add(v.product(o, uid));
            }
        }
        JSONArray topics = new JSONArray();
        for (JSONObject t : s.list("topics")) {
            JSONArray ids = t.getJSONArray("products");
            if (ids != null && ids.contains(p.getString("id"))) {
                JSONObject tv = v.topic(t, uid);
                tv.put("object_id", t.getString("id"));
                tv.put("type_id", "1");
                topics.add(tv);
            }
        }
        JSONObject o = Views.obj();
        o.put("product", products);
        o.put("topic", topics);
        return o;
    }

    /** ProductLikeList: the users who liked the product */
    Object productLikes(Req r) {
        String id = r.p("id");
        if (!s.isProduct(id) && !s.isTopic(id) && !s.isPost(id)) throw new ApiError("单品不存在");
        JSONArray list = new JSONArray();
        for (JSONObject l : s.likesOf(id)) list.add(v.author(l.getString("user_id"), r.uid()));
        return Views.listOf("list", list);
    }

    // ---------------------------------------------------------------- topics & home

    List<JSONObject> topicsNewest() {
        List<JSONObject> l = s.list("topics");
        Store.sortDesc(l, "update_time");
        return l;
    }

    JSONArray banners(String position) {
        JSONArray out = new JSONArray();
        for (JSONObject b : s.list("banners")) {
            if (position.equals(b.getString("position"))) {
                JSONObject o = Views.obj();
                o.put("title", b.getString("title"));
                o.put("photo", b.getString("photo"));
                o.put("type", b.getString("type"));
                o.put("extend", b.getString("extend"));
                o.put("share_title", b.getString("title"));
                o.put("share_pic", b.getString("photo"));
                o.put("share_url", "");
                o.put("share_content", "");
                out.add(o);
            }
        }
        return out;
    }

    /** HomeResult: banners and entries on the first page, the topic feed paged */
    JSONObject home(List<JSONObject> topics, Req r) {
        JSONObject o = Views.obj();
        JSONArray items = new JSONArray();
        for (JSONObject t : Store.page(topics, r.page(), r.pageSize())) items.add(v.topic(t, r.uid()));
        o.put("topic", items);
        if (r.page() == 0) {
            o.put("banner", banners("top"));
            o.put("banner_bottom_element", banners("bottom"));
            JSONArray cats = new JSONArray();
            int i = 0;
            for (JSONObject sc : s.list("scenes")) {
                JSONObject c = Views.obj();
                c.put("id", sc.getString("id"));
                c.put("title", sc.getString("name"));
                c.put("photo", sc.getString("icon"));
                c.put("type", "topic_scene");
                c.put("extend", sc.getString("id"));
                c.put("index", String.valueOf(i++));
                cats.add(c);
            }
            o.put("category_element", cats);
            o.put("firstpage_element", new JSONArray());
            o.put("entry_list", new JSONArray());
            JSONObject ext = Views.obj();
            ext.put("entry_list_index", "0");
            o.put("append_extend", ext);
        }
        return o;
    }

    Object recommendIndex(Req r) {
        return home(topicsNewest(), r);
    }

    /** topic/list: by ids, by scene (type_id 0 newest, 1 oldest), by category or type; {topic:[...]} (+ home parts on page 0) */
    Object topicList(Req r) {
        List<JSONObject> all = topicsNewest();
        if (!r.p("ids").isEmpty()) {
            List<String> ids = Arrays.asList(r.p("ids").split(","));
            List<JSONObject> l = new ArrayList<>();
            for (String id : ids) {
                JSONObject t = s.find("topics", "id", id.trim());
                if (t != null) l.add(t);
            }
            JSONArray items = new JSONArray();
            for (JSONObject t : l) items.add(v.topic(t, r.uid()));
            return Views.listOf("topic", items);
        }
        String scene = r.p("scene");
        String category = r.p("category");
        String type = r.p("type");
        boolean knownScene = s.find("scenes", "id", scene) != null;
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject t : all) {
            if (knownScene && !scene.equals(t.getString("scene"))) continue;
            if (!category.isEmpty() && !"0".equals(category) && !category.equals(t.getString("category"))
                    && !category.equals(t.getString("scene"))) continue;
            if (!type.isEmpty() && s.find("scenes", "id", type) != null && !type.equals(t.getString("scene"))) continue;
            l.add(t);
        }
        if ("1".equals(r.p("type_id"))) java.util.Collections.reverse(l);
        return home(l, r);
    }

    Object topicNewInfo(Req r) {
        JSONObject t = s.find("topics", "id", r.p("id"));
        if (t == null) throw new ApiError("专题不存在");
        if ("1".equals(r.p("statistics_uv"))) t.put("views", t.getIntValue("views") + 1);
        return v.topicInfo(t, r.uid());
    }

    // ---------------------------------------------------------------- search & sync

    static boolean has(String field, String kw) {
        return field != null && field.toLowerCase().contains(kw.toLowerCase());
    }

    /** base/search/list: type_id 1 topics, 2 products, 4 posts (as search.Post) */
    Object search(Req r) {
        String kw = r.p("keyword").trim();
        String uid = r.uid();
        JSONArray out = new JSONArray();
        List<JSONObject> hits = new ArrayList<>();
        String type = r.p("type_id", "1");
        if ("2".equals(type)) {
            for (JSONObject p : productsNewest()) if (has(p.getString("title"), kw) || has(p.getString("desc"), kw)) hits.add(p);
            for (JSONObject p : Store.page(hits, r.page(), r.pageSize())) out.add(v.product(p, uid));
        } else if ("4".equals(type)) {
            List<JSONObject> posts = s.list("posts");
            Store.sortDesc(posts, "create_time");
            for (JSONObject p : posts) {
                boolean tag = false;
                JSONArray tags = p.getJSONArray("tags");
                for (int i = 0; tags != null && i < tags.size(); i++) tag |= has(tags.getJSONObject(i).getString("name"), kw);
                if (tag || has(p.getString("content"), kw)) hits.add(p);
            }
            for (JSONObject p : Store.page(hits, r.page(), r.pageSize())) {
                // the app's search.Post: flat {id, content, pic (first picture), likes, user}
                JSONObject full = v.post(p, uid);
                JSONArray pics = full.getJSONArray("pics");
                JSONObject o = Views.obj();
                o.put("id", full.getString("id"));
                o.put("content", full.getString("content"));
                o.put("pic", pics.isEmpty() ? "" : pics.getJSONObject(0).getString("url"));
                o.put("likes", full.getJSONObject("dynamic").getString("likes"));
                o.put("user", full.getJSONObject("author"));
                out.add(o);
            }
        } else {
            for (JSONObject t : topicsNewest()) {
                if (has(t.getString("title"), kw) || has(t.getString("tags"), kw) || has(t.getString("desc"), kw)) hits.add(t);
            }
            for (JSONObject t : Store.page(hits, r.page(), r.pageSize())) out.add(v.topic(t, uid));
        }
        return out;
    }

    Object searchUser(Req r) {
        String kw = r.p("keyword").trim();
        List<JSONObject> hits = s.where("users", u -> !kw.isEmpty() && has(u.getString("nickname"), kw));
        JSONArray out = new JSONArray();
        for (JSONObject u : Store.page(hits, r.page(), r.pageSize())) out.add(v.author(u.getString("user_id"), r.uid()));
        return out;
    }

    Object downData(Req r) {
        JSONObject o = Views.obj();
        o.put("hot_words", s.data.getJSONArray("hot_words"));
        o.put("stickers", s.data.getJSONArray("stickers"));
        o.put("category", s.data.getJSONArray("categories"));
        o.put("scene", s.data.getJSONArray("scenes"));
        o.put("update_time", Store.now());
        return o;
    }

    Object report(Req r) {
        r.requireUser();
        if (r.p("object_id").isEmpty()) throw new ApiError("举报对象不存在");
        return record(r, "reports");
    }

    Object feedback(Req r) {
        if (r.p("content").trim().isEmpty()) throw new ApiError("反馈内容不能为空");
        return record(r, "feedbacks");
    }
}
