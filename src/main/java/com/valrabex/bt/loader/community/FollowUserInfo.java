/*
 * Holds a user id and a follow type, both starting as empty strings, filled by copying from any
 * FollowUserAttrs.
 */
package com.valrabex.bt.loader.community;

import com.rentalor.util.StringUtils;

public class FollowUserInfo implements FollowUserAttrs {

    private String userId = "";

    private String followType = "";

    /**
     * Both values pass through StringUtils.filterNull. The follow type goes through the setter, so
     * copying and setting filter it the same way.
     */
    public void copyFrom(FollowUserAttrs userInfo){
        this.userId = StringUtils.filterNull(userInfo.getAttrUserId());
        this.setAttrFollowType(userInfo.getAttrFollowType());
    }

    @Override
    public String getAttrUserId() {
        return this.userId;
    }

    @Override
    public String getAttrFollowType() {
        return this.followType;
    }

    @Override
    public void setAttrFollowType(String followType) {
        this.followType = StringUtils.filterNull(followType);
    }
}
