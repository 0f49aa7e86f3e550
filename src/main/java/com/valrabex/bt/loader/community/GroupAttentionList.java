/*
 * Records groups whose attention type became followed ("1") or unfollowed ("0"). Each list holds a
 * group at most once, in the order of its latest record. Any other attention type is ignored. Both
 * lists are created lazily, so each getter returns null until a group of that kind has been
 * recorded.
 */
package com.valrabex.bt.loader.community;

import com.rentalor.util.CollectionUtils;
import com.valrabex.bt.bean.community.GroupInfo;

import java.util.LinkedList;
import java.util.List;

public class GroupAttentionList {

    private LinkedList<GroupInfo> followedGroups;

    private LinkedList<GroupInfo> unfollowedGroups;

    public List<GroupInfo> getAddedGroups() {
        return followedGroups;
    }

    public void record(GroupInfo groupInfo){
        if (groupInfo == null) return;
        if ("1".equals(groupInfo.getAttention_type())){
            if (followedGroups == null) followedGroups = new LinkedList<GroupInfo>();
            // Removing before adding moves a repeated group to the end instead of duplicating it,
            // using GroupInfo.equals. For example, recording A, B, A leaves [B, A]. The other list
            // is not touched, so following and then unfollowing leaves a group in both lists.
            followedGroups.remove(groupInfo);
            followedGroups.add(groupInfo);
        }else if ("0".equals(groupInfo.getAttention_type())){
            if (unfollowedGroups == null) unfollowedGroups = new LinkedList<GroupInfo>();
            unfollowedGroups.remove(groupInfo);
            unfollowedGroups.add(groupInfo);
        }
    }

    public List<GroupInfo> getRemovedGroups() {
        return unfollowedGroups;
    }

    public void clear(){
        if (followedGroups != null) followedGroups.clear();
        if (unfollowedGroups != null) unfollowedGroups.clear();
    }

    public boolean isEmpty(){
        // This is also true when neither list has been created yet.
        return CollectionUtils.isEmpty(followedGroups) && CollectionUtils.isEmpty(unfollowedGroups);
    }
}
