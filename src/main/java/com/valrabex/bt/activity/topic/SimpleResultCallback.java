/*
 * HTTP callback that casts the task result to Result and hands it to onSuccess, which does nothing
 * here. A failure shows a fixed network-error toast rather than the server's reason.
 */
package com.valrabex.bt.activity.topic;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.lib.http.HttpCallback;

class SimpleResultCallback extends HttpCallback {

    final TopicInfoFra fragment;


    SimpleResultCallback(TopicInfoFra fragment, Class<Result> clazz) {
        super(clazz);
        this.fragment = fragment;
    }

    public void onSuccess(final Result result) {
    }


    @Override
    public void onTaskFailed(int code, String reason) {
        ToastUtil.show("网络异常");
    }


    @Override
    public void onTaskResult(Object obj) {
        onSuccess((Result) obj);
    }
}
