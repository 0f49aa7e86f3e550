package com.rentalor.view.Listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Scroller;

/**
 * 带下拉刷新头部和加载更多底部的ListView
 *
 * 下拉超过头部高度松开后刷新, 滚动到底部时自动加载更多(setLoadMoreEnabled), 也可点击底部加载;
 * 刷新/加载通过ListViewLoadListener回调, 结束后调用stopRefresh/stopLoadMore
 */
public class XListView extends ListView {

    // 下拉距离与头部高度变化的比例
    private static final float OFFSET_RATIO = 1.8F;
    private static final int SCROLL_DURATION = 400;

    private Scroller scroller;
    private float lastY = -1;
    private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    private OnScrollListener scrollListener;
    private ListViewLoadListener loadListener;

    private XListViewHeader header;
    private XListViewFooter footer;
    private LinearLayout customFooterContainer;

    private boolean pullRefreshEnabled = true;
    private boolean refreshing;
    private boolean loadMoreEnabled = true;
    private boolean loadingMore;
    private boolean footerEnabled = true;

    public XListView(Context context) {
        super(context);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        super.setOnScrollListener(new InnerScrollListener());

        header = new XListViewHeader(context);
        addHeaderView(header, null, false);

        footer = new XListViewFooter(context);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (footer.isHintVisible() || footer.getState() == XListViewFooter.STATE_ERROR) {
                    startLoadMore();
                }
            }
        });
        addFooterView(footer, null, false);

        customFooterContainer = new LinearLayout(context);
        customFooterContainer.setOrientation(LinearLayout.VERTICAL);
        addFooterView(customFooterContainer, null, false);
    }

    public void setLoadListener(ListViewLoadListener listener) {
        loadListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        if (!enable && !refreshing) {
            header.setVisibleHeight(0);
        }
    }

    /**
     * 是否在滚动到底部时自动加载更多, 同时控制底部提示的显示
     */
    public void setLoadMoreEnabled(boolean enable) {
        loadMoreEnabled = enable;
        footer.setHintVisible(enable);
        if (!loadingMore) {
            footer.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    /**
     * 是否显示加载更多的底部
     */
    public void setFooterEnabled(boolean enable) {
        footerEnabled = enable;
        if (enable) {
            footer.show();
        } else {
            footer.hide();
        }
    }

    /**
     * 底部在可加载状态的提示文字
     */
    public void setLoadMoreText(String text) {
        footer.setNormalText(text);
    }

    /**
     * 加载更多的底部(XListViewFooter)
     */
    public View getFooterView() {
        return footer;
    }

    /**
     * 在加载更多底部的下方添加view
     */
    public void addCustomFooterView(View view) {
        customFooterContainer.addView(view);
    }

    public void startRefresh() {
        startRefresh(true);
    }

    /**
     * 展开头部并开始刷新
     *
     * @param isAuto 传给ListViewLoadListener.onRefresh
     */
    public void startRefresh(boolean isAuto) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (pullRefreshEnabled) {
            header.setState(XListViewHeader.STATE_REFRESHING);
            setSelection(0);
            int height = header.getVisibleHeight();
            scroller.startScroll(0, height, 0, header.getContentHeight() - height, SCROLL_DURATION);
            invalidate();
        }
        if (loadListener != null) {
            loadListener.onRefresh(isAuto);
        }
    }

    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            header.setState(XListViewHeader.STATE_NORMAL);
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            footer.setState(XListViewFooter.STATE_NORMAL);
            if (loadListener != null) {
                loadListener.onLoadComplete();
            }
        }
    }

    /**
     * 加载更多失败, 底部显示点击重试
     */
    public void stopLoadMoreWithError() {
        loadingMore = false;
        footer.setState(XListViewFooter.STATE_ERROR);
    }

    private void startLoadMore() {
        if (loadingMore || refreshing || loadListener == null) {
            return;
        }
        int lastState = footer.getState();
        loadingMore = true;
        footer.setState(XListViewFooter.STATE_LOADING);
        boolean started = lastState == XListViewFooter.STATE_ERROR
                ? loadListener.loadMoreWithError() : loadListener.loadMore();
        if (!started && loadingMore) {
            loadingMore = false;
            footer.setState(lastState);
        }
    }

    private void updateHeaderHeight(float delta) {
        header.setVisibleHeight((int) delta + header.getVisibleHeight());
        if (!refreshing) {
            if (header.getVisibleHeight() > header.getContentHeight()) {
                header.setState(XListViewHeader.STATE_READY);
            } else {
                header.setState(XListViewHeader.STATE_NORMAL);
            }
        }
        // 保持在顶部
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = header.getVisibleHeight();
        if (height == 0) {
            return;
        }
        // 刷新中且头部未完全显示时不收起
        if (refreshing && height <= header.getContentHeight()) {
            return;
        }
        int finalHeight = refreshing ? header.getContentHeight() : 0;
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void invokeOnScrolling() {
        if (scrollListener instanceof OnXScrollListener) {
            ((OnXScrollListener) scrollListener).onXScrolling(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefreshEnabled && getFirstVisiblePosition() == 0
                        && (header.getVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RATIO);
                    invokeOnScrolling();
                }
                break;
            default:
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    if (pullRefreshEnabled && !refreshing
                            && header.getVisibleHeight() > header.getContentHeight()) {
                        refreshing = true;
                        header.setState(XListViewHeader.STATE_REFRESHING);
                        if (loadListener != null) {
                            loadListener.onRefresh(false);
                        }
                    }
                    resetHeaderHeight();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            header.setVisibleHeight(scroller.getCurrY());
            postInvalidate();
            invokeOnScrolling();
        }
        super.computeScroll();
    }

    private class InnerScrollListener implements OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int state) {
            scrollState = state;
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(view, state);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // 用户滚动到最后一项时自动加载更多
            if (scrollState != SCROLL_STATE_IDLE && loadMoreEnabled && footerEnabled
                    && footer.getState() == XListViewFooter.STATE_NORMAL
                    && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                    && firstVisibleItem + visibleItemCount >= totalItemCount) {
                startLoadMore();
            }
            if (scrollListener != null) {
                scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    }
}
