package com.valrabex.bt.activity.community;

import android.view.View;
import android.widget.TextView;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.lib.http.HttpCallback;

/**
 * 关注作者，服务器回调
 */
class AttentionCallback extends HttpCallback {
    final PostInfoAct$PostInfoFra fragment;
    final PostInfo info;
    final View view;

    AttentionCallback(PostInfoAct$PostInfoFra fragment, Class<?> typeClazz, PostInfo info, View view) {
        super(typeClazz);
        this.fragment = fragment;
        this.info = info;
        this.view = view;
    }

    @Override
    public void onTaskFailed(int httpCode, String resultCode) {
        ToastUtil.show(resultCode);
    }

    @Override
    public void onTaskResult(Object o) {
        // On success the author is marked followed with "1", the value bindFollowState reads. The
        // view is cast to TextView, so it must be the follow label.
        info.getAuthor().setAttention_type("1");
        view.setBackgroundResource(DrawableRes.followedBg);
        ((TextView) view).setText("已关注");
    }
}
