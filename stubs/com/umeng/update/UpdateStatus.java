/*
 * Stand-in for com.umeng.update.UpdateStatus (Umeng update SDK, not on any registry): how an update check ended.
 */
package com.umeng.update;

public final class UpdateStatus {

    public static final int Yes = 0;
    public static final int No = 1;
    public static final int Timeout = 3;

    private UpdateStatus() {
    }
}
