package com.valrabex.bt.activity.community;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.config.AppState;
import com.valrabex.lib.http.HttpCallback;

/**
 * 删除自己的帖子，服务器回调
 */
class DeleteCallback extends HttpCallback {
    final PostInfoAct$PostInfoFra fragment;

    DeleteCallback(PostInfoAct$PostInfoFra fragment, Class<?> typeClazz) {
        super(typeClazz);
        this.fragment = fragment;
    }

    @Override
    public void onTaskFailed(int httpCode, String resultCode) {
        ToastUtil.show("删除失败");
    }

    @Override
    public void onTaskResult(Object o) {
        Result result = (Result) o;
        if (result != null && result.isSucess()) {
            ToastUtil.show("删除成功");
            AppState.postListChanged = true;
            if (!fragment.isFinishing()) {
                fragment.getActivity().finish();
            }
        } else {
            ToastUtil.show("删除失败");
        }
    }
}
