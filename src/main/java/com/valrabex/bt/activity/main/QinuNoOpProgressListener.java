package com.valrabex.bt.activity.main;

import com.qiniu.android.storage.UpProgressHandler;

/**
 * 七牛进度监听
 */
class QinuNoOpProgressListener implements UpProgressHandler
{
    final PersonalFra fragment;

    QinuNoOpProgressListener(final PersonalFra fragment)
    {
        this.fragment = fragment;
    }

    @Override public void progress(String key, double percent)
    {
    }
}
