/*
 * Read and write access to a user id and its follow type, on top of ComUserFollowType.
 */
package com.valrabex.bt.loader.community;

import com.valrabex.bt.bean.community.ComUserFollowType;

public interface FollowUserAttrs extends ComUserFollowType {

    String getAttrUserId();

    void setAttrFollowType(String type);

    String getAttrFollowType();
}
