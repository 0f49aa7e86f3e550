/*
 * Handles the server reply to a comment deletion started from a CommentMenuListener, reaching
 * through its outer fragment to the shared comment list. A successful Result removes the owner's
 * comment from the adapter data and refreshes the list, while a failed Result or a failed HTTP
 * task shows a failure toast.
 */
package com.valrabex.bt.activity.community;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.lib.http.HttpCallback;
import com.valrabex.lib.result.ApiResult;

class DeletePostCallback extends HttpCallback {

    final CommentMenuListener owner;

    DeletePostCallback(CommentMenuListener owner, Class<?> typeClazz) {
        super(typeClazz);
        this.owner = owner;
    }

    public void handleDeleteResult(Result result) {
        if (result.isSucess()) {
            ToastUtil.show("删除成功");
            // The row is removed by matching the object held in owner.comments, and
            // notifyDataSetChanged must follow or the list keeps drawing the deleted row.
            owner.outer.fragment.commentAdapter.getData().remove(owner.comments);
            owner.outer.fragment.commentAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.show("删除失败");
        }
    }

    @Override
    public void onTaskResponse(ApiResult dataMap) {
        super.onTaskResponse(dataMap);
    }

    public void onTaskResponse(Object o) {
        onTaskResponse((ApiResult) o);
    }

    @Override
    public void onTaskFailed(int httpCode, String resultCode) {
        ToastUtil.show("删除失败");
    }

    @Override
    public void onTaskResult(Object o) {
        handleDeleteResult((Result) o);
    }

}
