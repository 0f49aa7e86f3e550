/*
 * Stand-in for com.sina.weibo.sdk.auth.WeiboAuthListener (Sina Weibo Android SDK): told how a sign-in ended.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {

    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
