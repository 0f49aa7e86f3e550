/*
 * Stand-in for com.umeng.update.UpdateResponse (Umeng update SDK): the new version an update check found.
 */
package com.umeng.update;

public class UpdateResponse {

    public boolean hasUpdate;
    public String version;
    public String updateLog;
    public String path;
}
