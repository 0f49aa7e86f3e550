/*
 * Progress handler for Qiniu uploads that writes each key and its progress fraction to the debug
 * log, only while debug logging is on.
 */
package com.valrabex.bt.activity.main;

import com.qiniu.android.storage.UpProgressHandler;

import com.rentalor.util.DebugLog;

/**
 * 七牛进度监听
 */
class QiniuProgressListener implements UpProgressHandler
{
    final PersonalFra fragment;

    QiniuProgressListener(final PersonalFra fragment)
    {
        this.fragment = fragment;
    }

    @Override public void progress(String key, double percent)
    {
        // Checking first skips building the log text when logging is off.
        if (DebugLog.isEnabled())
        {
            DebugLog.debug("qiniu", key + ": " + percent);
        }
    }
}
