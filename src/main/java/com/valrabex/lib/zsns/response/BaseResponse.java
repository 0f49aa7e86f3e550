package com.valrabex.lib.zsns.response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An abstract class for decoding responses from a http request.
 * 
 */
public abstract class BaseResponse {

    private boolean valid = true;

    /**
     * Parse the response of an http request into fields.
     * 
     * @param response The string containing the http response
     */
    public void parse(String response) {
        try {
            parseJson(new JSONObject(response));
        } catch (Exception e) {
            setValid(false);
            e.printStackTrace();
        }
    }

    protected abstract void parseJson(JSONObject json) throws JSONException;

    protected void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }
}
