/*
 * Stand-in for com.sina.weibo.sdk.openapi.legacy.FriendshipsAPI (Sina Weibo Android SDK, calls api.weibo.com):
 * create() (follow a user) answers on the main thread with the followed user, now followed.
 */
package com.sina.weibo.sdk.openapi.legacy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendshipsAPI {

    private final String appKey;
    private final Oauth2AccessToken accessToken;

    public FriendshipsAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
        this.appKey = appKey;
        this.accessToken = accessToken;
    }

    public void create(final long uid, final String screenName, final RequestListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                try {
                    // The access token and app key are never used here, while the SDK sends the
                    // follow request to Weibo with them.
                    JSONObject user = AsyncWeiboRunner.userJson(String.valueOf(uid));
                    user.put("screen_name", screenName);
                    user.put("name", screenName);
                    user.put("following", true);
                    listener.onComplete(user.toString());
                } catch (JSONException e) {
                    listener.onWeiboException(new WeiboException(e.getMessage()));
                }
            }
        });
    }
}
