/*
 * Stand-in for com.alibaba.sdk.android.login.callback.LogoutCallback (Alibaba Baichuan / Taobao TAE SDK): told
 * when a Taobao sign-out is done.
 */
package com.alibaba.sdk.android.login.callback;

public interface LogoutCallback {

    void onSuccess();

    void onFailure(int code, String message);
}
