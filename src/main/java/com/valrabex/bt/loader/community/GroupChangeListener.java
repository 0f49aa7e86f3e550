/*
 * Contract for code that is told when a group's details have changed.
 */
package com.valrabex.bt.loader.community;

import com.valrabex.bt.bean.community.GroupInfo;

public interface GroupChangeListener {

    void onGroupChanged(GroupInfo groupDetail);
}
