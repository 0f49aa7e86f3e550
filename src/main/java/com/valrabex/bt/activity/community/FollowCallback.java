/*
 * Receives the reply to a follow-state request for a post's author. On a non-null Result whose
 * isResult is true, it sets the author's attention_type to "0" and restyles the given view with
 * the bgFollow background and the "关注" label. An HTTP failure shows the server's result code as a
 * toast.
 */
package com.valrabex.bt.activity.community;

import android.view.View;
import android.widget.TextView;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.lib.http.HttpCallback;

class FollowCallback extends HttpCallback {

    final PostInfoAct$PostInfoFra fragment;
    final PostInfo info;
    final View view;

    FollowCallback(PostInfoAct$PostInfoFra fragment, Class<?> typeClazz, PostInfo info, View view) {
        super(typeClazz);
        this.fragment = fragment;
        this.info = info;
        this.view = view;
    }

    @Override
    public void onTaskFailed(int httpCode, String resultCode) {
        ToastUtil.show(resultCode);
    }

    public void handleFollowResult(Result result) {
        if (result != null && result.isResult()) {
            info.getAuthor().setAttention_type("0");
            view.setBackgroundResource(DrawableRes.bgFollow);
            ((TextView) view).setText("关注");
        }
    }

    @Override
    public void onTaskResult(Object o) {
        handleFollowResult((Result) o);
    }

}
