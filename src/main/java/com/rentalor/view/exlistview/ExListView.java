package com.rentalor.view.exlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.rentalor.view.Listview.XListViewFooter;

/**
 * 扩展的ListView:
 * <ul>
 * <li>可随时追加的底部(appendFooter), 位于加载更多的底部之后</li>
 * <li>加载更多的状态显示(startLoadMore/stopLoadMore/setLoadMoreEnd/setLoadMoreReady)</li>
 * <li>滚动、在顶部继续下拉、在底部继续上拉的回调(setTabListener)</li>
 * </ul>
 */
public class ExListView extends ListView {

    /**
     * 加载更多的监听
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private static final int LOAD_READY = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_END = 2;
    private static final int LOAD_EMPTY = 3;

    /** 屏幕高度 */
    protected int displayHeight;

    private LinearLayout footerContainer;
    private XListViewFooter loadMoreFooter;
    private ExScrollListenerAdapter tabListener;
    private OnScrollListener scrollListener;

    private int loadState = LOAD_READY;
    private boolean autoLoadMore = true;

    private float lastY = -1;
    private int pullDownDistance;
    private int pullUpDistance;

    public ExListView(Context context) {
        super(context);
        init(context);
    }

    public ExListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Read once here and not updated later in this class.
        displayHeight = context.getResources().getDisplayMetrics().heightPixels;

        footerContainer = new LinearLayout(context);
        footerContainer.setOrientation(LinearLayout.VERTICAL);
        loadMoreFooter = new XListViewFooter(context);
        footerContainer.addView(loadMoreFooter, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // One container is added at construction. Views passed to appendFooter go into it, so
        // nothing calls addFooterView after setAdapter. Passing false keeps the footer from being
        // selectable as a list item.
        addFooterView(footerContainer, null, false);
        updateFooter();

        // InnerScrollListener holds the list's only scroll listener slot. The caller's listener is
        // forwarded through it.
        super.setOnScrollListener(new InnerScrollListener());
    }

    /**
     * 追加底部view, 可在setAdapter之后调用
     */
    public void appendFooter(View view) {
        footerContainer.addView(view);
    }

    /**
     * 显示/隐藏全部底部(加载更多及追加的view)
     */
    public void setFooterVisible(boolean visible) {
        footerContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 滚动、下拉、上拉的回调
     */
    public void setTabListener(ExScrollListenerAdapter listener) {
        tabListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Does not call super, which would replace InnerScrollListener and stop the tabListener
        // callbacks.
        scrollListener = listener;
    }

    /**
     * 可加载状态下是否显示"加载更多"的底部; 为false时由页面自己提供加载入口
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
        updateFooter();
    }

    public void startLoadMore() {
        loadState = LOAD_LOADING;
        updateFooter();
    }

    public void stopLoadMore() {
        // Only a loading state goes back to ready, so an end or empty state set during a load is
        // kept.
        if (loadState == LOAD_LOADING) {
            loadState = LOAD_READY;
        }
        updateFooter();
    }

    /**
     * 没有更多数据
     */
    public void setLoadMoreEnd() {
        loadState = LOAD_END;
        updateFooter();
    }

    /**
     * 还有数据可加载
     */
    public void setLoadMoreReady() {
        loadState = LOAD_READY;
        updateFooter();
    }

    /**
     * 底部只保留空白, 不显示提示
     */
    public void showEmptyFooter() {
        loadState = LOAD_EMPTY;
        updateFooter();
    }

    /**
     * 没有更多数据时, 在底部继续上拉才有效
     */
    public boolean isPullUpEnabled() {
        return loadState == LOAD_END;
    }

    private void updateFooter() {
        switch (loadState) {
            case LOAD_LOADING:
                loadMoreFooter.show();
                loadMoreFooter.setState(XListViewFooter.STATE_LOADING);
                break;
            case LOAD_END:
                loadMoreFooter.show();
                loadMoreFooter.setState(XListViewFooter.STATE_END);
                loadMoreFooter.setHintVisible(true);
                break;
            case LOAD_EMPTY:
                loadMoreFooter.show();
                loadMoreFooter.setState(XListViewFooter.STATE_NORMAL);
                loadMoreFooter.setHintVisible(false);
                break;
            default:
                // In the ready state with autoLoadMore false, only the load-more content is
                // hidden. Appended footers stay visible.
                loadMoreFooter.setState(XListViewFooter.STATE_NORMAL);
                loadMoreFooter.setHintVisible(true);
                if (autoLoadMore) {
                    loadMoreFooter.show();
                } else {
                    loadMoreFooter.hide();
                }
                break;
        }
    }

    private boolean isAtTop() {
        if (getFirstVisiblePosition() != 0) {
            return false;
        }
        View first = getChildAt(0);
        // A list with no children counts as at the top. The first row is compared against the top
        // padding.
        return first == null || first.getTop() >= getListPaddingTop();
    }

    private boolean isAtBottom() {
        int count = getCount();
        // An empty list counts as at the bottom, so pulling up on it is tracked.
        if (count == 0) {
            return true;
        }
        if (getLastVisiblePosition() != count - 1) {
            return false;
        }
        View last = getChildAt(getChildCount() - 1);
        return last == null || last.getBottom() <= getHeight() - getListPaddingBottom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pullDownDistance = 0;
                pullUpDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // -1 means no ACTION_DOWN was seen for this gesture. The first move then gives a
                // delta of 0.
                if (lastY == -1) {
                    lastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Once a pull-down has started, it keeps being tracked even if isAtTop turns
                // false, until the distance returns to 0. Pull-down also takes precedence over
                // pull-up.
                if (pullDownDistance > 0 || (deltaY > 0 && isAtTop())) {
                    // The delta is truncated to int, so sub-pixel moves are dropped. The distance
                    // never goes below 0: pulling 30 then pushing back 50 gives 0.
                    pullDownDistance = Math.max(0, pullDownDistance + (int) deltaY);
                    if (tabListener != null) {
                        tabListener.onPullDown(pullDownDistance, true);
                    }
                } else if (pullUpDistance > 0 || (deltaY < 0 && isAtBottom())) {
                    // The sign is flipped because moving up gives a negative delta. Pull-up has no
                    // callbacks while dragging; it is only reported on release.
                    pullUpDistance = Math.max(0, pullUpDistance - (int) deltaY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tabListener != null) {
                    if (pullDownDistance > 0) {
                        // The final distance is sent with dragging false, then 0 is sent to mark
                        // the reset.
                        tabListener.onPullDown(pullDownDistance, false);
                        // 松手后回到原位
                        tabListener.onPullDown(0, false);
                    }
                    if (pullUpDistance > 0) {
                        tabListener.onPullUp(pullUpDistance);
                    }
                }
                pullDownDistance = 0;
                pullUpDistance = 0;
                lastY = -1;
                break;
            default:
                break;
        }
        // super always runs, so the list still scrolls normally during these pulls.
        return super.onTouchEvent(ev);
    }

    private class InnerScrollListener implements OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (scrollListener != null) {
                scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            if (tabListener != null) {
                tabListener.onListScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    }
}
