package com.valrabex.bt.activity.main;

/**
 * 七牛进度监听
 */
class QinuNoOpProgressListener implements com.a.a.c.m
{
    final PersonalFra fragment;

    QinuNoOpProgressListener(final PersonalFra fragment)
    {
        this.fragment = fragment;
    }

    @Override public void a(String key, double percent)
    {
    }
}
