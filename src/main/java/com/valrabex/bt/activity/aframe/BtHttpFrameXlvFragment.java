package com.valrabex.bt.activity.aframe;

import android.view.View;
import android.widget.ListAdapter;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.http.task.HttpTask;
import com.rentalor.view.Listview.XListView;
import com.valrabex.lib.http.HttpCallback;
import com.valrabex.lib.result.RequestSpec;
import com.valrabex.lib.result.ApiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 联网分页列表(XListView, 下拉刷新、上拉加载更多)的Fragment基类:
 * setupListView创建XListView作为内容; executeFrameRefresh用buildRequest请求第一页(getStartPage),
 * 结果用getListData转为列表放进adapter; 加载更多用buildPageRequest(下一页, getPageSize),
 * 一页不足getPageSize条时不再加载更多
 */
public abstract class BtHttpFrameXlvFragment<T> extends BtHttpFrameVFragment<T> {

    XListView listView;
    HttpTask refreshTask;
    HttpTask loadMoreTask;
    OnFragmentAction loadListener;
    /** 为true时请求结果交给interceptResult判断是否有效 */
    boolean requestInProgress;

    private int pageSize = 10;
    private int currentPage;
    private int total;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean hasMore;
    private Object[] lastParams = new Object[0];

    // =========================================================================
    // 初始化
    // =========================================================================

    /**
     * 创建XListView作为页面内容, 之后依次调用initData、initTitleView、initContentView、initViews、
     * initAdapter、initListView
     */
    public void setupListView() {
        listView = new XListView(getActivity());
        listView.setLoadListener(new FragmentListListener(this));
        listView.setPullRefreshEnable(refreshEnabled);
        listView.setLoadMoreEnabled(false);
        setContentView(listView);
        initAdapter();
        initListView();
    }

    /**
     * 创建adapter
     */
    protected void initAdapter() {
    }

    /**
     * 设置列表(header/footer、adapter)
     */
    protected void initListView() {
    }

    public XListView getXListView() {
        return listView;
    }

    protected void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    /**
     * XListView上的ExAdapter(去掉header/footer的包装)
     */
    @SuppressWarnings("rawtypes")
    protected ExAdapter getAdapter() {
        return FrameListAdapters.exAdapterOf(listView);
    }

    protected void addHeader(View view) {
        listView.addHeaderView(view);
    }

    protected void addFooter(View view) {
        listView.addFooterView(view);
    }

