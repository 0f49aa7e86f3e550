/*
 * Runnable that opens ProductGetInfoWebActivity on a keyword search, picking URL, title and start
 * method by the clicked view's id, and records a click event for that choice. The default search
 * takes URL and title from the domain store; the three platform buttons use their own URL and a
 * fixed title.
 */
package com.valrabex.bt.activity.product;

import android.view.View;

import com.valrabex.bt.BtApp;
import com.valrabex.bt.ViewIds;

class PlatformSearchTask implements Runnable {
	
	final ProductGetInfoActivity activity;
	final View view;
	final String keyword;
	
	PlatformSearchTask(final ProductGetInfoActivity activity , final View view , final String keyword) {
		this.activity = activity;
		this.view = view;
		this.keyword = keyword;
	}

	@Override
	public void run() {
		if (view.getId() == ViewIds.tv_search) {
			ProductGetInfoWebActivity.startActivityByTaobao(activity, BtApp.getDomainStore().getDefaultSearchUrl(keyword), keyword, BtApp.getDomainStore().getDefaultSearchTitle(), 1);
			activity.onUmengEvent("CLICK_PRODUCT_ADD_SEARCH");
		} else if (view.getId() == ViewIds.platform_one) {
			ProductGetInfoWebActivity.startActivityByTaobao(activity, BtApp.getDomainStore().getTaobaoSearchUrl(keyword), keyword, "淘宝", 1);
			activity.onUmengEvent("CLICK_PRODUCT_ADD_TAOBAO");
		} else if (view.getId() == ViewIds.platform_two) {
			ProductGetInfoWebActivity.startActivityByTmall(activity, BtApp.getDomainStore().getTmallSearchUrl(keyword), keyword, "天猫", 1);
			activity.onUmengEvent("CLICK_PRODUCT_ADD_TMAL");
		} else if (view.getId() == ViewIds.platform_three) {
			ProductGetInfoWebActivity.startActivityByJingdong(activity, BtApp.getDomainStore().getJingdongSearchUrl(keyword), keyword, "京东", 1);
			activity.onUmengEvent("CLICK_PRODUCT_ADD_JD");
		}
		// Runs for every view id, including unmatched ones, so the keyword event is recorded even
		// when nothing opens.
		activity.onUmengEvent("CLICK_PRODUCT_ADD_SEARCH_KEY", keyword);
	}

}
