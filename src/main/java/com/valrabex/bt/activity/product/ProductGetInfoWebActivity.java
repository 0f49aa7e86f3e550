/*
 * Loads the URL given in the Intent in a WebView. After every page finishes, it injects a script
 * taken from the domain store, followed by a call to btGetPageContent('android'). The page answers
 * through the androidHandler bridge, whose callbackResult parses the JSON and posts one message to
 * mProductHandler. On the main thread that handler keeps a successful ProductJsInfo and shows the
 * bottom find bar, or hides the bar otherwise. Tapping the bar opens a ProductEditDialog filled
 * from that info. Confirming checks name and price, writes them in, and returns the info as
 * RESULT_OK under RESULT_KEY_OBJ_PRODUCT_JS_INFO before finishing.
 */
package com.valrabex.bt.activity.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rentalor.ui.SoftInputHelper;
import com.rentalor.util.BackgroundUtils;
import com.rentalor.util.DebugLog;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.rentalor.view.ExWebView;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.bean.product.ProductJsInfo;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.dialog.ProductEditConfirmListener;
import com.valrabex.bt.dialog.ProductEditDialog;
import com.valrabex.bt.helper.DrawableFactory;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.helper.TagListParser;
import com.valrabex.bt.view.BtLoadingView;

/**
 * 页面描述：商品爬取手动修改页面
 *
 */
@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
public class ProductGetInfoWebActivity extends BtActivity implements Codes {

	// This key matches the extra name "ProductJsInfo" that ProductGetInfoActivity reads when
	// forwarding the result.
	public static final String RESULT_KEY_OBJ_PRODUCT_JS_INFO = "ProductJsInfo";
	// Message code for parsed page results. callbackResult removes pending messages before
	// posting, so only the newest one waits, and onDestroy removes any still queued.
	private final int MSG_WHAT_PRODUCT_INFO = 1;
	ExWebView mWebView;
	private ProgressBar mPbHoriLoading;
	BtLoadingView mBlvLoading;
	// True when the Intent supplied a non-empty title; onReceivedTitle then leaves that title in
	// place instead of showing the page's own.
	boolean mIntentHasTitle;
	TextView mTvTitle;
	private FrameLayout mFlFindDiv;
	private FrameLayout mFlWebViewDiv;
	// Script text loaded once in initData and prefixed to the btGetPageContent call after every
	// page finish.
	String mProductGetInfoJs;
	// Last successfully scraped product. A later failed scrape only hides the find bar and does
	// not clear this field.
	ProductJsInfo mProductJsInfo;
	SoftInputHelper mInputHandler;
	// Created on the first tap of the find bar and reused afterwards, with its content refreshed
	// from mProductJsInfo on each show.
	private ProductEditDialog mJsInfoDialog;

	private WebChromeClient mChromeClient = new WebChromeClient() {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// WebView callbacks can still arrive after finish(), so the isFinishing checks skip
			// view updates then.
			if (!isFinishing()) {
				setPbLineProgress(newProgress);
			}
		};

