/*
 * Stand-in for com.umeng.update.UmengUpdateListener (Umeng update SDK): told the result of an update check.
 */
package com.umeng.update;

public interface UmengUpdateListener {

    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
