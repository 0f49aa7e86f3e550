package com.valrabex.bt.activity.main;

import com.rentalor.util.DebugLog;

/**
 * 七牛进度监听
 */
class QinuProgressListener implements com.a.a.c.m
{
    final PersonalFra fragment;

    QinuProgressListener(final PersonalFra fragment)
    {
        this.fragment = fragment;
    }

    @Override public void a(String key, double percent)
    {
        if (DebugLog.isEnabled())
        {
            DebugLog.log("qiniu", key + ": " + percent);
        }
    }
}
