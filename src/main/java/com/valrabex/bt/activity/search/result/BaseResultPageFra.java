/*
 * Base for one search-result list page in SearchMainResultFra, keyed by a position argument. Each
 * refresh first asks the parent for a PageState saved under that position and, if one has items,
 * shows it without a request. Otherwise the normal frame refresh runs. On destroy, non-empty
 * adapter data and the total are stored back in the parent so a recreated page can restore them. A
 * keyword change either refreshes at once (updateKeyword, after creation) or waits for
 * refreshIfPending (setKeyword).
 */
package com.valrabex.bt.activity.search.result;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.http.request.HttpRequest;
import com.rentalor.http.task.HttpTask;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.rentalor.view.Listview.OnXScrollListener;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment;
import com.valrabex.bt.activity.search.PageState;
import com.valrabex.bt.activity.search.SearchMainResultFra;
import com.valrabex.bt.api.UserApi;

public abstract class BaseResultPageFra<T> extends BtHttpFrameXlvFragment<T>
        implements OnItemViewClickListener, OnXScrollListener {

    protected String searchKey = "";
    private ExAdapter adapter;
    /**
     * Set by setKeyword when the trimmed key differs, and cleared by refreshIfPending.
     */
    private boolean keyChanged;
    /**
     * Becomes true at the end of onActivityCreated. updateKeyword only refreshes after that.
     */
    private boolean created;
    private SearchMainResultFra resultFra;
    private int position;

    protected abstract ExAdapter createAdapter();

    /**
     * The flag is cleared after the refresh call, so a second call with no new keyword does
     * nothing.
     */
    public void refreshIfPending() {
        if (keyChanged) {
            executeFrameRefresh(new Object[0]);
            keyChanged = false;
        }
    }

    @Override
    public void onXScrolling(View v) {
    }

    public void setResultFra(SearchMainResultFra f) {
        this.resultFra = f;
    }

    /**
     * Sends a pingback that carries the current searchKey. The task's result is not read here.
     */
    public void sendClickStat(String type, String id, String from) {
        HttpRequest req = UserApi.searchPingback(type, searchKey, id, from);
        HttpTask http = new HttpTask(req);
        http.execute();
    }

    @Override
    protected void initData() {
        searchKey = getArguments().getString("searchKey");
        position = getArguments().getInt("position");
        adapter = createAdapter();
    }

    /**
     * Trims before comparing, so a key that differs only by spaces, such as " lamp " against
     * "lamp", marks nothing pending.
     */
    public void setKeyword(String key) {
        key = StringUtils.trim(key);
        if (!key.equals(searchKey)) {
            keyChanged = true;
            searchKey = key;
        }
    }

    @Override
    protected void initTitleView() {
    }

    /**
     * Unlike setKeyword, stores the key untrimmed and refreshes at once when the page is already
     * created.
     */
    public void updateKeyword(String key) {
        searchKey = key;
        if (created) {
            executeFrameRefresh(new Object[0]);
        }
    }

    @Override
    protected void initContentView() {
        setRefreshEnabled(false);
        setLoadMoreEnabled(true);
        getXListView().addFooterView(ViewUtils.createSpaceView(getActivity(), DensityUtils.dp2px(5)));
        getXListView().setOnScrollListener(this);
    }

    @Override
    public boolean executeFrameRefresh(Object... params) {
        boolean triggered = false;
        if (resultFra != null) {
            // reuse the page state kept by the parent instead of requesting again
            PageState state;
            state = resultFra.getPageListener(position);
            // Cached items are shown with their total, and the method returns true as if a refresh
            // had been triggered.
            if (state != null && state.items != null) {
                showContent();
                invalidateContent((T) state.items);
                setTotal(state.total);
                triggered = true;
            } else {
                triggered = super.executeFrameRefresh(params);
            }
        } else {
            triggered = super.executeFrameRefresh(params);
        }
        return triggered;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupListView();
        executeFrameRefresh(new Object[0]);
        setEmptyIcon(DrawableRes.searchResultEmpty);
        setEmptyText(StringIds.searchResultEmpty);
        created = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        saveResultState();
    }

    private void saveResultState() {
        // Relies on initData having built the adapter. An empty page leaves the parent's state for
        // this position untouched.
        if (resultFra != null && !CollectionUtils.isEmpty(adapter.getData())) {
            PageState state = new PageState();
            state.items = adapter.getData();
            state.total = getTotal();
            resultFra.putPageListener(position, state);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int
            totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Every scroll state change, idle included, prompts the parent through notifyRefresh.
        if (resultFra != null) {
            resultFra.notifyRefresh();
        }
    }
}
