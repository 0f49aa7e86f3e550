/*
 * Stand-in for com.tencent.mm.sdk.openapi.WXWebpageObject (WeChat open SDK): a web page link shared to WeChat.
 */
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;

    public WXWebpageObject(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    @Override public boolean checkArgs() {
        return webpageUrl != null && webpageUrl.length() > 0;
    }
}
