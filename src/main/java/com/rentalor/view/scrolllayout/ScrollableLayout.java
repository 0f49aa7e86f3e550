package com.rentalor.view.scrolllayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.rentalor.view.Listview.XListViewHeader;

/**
 * 头部可滚动收起的纵向布局: 第一个子view为头部, 其下为(标签栏和)ViewPager。
 * 上滑时先收起头部, 头部收起(距顶部topOffset)后由当前页的可滚动view(ScrollableHelper)继续滚动;
 * 下滑时当前页滚到顶部后再展开头部。
 * 在顶部继续下拉: 设置了OnRefreshListener时为下拉刷新, 否则拖动targetView, 松手回弹。
 *
 * 布局中ViewPager应以layout_weight占满剩余高度。
 */
public class ScrollableLayout extends LinearLayout {

    private static final int MODE_NONE = 0;
    private static final int MODE_FLING = 1;
    private static final int MODE_SNAP = 2;
    private static final int MODE_HEADER = 3;

    // 下拉距离与头部高度变化的比例
    private static final float PULL_RATIO = 2.0F;
    private static final int SCROLL_DURATION = 300;

    private final ScrollableHelper helper = new ScrollableHelper();
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int touchSlop;
    private int minimumVelocity;
    private int maximumVelocity;

    private XListViewHeader headerView;
    private ViewPager viewPager;
    private View targetView;
    private OnScrollListener onScrollListener;
    private OnRefreshListener onRefreshListener;

    private int topOffset;
    private int maxY;
    private boolean snapEnabled = true;
    private boolean refreshing;

    private float downX;
    private float downY;
    private float lastY;
    private boolean directionChecked;
    private boolean verticalDrag;
    private boolean pulling;
    private float targetPullDistance;
    // 子view的触摸事件已被取消(由本布局处理滚动)
    private boolean childCancelled;

    private int scrollMode = MODE_NONE;
    private boolean flingUp;
    private int lastScrollerY;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();

        // 下拉刷新的头部固定为第一个子view, 布局中的子view在其后
        headerView = new XListViewHeader(context);
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    /**
     * 下拉刷新的头部
     */
    public XListViewHeader getHeaderView() {
        return headerView;
    }

