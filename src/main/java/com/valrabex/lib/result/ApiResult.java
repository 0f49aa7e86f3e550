/*
 * Holds a response's state code, message and typed data. isSuccess compares state with
 * HttpCallback.STATUS_OK, and -1 is the failure marker set by markFailed and tested by isFailed.
 */
package com.valrabex.lib.result;

import com.valrabex.lib.http.HttpCallback;

public class ApiResult<T> {

    private String message;
    private int state;
    private T data;

    public String getMessage() {
        return message;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        // null is stored as "", and other text is trimmed, so " ok " becomes "ok".
        this.message = message == null ? "" : message.trim();
    }

    public void markFailed() {
        this.state = -1;
    }

    public int getState() {
        return state;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return state == HttpCallback.STATUS_OK;
    }

    public boolean isFailed() {
        return state == -1;
    }

    public ApiResult() {
        super();
        // Starts as "" so getMessage never returns null unless setMessage is bypassed.
        message = "";
    }
}
