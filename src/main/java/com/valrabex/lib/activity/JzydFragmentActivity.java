/*
 * Abstract activity base that reports lifecycle and click events to StatsReporter and clears this
 * activity's image cache entry when it is destroyed.
 */
package com.valrabex.lib.activity;

import com.rentalor.activity.ExFragmentActivity;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.lib.analytics.StatsReporter;

/**
 * 基于FragmentActivity的基类, 处理umeng统计和图片缓存清理
 */
public abstract class JzydFragmentActivity extends ExFragmentActivity {
	
	// 友盟event统计
    public void trackEvent(String event) {
        StatsReporter.onEvent(this, event);
    }
    
    @Override
    protected void onDestroy() {
        // The cache is cleared before the parent's teardown runs.
        clearImageCache();
        super.onDestroy();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Statistics pause and resume are each reported after the parent's lifecycle call.
        StatsReporter.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatsReporter.onResume(this);
    }
    
    protected void clearImageCache() {
        // The cache key is this activity's hashCode as a decimal string.
        AsyncImageView.clearCache(String.valueOf(this.hashCode()));
    }
}
