/*
 * Sets the wish editor's confirm button from the product list fetched for it.
 */
package com.valrabex.bt.activity.personal;

import com.valrabex.bt.bean.pesonal.Product;
import com.valrabex.lib.http.HttpCallback;

import java.util.List;

/**
 * 默认心愿单有单品时按钮显示下一步，请求失败时显示完成
 */
class ProductListCallback extends HttpCallback<List<Product>> {
	
	final WishEditAct activity;

	ProductListCallback(WishEditAct activity, Class cls) {
		super(cls);
		this.activity = activity;
	}

	@Override
	public void onTaskResult(List<Product> result) {
		if(result.size()>0){//大于0角标是下一步
			// An empty list leaves both hasProducts and the button label as they were.
			this.activity.hasProducts=true;
			this.activity.confirmButton.setText("下一步");
		}
	}
	
	@Override
	public void onTaskFailed(int code, String message) {
		this.activity.confirmButton.setText("完成");
	}

}
