package com.rentalor.view.pager.autoscroll;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 定时自动翻页的ViewPager
 *
 * 翻到最后一页时, 循环模式下回到第一页, 否则停在最后一页; 可设置触摸时暂停自动翻页
 */
public class AutoScrollViewPager extends ViewPager {

    public static final long DEFAULT_INTERVAL = 1500L;

    private long interval = DEFAULT_INTERVAL;
    private boolean cycle = true;
    private boolean stopOnTouch = true;

    private boolean autoScrolling;
    // 是否因触摸而暂停
    private boolean stoppedByTouch;

    /**
     * Uses the main looper, so setCurrentItem always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // Each run schedules the next one. The flag ends the chain once auto scrolling is
            // stopped.
            if (autoScrolling) {
                scrollOnce();
                handler.postDelayed(this, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 自动翻页的间隔(毫秒)
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * 到最后一页后是否回到第一页
     */
    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    /**
     * 触摸时是否暂停自动翻页, 松开后继续
     */
    public void setStopOnTouch(boolean stopOnTouch) {
        this.stopOnTouch = stopOnTouch;
    }

    public void startAutoScroll() {
        autoScrolling = true;
        // Removing the pending task first keeps at most one queued, so repeated start calls do not
        // speed up paging.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(scrollTask);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count;
        // With zero or one page nothing happens, but the timer keeps ticking.
        if (adapter == null || (count = adapter.getCount()) <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= count) {
            if (cycle) {
                // Jumps back to the first page without animation. With cycle off, the pager stays
                // on the last page while the task keeps running.
                setCurrentItem(0, false);
            }
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopOnTouch) {
            int action = ev.getActionMasked();
            // Pauses only if auto scrolling was on, so a touch never starts auto scrolling that
            // was not started before.
            if (action == MotionEvent.ACTION_DOWN && autoScrolling) {
                stoppedByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stoppedByTouch) {
                stoppedByTouch = false;
                // After the touch, the next page turn waits a full interval.
                startAutoScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // autoScrolling is left true here, so onAttachedToWindow resumes paging.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrolling) {
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, interval);
        }
    }
}
