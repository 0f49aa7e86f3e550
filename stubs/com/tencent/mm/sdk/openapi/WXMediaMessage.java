/*
 * Stand-in for com.tencent.mm.sdk.openapi.WXMediaMessage (WeChat open SDK): the message shared to WeChat: title,
 * description, thumbnail bytes and the shared object (web page, image).
 */
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {

    /** what a message carries */
    public interface IMediaObject {
        boolean checkArgs();
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
