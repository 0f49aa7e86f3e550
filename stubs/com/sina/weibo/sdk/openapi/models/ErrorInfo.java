/*
 * Stand-in for com.sina.weibo.sdk.openapi.models.ErrorInfo (Sina Weibo Android SDK): a Weibo error read from its
 * JSON ({"error", "error_code", "request"}).
 */
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorInfo {

    public String error;
    public String error_code;
    public String request;

    public static ErrorInfo parse(String json) {
        ErrorInfo info = new ErrorInfo();
        if (json == null) {
            return info;
        }
        try {
            JSONObject o = new JSONObject(json);
            info.error = o.optString("error");
            info.error_code = o.optString("error_code");
            info.request = o.optString("request");
        } catch (JSONException e) {
            info.error = json;
        }
        return info;
    }

    @Override public String toString() {
        return "error: " + error + ", error_code: " + error_code + ", request: " + request;
    }
}
