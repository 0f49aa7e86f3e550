/*
 * Network callback held by a post-info fragment: when the task fails it shows a network-error
 * toast, and when it returns a result it sets the app-wide AppState.refreshFlag without reading
 * the result's contents.
 */
package com.valrabex.bt.activity.community;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.config.AppState;
import com.valrabex.lib.http.HttpCallback;

class PostReloadCallback extends HttpCallback {

    final PostInfoAct$PostInfoFra fragment;

    PostReloadCallback(PostInfoAct$PostInfoFra fragment, Class<?> typeClazz) {
        super(typeClazz);
        this.fragment = fragment;
    }

    @Override
    public void onTaskFailed(int httpCode, String resultCode) {
        ToastUtil.show("网络异常");
    }

    public void setGlobalFlag(Result result) {
        AppState.refreshFlag = true;
    }

    @Override
    public void onTaskResult(Object o) {
        // The cast assumes the task always delivers a Result; any other type throws
        // ClassCastException before the flag is set.
        setGlobalFlag((Result) o);
    }

}
