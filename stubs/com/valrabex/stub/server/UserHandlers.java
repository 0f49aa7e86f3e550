/*
 * Stand-in for the app's backend (part of the stand-in API server, see ApiServer): the user paths:
 * login / register / password / third-party sign-in and profile, follows, likes and folders (wish lists),
 * notices, daily sign-in, and the upload tokens and callbacks (avatar, cover, post pictures).
 */
package com.valrabex.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class UserHandlers {

    final Store s;
    final Views v;

    UserHandlers(Store s, Views v) {
        this.s = s;
        this.v = v;
    }

    void register(Map<String, Handler> m) {
        m.put("user/login", this::login);
        m.put("user/register", this::register);
        m.put("user/password", this::password);
        m.put("user/oauth", this::oauth);
        m.put("user/update", this::update);
        m.put("user/nickname", this::nickname);
        m.put("user/userRec", this::userRec);
        m.put("user/initUserHobby", this::initHobby);
        m.put("user/userHobbyInfo", this::hobbyInfo);
        m.put("user/collectUserHobby", this::collectHobby);
        m.put("user/userWeiboRelation", this::weiboRelation);
        m.put("sms/send", this::smsSend);
        m.put("users/fllow/add", this::follow);
        m.put("users/fllow/delete", this::unfollow);
        m.put("users/fllow/listAttention", r -> followList(r, true));
        m.put("users/fllow/listBeAttention", r -> followList(r, false));
        m.put("users/likes/add", this::likeAdd);
        m.put("users/likes/delete", this::likeDelete);
        m.put("users/likes/batchDelete", this::batchDelete);
        m.put("users/likes/box", this::likeBox);
        m.put("users/likes/myBox", this::myBox);
        m.put("users/likes/editBox", this::editBox);
        m.put("users/likes/deleteBox", this::deleteBox);
        m.put("users/likes/move", this::move);
        m.put("users/likes/list", this::likedTopics);
        m.put("users/likes/categoryList", this::likedProducts);
        m.put("users/likes/myLikePost", this::likedPosts);
        m.put("users/likes/userInfo", this::userInfo);
        m.put("users/notice/list", this::noticeList);
        m.put("users/notice/redSpot", this::redSpot);
        m.put("signin/monthList", this::signinMonth);
        m.put("signin/add", this::signinAdd);
        m.put("base/upload/avatarToken", r -> uploadToken(r, "avatar"));
        m.put("base/upload/userCoverToken", r -> uploadToken(r, "cover"));
        m.put("base/upload/postPicToken", r -> uploadToken(r, "post"));
        m.put("base/upload/avatarCallBack", r -> uploadCallback(r, "avatar"));
        m.put("base/upload/userCoverCallBack", r -> uploadCallback(r, "user_cover"));
        m.put("base/upload/weiboSync", this::weiboSync);
        m.put("base/upload/phoneSync", this::phoneSync);
        m.put("user/userPhoneRelation", this::phoneRelation);
    }

    // ---------------------------------------------------------------- account

    Object login(Req r) {
        String username = r.p("username").trim();
        if (username.isEmpty() || r.p("password").isEmpty()) throw new ApiError("请输入手机号和密码");
        JSONObject u = s.userByName(username);
        if (u == null) throw new ApiError("用户不存在");
        if (!r.p("password").equals(u.getString("password"))) throw new ApiError("密码错误");
        JSONObject out = v.loginUser(u, s.issueToken(u));
        u.put("is_first_login", "0");
        return out;
    }

    void checkCode(Req r, String username) {
        JSONObject sent = null;
        for (JSONObject o : s.list("sms")) if (username.equals(o.getString("username"))) sent = o;
        String code = sent != null ? sent.getString("code") : s.config().getString("sms_code");
        if (!r.p("rand_code").equals(code)) throw new ApiError("验证码错误");
    }

    Object register(Req r) {
        String username = r.p("username").trim();
        if (!username.matches("1\\d{10}")) throw new ApiError("手机号格式不正确");
        if (r.p("password").length() < 6) throw new ApiError("密码至少6位");
        if (s.userByName(username) != null) throw new ApiError("该手机号已注册");
        checkCode(r, username);
        JSONObject u = s.createUser(username, r.p("password"), null, null);
        return v.loginUser(u, s.issueToken(u));
    }

    Object password(Req r) {
        String username = r.p("username").trim();
        JSONObject u = s.userByName(username);
        if (u == null) throw new ApiError("用户不存在");
        if (r.p("password").length() < 6) throw new ApiError("密码至少6位");
        checkCode(r, username);
        u.put("password", r.p("password"));
        s.tokens.values().removeIf(id -> id.equals(u.getString("user_id")));
        return v.loginUser(u, s.issueToken(u));
    }

    /** user/oauth: sign in with a third-party account (type 1 weixin, 2 qq, 3 weibo, ...); first time creates the user */
    Object oauth(Req r) {
        String snsId = r.p("sns_user_id");
        String type = r.p("type");
        if (snsId.isEmpty()) throw new ApiError("授权失败");
        JSONObject bind = null;
        for (JSONObject b : s.list("sns_binds")) {
            if (type.equals(b.getString("type")) && snsId.equals(b.getString("sns_user_id"))) bind = b;
        }
        JSONObject u;
        if (bind == null) {
            u = s.createUser("sns" + type + "_" + snsId, "", r.p("sns_nickname"), r.p("sns_avatar"));
            bind = Views.obj();
            bind.put("type", type);
            bind.put("sns_user_id", snsId);
            bind.put("user_id", u.getString("user_id"));
            bind.put("sns_oauth_token", r.p("sns_oauth_token"));
            s.add("sns_binds", bind);
        } else {
            u = s.user(bind.getString("user_id"));
        }
        JSONObject out = v.loginUser(u, s.issueToken(u));
        u.put("is_first_login", "0");
        return out;
    }

    String token(Req r) {
        List<String> vals = r.params.get("oauth_token");
        if (vals != null) for (String t : vals) if (s.tokens.containsKey(t)) return t;
        return "";
    }

    Object update(Req r) {
        JSONObject u = r.requireUser();
        for (String k : new String[]{"gender", "birth", "province", "city", "location", "sign", "introduction"}) {
            if (r.params.containsKey(k) && !r.p(k).isEmpty()) u.put("sign".equals(k) ? "user_sign" : k, r.p(k));
        }
        return v.loginUser(u, token(r));
    }

    Object nickname(Req r) {
        JSONObject u = r.requireUser();
        String nick = r.p("nickname").trim();
        if (nick.isEmpty()) throw new ApiError("昵称不能为空");
        JSONObject other = s.find("users", "nickname", nick);
        if (other != null && other != u) throw new ApiError("昵称已被使用");
        u.put("nickname", nick);
        if (r.params.containsKey("sign")) u.put("user_sign", r.p("sign"));
        JSONObject o = v.loginUser(u, token(r));
        o.put("result", true);
        return o;
    }

    /** InviteFriendRecResult: users the viewer does not follow yet */
    Object userRec(Req r) {
        String uid = r.uid();
        JSONArray rec = new JSONArray();
        for (JSONObject u : s.list("users")) {
            String id = u.getString("user_id");
            if (!id.equals(uid) && !s.follows(uid, id)) rec.add(v.picer(id, uid));
        }
        return Views.listOf("rec_users", rec);
    }

    JSONObject hobbyOf(String uid) {
        return uid == null ? null : s.find("hobby_infos", "user_id", uid);
    }

    Object initHobby(Req r) {
        JSONObject info = hobbyOf(r.uid());
        Set<String> chosen = new HashSet<>();
        if (info != null) for (String h : info.getString("hobby").split(",")) chosen.add(h.trim());
        JSONArray out = new JSONArray();
        for (JSONObject h : s.list("hobbies")) {
            JSONObject o = (JSONObject) h.clone();
            o.put("isCheck", chosen.contains(h.getString("id")));
            out.add(o);
        }
        return out;
    }

    Object hobbyInfo(Req r) {
        JSONObject u = r.requireUser();
        JSONObject info = hobbyOf(u.getString("user_id"));
        JSONObject o = Views.obj();
        o.put("user_id", u.getString("user_id"));
        o.put("gender", info != null ? info.getString("gender") : u.getString("gender"));
        o.put("birth", info != null ? info.getLongValue("birth") : 0);
        o.put("hobby", info != null ? info.getString("hobby") : "");
        return o;
    }

    Object collectHobby(Req r) {
        JSONObject u = r.requireUser();
        String uid = u.getString("user_id");
        s.removeWhere("hobby_infos", h -> uid.equals(h.getString("user_id")));
        JSONObject info = Views.obj();
        info.put("user_id", uid);
        info.put("hobby", r.p("hobby"));
        info.put("gender", r.p("gender"));
        long birth = 0;
        try {
            birth = new SimpleDateFormat("yyyy-MM-dd").parse(r.p("birth")).getTime() / 1000; // InterestInfoAct's date
        } catch (ParseException ignored) {
        }
        info.put("birth", birth);
        s.add("hobby_infos", info);
        if (!r.p("gender").isEmpty()) u.put("gender", r.p("gender"));
        return Views.ok();
    }

    /** InviteFriend list: weibo-bound users among the weibo friends the user synced (all weibo-bound users before a sync) */
    Object weiboRelation(Req r) {
        String uid = r.uid();
        Set<String> synced = new HashSet<>();
        boolean any = false;
        for (JSONObject o : s.where("received_sync", x -> "weibo".equals(x.getString("kind")) && x.getString("user_id") != null
                && x.getString("user_id").equals(uid))) {
            any = true;
            for (Object f : jsonArray(o.getString("data"))) {
                if (f instanceof JSONObject) synced.add(((JSONObject) f).getString("id"));
            }
        }
        JSONArray out = new JSONArray();
        for (JSONObject b : s.list("sns_binds")) {
            if ("3".equals(b.getString("type")) && !b.getString("user_id").equals(uid) && (!any || synced.contains(b.getString("sns_user_id")))) {
                JSONObject f = v.author(b.getString("user_id"), uid);
                f.put("sns_user_id", b.getString("sns_user_id"));
                out.add(f);
            }
        }
        return out;
    }

    static JSONArray jsonArray(String raw) {
        try {
            JSONArray a = JSON.parseArray(raw);
            return a == null ? new JSONArray() : a;
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    Object weiboSync(Req r) {
        return keepSync(r, "weibo");
    }

    Object phoneSync(Req r) {
        r.requireUser();
        return keepSync(r, "phone");
    }

    Object keepSync(Req r, String kind) {
        JSONObject o = Views.obj();
        o.put("kind", kind);
        o.put("data", r.p("data"));
        o.put("user_id", r.uid());
        s.add("received_sync", o);
        return Views.ok();
    }

    /** the DES/ECB key the app encrypts contact numbers with (PhoneContactSync), from config.phone_key */
    String decryptPhone(String num) {
        try {
            javax.crypto.SecretKey key = javax.crypto.SecretKeyFactory.getInstance("DES")
                    .generateSecret(new javax.crypto.spec.DESKeySpec(s.config().getString("phone_key").getBytes(StandardCharsets.UTF_8)));
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("DES/ECB/PKCS5Padding");
            c.init(javax.crypto.Cipher.DECRYPT_MODE, key);
            return new String(c.doFinal(Base64.getDecoder().decode(num)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return num;
        }
    }

    /** InviteFriend list: the registered users among the contacts the user synced; phone is the plain number (InviteFriend.setPhone encrypts it again to match the synced one) */
    Object phoneRelation(Req r) {
        String uid = r.requireUser().getString("user_id");
        JSONArray out = new JSONArray();
        Set<String> seen = new HashSet<>();
        for (JSONObject o : s.where("received_sync", x -> "phone".equals(x.getString("kind")) && uid.equals(x.getString("user_id")))) {
            for (Object c : jsonArray(o.getString("data"))) {
                if (!(c instanceof JSONObject)) continue;
                String sent = ((JSONObject) c).getString("num");
                JSONObject u = s.userByName(decryptPhone(sent == null ? "" : sent));
                if (u == null || u.getString("user_id").equals(uid) || !seen.add(u.getString("user_id"))) continue;
                JSONObject f = v.author(u.getString("user_id"), uid);
                f.put("phone", u.getString("username"));
                out.add(f);
            }
        }
        return out;
    }

    /** sms/send: type_id 1 register (number must be new), 2 reset password (number must exist); the code is config.sms_code */
    Object smsSend(Req r) {
        String username = r.p("username").trim();
        if (!username.matches("1\\d{10}")) throw new ApiError("手机号格式不正确");
        boolean exists = s.userByName(username) != null;
        if ("1".equals(r.p("type_id")) && exists) throw new ApiError("该手机号已注册");
        if ("2".equals(r.p("type_id")) && !exists) throw new ApiError("用户不存在");
        JSONObject o = Views.obj();
        o.put("username", username);
        o.put("type_id", r.p("type_id"));
        o.put("code", s.config().getString("sms_code"));
        o.put("dateline", Store.now());
        s.add("sms", o);
        return Views.ok();
    }

    // ---------------------------------------------------------------- follows

    List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        for (String id : csv.split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        return out;
    }

    Object follow(Req r) {
        String uid = r.requireUser().getString("user_id");
        List<String> friends = ids(r.p("friend_id"));
        if (friends.isEmpty()) throw new ApiError("用户不存在");
        for (String f : friends) {
            if (s.user(f) == null) throw new ApiError("用户不存在");
            if (f.equals(uid)) throw new ApiError("不能关注自己");
        }
        for (String f : friends) {
            if (!s.follows(uid, f)) {
                JSONObject o = Views.obj();
                o.put("user_id", uid);
                o.put("friend_id", f);
                o.put("dateline", Store.now());
                s.add("follows", o);
                s.notice(f, uid, "2", "关注了你", null, null);
            }
        }
        JSONObject o = Views.ok();
        o.put("attention_type", s.attentionType(uid, friends.get(0)));
        return o;
    }

    Object unfollow(Req r) {
        String uid = r.requireUser().getString("user_id");
        List<String> friends = ids(r.p("friend_id"));
        int n = s.removeWhere("follows", f -> uid.equals(f.getString("user_id")) && friends.contains(f.getString("friend_id")));
        if (n == 0) throw new ApiError("还没有关注");
        JSONObject o = Views.ok();
        o.put("attention_type", s.attentionType(uid, friends.get(0)));
        return o;
    }

    /** FollowList / ComUserPicerListJsonResult / ComUserListJsonResult: {list:[users]} */
    Object followList(Req r, boolean attention) {
        String owner = r.visitOrSelf();
        List<String> ids = attention ? s.followingIds(owner) : s.fanIds(owner);
        JSONArray list = new JSONArray();
        for (String id : Store.page(ids, r.page(), r.pageSize())) list.add(v.picer(id, r.uid()));
        return Views.listOf("list", list);
    }

    // ---------------------------------------------------------------- likes & folders

    /** like/add and users/likes/add: likes a product (into folder box_id, default folder when none), a topic or a post */
    Object likeAdd(Req r) {
        String uid = r.requireUser().getString("user_id");
        String objectId = r.p("object_id");
        boolean product = s.isProduct(objectId);
        JSONObject target = s.find(product ? "products" : s.isTopic(objectId) ? "topics" : "posts", "id", objectId);
        if (target == null) throw new ApiError("内容不存在");
        String boxId = "";
        if (product) {
            JSONObject f = s.folder(uid, r.p("box_id"));
            if (f == null) throw new ApiError("心愿单不存在");
            boxId = f.getString("box_id");
        }
        JSONObject like = s.likeOf(uid, objectId);
        if (like == null) {
            like = Views.obj();
            like.put("id", s.newId());
            like.put("user_id", uid);
            like.put("object_id", objectId);
            like.put("type_id", r.p("type_id"));
            like.put("parent_id", r.p("parent_id"));
            like.put("category", r.p("category"));
            like.put("dateline", Store.now());
            s.add("likes", like);
            if (s.isPost(objectId)) s.notice(target.getString("author_id"), uid, "6", "赞了你的帖子", null, objectId);
        }
        like.put("box_id", boxId);
        JSONObject o = Views.ok();
        o.put("id", objectId);
        o.put("like_id", like.getString("id"));
        o.put("box_id", boxId);
        o.put("likes", String.valueOf(s.isPost(objectId) ? s.likesOf(objectId).size() : s.likeCount(target)));
        o.put("islike", true);
        return o;
    }

    /** like/delete and users/likes/delete: removes the user's like of object_id */
    Object likeDelete(Req r) {
        String uid = r.requireUser().getString("user_id");
        String objectId = r.p("object_id");
        int n = s.removeWhere("likes", l -> uid.equals(l.getString("user_id")) && objectId.equals(l.getString("object_id")));
        if (n == 0) throw new ApiError("还没有喜欢");
        JSONObject o = Views.ok();
        o.put("id", objectId);
        o.put("islike", false);
        return o;
    }

    /** ids: like ids or object ids, in box_id (any box when none) */
    Object batchDelete(Req r) {
        String uid = r.requireUser().getString("user_id");
        List<String> ids = ids(r.p("ids"));
        String box = r.p("box_id");
        int n = s.removeWhere("likes", l -> uid.equals(l.getString("user_id"))
                && (ids.contains(l.getString("id")) || ids.contains(l.getString("object_id")))
                && (box.isEmpty() || box.equals(l.getString("box_id"))));
        JSONObject o = Views.ok();
        o.put("count", n);
        return o;
    }

    JSONArray folderViews(String uid) {
        JSONArray out = new JSONArray();
        for (JSONObject f : s.folders(uid)) out.add(v.folder(f));
        return out;
    }

    /** FolderList for the folder picker: current_box_id is the folder holding productId's like */
    Object likeBox(Req r) {
        String uid = r.requireUser().getString("user_id");
        JSONObject o = Views.obj();
        o.put("boxlist", folderViews(uid));
        JSONObject like = s.likeOf(uid, r.p("productId"));
        o.put("current_box_id", like == null ? "" : like.getString("box_id"));
        o.put("reference", new JSONArray());
        return o;
    }

    Object myBox(Req r) {
        String uid = r.requireUser().getString("user_id");
        JSONObject o = Views.obj();
        JSONArray all = folderViews(uid);
        o.put("boxlist", Store.page(all, r.page(), r.pageSize()));
        o.put("current_box_id", s.defaultFolder(uid).getString("box_id"));
        o.put("reference", new JSONArray());
        return o;
    }

    /** EditBoxId: no box_id creates a folder, else renames it */
    Object editBox(Req r) {
        String uid = r.requireUser().getString("user_id");
        String title = r.p("title").trim();
        if (title.isEmpty()) throw new ApiError("心愿单名称不能为空");
        String boxId = r.p("box_id");
        for (JSONObject f : s.folders(uid)) {
            if (title.equals(f.getString("title")) && !f.getString("box_id").equals(boxId)) throw new ApiError("心愿单名称已存在");
        }
        JSONObject f;
        if (boxId.isEmpty() || "0".equals(boxId)) {
            f = Views.obj();
            f.put("box_id", s.newId());
            f.put("user_id", uid);
            f.put("is_default", "0");
            f.put("create_time", Store.now());
            s.add("folders", f);
        } else {
            f = s.folder(uid, boxId);
            if (f == null) throw new ApiError("心愿单不存在");
        }
        f.put("title", title);
        f.put("desc", r.p("desc"));
        JSONObject o = Views.ok();
        o.put("box_id", f.getString("box_id"));
        o.put("title", title);
        return o;
    }

    /** remove_product 0 deletes the folder's likes (the app's 删除心愿单和单品), 1 moves them to the default folder */
    Object deleteBox(Req r) {
        String uid = r.requireUser().getString("user_id");
        JSONObject f = s.folder(uid, r.p("box_id"));
        if (f == null || r.p("box_id").isEmpty()) throw new ApiError("心愿单不存在");
        if ("1".equals(f.getString("is_default"))) throw new ApiError("默认心愿单不能删除");
        String boxId = f.getString("box_id");
        if ("0".equals(r.p("remove_product"))) {
            s.removeWhere("likes", l -> boxId.equals(l.getString("box_id")));
        } else {
            String def = s.defaultFolder(uid).getString("box_id");
            for (JSONObject l : s.where("likes", l -> boxId.equals(l.getString("box_id")))) l.put("box_id", def);
        }
        s.removeWhere("folders", x -> boxId.equals(x.getString("box_id")));
        return Views.ok();
    }

    /** moves likes (ids: like or object ids; or product_id) into to_box_id; liking product_id first if needed */
    Object move(Req r) {
        String uid = r.requireUser().getString("user_id");
        JSONObject f = s.folder(uid, r.p("to_box_id"));
        if (f == null) throw new ApiError("心愿单不存在");
        String boxId = f.getString("box_id");
        List<String> ids = ids(r.p("ids"));
        String productId = r.p("product_id");
        if (!productId.isEmpty()) {
            if (!s.isProduct(productId)) throw new ApiError("单品不存在");
            if (s.likeOf(uid, productId) == null) {
                JSONObject like = Views.obj();
                like.put("id", s.newId());
                like.put("user_id", uid);
                like.put("object_id", productId);
                like.put("type_id", "2");
                like.put("dateline", Store.now());
                s.add("likes", like);
            }
            ids.add(productId);
        }
        int n = 0;
        for (JSONObject l : s.where("likes", l -> uid.equals(l.getString("user_id")))) {
            if (ids.contains(l.getString("id")) || ids.contains(l.getString("object_id"))) {
                l.put("box_id", boxId);
                n++;
            }
        }
        if (n == 0) throw new ApiError("没有可移动的单品");
        JSONObject o = Views.ok();
        o.put("box_id", boxId);
        o.put("count", n);
        return o;
    }

    List<JSONObject> likesOfUser(String uid, java.util.function.Predicate<JSONObject> p) {
        List<JSONObject> l = s.where("likes", x -> uid.equals(x.getString("user_id")) && p.test(x));
        Store.sortDesc(l, "dateline");
        return l;
    }

    /** users/likes/list: the liked topics (PersonalTopic) */
    Object likedTopics(Req r) {
        String owner = r.visitOrSelf();
        JSONArray out = new JSONArray();
        for (JSONObject l : Store.page(likesOfUser(owner, x -> s.isTopic(x.getString("object_id"))), r.page(), r.pageSize())) {
            out.add(v.likedTopic(l, r.uid()));
        }
        return out;
    }

    /** users/likes/categoryList: the liked products (pesonal.Product) of a folder (all folders when no box_id) */
    Object likedProducts(Req r) {
        String owner = r.visitOrSelf();
        String box = r.p("box_id");
        String cat = r.p("category");
        JSONArray out = new JSONArray();
        List<JSONObject> likes = likesOfUser(owner, x -> {
            JSONObject p = s.find("products", "id", x.getString("object_id"));
            return p != null && (box.isEmpty() || "0".equals(box) || box.equals(x.getString("box_id")))
                    && (cat.isEmpty() || "0".equals(cat) || cat.equals(p.getString("category")));
        });
        for (JSONObject l : Store.page(likes, r.page(), r.pageSize())) out.add(v.likedProduct(l, r.uid()));
        return out;
    }

    /** LikePost: the liked posts */
    Object likedPosts(Req r) {
        String owner = r.visitOrSelf();
        JSONArray out = new JSONArray();
        for (JSONObject l : Store.page(likesOfUser(owner, x -> s.isPost(x.getString("object_id"))), r.page(), r.pageSize())) {
            out.add(v.post(s.find("posts", "id", l.getString("object_id")), r.uid()));
        }
        return Views.listOf("like_post", out);
    }

    /** UserInfo (+ LikesData's boxlist): a user's page header */
    Object userInfo(Req r) {
        String owner = r.visitOrSelf();
        JSONObject o = v.userInfo(owner, r.uid());
        o.put("result", true);
        o.put("status", 1);
        o.put("boxlist", folderViews(owner));
        return o;
    }

    // ---------------------------------------------------------------- notices & sign-in

    Object noticeList(Req r) {
        String uid = r.requireUser().getString("user_id");
        String type = r.p("type_id");
        List<JSONObject> l = s.where("notices", n -> uid.equals(n.getString("user_id"))
                && (type.isEmpty() || type.equals(n.getString("type_id"))
                || ("4".equals(type) && "3".equals(n.getString("type_id")))));
        Store.sortDesc(l, "create_time");
        JSONArray out = new JSONArray();
        for (JSONObject n : Store.page(l, r.page(), r.pageSize())) {
            out.add(v.message(n));
            n.put("read", true);
        }
        return Views.listOf("list", out);
    }

    /** PersonalMsgPkg: unread counts by type (1 system, 2 fans, 3 reply, 4 comment, 6 like, 8 reward) */
    Object redSpot(Req r) {
        String uid = r.requireUser().getString("user_id");
        JSONObject o = Views.obj();
        String[][] kinds = {{"system_notice", "1"}, {"fans_notice", "2"}, {"at_notice", "3"}, {"comment_notice", "4"},
                {"likes_notice", "6"}, {"rewards_notice", "8"}};
        for (String[] k : kinds) {
            JSONObject n = Views.obj();
            n.put("number", s.where("notices", x -> uid.equals(x.getString("user_id")) && k[1].equals(x.getString("type_id"))
                    && !x.getBooleanValue("read")).size());
            o.put(k[0], n);
        }
        o.put("element", new JSONArray());
        return o;
    }

    JSONObject signIn(JSONObject u) {
        String uid = u.getString("user_id");
        String month = Store.today().substring(0, 7);
        List<JSONObject> mine = s.where("signins", x -> uid.equals(x.getString("user_id")));
        JSONArray days = new JSONArray();
        boolean today = false;
        for (JSONObject x : mine) {
            if (x.getString("date").startsWith(month)) days.add(x.getString("date"));
            today |= Store.today().equals(x.getString("date"));
        }
        JSONObject c = s.config();
        JSONObject o = Views.obj();
        o.put("user_id", uid);
        o.put("today", Store.today());
        o.put("days", days);
        o.put("credits", c.getString("signin_credits"));
        o.put("total_credits", String.valueOf(u.getIntValue("credits")));
        o.put("last_number", "0");
        o.put("dateline", String.valueOf(Store.now()));
        o.put("is_repair", false);
        o.put("signin_bg_1", c.getString("signin_bg_1"));
        o.put("signin_bg_2", c.getString("signin_bg_2"));
        int cont = 0;
        for (java.time.LocalDate d = java.time.LocalDate.parse(Store.today()).minusDays(today ? 0 : 1);
                days.contains(d.toString()); d = d.minusDays(1)) {
            cont++;
        }
        o.put("signin_cont", String.valueOf(cont));
        o.put("before_msg", today ? "今天已签到" : "签到领取" + c.getString("signin_credits") + "积分");
        o.put("after_msg", "明天继续签到哦");
        return o;
    }

    Object signinMonth(Req r) {
        return signIn(r.requireUser());
    }

    Object signinAdd(Req r) {
        JSONObject u = r.requireUser();
        String uid = u.getString("user_id");
        if (!s.where("signins", x -> uid.equals(x.getString("user_id")) && Store.today().equals(x.getString("date"))).isEmpty()) {
            throw new ApiError("今天已经签到过了");
        }
        int credits = Integer.parseInt(s.config().getString("signin_credits"));
        JSONObject x = Views.obj();
        x.put("user_id", uid);
        x.put("date", Store.today());
        x.put("credits", credits);
        s.add("signins", x);
        u.put("credits", u.getIntValue("credits") + credits);
        return signIn(u);
    }

    // ---------------------------------------------------------------- uploads

    static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    /** QiniuToken / PImageQiniuInfo: a Qiniu-shaped upload token (ak:sign:policy) for key, and the URL the picture gets */
    Object uploadToken(Req r, String kind) {
        String uid = r.requireUser().getString("user_id");
        String key = kind + "/" + uid + "/" + s.newId() + ".jpg";
        JSONObject policy = Views.obj();
        policy.put("scope", "stub:" + key);
        policy.put("deadline", Store.now() + 3600);
        String encoded = b64(JSON.toJSONString(policy).getBytes(StandardCharsets.UTF_8));
        String token;
        try {
            // The middle part here is a plain SHA-1 digest of a fixed string followed by the
            // encoded policy. A real Qiniu upload token instead carries the URL-safe Base64 of an
            // HMAC-SHA1 of the encoded policy, keyed with the account's secret key. So the token
            // only has Qiniu's access-key:sign:policy shape, and Qiniu's servers would not accept
            // it.
            byte[] sign = MessageDigest.getInstance("SHA-1").digest(("stub-secret" + encoded).getBytes(StandardCharsets.UTF_8));
            token = "stubak:" + b64(sign) + ":" + encoded;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        s.uploadTokens.put(token, key);
        JSONObject o = Views.obj();
        o.put("token", token);
        o.put("key", key);
        o.put("pic_sources", s.baseUrl + "img/" + key);
        return o;
    }

    /** pic_sources (a URL or key of an uploaded picture) becomes the user's avatar / cover */
    Object uploadCallback(Req r, String field) {
        JSONObject u = r.requireUser();
        String src = r.p("pic_sources");
        if (src.isEmpty()) throw new ApiError("图片不存在");
        String url = src.startsWith("http") ? src : s.baseUrl + "img/" + src;
        String key = url.startsWith(s.baseUrl + "img/") ? url.substring((s.baseUrl + "img/").length()) : null;
        if (key == null || !s.uploads.containsKey(key)) throw new ApiError("图片未上传");
        u.put(field, url);
        JSONObject o = Views.ok();
        o.put(field, url);
        return o;
    }
}
