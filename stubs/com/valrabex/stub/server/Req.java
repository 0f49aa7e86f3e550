/*
 * Stand-in for the app's backend (part of the stand-in API server, see ApiServer): one request as the handlers see it:
 * its path, its GET/POST form params by name (query string and urlencoded or multipart body), and the user its
 * oauth_token names.
 */
package com.valrabex.stub.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {

    final String method;
    final String path;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Store store;

    Req(String method, String path, Store store) {
        this.method = method;
        this.path = path;
        this.store = store;
    }

    void add(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    /** the param's last value (the api classes add the common params first, the call's own after), or "" */
    String p(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? "" : v.get(v.size() - 1);
    }

    String p(String name, String def) {
        String v = p(name);
        return v.isEmpty() ? def : v;
    }

    int i(String name, int def) {
        try {
            return Integer.parseInt(p(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int page() {
        return Math.max(0, i("page", i("page_no", 0)));
    }

    int pageSize() {
        return i("pagesize", 20);
    }

    /** the logged-in user: the one an oauth_token param carries (a token login/register/oauth handed out) */
    JSONObject user() {
        List<String> v = params.get("oauth_token");
        if (v != null) {
            for (int k = v.size() - 1; k >= 0; k--) {
                String uid = store.tokens.get(v.get(k));
                if (uid != null) return store.user(uid);
            }
        }
        return null;
    }

    String uid() {
        JSONObject u = user();
        return u == null ? null : u.getString("user_id");
    }

    JSONObject requireUser() {
        JSONObject u = user();
        if (u == null) throw ApiError.needLogin();
        return u;
    }

    /** a list owner: visit_user_id when given, else the logged-in user */
    String visitOrSelf() {
        String v = p("visit_user_id");
        if (!v.isEmpty() && store.user(v) != null) return v;
        JSONObject u = user();
        if (u == null) {
            if (!v.isEmpty()) throw new ApiError("用户不存在");
            throw ApiError.needLogin();
        }
        return u.getString("user_id");
    }
}
