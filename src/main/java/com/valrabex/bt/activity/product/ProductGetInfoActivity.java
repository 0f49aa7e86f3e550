/*
 * Lets the user type a product keyword and tap either a search button or one of three platform
 * views. Each click hides the soft keyboard and then runs a PlatformSearchTask with the clicked
 * view and the keyword. When a result arrives for request code 1 with RESULT_OK and a
 * ProductJsInfo extra, that same Intent is passed back as this activity's result and the activity
 * finishes. The caller of start therefore receives it unchanged.
 */
package com.valrabex.bt.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rentalor.ui.SoftInputHelper;
import com.rentalor.util.Dimens;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.bean.product.ProductJsInfo;
import com.valrabex.bt.helper.DrawableFactory;
import com.valrabex.bt.helper.FontManager;

/**
 * 页面描述：添加商品页面
 *
 */
public class ProductGetInfoActivity extends BtActivity
		implements View.OnClickListener {

	/**
	 * Starts this screen for a result, so the caller's onActivityResult receives the forwarded
	 * product Intent under requestCode.
	 */
	public static void start(Activity activity, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, ProductGetInfoActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	private final int requestCode = 1;
	private TextView searchButton;
	EditText keywordEdit;
	SoftInputHelper inputHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.act_product_get_info);
	}

	/**
	 * Forwards the incoming Intent itself as the result. A null Intent, or one with no
	 * ProductJsInfo under "ProductJsInfo", leaves the activity open with no result set.
	 */
	private void returnProductInfo(Intent data) {
		if (data != null) {
			ProductJsInfo productJsInfo = (ProductJsInfo) data.getSerializableExtra("ProductJsInfo");
			if (productJsInfo != null) {
				setResult(RESULT_OK, data);
				finish();
			}
		}
	}

	@Override
	protected void initContentView() {
		findViewById(ViewIds.rl_keyword_div).setBackgroundDrawable(DrawableFactory.createRedStrokeShape());
		keywordEdit = (EditText) findViewById(ViewIds.et_keyword);
		searchButton = (TextView) findViewById(ViewIds.tv_search);
		searchButton.setOnClickListener(this);
		searchButton.setBackgroundDrawable(DrawableFactory.createRedFillShape());
		// The three platform views share one listener with the search button, and onClick tells
		// them apart only by the view passed in.
		findViewById(ViewIds.platform_one).setOnClickListener(this);
		findViewById(ViewIds.platform_two).setOnClickListener(this);
		findViewById(ViewIds.platform_three).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		inputHandler = new SoftInputHelper(this);
	}

	@Override
	protected void initTitleView() {
		addTitleLeftImageView(DrawableRes.ic_title_back, new ProductGetInfoClickListener(this));
		FontManager.applyTypeface(addTitleMiddleTextView("添加商品"));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 is handled, and a cancelled or failed result is ignored without
		// finishing.
		switch (requestCode) {
		case 1:
			if (resultCode != RESULT_OK) {
				return;
			}
			returnProductInfo(data);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		String keyword = ViewUtils.getText(keywordEdit);
		// The empty-keyword check applies only to the search button; a platform click goes on with
		// whatever text is present, even empty.
		if (v.getId() == ViewIds.tv_search
				&& StringUtils.isEmpty(keyword)) {
			showToast("请输入商品关键词");
			return;
		}
		// A missing network shows a toast and returns before the keyboard is touched or the task
		// is created.
		if (Dimens.isNetworkUnavailable()) {
			showToast(StringIds.toast_network_none);
			return;
		}
		// The task runs only after the keyboard is hidden, and it receives the clicked view and
		// the keyword read above.
		inputHandler.hideInputThenRun(
				keywordEdit,
				new PlatformSearchTask(
						ProductGetInfoActivity.this, v, keyword));
	}
}
