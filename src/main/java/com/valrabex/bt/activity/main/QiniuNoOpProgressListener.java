/*
 * Progress handler for Qiniu uploads that ignores every progress report; it only holds the
 * fragment it was created for.
 */
package com.valrabex.bt.activity.main;

import com.qiniu.android.storage.UpProgressHandler;

/**
 * 七牛进度监听
 */
class QiniuNoOpProgressListener implements UpProgressHandler
{
    final PersonalFra fragment;

    QiniuNoOpProgressListener(final PersonalFra fragment)
    {
        this.fragment = fragment;
    }

    @Override public void progress(String key, double percent)
    {
    }
}
