/*
 * Shows a web page in a WebView under a title bar that has a back button, a title and a share
 * button. onCreate sets the layout, registers a login broadcast receiver and loads the "url"
 * extra. After each page finishes loading, an injected script passes the page's meta tags as JSON
 * to MetaInfoHandler, which WebView calls on a background thread. That handler forwards the parsed
 * share info to mShareHandler, which shows or hides the share icon. Link clicks are routed through
 * BannerRouter, and the channel picked in the share dialog is sent back into the page through a
 * JavaScript callback.
 */
package com.valrabex.bt.activity.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rentalor.util.DebugLog;
import com.rentalor.util.PackageUtils;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.rentalor.view.ExWebView;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.bean.share.ShareDynamicInfo;
import com.valrabex.bt.config.CookieHelper;
import com.valrabex.bt.dialog.ShareChannelDialog;
import com.valrabex.bt.dialog.ShareClickListener;
import com.valrabex.bt.helper.BannerRouter;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.helper.TagListParser;
import com.valrabex.bt.view.BtLoadingView;

/**
 * 浏览器页面
 * 
 * @Title: BrowserActivity.java
 * @Package com.valrabex.bt.activity.web
 * 
 */
@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
public class BrowserActivity extends BtActivity {

	ExWebView mWebView;
	BtLoadingView mCenterLoading;
	private ProgressBar mPbLine;
	TextView mTvTitle;
	// True when the "title" extra is non-empty; page titles from onReceivedTitle then never
	// replace the title passed in the intent.
	boolean mIntentHasTitle;
	ImageView mIvShare;
	private ShareChannelDialog mShareDialog;
	ShareDynamicInfo mShareDynamicInfo;
	// Tags share-info messages so that a newer meta result can remove a pending one, and onDestroy
	// can drop any that are left.
	private final int MSG_WHAT_SHARE = 1;
	private WebChromeClient mChromeClient = new WebChromeClient() {

		public void onProgressChanged(WebView view, int newProgress) {
			if (isFinishing()) {
				return;
			}
			setPbLineProgress(newProgress);
		}

		public void onReceivedTitle(WebView view, String title) {
			if (isFinishing()) {
				return;
			}
			if (!mIntentHasTitle) {
				mTvTitle.setText(StringUtils.filterNull(title));
			}
		}

	};

