/*
 * Reads a token and an expiry from a redirect URL by splitting it instead of parsing JSON; any
 * failure marks the response invalid.
 */
package com.valrabex.lib.zsns.response;

import org.json.JSONObject;

public class SsoTokenResponse extends BaseTokenResponse {

    @Override
    public void parse(String response) {
        try {
            // The character class splits on #, =, & and commas. For
            // X#access_token=T&expires_in=60, with no delimiter in X, the parts are X,
            // access_token, T, expires_in and 60, so index 2 holds the token and index 4 the
            // expiry.
            String[] data = response.split("[#,=,&]");
            setToken(data[2]);
            setExpiresIn(Long.parseLong(data[4]));
        } catch (Exception e) {
            e.printStackTrace();
            setValid(false);
        }
    }

    @Override
    protected void parseJson(JSONObject json) {
    }

}
