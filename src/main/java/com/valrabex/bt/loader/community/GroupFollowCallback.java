/*
 * Handles the HTTP reply to following or unfollowing a group. Success does nothing here. A failure
 * asks the loader to deliver the same group object again, keyed by the group's id.
 */
package com.valrabex.bt.loader.community;

import com.valrabex.bt.bean.community.GroupInfo;

class GroupFollowCallback extends com.valrabex.lib.http.HttpCallback {

    final GroupFollowLoader loader;

    final GroupInfo group;

    GroupFollowCallback(GroupFollowLoader loader, Class clazz, GroupInfo groupInfo){
        super(clazz);
        this.loader = loader;
        this.group = groupInfo;
    }

    @Override
    public void onTaskFailed(int errNo, String errMsg) {
        loader.loadData(false, group.getId(), group);
    }

    public void handleSuccess(String obj) {

    }

    @Override
    public void onTaskResult(Object obj) {
        handleSuccess((String) obj);
    }
}