	private WebViewClient mWebviewclient = new WebViewClient() {

		public void onPageFinished(WebView view, String url) {
			if (isFinishing()) {
				return;
			}
			if (DebugLog.isEnabled()) {
				DebugLog.debug(simpleTag(), "onPageFinished url = " + url);
			}
			setPbLineProgress(0);
			mCenterLoading.hide();
			// Runs the meta-collecting script after every finished load, reloads included, so the
			// share state follows the page that is now shown.
			mWebView.loadUrl("javascript: " + getMetaJavascript());
		}

		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			if (isFinishing()) {
				return;
			}
			setPbLineProgress(0);
			mCenterLoading.show();
		}

		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			if (isFinishing()) {
				return;
			}
			if (DebugLog.isEnabled()) {
				DebugLog.debug(simpleTag(), "onReceivedError errorCode = " + errorCode);
			}
			setPbLineProgress(0);
			mCenterLoading.hide();
		}

		// Returning true stops the WebView from loading the URL itself; that happens while
		// finishing or when onWebViewUrlClick handled the URL.
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (isFinishing()) {
				return true;
			}
			return onWebViewUrlClick(url);
		}

	};

	// Built without a Looper argument on the thread that creates the activity, so handleMessage
	// runs on the main thread; this lets it touch mIvShare safely even though the results come
	// from the JavaScript thread.
	Handler mShareHandler = new Handler() {

		public void handleMessage(Message msg) {
			if (isFinishing()) {
				return;
			}
			mShareDynamicInfo = (ShareDynamicInfo) msg.obj;
			// A null parse result clears mShareDynamicInfo and hides the icon, so onShareViewClick
			// then does nothing.
			if (mShareDynamicInfo == null) {
				ViewUtils.goneView(mIvShare);
				return;
			}
			// With no link in the meta info, the share falls back to the URL the activity was
			// opened with, not to the page currently shown.
			if (StringUtils.isEmpty(mShareDynamicInfo.getLinkUrl())) {
				mShareDynamicInfo.setLinkUrl(getIntent().getStringExtra("url"));
			}
			if (mShareDynamicInfo.isEnable()) {
				ViewUtils.showView(mIvShare);
			} else {
				ViewUtils.goneView(mIvShare);
			}
		}

	};

	private BroadcastReceiver mLoginReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (isFinishing()) {
				return;
			}
			// Reloads the current page after a login broadcast, so the page can reflect the new
			// login state.
			mWebView.reload();
		}
		
	};

	@Override
	protected void initContentView() {
		initProgressView();
		initWebView();
	}

	@Override
	protected void initTitleView() {
		addTitleLeftImageView(DrawableRes.icTitleBack, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
		String title = StringUtils.filterNull(getIntent().getStringExtra("title"));
		mIntentHasTitle = !StringUtils.isEmpty(title);
		mTvTitle = addTitleMiddleTextView(title);
		FontManager.applyTypeface(mTvTitle);
		mIvShare = addTitleRightImageView(DrawableRes.icTitleShare, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onShareViewClick();
			}

		});
		ViewUtils.goneView(mIvShare);
	}

	@Override
	protected void initData() {

	}

	private void initProgressView() {
		mPbLine = (ProgressBar) findViewById(ViewIds.pbLine);
		mCenterLoading = (BtLoadingView) findViewById(ViewIds.loadingView);
	}

	private void initWebView() {
		mWebView = (ExWebView) findViewById(ViewIds.webView);
		mWebView.setWebChromeClient(mChromeClient);
		mWebView.setWebViewClient(mWebviewclient);
		WebSettings webSettings = mWebView.getSettings();
		// Appends " bantang/" plus the app version name to the default user agent, so pages can
		// tell they are running inside the app.
		webSettings.setUserAgentString(webSettings.getUserAgentString() + " bantang/"
				+ PackageUtils.getVersionName());
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webSettings.setDisplayZoomControls(false);
		// The name "metaHandler" must match the object that the script from getMetaJavascript
		// calls.
		mWebView.addJavascriptInterface(new MetaInfoHandler(), "metaHandler");
		User user = BtApp.getAppSettings().getUser();
		if (user.isLogin()) {
			CookieHelper.getInstance().saveCookiesIfNone(user);
		}
	}

	class MetaInfoHandler {

		@JavascriptInterface
		public void callbackResult(String metajson) {
			if (DebugLog.isEnabled()) {
				DebugLog.debug(simpleTag(), "metajson = " + metajson);
			}
			// Drops any result not yet handled, so only the latest page's meta info is applied.
			mShareHandler.removeMessages(MSG_WHAT_SHARE);
			Message message = mShareHandler.obtainMessage();
			message.what = MSG_WHAT_SHARE;
			message.obj = TagListParser.parseShareDynamicInfo(metajson);
			mShareHandler.sendMessage(message);
		}

	}

	private void loadUrl(String url) {
		mWebView.loadUrl(StringUtils.filterNull(url));
	}

	final void onShareDialogChannelClick(String channel) {
		if (mShareDynamicInfo != null && !StringUtils.isBlank(mShareDynamicInfo.getCallback())) {
			// With callback "onShare" and channel "wx", this runs "javascript: onShare('wx');" in
			// the page.
			mWebView.loadUrl("javascript: " + mShareDynamicInfo.getCallback() + "('" + channel + "');");
		}
	}

	final void onShareViewClick() {
		if (mShareDynamicInfo != null) {
			showShareDialog();
		}
	}

	// Returns true when the URL was consumed, either by opening the share dialog or by
	// BannerRouter routing it; otherwise the WebView loads it.
	final boolean onWebViewUrlClick(String url) {
		boolean loadedUrl = false;
		if (DebugLog.isEnabled()) {
			DebugLog.debug(simpleTag(), "onWebViewUrlClick url = " + url);
		}
		if (!StringUtils.isEmpty(url)) {
			if (BannerRouter.isShareUrl(url)) {
				onShareViewClick();
				loadedUrl = true;
			} else if (BannerRouter.routeUrl(this, url)) {
				loadedUrl = true;
			}
		}
		return loadedUrl;
	}

	private void registerLoginReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.valrabex.bt.login");
		registerReceiver(mLoginReceiver, filter);
	}

	@Override
	public void onBackPressed() {
		// Back first steps through the WebView history and closes the activity only when there is
		// no earlier page.
		if (webViewGoBack()) {
			return;
		}
		finish();
	}

	private boolean webViewGoBack() {
		boolean isGoBack = false;
		if (mWebView.canGoBack()) {
			mWebView.goBack();
			isGoBack = true;
		}
		return isGoBack;
	}

	final void setPbLineProgress(int progress) {
		if (DebugLog.isEnabled()) {
			DebugLog.debug(simpleTag(), "invalidateLoading progress = " + progress);
		}
		// A finished load hides the line: 100 becomes 0, while a value such as 57 is shown as is.
		if (progress >= 100) {
			progress = 0;
		}
		mPbLine.setProgress(progress);
	}

	final void dismissDialog() {
		if (mShareDialog != null && mShareDialog.isShowing()) {
			mShareDialog.dismiss();
		}
	}

	private void showShareDialog() {
		// The dialog and its listeners are created once and then reused for later shares.
		if (mShareDialog == null) {
			mShareDialog = new ShareChannelDialog(this);
			mShareDialog.setShareInfo(mShareDynamicInfo);
			mShareDialog.setCanceledOnTouchOutside(true);
			mShareDialog.setCancelable(true);
			mShareDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					dismissDialog();
				}
				
			});
			mShareDialog.setShareClickListener(new ShareClickListener() {

				@Override
				public boolean onShareClick(String name) {
					onShareDialogChannelClick(name);
					return false;
				}

			});
		}
		if (mShareDialog != null && !mShareDialog.isShowing()) {
			// Share info is set again on each show, because page loads after the dialog was
			// created may have replaced mShareDynamicInfo.
			mShareDialog.setShareInfo(mShareDynamicInfo);
			mShareDialog.show();
		}
	}

	final String getMetaJavascript() {
		// Builds one {name, content} object for each meta tag. When a page has no meta tags, no
		// callback is made, so the share state from the previous page stays.
		return "var metas = document.getElementsByTagName('meta');"
				+ "if(metas && metas.length > 0){" + "   var json = new Array();"
				+ "   for(var i=0; i<metas.length; i++){" + "       var obj = new Object();"
				+ "       obj.name = metas[i].getAttribute('name');"
				+ "       obj.content = metas[i].getAttribute('content');"
				+ "       json[i] = obj;" + "   }"
				+ "   metaHandler.callbackResult(JSON.stringify(json));" + "}";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.actBrowser);

		// Paired with unregisterReceiver in onDestroy.
		registerLoginReceiver();

		// mWebView must already be set up by initContentView when this runs; the URL goes through
		// StringUtils.filterNull before loading.
		loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mWebView.destroyWebView();
		// Removes any pending share message, so handleMessage does not run after the activity is
		// destroyed.
		mShareHandler.removeMessages(MSG_WHAT_SHARE);
		unregisterReceiver(mLoginReceiver);
		CookieHelper.release();
	}

	/**
	 * 界面跳转
	 */
	public static void startActivity(Activity activity, final String url,
			final String title) {
		// The "url" extra is read by onCreate and by the share fallback; the "title" extra is read
		// by initTitleView.
		Intent intent = new Intent();
		intent.setClass(activity, BrowserActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		activity.startActivity(intent);
	}

}
