/*
 * Abstract fragment base that forwards analytics events, with or without a label, to
 * StatsReporter, using the host activity as context.
 */
package com.valrabex.lib.activity;

import com.rentalor.activity.ExFragment;
import com.valrabex.lib.analytics.StatsReporter;

/**
 * Fragment基类, 提供umeng事件统计
 */
public abstract class JzydFragment extends ExFragment {
    
    /**
     * umeng统计点击事件(带标签类别)
     */
    protected void trackEventWithLabel(String event, String label) {
        // The context comes from getActivity(), which is null when the fragment is not attached.
        StatsReporter.onEvent(getActivity(),event,label);
    }
    
    /**
     * umeng统计点击事件
     */
    public void trackEvent(String event) {
        StatsReporter.onEvent(getActivity(), event);
    }
}
