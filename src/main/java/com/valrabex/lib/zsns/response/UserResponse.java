/*
 * Parses a user-profile reply: base error parsing runs first, then screen_name is read only when
 * error_code is absent or 0.
 */
package com.valrabex.lib.zsns.response;

import org.json.JSONException;
import org.json.JSONObject;

public class UserResponse extends ErrorResponse {

    private String screenName = "";

    @Override
    public void parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        if (!hasError()) // get screen name
            setScreenName(json.getString("screen_name"));
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName == null ? "" : screenName;
    }

    @Override
    public boolean isValid() {
        // Overrides the base validity without calling it: valid exactly when a non-empty screen
        // name was stored, so error replies and unparsed responses stay invalid.
        return this.screenName.length() != 0;
    }

    public String getScreenName() {
        return screenName;
    }

}
