/*
 * Stand-in for com.umeng.update.UmengDownloadListener (Umeng update SDK): told how an update download went. The
 * stand-in never downloads, so it is never called.
 */
package com.umeng.update;

public interface UmengDownloadListener {

    void OnDownloadEnd(int result, String file);
}
