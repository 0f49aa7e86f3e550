/*
 * Contract for code that is told when a package of group messages has been loaded.
 */
package com.valrabex.bt.loader.community;

import com.valrabex.bt.bean.community.GroupMsgPkg;

public interface GroupMsgListener {

    void onGroupMsgLoaded(GroupMsgPkg msgPkg);
}
