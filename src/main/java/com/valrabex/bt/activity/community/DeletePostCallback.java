package com.valrabex.bt.activity.community;

import com.rentalor.util.ToastUtils;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.lib.http.HttpCallback;
import com.valrabex.lib.http.HttpResponse;

class DeletePostCallback extends HttpCallback {

    final CommentMenuListener owner;

    DeletePostCallback(CommentMenuListener owner, Class<?> typeClazz) {
        super(typeClazz);
        this.owner = owner;
    }

    public void handleDeleteResult(Result result) {
        if (result.isSucess()) {
            ToastUtils.show("删除成功");
            owner.holder.fragment.commentAdapter.getData().remove(owner.comment);
            owner.holder.fragment.commentAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.show("删除失败");
        }
    }

    @Override
    public void onTaskResponse(HttpResponse dataMap) {
        super.onTaskResponse(dataMap);
    }

    @Override
    public void onTaskResponse(Object o) {
        onTaskResponse((HttpResponse) o);
    }

    @Override
    public void onTaskFailed(int httpCode, String resultCode) {
        ToastUtils.show("删除失败");
    }

    @Override
    public void onTaskResult(Object o) {
        handleDeleteResult((Result) o);
    }

}
