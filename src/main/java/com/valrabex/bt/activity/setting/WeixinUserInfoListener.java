/*
 * Is the second Weixin HTTP step, which parses the profile reply into WeixinPersonalInfo. On
 * success the profile is kept on the login screen. The one-time code is cleared, and nickname,
 * head image URL and openid are saved as the uid in TencentCodeStore. Message 3 then starts the
 * server login. Failure clears the code and hides the loading indicator, and abort does nothing.
 */
package com.valrabex.bt.activity.setting;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.rentalor.http.task.listener.HttpTaskListener;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.wxapi.WeixinPersonalInfo;
import com.valrabex.lib.zsns.storage.TencentCodeStore;

class WeixinUserInfoListener implements HttpTaskListener<String, WeixinPersonalInfo> {
    final WeixinTokenListener tokenListener;

    WeixinUserInfoListener(WeixinTokenListener tokenListener) {
        this.tokenListener = tokenListener;
    }

    public WeixinPersonalInfo parseUserInfo(String response) {
        return JSON.parseObject(response, WeixinPersonalInfo.class);
    }

    @Override
    public void onTaskPre() {
    }

    @Override
    public void onTaskFailed(int configResult) {
        // Clearing the code here and on success means neither outcome leaves a used code behind.
        TencentCodeStore.obtain(tokenListener.login.getApplicationContext()).setCode("");
        tokenListener.login.dismissLoading();
    }

    @Override
    public boolean shouldIgnoreResult(WeixinPersonalInfo data) {
        return false;
    }

    @Override
    public void onTaskAbort() {

    }

    @Override
    public void onTaskResult(WeixinPersonalInfo data) {
        tokenListener.login.weixinInfo = data;
        TencentCodeStore tencentCodeStore = TencentCodeStore
                .obtain(tokenListener.login.getApplicationContext());
        // These fields must be written before message 3 is sent, because LoginHandler case 3 reads
        // uid, nickname and image URL from this store.
        tencentCodeStore.setCode("");
        tencentCodeStore.setNickName(data.getNickname());
        tencentCodeStore.setImageurl(data.getHeadimgurl());
        tencentCodeStore.setUid(data.getOpenid());
        Message message = new Message();
        message.what = 3;
        tokenListener.login.handler.sendMessage(message);
        // The Weixin code in app settings is also cleared, in addition to the one in
        // TencentCodeStore.
        BtApp.getAppSettings().setWeixinCode("");
        // The loading indicator is hidden here, before the server login from message 3 has
        // finished.
        tokenListener.login.dismissLoading();
    }

    @Override
    public WeixinPersonalInfo onTaskResponse(String data) {
        return parseUserInfo(data);
    }
}
