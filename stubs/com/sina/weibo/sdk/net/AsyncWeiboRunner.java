/*
 * Stand-in for com.sina.weibo.sdk.net.AsyncWeiboRunner (Sina Weibo Android SDK, calls api.weibo.com, which can't
 * be reached from here). It answers on the main thread: users/show.json with a plain user built from the request
 * ("uid"), any other call with a Weibo error JSON.
 */
package com.sina.weibo.sdk.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.exception.WeiboException;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncWeiboRunner {

    private final Context context;

    public AsyncWeiboRunner(Context context) {
        this.context = context;
    }

    public void requestAsync(final String url, final WeiboParameters params, final String httpMethod,
            final RequestListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                try {
                    // httpMethod is ignored and nothing is sent, while the SDK sends the call to
                    // Weibo over HTTP.
                    if (url.endsWith("/users/show.json") && params.get("uid") != null) {
                        listener.onComplete(userJson(params.get("uid")).toString());
                    } else {
                        JSONObject error = new JSONObject();
                        error.put("error", "unsupported api");
                        error.put("error_code", "10014");
                        error.put("request", url);
                        listener.onWeiboException(new WeiboException(error.toString()));
                    }
                } catch (JSONException e) {
                    listener.onWeiboException(new WeiboException(e.getMessage()));
                }
            }
        });
    }

    /** a Weibo user JSON for uid, named after it */
    public static JSONObject userJson(String uid) throws JSONException {
        JSONObject user = new JSONObject();
        user.put("id", Long.parseLong(uid));
        user.put("idstr", uid);
        user.put("screen_name", "weibo_" + uid);
        user.put("name", "weibo_" + uid);
        user.put("province", "");
        user.put("city", "");
        user.put("location", "");
        user.put("description", "");
        user.put("url", "");
        user.put("profile_image_url", "");
        user.put("avatar_large", "");
        user.put("gender", "n");
        user.put("followers_count", 0);
        user.put("friends_count", 0);
        return user;
    }
}