    /**
     * 是否可以下拉刷新
     */
    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
        if (listView != null) {
            listView.setPullRefreshEnable(enabled);
        }
    }

    /**
     * 是否可以加载更多(还要有下一页)
     */
    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        updateLoadMore();
    }

    private void updateLoadMore() {
        if (listView != null) {
            listView.setLoadMoreEnabled(loadMoreEnabled && hasMore);
        }
    }

    // =========================================================================
    // 分页
    // =========================================================================

    public int getStartPage() {
        return 0;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 最后加载的页
     */
    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int page) {
        currentPage = page;
    }

    /**
     * 分页回到第一页
     */
    public void resetPage() {
        currentPage = getStartPage();
    }

    /**
     * 已加载的条数
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    // =========================================================================
    // 请求
    // =========================================================================

    /**
     * 第page页的请求
     */
    protected abstract RequestSpec buildPageRequest(int page, int pageSize);

    /**
     * 刷新(第一页)的请求, 默认为buildPageRequest(getStartPage(), getPageSize())
     */
    @Override
    protected RequestSpec buildRequest(Object... params) {
        return buildPageRequest(getStartPage(), getPageSize());
    }

    /**
     * 加载更多请求的回调
     */
    protected HttpCallback<?> createCallback(RequestSpec spec) {
        return new FragmentRequestCallback(this, spec.responseClass);
    }

    /**
     * 刷新第一页, 列表为空时显示加载中
     */
    @Override
    public boolean executeFrameRefresh(Object... params) {
        if (isFinishing() || isFrameRefreshing()) {
            return false;
        }
        lastParams = params;
        cancelLoadMore();
        currentPage = getStartPage();
        RequestSpec spec = buildRequest(params);
        if (spec == null) {
            return false;
        }
        refreshTask = new HttpTask(spec.request);
        refreshTask.setListener(new FragmentRequestListener(this, spec.responseClass));
        return refreshTask.execute();
    }

    @Override
    protected void retryLoad() {
        executeFrameRefresh(lastParams);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void refresh() {
        if (!executeFrameRefresh(lastParams)) {
            listView.stopRefresh();
        }
    }

    /**
     * 加载下一页
     */
    public void loadMore() {
        if (isFinishing() || isFrameRefreshing() || (loadMoreTask != null && loadMoreTask.isRunning())) {
            return;
        }
        RequestSpec spec = buildPageRequest(currentPage + 1, getPageSize());
        if (spec == null) {
            listView.stopLoadMore();
            return;
        }
        loadMoreTask = new HttpTask(spec.request);
        loadMoreTask.setListener(createCallback(spec));
        loadMoreTask.execute();
    }

    /**
     * 刷新结束(成功或失败)时通知
     */
    public void setLoadListener(OnFragmentAction listener) {
        loadListener = listener;
    }

    public boolean isFrameRefreshing() {
        return refreshTask != null && refreshTask.isRunning();
    }

    public void cancelRefresh() {
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        if (listView != null) {
            listView.stopRefresh();
        }
    }

    public void cancelLoadMore() {
        if (loadMoreTask != null) {
            loadMoreTask.cancel();
            loadMoreTask = null;
        }
    }

    /**
     * 结束下拉刷新的状态
     */
    public void stopFrameRefresh() {
        if (listView != null) {
            listView.stopRefresh();
        }
    }

    /**
     * 判断刷新结果是否有效, requestInProgress时使用
     */
    protected boolean interceptResult(ApiResult<?> result) {
        return result != null && result.isSuccess();
    }

    public void onRefreshStart() {
        onLoadStart();
        if (isContentEmpty()) {
            showLoading();
        }
    }

    public void onLoadMoreStart() {
    }

    public void onLoadMoreFailed(int code, String msg) {
        if (msg != null && msg.length() > 0) {
            showToast(msg);
        }
    }

    @Override
    protected void onRequestFailed(int errCode, String errMsg) {
        onLoadFinish();
        if (isContentEmpty()) {
            showException(errCode, errMsg);
        } else {
            showContent();
            if (errMsg != null && errMsg.length() > 0) {
                showToast(errMsg);
            }
        }
    }

    void handleResult(Object result) {
        handleLoadedData(result, false);
    }

    void handleCacheResult(Object result) {
        if (isContentEmpty()) {
            handleLoadedData(result, true);
        }
    }

    /**
     * 处理第一页的结果
     *
     * @param isCache 联网失败时的缓存结果
     */
    @SuppressWarnings("unchecked")
    protected void handleLoadedData(Object data, boolean isCache) {
        onLoadFinish();
        if (!isCache) {
            onResultLoaded(data);
        }
        if (invalidateContent((T) data)) {
            showContent();
        } else {
            showEmpty();
        }
    }

    void appendResult(Object result) {
        onResultLoaded(result);
        appendData(result);
    }

    /**
     * 加载更多的结果追加到列表
     */
    @SuppressWarnings("unchecked")
    protected void appendData(Object data) {
        currentPage++;
        applyData(getListData((T) data), false);
    }

    /**
     * 结果转为列表数据, 默认结果本身是列表时直接使用
     */
    protected List<?> getListData(T data) {
        return data instanceof List ? (List<?>) data : null;
    }

    /**
     * 用第一页的结果刷新列表
     *
     * @return 是否有内容
     */
    @Override
    protected boolean invalidateContent(T data) {
        List<?> list = getListData(data);
        applyData(list, true);
        return list != null && !list.isEmpty();
    }

    /**
     * 把列表数据放进adapter
     *
     * @param isToTop 为true时替换数据(刷新), 否则追加(加载更多)
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected void applyData(List<?> list, boolean isToTop) {
        ExAdapter adapter = getAdapter();
        if (adapter != null) {
            if (isToTop) {
                adapter.setData(list == null ? null : new ArrayList(list));
            } else {
                adapter.addData(list);
            }
            adapter.notifyDataSetChanged();
            total = adapter.getCount();
        }
        hasMore = list != null && list.size() >= getPageSize();
        updateLoadMore();
    }

    /**
     * 列表没有数据
     */
    public boolean isContentEmpty() {
        ExAdapter<?> adapter = getAdapter();
        return adapter == null || adapter.getCount() == 0;
    }

    @Override
    public boolean isContentShown() {
        return !isContentEmpty() && super.isContentShown();
    }

    @Override
    public void onDestroy() {
        cancelRefresh();
        cancelLoadMore();
        super.onDestroy();
    }
}
