/*
 * Plain holder pairing a group's detail result with a tab index.
 */
package com.valrabex.bt.activity.community;

import com.valrabex.bt.bean.community.GroupDetailJsonResult;

public class GroupDetailHolder {

    public GroupDetailJsonResult detail;
    public int tabIndex;
}
