package com.rentalor.share;

import android.app.Activity;
import android.os.Bundle;

import com.rentalor.util.StringUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * QQ好友 / QQ空间 分享
 */
public class QqShareUtil {

    // 分享参数
    public static final String KEY_REQ_TYPE = "req_type";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SUMMARY = "summary";
    public static final String KEY_TARGET_URL = "targetUrl";
    public static final String KEY_IMAGE_URL = "imageUrl";

    /** 图文分享 */
    public static final int TYPE_DEFAULT = 1;
    /** 应用分享 */
    public static final int TYPE_APP = 6;

    private QqShareUtil() {
    }

    /**
     * 分享到QQ好友
     *
     * @param appShare 是否为应用分享
     */
    public static void shareToQq(Activity activity, String appId, String title, String summary, String targetUrl,
                                 String imageUrl, boolean appShare, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt(KEY_REQ_TYPE, appShare ? TYPE_APP : TYPE_DEFAULT);
        putIfNotEmpty(params, KEY_TITLE, title);
        putIfNotEmpty(params, KEY_SUMMARY, summary);
        putIfNotEmpty(params, KEY_TARGET_URL, targetUrl);
        putIfNotEmpty(params, KEY_IMAGE_URL, imageUrl);
        Tencent.createInstance(appId, activity.getApplicationContext()).shareToQQ(activity, params, listener);
    }

    /**
     * 分享到QQ空间（空间只支持图文分享，图片为列表）
     */
    public static void shareToQzone(Activity activity, String appId, String title, String summary, String targetUrl,
                                    String imageUrl, boolean appShare, IUiListener listener) {
        Bundle params = new Bundle();
        params.putInt(KEY_REQ_TYPE, TYPE_DEFAULT);
        putIfNotEmpty(params, KEY_TITLE, title);
        putIfNotEmpty(params, KEY_SUMMARY, summary);
        putIfNotEmpty(params, KEY_TARGET_URL, targetUrl);
        ArrayList<String> imageUrls = new ArrayList<>();
        if (!StringUtils.isEmpty(imageUrl)) {
            imageUrls.add(imageUrl);
        }
        params.putStringArrayList(KEY_IMAGE_URL, imageUrls);
        Tencent.createInstance(appId, activity.getApplicationContext()).shareToQzone(activity, params, listener);
    }

    private static void putIfNotEmpty(Bundle params, String key, String value) {
        if (!StringUtils.isEmpty(value)) {
            params.putString(key, value);
        }
    }
}
