/*
 * Handles the HTTP reply to following or unfollowing a user. Success only sets the global changed
 * flag. A failure asks the loader to deliver the same user info again, keyed by its user id.
 */
package com.valrabex.bt.loader.community;

import com.valrabex.bt.config.AppState;

class UserFollowCallback extends com.valrabex.lib.http.HttpCallback {

    final UserFollowLoader loader;

    final FollowUserInfo userInfo;

    UserFollowCallback(UserFollowLoader loader, Class clazz, FollowUserInfo userInfo){
        super(clazz);
        this.loader = loader;
        this.userInfo = userInfo;
    }

    @Override
    public void onTaskFailed(int errNo, String errMsg) {
        loader.loadData(false, userInfo.getAttrUserId(), userInfo);
    }

    public void handleSuccess(String obj) {
        AppState.dataChanged = true;
    }

    @Override
    public void onTaskResult(Object obj) {
        handleSuccess((String) obj);
    }
}
