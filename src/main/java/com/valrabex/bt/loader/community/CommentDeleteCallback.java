/*
 * Handles the HTTP reply to deleting a comment. A failure shows the error text as a toast. Success
 * sets the global changed flag and makes the loader deliver the same comment object again, keyed
 * by its local target id.
 */
package com.valrabex.bt.loader.community;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.community.Comments;
import com.valrabex.bt.config.AppState;

class CommentDeleteCallback extends com.valrabex.lib.http.HttpCallback {

    final CommentsLoader loader;

    final Comments comments;

    CommentDeleteCallback(CommentsLoader loader, Class clazz, Comments comments){
        super(clazz);
        this.loader = loader;
        this.comments = comments;
    }

    @Override
    public void onTaskFailed(int errNo, String errMsg) {
        ToastUtil.show(errMsg);
    }

    /**
     * The Result body is never read, so reaching this method is what counts as success.
     */
    public void handleResult(Result result) {
        AppState.dataChanged = true;
        loader.loadData(true, comments.getLocalTargetId(), comments);
    }

    @Override
    public void onTaskResult(Object obj) {
        handleResult((Result) obj);
    }
}