    /**
     * 头部收起后距顶部保留的距离(如浮在上方的标题栏高度)
     */
    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        requestLayout();
    }

    /**
     * 松手时头部是否自动完全展开或收起
     */
    public void setSnapEnabled(boolean snapEnabled) {
        this.snapEnabled = snapEnabled;
    }

    /**
     * 横向滑动ViewPager时不处理纵向滚动, 纵向滚动时禁止ViewPager拦截
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * 没有下拉刷新时, 在顶部下拉拖动的view
     */
    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    /**
     * 刷新结束, 收起下拉头部
     */
    public void onRefreshComplete() {
        refreshing = false;
        headerView.setState(XListViewHeader.STATE_NORMAL);
        animateHeaderTo(0);
    }

    public boolean isSticked() {
        return getScrollY() >= maxY;
    }

    public int getMaxY() {
        return maxY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View headView = getChildCount() > 1 ? getChildAt(1) : null;
        if (headView != null && headView.getVisibility() != GONE) {
            measureChildWithMargins(headView, widthMeasureSpec, 0,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            maxY = Math.max(0, headView.getMeasuredHeight() - topOffset);
        } else {
            maxY = 0;
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
        if (getScrollY() > maxY) {
            scrollTo(0, maxY);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        if (y > maxY) {
            y = maxY;
        } else if (y < 0) {
            y = 0;
        }
        int oldY = getScrollY();
        super.scrollTo(x, y);
        if (oldY != y && onScrollListener != null) {
            onScrollListener.onScroll(y, maxY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float rawX = ev.getRawX();
        float rawY = ev.getRawY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = rawX;
                downY = rawY;
                lastY = rawY;
                directionChecked = false;
                verticalDrag = false;
                pulling = false;
                childCancelled = false;
                if (scrollMode != MODE_HEADER) {
                    scroller.forceFinished(true);
                    scrollMode = MODE_NONE;
                }
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                velocityTracker.addMovement(ev);
                break;
            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                }
                float deltaY = lastY - rawY;
                lastY = rawY;
                float shiftX = Math.abs(rawX - downX);
                float shiftY = Math.abs(rawY - downY);
                if (!directionChecked) {
                    if (shiftX > touchSlop && shiftX > shiftY) {
                        directionChecked = true;
                        verticalDrag = false;
                    } else if (shiftY > touchSlop && shiftY > shiftX) {
                        directionChecked = true;
                        verticalDrag = true;
                    }
                }
                if (!verticalDrag) {
                    break;
                }
                if (viewPager != null) {
                    viewPager.requestDisallowInterceptTouchEvent(true);
                }
                boolean consumed = false;
                if (pulling || (deltaY < 0 && getScrollY() == 0 && helper.isTop() && canPull())) {
                    pulling = pullBy(-deltaY / PULL_RATIO);
                    consumed = true;
                } else if ((deltaY > 0 && getScrollY() < maxY) || (deltaY < 0 && getScrollY() > 0 && helper.isTop())) {
                    scrollBy(0, Math.round(deltaY));
                    consumed = true;
                }
                if (consumed) {
                    if (!childCancelled) {
                        dispatchToChildren(ev, MotionEvent.ACTION_CANCEL);
                        childCancelled = true;
                    }
                    return true;
                }
                if (childCancelled) {
                    // 头部已收起/展开到底, 由子view继续滚动
                    dispatchToChildren(ev, MotionEvent.ACTION_DOWN);
                    childCancelled = false;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean handled = childCancelled;
                if (pulling) {
                    releasePull();
                } else if (verticalDrag && childCancelled && velocityTracker != null) {
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int yVelocity = (int) -velocityTracker.getYVelocity();
                    if (Math.abs(yVelocity) > minimumVelocity) {
                        flingUp = yVelocity > 0;
                        scrollMode = MODE_FLING;
                        lastScrollerY = getScrollY();
                        scroller.fling(0, getScrollY(), 0, yVelocity, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                        invalidate();
                    } else {
                        snap();
                    }
                } else if (verticalDrag) {
                    snap();
                }
                pulling = false;
                verticalDrag = false;
                childCancelled = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                if (handled) {
                    return true;
                }
                break;
            }
            default:
                break;
        }
        super.dispatchTouchEvent(ev);
        return true;
    }

    private void dispatchToChildren(MotionEvent ev, int action) {
        MotionEvent event = MotionEvent.obtain(ev);
        event.setAction(action);
        super.dispatchTouchEvent(event);
        event.recycle();
    }

    private boolean canPull() {
        return onRefreshListener != null || targetView != null;
    }

    /**
     * @return 是否仍处于下拉中
     */
    private boolean pullBy(float distance) {
        if (onRefreshListener != null) {
            int height = Math.max(0, headerView.getVisibleHeight() + Math.round(distance));
            headerView.setVisibleHeight(height);
            if (!refreshing) {
                headerView.setState(height > headerView.getContentHeight()
                        ? XListViewHeader.STATE_READY : XListViewHeader.STATE_NORMAL);
            }
            return height > 0;
        }
        targetPullDistance = Math.max(0F, targetPullDistance + distance);
        targetView.setTranslationY(targetPullDistance);
        return targetPullDistance > 0F;
    }

    private void releasePull() {
        if (onRefreshListener != null) {
            int contentHeight = headerView.getContentHeight();
            if (!refreshing && headerView.getVisibleHeight() > contentHeight) {
                refreshing = true;
                headerView.setState(XListViewHeader.STATE_REFRESHING);
                animateHeaderTo(contentHeight);
                onRefreshListener.onPullDown(getScrollY() == 0);
            } else {
                animateHeaderTo(refreshing ? contentHeight : 0);
            }
            return;
        }
        targetPullDistance = 0F;
        targetView.animate().translationY(0F).setDuration(SCROLL_DURATION).start();
    }

    private void animateHeaderTo(int height) {
        int current = headerView.getVisibleHeight();
        if (current == height) {
            return;
        }
        scroller.forceFinished(true);
        scrollMode = MODE_HEADER;
        scroller.startScroll(0, current, 0, height - current, SCROLL_DURATION);
        invalidate();
    }

    /**
     * 头部部分收起时, 滚动到较近的完全展开或完全收起位置
     */
    private void snap() {
        int y = getScrollY();
        if (!snapEnabled || y <= 0 || y >= maxY) {
            return;
        }
        int target = y > maxY / 2 ? maxY : 0;
        scrollMode = MODE_SNAP;
        scroller.startScroll(0, y, 0, target - y, SCROLL_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        int currY = scroller.getCurrY();
        switch (scrollMode) {
            case MODE_FLING:
                if (flingUp) {
                    if (isSticked()) {
                        // 头部已收起, 剩余速度交给当前页继续滚动
                        helper.fling((int) scroller.getCurrVelocity());
                        scroller.forceFinished(true);
                        scrollMode = MODE_NONE;
                        return;
                    }
                    scrollTo(0, currY);
                } else if (helper.isTop()) {
                    scrollTo(0, getScrollY() + currY - lastScrollerY);
                    if (getScrollY() <= 0) {
                        scroller.forceFinished(true);
                        scrollMode = MODE_NONE;
                        return;
                    }
                }
                lastScrollerY = currY;
                break;
            case MODE_SNAP:
                scrollTo(0, currY);
                break;
            case MODE_HEADER:
                headerView.setVisibleHeight(currY);
                break;
            default:
                scroller.forceFinished(true);
                return;
        }
        postInvalidate();
    }
}
