/*
 * Turns a successful group-message reply into a package through the loader and passes it to
 * loadData with an empty key. Failed requests are ignored.
 */
package com.valrabex.bt.loader.community;

import com.valrabex.bt.bean.community.GroupMsg;

import java.util.List;

class GroupMsgCallback extends com.valrabex.lib.http.HttpCallback {

    final GroupMsgLoader loader;

    GroupMsgCallback(GroupMsgLoader loader, Class clazz){
        super(clazz);
        this.loader = loader;
    }

    public void handleSuccess(List<GroupMsg> detailList) {
        loader.loadData(false, "", loader.buildPackage(detailList));
    }

    @Override
    public void onTaskResult(Object obj) {
        // The raw List cast does not check element types, so a wrong element type fails only when
        // buildPackage reads it.
        handleSuccess((List) obj);
    }

    @Override
    public void onTaskFailed(int errNo, String errMsg) {

    }
}
