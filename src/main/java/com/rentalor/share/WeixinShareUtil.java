package com.rentalor.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.rentalor.util.BitmapUtil;
import com.rentalor.util.DebugLog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/**
 * 微信好友 / 朋友圈 分享
 * 网页分享：链接 + 标题 + 描述 + 缩略图（资源图、Bitmap 或网络图片）
 * 图片分享：网络图片或本地图片文件
 * 需要下载网络图片时在后台线程完成后再发送
 */
public class WeixinShareUtil {

    /** 缩略图边长(px)，微信要求缩略图数据不超过32k */
    private static final int THUMB_SIZE = 120;
    private static final int THUMB_QUALITY = 85;

    private WeixinShareUtil() {
    }

    // =========================================================================
    // 网页分享
    // =========================================================================

    public static void shareWebToFriends(Context context, String appId, int thumbRes, String url, String title,
                                         String description) {
        sendWeb(context, appId, thumbFromRes(context, thumbRes), url, title, description,
                SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareWebToTimeline(Context context, String appId, int thumbRes, String url, String title,
                                          String description) {
        sendWeb(context, appId, thumbFromRes(context, thumbRes), url, title, description,
                SendMessageToWX.Req.WXSceneTimeline);
    }

    public static void shareWebToTimeline(Context context, String appId, Bitmap thumb, String url, String title,
                                          String description) {
        sendWeb(context, appId, thumbFromBitmap(thumb), url, title, description,
                SendMessageToWX.Req.WXSceneTimeline);
    }

    public static void shareWebToFriendsWithImageUrl(final Context context, final String appId, final String imageUrl,
                                                     final String url, final String title, final String description) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                sendWeb(context, appId, thumbFromUrl(imageUrl), url, title, description,
                        SendMessageToWX.Req.WXSceneSession);
            }
        });
    }

    public static void shareWebToTimelineWithImageUrl(final Context context, final String appId, final String imageUrl,
                                                      final String url, final String title, final String description) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                sendWeb(context, appId, thumbFromUrl(imageUrl), url, title, description,
                        SendMessageToWX.Req.WXSceneTimeline);
            }
        });
    }

    // =========================================================================
    // 图片分享
    // =========================================================================

    /**
     * 分享网络图片给好友，缩略图由调用方给出
     */
    public static void shareImageToFriends(Context context, String appId, String title, String description,
                                           String imageUrl, byte[] thumbData) {
        WXImageObject image = new WXImageObject();
        image.imageUrl = imageUrl;
        send(context, appId, image, thumbData, title, description, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * 分享网络图片到朋友圈
     */
    public static void shareImageToTimeline(final Context context, final String appId, final String imageUrl) {
        runInBackground(new Runnable() {
            @Override
            public void run() {
                WXImageObject image = new WXImageObject();
                image.imageUrl = imageUrl;
                send(context, appId, image, thumbFromUrl(imageUrl), null, null, SendMessageToWX.Req.WXSceneTimeline);
            }
        });
    }

    /**
     * 分享本地图片文件到朋友圈
     */
    public static void shareImageFileToTimeline(Context context, String appId, String imagePath) {
        WXImageObject image = new WXImageObject();
        image.imagePath = imagePath;
        send(context, appId, image, thumbFromBitmap(BitmapUtil.decodeFile(imagePath, THUMB_SIZE, THUMB_SIZE)),
                null, null, SendMessageToWX.Req.WXSceneTimeline);
    }

    // =========================================================================
    // 内部
    // =========================================================================

    private static void sendWeb(Context context, String appId, byte[] thumbData, String url, String title,
                                String description, int scene) {
        send(context, appId, new WXWebpageObject(url), thumbData, title, description, scene);
    }

    private static void send(Context context, String appId, WXMediaMessage.IMediaObject object, byte[] thumbData,
                             String title, String description, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, false);
        api.registerApp(appId);

        WXMediaMessage message = new WXMediaMessage(object);
        message.title = title;
        message.description = description;
        message.thumbData = thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(object instanceof WXImageObject ? "img" : "webpage");
        req.message = message;
        req.scene = scene;
        boolean sent = api.sendReq(req);
        DebugLog.debug("weixin", "share scene=" + scene + " sent=" + sent);
    }

    private static String buildTransaction(String type) {
        return type + System.currentTimeMillis();
    }

    private static byte[] thumbFromRes(Context context, int thumbRes) {
        if (thumbRes == 0) {
            return null;
        }
        return thumbFromBitmap(BitmapFactory.decodeResource(context.getResources(), thumbRes));
    }

    /** 网络图片同步下载，须在后台线程调用 */
    private static byte[] thumbFromUrl(String imageUrl) {
        return thumbFromBitmap(BitmapUtil.decodeUri(imageUrl, THUMB_SIZE, THUMB_SIZE));
    }

    /** 等比缩放到缩略图大小以内并压缩，不回收传入的图 */
    private static byte[] thumbFromBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return null;
        }
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        byte[] data = BitmapUtil.compressBitmap(thumb, THUMB_QUALITY);
        if (thumb != bitmap) {
            thumb.recycle();
        }
        return data;
    }

    private static void runInBackground(Runnable task) {
        new Thread(task, "weixin-share").start();
    }
}
