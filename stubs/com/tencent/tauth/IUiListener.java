/*
 * Stand-in for com.tencent.tauth.IUiListener (Tencent QQ open SDK, not on any registry): told how a QQ sign-in,
 * user-info or share call ended.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
