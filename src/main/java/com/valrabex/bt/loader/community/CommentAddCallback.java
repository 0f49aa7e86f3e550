/*
 * Handles the HTTP reply to adding a comment. A failure shows the server's message as a toast.
 * Success stores the returned id on the comment, sets the global changed flag and asks the loader
 * to deliver the same comment again, keyed by its local target id.
 */
package com.valrabex.bt.loader.community;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.bean.EditId;
import com.valrabex.bt.bean.community.Comments;
import com.valrabex.bt.config.AppState;

class CommentAddCallback extends com.valrabex.lib.http.HttpCallback {

    final CommentsLoader loader;

    final Comments comments;

    CommentAddCallback(CommentsLoader loader, Class clazz, Comments comments){
        super(clazz);
        this.loader = loader;
        this.comments = comments;
    }

    @Override
    public void onTaskFailed(int errNo, String errMsg) {
        ToastUtil.show(errMsg);
    }

    public void handleEditId(EditId obj) {
        AppState.dataChanged = true;
        comments.setId(obj.getId());
        loader.loadData(true, comments.getLocalTargetId(), comments);
    }

    @Override
    public void onTaskResult(Object obj) {
        // The cast throws unless the parsed reply is an EditId.
        handleEditId((EditId) obj);
    }
}
