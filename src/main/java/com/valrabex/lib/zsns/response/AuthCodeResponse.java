/*
 * Takes the authorization code as the text after the last '=' in a raw response string, instead of
 * parsing JSON.
 */
package com.valrabex.lib.zsns.response;

import org.json.JSONObject;

public class AuthCodeResponse extends BaseResponse {

    private String code = "";

    private void setCode(String code) {
        this.code = code == null ? "" : code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public void parse(String response) {
        try {
            // With no '=', index is -1, so the whole string becomes the code; "...?code=abc"
            // yields "abc". A null response throws and marks the response invalid.
            int index = response.lastIndexOf('=');
            String outcome = response.substring(index + 1, response.length());
            setCode(outcome);
        } catch (Exception e) {
            setValid(false);
        }
    }

    @Override
    protected void parseJson(JSONObject json) {

    }

}
