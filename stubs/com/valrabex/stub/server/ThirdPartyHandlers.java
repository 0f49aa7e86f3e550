/*
 * Stand-in for the app's backend (part of the stand-in API server, see ApiServer): the third-party HTTP APIs the app
 * calls (Sina Weibo: oauth2/access_token, 2/users/show.json, 2/statuses/update.json and upload.json,
 * friendships/friends.json; WeChat: sns/oauth2/access_token, sns/userinfo; Umeng update: api/check_app_update),
 * answered in those services' own shapes (no envelope) when the app's request is pointed at this server.
 */
package com.valrabex.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

class ThirdPartyHandlers {

    final Store s;

    ThirdPartyHandlers(Store s) {
        this.s = s;
    }

    void register(Map<String, Handler> m) {
        m.put("oauth2/access_token", r -> token(r, "code", "uid"));
        m.put("sns/oauth2/access_token", r -> token(r, "code", "openid"));
        m.put("2/users/show.json", this::weiboUser);
        m.put("2/statuses/update.json", this::status);
        m.put("2/statuses/upload.json", this::status);
        m.put("friendships/friends.json", this::friends);
        m.put("sns/userinfo", this::weixinUser);
        m.put("api/check_app_update", this::newestVersion);
    }

    static Handler.Raw error(String error, int code) {
        JSONObject o = Views.obj();
        o.put("error", error);
        o.put("error_code", code);
        o.put("errcode", code);
        o.put("errmsg", error);
        return new Handler.Raw(400, o);
    }

    /** an access token for an authorization code; the account id is derived from the code */
    Object token(Req r, String codeParam, String idName) {
        String code = r.p(codeParam);
        if (code.isEmpty()) return error("invalid_request", 21323);
        String id = String.valueOf(Math.abs((long) code.hashCode()));
        String token = "sns_" + id;
        JSONObject o = Views.obj();
        o.put("access_token", token);
        o.put(idName, id);
        o.put("expires_in", 7200);
        o.put("refresh_token", "refresh_" + id);
        o.put("scope", "snsapi_userinfo");
        return new Handler.Raw(200, o);
    }

    static String idOf(String token) {
        return token.startsWith("sns_") ? token.substring(4) : String.valueOf(Math.abs((long) token.hashCode()));
    }

    Object weiboUser(Req r) {
        String token = r.p("access_token");
        if (token.isEmpty()) return error("invalid_access_token", 21332);
        String id = r.p("uid", idOf(token));
        JSONObject o = weiboAccount(id, "微博用户" + id.substring(Math.max(0, id.length() - 4)),
                s.baseUrl + "img/weibo_" + id + ".png");
        o.put("gender", "n");
        return new Handler.Raw(200, o);
    }

    /** a Weibo user in Weibo's own shape */
    static JSONObject weiboAccount(String id, String name, String avatar) {
        JSONObject o = Views.obj();
        o.put("id", Long.parseLong(id.replaceAll("\\D", "0")));
        o.put("idstr", id);
        o.put("screen_name", name);
        o.put("name", name);
        o.put("profile_image_url", avatar);
        o.put("avatar_large", avatar);
        return o;
    }

    Object status(Req r) {
        if (r.p("access_token").isEmpty()) return error("invalid_access_token", 21332);
        if (r.p("status").isEmpty()) return error("content is null", 20008);
        JSONObject o = Views.obj();
        o.put("created_at", new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US).format(new Date()));
        o.put("id", Long.parseLong(s.newId()));
        o.put("text", r.p("status"));
        o.put("pic", r.files.containsKey("pic"));
        s.add("shares", o);
        return new Handler.Raw(200, o);
    }

    /** the Weibo friends of uid: every other Weibo account bound to a user here (sns_binds of type 3), from cursor */
    Object friends(Req r) {
        if (r.p("access_token").isEmpty()) return error("invalid_access_token", 21332);
        String uid = r.p("uid", idOf(r.p("access_token")));
        JSONArray users = new JSONArray();
        for (JSONObject b : s.where("sns_binds", b -> "3".equals(b.getString("type"))
                && !uid.equals(b.getString("sns_user_id")))) {
            JSONObject u = s.user(b.getString("user_id"));
            users.add(weiboAccount(b.getString("sns_user_id"), u.getString("nickname"), u.getString("avatar")));
        }
        int from = Math.min(users.size(), Math.max(0, r.i("cursor", 0)));
        int to = Math.min(users.size(), from + r.i("count", 50));
        JSONObject o = Views.obj();
        o.put("users", new JSONArray(users.subList(from, to)));
        o.put("next_cursor", to < users.size() ? to : 0);
        o.put("total_number", users.size());
        return new Handler.Raw(200, o);
    }

    /** Umeng's update check: the newest of app_versions (the asking app compares its own version code) */
    Object newestVersion(Req r) {
        JSONObject newest = Views.obj();
        for (JSONObject v : s.list("app_versions")) {
            if (v.getIntValue("version_code") >= newest.getIntValue("version_code")) newest = v;
        }
        return new Handler.Raw(200, newest);
    }

    Object weixinUser(Req r) {
        String token = r.p("access_token");
        if (token.isEmpty()) return error("invalid credential", 40001);
        String id = r.p("openid", idOf(token));
        JSONObject o = Views.obj();
        o.put("openid", id);
        o.put("unionid", id);
        o.put("nickname", "微信用户" + id.substring(Math.max(0, id.length() - 4)));
        o.put("sex", 0);
        o.put("province", "");
        o.put("city", "");
        o.put("headimgurl", s.baseUrl + "img/weixin_" + id + ".png");
        return new Handler.Raw(200, o);
    }
}
