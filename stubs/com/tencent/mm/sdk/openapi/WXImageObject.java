/*
 * Stand-in for com.tencent.mm.sdk.openapi.WXImageObject (WeChat open SDK): a picture shared to WeChat, by url or
 * by local file path.
 */
package com.tencent.mm.sdk.openapi;

public class WXImageObject implements WXMediaMessage.IMediaObject {

    public String imageUrl;
    public String imagePath;

    public WXImageObject() {
    }

    @Override public boolean checkArgs() {
        return (imageUrl != null && imageUrl.length() > 0) || (imagePath != null && imagePath.length() > 0);
    }
}
