/*
 * List view that carries two footers: a loading footer and a "more" view holding a button. Both
 * are appended and hidden during construction, and callers toggle them through the show and hide
 * methods. The noMoreData and loadMoreEnabled flags are only stored and reported here. Clicks on
 * the more button go to TabExClickListener, and triggerLoadMore forwards to the registered
 * OnLoadMoreListener.
 */
package com.valrabex.bt.activity.topic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.rentalor.util.ViewUtils;
import com.rentalor.view.Listview.XListViewFooter;
import com.rentalor.view.exlistview.ExListView;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.callback.Codes;

/**
 * 可以追加的listview
 */
public class TabExListView extends ExListView implements Codes {

	protected boolean refreshing;

	protected boolean loading;

	private View moreView;

	private OnLoadMoreListener listener;

	private Context context;

	private XListViewFooter footer;

	/**
	 * noMoreData starts false and loadMoreEnabled starts true.
	 */
	private boolean noMoreData = false;

	private boolean loadMoreEnabled = true;

	public TabExListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public TabExListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public TabExListView(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * All three constructors call this, so every instance gets both footers, and both start
	 * hidden.
	 */
	public void initView(Context context) {
		this.context = context;

		footer = new XListViewFooter(context);
		appendFooter(footer);
		hideFooter();

		// "更多"视图的最小高度为可见高度减去100dp，默认隐藏
		moreView = LayoutInflater.from(context).inflate(LayoutIds.view_tab_ex_more, null);
		moreView.findViewById(ViewIds.more_button).setOnClickListener(new TabExClickListener(this));
		// Worked example: with a displayHeight of 1920 px at screen density 3, 100dp is 300 px,
		// giving a minimum height of 1620 px.
		moreView.setMinimumHeight(displayHeight - com.rentalor.util.DensityUtils.dp2px(100.0F));
		appendFooter(moreView);
		ViewUtils.hideView(moreView);
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		this.listener = listener;
	}

	public boolean isLoadMoreEnabled() {
		return loadMoreEnabled;
	}

	public boolean isNoMoreData() {
		return noMoreData;
	}

	/**
	 * Does nothing when no listener has been set.
	 */
	public void triggerLoadMore() {
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	public void setLoadMoreEnabled(boolean loadMoreEnabled) {
		this.loadMoreEnabled = loadMoreEnabled;
	}

	public void showMoreView() {
		ViewUtils.showView(moreView);
	}

	/**
	 * @param noMoreData
	 *            The noMoreData to set.
	 */
	public void setNoMoreData(boolean noMoreData) {
		this.noMoreData = noMoreData;
		// Clearing the flag also hides the loading footer. Setting it to true leaves the footer's
		// visibility unchanged.
		if (!noMoreData) {
			hideFooter();
		}
	}

	public void hideMoreView() {
		ViewUtils.hideView(moreView);
	}

	public void showFooter() {
		ViewUtils.showView(footer);
	}

	public void hideFooter() {
		ViewUtils.hideView(footer);
	}
}
