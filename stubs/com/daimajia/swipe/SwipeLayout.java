/*
 * Stand-in for com.daimajia.swipe.SwipeLayout (AndroidSwipeLayout, not on the classpath). A small working
 * replacement: a FrameLayout whose last child (the surface) slides up to reveal the first child (the bottom view,
 * laid out at the bottom edge), by open()/close() or, while swiping is enabled, by dragging; a drag settles open or
 * closed on release. Its SwipeListeners are told each step. Only the members the project calls.
 */
package com.daimajia.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    /** Told when the surface starts to open/close, moves, is let go, and has opened/closed. */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<SwipeListener>();
    private boolean swipeEnabled = true;
    /** surface offset from its closed place: 0 closed, -bottom view height open */
    private int offset;
    private boolean open;
    private boolean dragging;
    private float downY;
    private float lastY;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private ValueAnimator animator;

    private static final long SLIDE_DURATION = 250;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    /** slides the surface up to show the bottom view; smooth: animated */
    public void open(boolean smooth) {
        slideTo(true, smooth);
    }

    /** slides the surface back over the bottom view; smooth: animated */
    public void close(boolean smooth) {
        slideTo(false, smooth);
    }

    private void slideTo(final boolean toOpen, boolean smooth) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        int target = toOpen ? -getDragDistance() : 0;
        if (!smooth || target == offset) {
            settle(toOpen);
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(SLIDE_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                moveSurfaceTo((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    animator = null;
                    settle(toOpen);
                }
            }
        });
        animator.start();
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int getDragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredHeight();
    }

    @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            int h = bottomView.getMeasuredHeight();
            int b = bottom - top - getPaddingBottom();
            bottomView.layout(bottomView.getLeft(), b - h, bottomView.getRight(), b);
        }
        // a relayout keeps a slide in progress where it is, else the open/closed place
        int keep = (animator != null || dragging) ? offset : (open ? -getDragDistance() : 0);
        offset = Math.max(-getDragDistance(), Math.min(0, keep));
        View surface = getSurfaceView();
        if (surface != null && offset != 0) {
            surface.offsetTopAndBottom(offset);
        }
    }

    private void moveSurfaceTo(int newOffset) {
        newOffset = Math.max(-getDragDistance(), Math.min(0, newOffset));
        if (newOffset == offset) {
            return;
        }
        View surface = getSurfaceView();
        if (offset == 0 || offset == -getDragDistance()) {
            for (SwipeListener l : new ArrayList<SwipeListener>(listeners)) {
                if (offset == 0) {
                    l.onStartOpen(this);
                } else {
                    l.onStartClose(this);
                }
            }
        }
        surface.offsetTopAndBottom(newOffset - offset);
        offset = newOffset;
        for (SwipeListener l : new ArrayList<SwipeListener>(listeners)) {
            l.onUpdate(this, 0, offset);
        }
    }

    private void settle(boolean toOpen) {
        moveSurfaceTo(toOpen ? -getDragDistance() : 0);
        if (toOpen != open) {
            open = toOpen;
            for (SwipeListener l : new ArrayList<SwipeListener>(listeners)) {
                if (open) {
                    l.onOpen(this);
                } else {
                    l.onClose(this);
                }
            }
        }
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getBottomView() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getBottomView() == null) {
            return super.onTouchEvent(ev);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveSurfaceTo(offset + (int) (ev.getY() - lastY));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float xvel = velocityTracker.getXVelocity();
                float yvel = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                for (SwipeListener l : new ArrayList<SwipeListener>(listeners)) {
                    l.onHandRelease(this, xvel, yvel);
                }
                settle(offset < -getDragDistance() / 2);
                return true;
            default:
                return true;
        }
    }
}
