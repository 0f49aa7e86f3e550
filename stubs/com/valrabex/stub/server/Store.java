/*
 * Stand-in for the app's backend (part of the stand-in API server, see ApiServer): the in-memory store.
 * Holds the seed data (stubs/server-data.json) as fastjson objects and everything the requests change:
 * users and tokens, follows, likes and folders, comments, praises, posts, group members, notices, sign-ins.
 */
package com.valrabex.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class Store {

    /** the host the data file writes its own URLs with */
    static final String DATA_HOST = "http://stub.server/";
    static final String DATA_FILE = "server-data.json";

    final String baseUrl;
    final JSONObject data;
    final Map<String, String> tokens = new HashMap<>();       // access_token -> user_id
    final Map<String, String> uploadTokens = new HashMap<>(); // qiniu token -> key
    final Map<String, byte[]> uploads = new HashMap<>();      // key -> bytes
    private long nextId = 100000;

    Store(String baseUrl, String dataPath) {
        this.baseUrl = baseUrl;
        String text = readData(dataPath);
        // the data file names the server by a placeholder host: point it at this server
        text = text.replace(DATA_HOST, baseUrl);
        data = JSON.parseObject(text, Feature.OrderedField);
        for (String name : new String[]{"users", "follows", "groups", "group_members", "subjects", "posts", "comments",
                "likes", "folders", "praises", "notices", "signins", "products", "topics", "reports", "shares", "feedbacks",
                "sms", "sns_binds", "hobby_infos", "orders", "received_sync"}) {
            if (data.getJSONArray(name) == null) {
                data.put(name, new JSONArray());
            }
        }
        // seed memberships and follows date from the start
        for (String name : new String[]{"group_members", "follows"}) {
            for (JSONObject o : list(name)) if (!o.containsKey("dateline")) o.put("dateline", now());
        }
        // seed likes without a folder go to their user's default folder
        for (JSONObject like : list("likes")) {
            if (!like.containsKey("id")) like.put("id", newId());
            if (!like.containsKey("dateline")) like.put("dateline", now());
            if (isProduct(like.getString("object_id")) && empty(like.getString("box_id"))) {
                like.put("box_id", defaultFolder(like.getString("user_id")).getString("box_id"));
            }
        }
    }

    private static String readData(String dataPath) {
        try {
            List<File> candidates = new ArrayList<>();
            if (dataPath != null) candidates.add(new File(dataPath));
            String prop = System.getProperty("stub.server.data");
            if (prop != null) candidates.add(new File(prop));
            candidates.add(new File("stubs/" + DATA_FILE));
            candidates.add(new File(DATA_FILE));
            for (File f : candidates) {
                if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
            InputStream in = Store.class.getClassLoader().getResourceAsStream(DATA_FILE);
            if (in == null) throw new IllegalStateException("server data not found: stubs/" + DATA_FILE);
            try (InputStream is = in) {
                return new String(is.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- generic

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    JSONObject config() {
        JSONObject c = data.getJSONObject("config");
        return c == null ? new JSONObject() : c;
    }

    List<JSONObject> list(String name) {
        JSONArray arr = data.getJSONArray(name);
        List<JSONObject> out = new ArrayList<>();
        if (arr != null) for (int i = 0; i < arr.size(); i++) out.add(arr.getJSONObject(i));
        return out;
    }

    List<JSONObject> where(String name, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : list(name)) if (p.test(o)) out.add(o);
        return out;
    }

    JSONObject find(String name, String key, String value) {
        if (value == null) return null;
        for (JSONObject o : list(name)) if (value.equals(o.getString(key))) return o;
        return null;
    }

    void add(String name, JSONObject o) {
        data.getJSONArray(name).add(o);
    }

    int removeWhere(String name, Predicate<JSONObject> p) {
        JSONArray arr = data.getJSONArray(name);
        int n = 0;
        for (int i = arr.size() - 1; i >= 0; i--) {
            if (p.test(arr.getJSONObject(i))) {
                arr.remove(i);
                n++;
            }
        }
        return n;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** friendly time, as the app's datestr fields carry */
    static String datestr(long seconds) {
        long d = now() - seconds;
        if (d < 60) return "刚刚";
        if (d < 3600) return (d / 60) + "分钟前";
        if (d < 86400) return (d / 3600) + "小时前";
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    /** page is 0-based, as the app's first request sends page=0 */
    static <T> List<T> page(List<T> all, int page, int pageSize) {
        if (pageSize <= 0) return all;
        int from = Math.max(0, page) * pageSize;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    static void sortDesc(List<JSONObject> l, String key) {
        l.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue(key)).reversed());
    }

    // ---------------------------------------------------------------- users

    JSONObject user(String id) {
        return find("users", "user_id", id);
    }

    JSONObject userByName(String username) {
        return find("users", "username", username);
    }

    String issueToken(JSONObject user) {
        String token = "tk" + user.getString("user_id") + "_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        tokens.put(token, user.getString("user_id"));
        return token;
    }

    JSONObject createUser(String username, String password, String nickname, String avatar) {
        JSONObject u = new JSONObject(true);
        u.put("user_id", newId());
        u.put("username", username);
        u.put("password", password);
        u.put("nickname", empty(nickname) ? "用户" + username.substring(Math.max(0, username.length() - 4)) : nickname);
        u.put("gender", "0");
        u.put("birth", "");
        u.put("is_official", "0");
        u.put("credits", 0);
        u.put("user_sign", "");
        u.put("avatar", empty(avatar) ? baseUrl + "img/avatar_default.png" : avatar);
        u.put("user_cover", baseUrl + "img/cover_default.png");
        u.put("is_first_login", "1");
        add("users", u);
        return u;
    }

    // ---------------------------------------------------------------- follows

    boolean follows(String uid, String friendId) {
        if (uid == null || friendId == null) return false;
        for (JSONObject f : list("follows")) {
            if (uid.equals(f.getString("user_id")) && friendId.equals(f.getString("friend_id"))) return true;
        }
        return false;
    }

    /** ComUserFollowType: 0 not, 1 already, 2 self, 3 both */
    String attentionType(String viewer, String target) {
        if (viewer == null) return "0";
        if (viewer.equals(target)) return "2";
        boolean a = follows(viewer, target);
        if (a && follows(target, viewer)) return "3";
        return a ? "1" : "0";
    }

    List<String> followingIds(String uid) {
        List<String> out = new ArrayList<>();
        for (JSONObject f : list("follows")) if (f.getString("user_id").equals(uid)) out.add(f.getString("friend_id"));
        return out;
    }

    List<String> fanIds(String uid) {
        List<String> out = new ArrayList<>();
        for (JSONObject f : list("follows")) if (f.getString("friend_id").equals(uid)) out.add(f.getString("user_id"));
        return out;
    }

    // ---------------------------------------------------------------- objects

    boolean isProduct(String id) {
        return find("products", "id", id) != null;
    }

    boolean isTopic(String id) {
        return find("topics", "id", id) != null;
    }

    boolean isPost(String id) {
        return find("posts", "id", id) != null;
    }

    JSONObject likeOf(String uid, String objectId) {
        if (uid == null || objectId == null) return null;
        for (JSONObject l : list("likes")) {
            if (uid.equals(l.getString("user_id")) && objectId.equals(l.getString("object_id"))) return l;
        }
        return null;
    }

    List<JSONObject> likesOf(String objectId) {
        return where("likes", l -> objectId.equals(l.getString("object_id")));
    }

    int likeCount(JSONObject obj) {
        return obj.getIntValue("likes") + likesOf(obj.getString("id")).size();
    }

    boolean member(String uid, String groupId) {
        if (uid == null) return false;
        for (JSONObject m : list("group_members")) {
            if (uid.equals(m.getString("user_id")) && groupId.equals(m.getString("group_id"))) return true;
        }
        return false;
    }

    List<JSONObject> commentsOf(String objectId) {
        List<JSONObject> l = where("comments", c -> objectId.equals(c.getString("object_id")));
        sortDesc(l, "dateline");
        return l;
    }

    // ---------------------------------------------------------------- folders

    List<JSONObject> folders(String uid) {
        defaultFolder(uid);
        List<JSONObject> l = where("folders", f -> uid.equals(f.getString("user_id")));
        l.sort(Comparator.comparing((JSONObject f) -> !"1".equals(f.getString("is_default")))
                .thenComparingLong(f -> f.getLongValue("create_time")));
        return l;
    }

    JSONObject defaultFolder(String uid) {
        for (JSONObject f : list("folders")) {
            if (uid.equals(f.getString("user_id")) && "1".equals(f.getString("is_default"))) return f;
        }
        JSONObject f = new JSONObject(true);
        f.put("box_id", newId());
        f.put("user_id", uid);
        f.put("title", "默认心愿单");
        f.put("desc", "");
        f.put("is_default", "1");
        f.put("create_time", 0);
        add("folders", f);
        return f;
    }

    JSONObject folder(String uid, String boxId) {
        if (empty(boxId) || "0".equals(boxId)) return defaultFolder(uid);
        JSONObject f = find("folders", "box_id", boxId);
        return f != null && uid.equals(f.getString("user_id")) ? f : null;
    }

    // ---------------------------------------------------------------- notices

    void notice(String toUser, String fromUser, String typeId, String content, String pic, String url) {
        if (toUser == null || toUser.equals(fromUser)) return;
        JSONObject n = new JSONObject(true);
        n.put("id", newId());
        n.put("user_id", toUser);
        n.put("src_user_id", fromUser);
        n.put("type_id", typeId);
        n.put("msg_content", content);
        n.put("msg_pic", pic == null ? "" : pic);
        n.put("msg_url", url == null ? "" : url);
        n.put("create_time", now());
        n.put("read", false);
        add("notices", n);
    }
}
