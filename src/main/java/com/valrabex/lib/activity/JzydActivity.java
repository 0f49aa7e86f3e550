/*
 * Base activity that forwards pause, resume and custom events to StatsReporter. On destroy it
 * clears the AsyncImageView cache entries grouped under this instance's hashCode string.
 */
package com.valrabex.lib.activity;

import com.rentalor.activity.ExActivity;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.lib.analytics.StatsReporter;

/**
 * Activity基类, 需要各自extends
 * 用于管理基础的处理, 目前主要用来处理umeng统计相关
 */
public abstract class JzydActivity extends ExActivity {

    /**
     * Destroy时清除hashCode所关联的AsyncImageView的Cache, 便于统一管理.
     * 
     * 如果子类不需要这种机制,则子类重写这个方法,
     */
    protected void clearImageCache() {
        // The key is the decimal text of hashCode(), so only entries stored under that same key
        // are cleared.
        AsyncImageView.clearCache(String.valueOf(hashCode()));
    }
    
    @Override
    protected void onDestroy() {
        // The cache is cleared before super.onDestroy runs.
        clearImageCache();
        super.onDestroy();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        StatsReporter.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatsReporter.onResume(this);
    }
    
    public void onUmengEvent(String event) {
    	StatsReporter.onEvent(this, event);
    }
    
    public void onUmengEvent(String event,String label) {
    	StatsReporter.onEvent(this, event,label);
    }
}
