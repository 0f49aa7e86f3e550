/*
 * HTTP callback for a follow request. On success it reloads the follow fragment's data and
 * dismisses the author picker if one is set. On failure it shows the returned message as a toast.
 */
package com.valrabex.bt.activity.community;

import com.rentalor.util.ToastUtil;
import com.valrabex.lib.http.HttpCallback;

class FollowTagCallbackImpl extends HttpCallback {

    final MainTabFollowFra fragment;

    FollowTagCallbackImpl(MainTabFollowFra fragment,
                          Class<String> clazz) {
        super(clazz);
        this.fragment = fragment;
    }

    @Override
    public void onTaskFailed(int id, String message) {
        ToastUtil.show(message);
    }

    public void onFollowSuccess(String result) {
        // 更新关注列表
        fragment.loadData();

        if (fragment.authorDialog != null) {
            fragment.authorDialog.dismiss();
        }
    }

    @Override
    public void onTaskResult(Object result) {
        // The result is cast to String, matching the Class<String> given to the constructor.
        onFollowSuccess((String) result);
    }
}
