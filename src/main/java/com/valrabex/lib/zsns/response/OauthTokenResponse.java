/*
 * Fills the token fields from OAuth token JSON. access_token, uid and expires_in are all required;
 * a missing key makes the getter throw JSONException.
 */
package com.valrabex.lib.zsns.response;

import org.json.JSONException;
import org.json.JSONObject;

public class OauthTokenResponse extends BaseTokenResponse {

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        setToken(json.getString("access_token"));
        setUid(json.getString("uid"));
        setExpiresIn(json.getLong("expires_in"));
    }
}
