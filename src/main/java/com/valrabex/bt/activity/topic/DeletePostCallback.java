/*
 * Handles the server reply to a post deletion started from PostMenuCallback. On a successful
 * Result it removes the post from the fragment's adapter, refreshes the list, calls onPostDeleted
 * and sets the shared postListChanged flag. An unsuccessful Result or a failed task only shows a
 * toast.
 */
package com.valrabex.bt.activity.topic;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.community.post.PostInfo;
import com.valrabex.bt.config.AppState;
import com.valrabex.lib.http.HttpCallback;

class DeletePostCallback extends HttpCallback {

    final PostMenuCallback menu;
    final int position;
    final PostInfo post;


    DeletePostCallback(PostMenuCallback menu, Class<Result> clazz, int position, PostInfo post) {
        super(clazz);
        this.menu = menu;
        this.position = position;
        this.post = post;
    }


    @Override
    public void onTaskFailed(int code, String reason) {
        ToastUtil.show(reason);
    }


    public void onSuccess(Result objResult) {
        if (objResult.isSucess()) {
            ToastUtil.show("删除成功");
            // Removal is by index, so position must still match the post's place in the adapter
            // data when the reply arrives.
            menu.fragment.postAdapter.getData().remove(position);
            menu.fragment.postAdapter.notifyDataSetChanged();
            menu.fragment.onPostDeleted(post);
            AppState.postListChanged = true;
        }
        else {
            ToastUtil.show("删除失败");
        }
    }


    @Override
    public void onTaskResult(Object obj) {
        onSuccess((Result) obj);
    }
}
