/*
 * Stand-in for com.tencent.mm.sdk.openapi.BaseReq (WeChat open SDK, not on any registry): a request sent to WeChat.
 */
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {

    public String transaction;
}
