/*
 * Stand-in for com.sina.weibo.sdk.exception.WeiboException (Sina Weibo Android SDK): a failed Weibo call; its
 * message is the error JSON the server sent.
 */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

    public WeiboException(String message) {
        super(message);
    }
}
