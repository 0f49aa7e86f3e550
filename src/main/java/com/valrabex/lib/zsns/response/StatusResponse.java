/*
 * Parses the reply to a posted status: after base error parsing, it reads created_at only when no
 * error code was set.
 */
package com.valrabex.lib.zsns.response;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusResponse extends ErrorResponse {

    private String createdAt = "";

    @Override
    public void parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        if (!hasError()) // get creation date
            setCreatedAt(json.getString("created_at"));

    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt == null ? "" : createdAt;
    }

    @Override
    public boolean isValid() {
        // Replaces the base check without calling it: valid only when a non-empty created_at was
        // stored, so error replies stay invalid.
        return this.createdAt.length() != 0;
    }

}
