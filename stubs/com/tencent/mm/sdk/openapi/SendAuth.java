/*
 * Stand-in for com.tencent.mm.sdk.openapi.SendAuth (WeChat open SDK): a WeChat sign-in request and its answer
 * (the code, in "token").
 */
package com.tencent.mm.sdk.openapi;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        public String token;
        public String state;
    }
}
