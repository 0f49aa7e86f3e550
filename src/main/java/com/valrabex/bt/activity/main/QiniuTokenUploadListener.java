/*
 * Completion handler for a Qiniu upload: when the response reports success, it passes the token
 * and its own stored key to the fragment's uploadCover; failed or null responses are dropped.
 */
package com.valrabex.bt.activity.main;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import com.valrabex.bt.bean.qiniu.QiniuToken;

import org.json.JSONObject;

/**
 * 上传完成监听
 */
class QiniuTokenUploadListener implements UpCompletionHandler
{
    final PersonalFra fragment;
    final QiniuToken token;
    final String key;

    QiniuTokenUploadListener(final PersonalFra fragment, final QiniuToken token, final String key)
    {
        this.fragment = fragment;
        this.token = token;
        this.key = key;
    }

    @Override public void complete(String key, ResponseInfo info, JSONObject response)
    {
        if (info != null && info.isOK())
        {
            // Uses the key given at construction, not the key Qiniu reports back.
            fragment.uploadCover(token, this.key);
        }
    }
}
