/*
 * Wraps an HTTP callback for cancelling a like: a failed request shows a network-error toast, and
 * a successful response is cast to Result and handed to onResult, which does nothing unless a
 * subclass overrides it.
 */
package com.valrabex.bt.activity.topic;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.lib.http.HttpCallback;

class CancelLikeCallback extends HttpCallback {

    final TopicInfoSingleProductFragment fragment;

    CancelLikeCallback(TopicInfoSingleProductFragment fragment, Class claxx) {
        super(claxx);
        this.fragment = fragment;
    }

    @Override
    public void onTaskFailed(int errorType, String errorMessage) {
        ToastUtil.show("网络异常");
    }

    @Override
    public void onTaskResult(Object response) {
        // Throws ClassCastException if the response is not a Result.
        onResult((Result) response);
    }

    public void onResult(Result result) {
    }
}
