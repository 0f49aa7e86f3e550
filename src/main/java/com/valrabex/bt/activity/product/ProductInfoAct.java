/*
 * Hosts ProductInfoFra as a product detail screen. It can be opened with a productId extra, or
 * with a URI whose id query parameter carries the product id. In onCreate, readIntentData copies a
 * non-empty id from the URI into the productId extra and sets FIRST_READ to "1" before the
 * fragment is added.
 */
package com.valrabex.bt.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.theme.AppSessionHolder;

/**
 * 页面描述：商品详情页
 *
 */
public class ProductInfoAct extends BtFragmentActivity implements Codes {

	public static void start(Activity activity,
			String productId) {
		Intent intent = new Intent();
		intent.setClass(activity, ProductInfoAct.class);
		intent.putExtra("productId", productId);
		activity.startActivity(intent);
	}
	
	public static void startForResult(Activity activity,
			String productId, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, ProductInfoAct.class);
		intent.putExtra("productId", productId);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void startWithUri(Activity activity, String uriStr) {
		Intent intent = new Intent();
		intent.setClass(activity, ProductInfoAct.class);
		Uri url = Uri.parse(uriStr);
		intent.setData(url);
		activity.startActivity(intent);
	}

	/**
	 * A missing URI, or one whose id parameter is absent or empty, leaves the Intent extras as
	 * they were.
	 */
	private void readIntentData() {
		Uri url = this.getIntent().getData();
		if (url != null) {
			String value = url.getQueryParameter("id");
			if (StringUtils.isEmpty(value)) {
				return;
			} else {
				this.getIntent().putExtra("productId",
						url.getQueryParameter("id"));
				this.getIntent().putExtra("FIRST_READ", "1");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before addFragment, so the productId and FIRST_READ extras are already on the
		// Intent when the fragment is added.
		readIntentData();
		addFragment(ProductInfoFra.class.getName());
	}

	@Override
	protected void onCreateInitNmTheme() {
		AppSessionHolder.getInstance().attach(this);
	}

	@Override
	protected void initTitleView() {
	}

	@Override
	protected void initContentView() {
	}

	@Override
	protected void initData() {
		// The status bar is made translucent here, in initData, rather than in onCreate.
		setStatusBarTranslucent(true, false);
	}
}
