package com.valrabex.bt.activity.main;

import com.rentalor.util.DebugLog;
import com.valrabex.bt.bean.qinu.QinuToken;

import org.json.JSONObject;

/**
 * 上传完成监听
 */
class QinuUploadCompleteListener implements com.a.a.c.l
{
    final PersonalFra fragment;
    final QinuToken token;
    final String key;

    QinuUploadCompleteListener(final PersonalFra fragment, final QinuToken token, final String key)
    {
        this.fragment = fragment;
        this.token = token;
        this.key = key;
    }

    @Override public void a(String key, com.a.a.b.m info, JSONObject response)
    {
        if (DebugLog.isEnabled())
        {
            DebugLog.log("qiniu", key + "  info : " + info.toString());
        }
        fragment.requestAvatarUrl(token, this.key);
    }
}
