/*
 * Stand-in for com.tencent.mm.sdk.openapi.IWXAPIEventHandler (WeChat open SDK): told WeChat's requests and answers.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
