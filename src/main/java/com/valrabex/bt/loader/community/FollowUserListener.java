/*
 * Contract for code that is told when a user's follow state changes.
 */
package com.valrabex.bt.loader.community;

public interface FollowUserListener {

    void onFollowChanged(FollowUserAttrs userInfo);
}
