/*
 * Stand-in for com.sina.weibo.sdk.openapi.models.User (Sina Weibo Android SDK): a Weibo user read from its JSON.
 */
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only these fields are read, while the SDK's User model holds more, such as verified.
 */
public class User {

    public String id;
    public String idstr;
    public String screen_name;
    public String name;
    public String province;
    public String city;
    public String location;
    public String description;
    public String url;
    public String profile_image_url;
    public String avatar_large;
    public String gender;
    public int followers_count;
    public int friends_count;

    /** null if the text is not a user JSON */
    public static User parse(String json) {
        try {
            JSONObject o = new JSONObject(json);
            if (!o.has("id")) {
                return null;
            }
            User user = new User();
            user.id = o.optString("id", "");
            user.idstr = o.optString("idstr", user.id);
            user.screen_name = o.optString("screen_name", "");
            user.name = o.optString("name", "");
            user.province = o.optString("province", "");
            user.city = o.optString("city", "");
            user.location = o.optString("location", "");
            user.description = o.optString("description", "");
            user.url = o.optString("url", "");
            user.profile_image_url = o.optString("profile_image_url", "");
            user.avatar_large = o.optString("avatar_large", "");
            user.gender = o.optString("gender", "");
            user.followers_count = o.optInt("followers_count", 0);
            user.friends_count = o.optInt("friends_count", 0);
            return user;
        } catch (JSONException e) {
            return null;
        }
    }
}