		@Override
		public void onReceivedTitle(WebView view, String title) {
			if (!isFinishing() && !mIntentHasTitle) {
				mTvTitle.setText(StringUtils.filterNull(title));
			}
		}
	};

	private WebViewClient mWebviewclient = new WebViewClient() {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			if (!isFinishing()) {
				// Each navigation start empties the progress line and shows the loading overlay.
				setPbLineProgress(0);
				mBlvLoading.show();
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			if (!isFinishing()) {
				if (DebugLog.isEnabled()) {
					DebugLog.debug(simpleTag(), "onPageFinished url = " + url);
				}
				setPbLineProgress(0);
				mBlvLoading.hide();
				// Runs the injected script through a javascript: URL. This happens on every page
				// finish, including pages reached by back navigation, so each load can post a
				// fresh result.
				mWebView.loadUrl("javascript: " + mProductGetInfoJs + " btGetPageContent('android');");
			}
		}
	};

	// Built on the main thread, so handleMessage runs there and may touch views even though
	// callbackResult is called from the WebView's JavaScript bridge thread.
	Handler mProductHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (!isFinishing()) {
				ProductJsInfo jsInfo = (ProductJsInfo) msg.obj;
				if (jsInfo != null
						&& jsInfo.isStatusSuccess()) {
					mProductJsInfo = jsInfo;
					// The scraped title is replaced by the keyword extra, and the platformType
					// extra set by the starter methods is stored with it.
					mProductJsInfo.setTitle(getIntent().getStringExtra("keyword"));
					mProductJsInfo.setPlatformType(getIntent().getStringExtra("platformType"));
					requestLayoutByFinded();
				} else {
					// A null parse result or a non-success status hides the find bar again.
					requestLayoutByFindOut();
				}
			}
		}
	};

	// Does nothing when the dialog was never created or is already hidden.
	final void dismissProductJsInfoDialog() {
		if (mJsInfoDialog != null
				&& mJsInfoDialog.isShowing()) {
			mJsInfoDialog.dismiss();
		}
	}

	private void initBottomView() {
		mFlFindDiv = (FrameLayout) findViewById(ViewIds.fl_find_div);
		// The bar starts hidden and appears only after a successful scrape.
		ViewUtils.hideView(mFlFindDiv);
		mFlFindDiv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onFindiewClick();
			}
		});
		BackgroundUtils.setBackground(findViewById(ViewIds.tv_find),
				DrawableFactory.createAccentShape(DensityUtils.dp2px(52.0F)));
	}

	@Override
	protected void initContentView() {
		initWebViews();
		initBottomView();
	}

	@Override
	protected void initData() {
		mInputHandler = new SoftInputHelper(this);
		mProductGetInfoJs = BtApp.getDomainStore().getGoodsPageContentJs();
		if (DebugLog.isEnabled()) {
			DebugLog.debug(simpleTag(), "product info js = " + mProductGetInfoJs);
		}
	}

	@Override
	protected void initTitleView() {
		addTitleLeftImageView(DrawableRes.ic_title_back, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The title back icon hides the keyboard and finishes straight away; unlike the
				// system back key, it does not step through WebView history.
				mInputHandler.hideInputThenRun(mWebView, new Runnable() {

					@Override
					public void run() {
						finish();
					}
				});
			}
		});
		String title = StringUtils.filterNull(getIntent().getStringExtra("title"));
		// A missing or empty title leaves mIntentHasTitle false, so the page's own title fills the
		// title bar as it loads.
		mIntentHasTitle = !StringUtils.isEmpty(title);
		mTvTitle = addTitleMiddleTextView(title);
		FontManager.applyTypeface(mTvTitle);
	}

	private void initWebViews() {
		mFlWebViewDiv = (FrameLayout) findViewById(ViewIds.fl_webview_div);
		mPbHoriLoading = (ProgressBar) findViewById(ViewIds.pb_hori_loading);
		mBlvLoading = (BtLoadingView) findViewById(ViewIds.blv_loading);
		mWebView = (ExWebView) findViewById(ViewIds.wv_content);
		mWebView.setWebChromeClient(mChromeClient);
		mWebView.setWebViewClient(mWebviewclient);

		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);

		// 设置可以支持缩放
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webSettings.setDisplayZoomControls(false);

		// Page scripts reach callbackResult through the JavaScript name androidHandler.
		mWebView.addJavascriptInterface(new AndroidHandler(this), "androidHandler");
	}

	@Override
	public void onBackPressed() {
		// Back first steps through WebView history and leaves the screen only when there is no
		// earlier page.
		if (!onWebViewGoBack()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.act_product_get_info_web);
		loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The WebView is torn down, and then any queued result message is dropped so handleMessage
		// does not run for this screen.
		mWebView.destroyWebView();
		mProductHandler.removeMessages(MSG_WHAT_PRODUCT_INFO);
	}

	private void loadUrl(String url) {
		mWebView.loadUrl(StringUtils.filterNull(url));
	}

	// Checks in order: a non-empty trimmed title, a non-empty trimmed price, then
	// StringUtils.isPrice. The first failure shows a toast and returns with the dialog still open;
	// for example, title "Mug" with an empty price toasts the price prompt.
	final void onDialogConfirmViewClick(EditText et_title, EditText et_price) {
		final String title = StringUtils.trim(et_title.getText().toString());
		if (StringUtils.isEmpty(title)) {
			showToast("请填写商品名称");
			return;
		}
		final String price = StringUtils.trim(et_price.getText().toString());
		if (StringUtils.isEmpty(price)) {
			showToast("请填写商品价格");
			return;
		}
		if (!StringUtils.isPrice(price)) {
			showToast("商品价格填写错误");
			return;
		}
		// Closing and finishing wait until the keyboard is hidden. The typed title and price
		// overwrite the scraped ones before the info is put into the result Intent.
		mInputHandler.hideInputThenRun(et_price, new Runnable() {

			@Override
			public void run() {
				dismissProductJsInfoDialog();
				if (mProductJsInfo != null) {
					mProductJsInfo.setTitle(title);
					mProductJsInfo.setPrice(price);
				}
				Intent data = new Intent();
				data.putExtra(RESULT_KEY_OBJ_PRODUCT_JS_INFO, mProductJsInfo);
				setResult(RESULT_OK, data);
				finish();
			}
		});
		// The event is recorded as soon as validation passes, before the deferred runnable has
		// run.
		onUmengEvent("CLICK_PRODUCT_ADD_WEB_CONFIRM");
	}

	final void onFindiewClick() {
		// Taps do nothing until a scrape has succeeded.
		if (mProductJsInfo != null) {
			showProductJsInfoDialog();
			onUmengEvent("CLICK_PRODUCT_ADD_WEB_FIND");
		}
	}

	private boolean onWebViewGoBack() {
		if (mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return false;
	}

	final void requestLayoutByFindOut() {
		// Acts only while the bar is visible, so repeated failures cause no extra layout; the
		// margin goes back to 0 so the web view fills the height.
		if (mFlFindDiv.getVisibility() == View.VISIBLE) {
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mFlWebViewDiv.getLayoutParams();
			lp.bottomMargin = 0;
			mFlWebViewDiv.requestLayout();
			ViewUtils.hideView(mFlFindDiv);
		}
	}

	final void requestLayoutByFinded() {
		// Reserves 50 dp below the web view for the bar, and skips this work when the bar already
		// shows.
		if (mFlFindDiv.getVisibility() != View.VISIBLE) {
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mFlWebViewDiv.getLayoutParams();
			lp.bottomMargin = DensityUtils.dp2px(50.0F);
			mFlWebViewDiv.requestLayout();
			ViewUtils.showView(mFlFindDiv);
		}
	}

	final void setPbLineProgress(int progress) {
		if (DebugLog.isEnabled()) {
			DebugLog.debug(simpleTag(), "invalidateLoading progress = " + progress);
		}
		// A complete load resets the line, so 45 shows as 45 but 100 shows as 0 and the line
		// disappears when loading ends.
		if(progress >= 100){
			progress = 0;
		}
		mPbHoriLoading.setProgress(progress);
	}

	private void showProductJsInfoDialog() {
		if (mJsInfoDialog == null) {
			mJsInfoDialog = new ProductEditDialog(this);
			mJsInfoDialog.setCanceledOnTouchOutside(true);
			mJsInfoDialog.setCancelable(true);
			mJsInfoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					dismissProductJsInfoDialog();
				}
			});
			mJsInfoDialog.setConfirmListener(new ProductEditConfirmListener() {

				@Override
				public void onConfirmClick(EditText et_title, EditText et_price) {
					onDialogConfirmViewClick(et_title, et_price);
				}
			});
		}
		// Refreshed on every show, so a dialog reused after a newer scrape shows the latest
		// mProductJsInfo.
		mJsInfoDialog.setProductInfo(mProductJsInfo);
		if (mJsInfoDialog != null
				&& !mJsInfoDialog.isShowing()) {
			mJsInfoDialog.show();
		}
	}

	// Shared by the three public starters, which differ only in the platformType string they pass.
	// The extras are read back in onCreate, initTitleView and handleMessage.
	private static void startActivity(
			Activity activity, String url, String keyword, String title, String platformType, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, ProductGetInfoWebActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		intent.putExtra("keyword", keyword);
		intent.putExtra("platformType", platformType);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void startActivityByJingdong(
			Activity activity, String url, String keyword, String title, int requestCode) {
		startActivity(activity, url, keyword, title, "3", requestCode);
	}

	public static void startActivityByTaobao(
			Activity activity,String url, String keyword, String title, int requestCode) {
		startActivity(activity, url, keyword, title, "1", requestCode);
	}

	public static void startActivityByTmall(
			Activity activity,String url, String keyword, String title, int requestCode) {
		startActivity(activity, url, keyword, title, "2", requestCode);
	}

	class AndroidHandler {

		/**
		 * The bridge holds the activity to reach its handler from the bridge thread.
		 */
		final ProductGetInfoWebActivity activity;

		AndroidHandler(ProductGetInfoWebActivity activity) {
			this.activity = activity;
		}

		/**
		 * js 回调</br>
		 * 方法说明：主要用于返回网页中抓取的商品信息
		 */
		@JavascriptInterface
		public void callbackResult(String json) {
			if (DebugLog.isEnabled()) {
				DebugLog.debug(activity.simpleTag(), "AndroidHandler json = " + json);
			}
			// Runs on the WebView's bridge thread, so it only parses and posts; clearing pending
			// messages first keeps a single result queued.
			activity.mProductHandler.removeMessages(MSG_WHAT_PRODUCT_INFO);
			Message msg = activity.mProductHandler.obtainMessage();
			msg.what = MSG_WHAT_PRODUCT_INFO;
			msg.obj = TagListParser.parseProductJsInfo(json);
			activity.mProductHandler.sendMessage(msg);
		}
	}
}
