/*
 * Is the first of two Weixin HTTP steps, which turns the token response into a WeixinBean. On
 * success it saves the access token in TencentCodeStore. It then starts a second request, built by
 * Login from that token and openid, whose reply goes to WeixinUserInfoListener. On failure it
 * shows a toast, clears the stored code and hides the loading indicator.
 */
package com.valrabex.bt.activity.setting;

import com.alibaba.fastjson.JSON;
import com.rentalor.http.task.HttpTask;
import com.rentalor.http.task.listener.HttpTaskListener;
import com.rentalor.util.ToastUtil;
import com.valrabex.bt.wxapi.WeixinBean;
import com.valrabex.lib.zsns.storage.TencentCodeStore;

class WeixinTokenListener implements HttpTaskListener<String, WeixinBean> {
    final Login login;

    WeixinTokenListener(Login login) {
        this.login = login;
    }

    /**
     * Parsing happens in onTaskResponse. onTaskResult then gets the bean, and a field absent from
     * the JSON is null.
     */
    public WeixinBean parseTokenResponse(String response) {
        return JSON.parseObject(response, WeixinBean.class);
    }

    @Override
    public void onTaskPre() {
    }

    @Override
    public void onTaskFailed(int configResult) {
        ToastUtil.show("请求失败");
        // The stored code is cleared so a later attempt does not reuse it after this request
        // failed.
        TencentCodeStore.obtain(login.getApplicationContext()).setCode("");
        login.dismissLoading();
    }

    @Override
    public boolean shouldIgnoreResult(WeixinBean data) {
        return false;
    }

    @Override
    public void onTaskAbort() {

    }

    @Override
    public void onTaskResult(WeixinBean data) {
        // The token is stored before the profile request starts. LoginHandler case 3 later reads
        // it from this store.
        TencentCodeStore.obtain(login.getApplicationContext()).setAccessToken(
                data.getAccess_token());
        // The second request runs as its own HttpTask, and its listener keeps this listener so it
        // can reach the login screen.
        HttpTask task = new HttpTask();
        task.setRequest(Login.buildWeixinUserInfoRequest(data.getAccess_token(), data.getOpenid()));
        task.setListener(new WeixinUserInfoListener(this));
        task.execute();
    }

    @Override
    public WeixinBean onTaskResponse(String data) {
        return parseTokenResponse(data);
    }
}
