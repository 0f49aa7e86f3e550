/*
 * Reads error_code and the error message from a JSON object when error_code is present. Subclasses
 * call this first and check hasError() before reading their own fields.
 */
package com.valrabex.lib.zsns.response;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorResponse extends BaseResponse {

    private int    errorCode;
    private String errorMessage = "";

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage == null ? "" : errorMessage;
    }

    @Override
    public void parseJson(JSONObject json) throws JSONException {
        // When error_code exists, "error" must exist too or getString throws JSONException.
        // Without error_code, both fields keep their defaults of 0 and empty.
        if (json.has("error_code")) {
            setErrorCode(json.getInt("error_code"));
            setErrorMessage(json.getString("error"));
        }
    }

    /**
     * Zero counts as no error, so a reply whose error_code is 0 is treated as success.
     */
    protected boolean hasError() {
        return this.errorCode != 0;
    }

}
