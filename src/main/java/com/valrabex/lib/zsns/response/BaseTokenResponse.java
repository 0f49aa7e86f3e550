/*
 * Holds the access token, user id and expiry that token responses share. Setters turn null into an
 * empty string, so the getters never return null. expiresIn is 0 until set.
 */
package com.valrabex.lib.zsns.response;

public abstract class BaseTokenResponse extends BaseResponse {

    private String token     = "";
    private String uid     = "";
    private long   expiresIn;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    public void setUid(String uid) {
        this.uid = uid == null ? "" : uid;
    }

    public String getUid() {
        return uid;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }
}
