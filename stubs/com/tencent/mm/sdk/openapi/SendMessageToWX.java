/*
 * Stand-in for com.tencent.mm.sdk.openapi.SendMessageToWX (WeChat open SDK): a share to a WeChat chat (session)
 * or to the friends' circle (timeline), and its answer.
 */
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;
    }

    public static class Resp extends BaseResp {
    }
}
