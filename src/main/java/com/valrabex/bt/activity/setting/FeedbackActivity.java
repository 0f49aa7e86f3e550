/*
 * Collects a feedback message and a contact string and submits them with the signed-in user's
 * access token. The title bar holds a cancel action and a submit action, each bound to a listener
 * built with this activity. submitFeedback checks both fields and the network before sending. The
 * progress dialog helpers are not called from this class; they are package-visible, so those
 * listener and callback objects can call them. The user is read once in initData, so a submission
 * uses whatever account was stored when the screen was set up.
 */
package com.valrabex.bt.activity.setting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ScrollView;

import com.rentalor.util.Dimens;
import com.rentalor.util.StringUtils;
import com.rentalor.ui.SoftInputHelper;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.helper.FontManager;

public class FeedbackActivity extends BtActivity
{
	EditText contentEdit;
	private User user;
	SoftInputHelper keyboardHelper;
	private EditText contactEdit;

	private ProgressDialog progressDialog;

	/**
	 * Creates the dialog on first use and reuses it afterward. It cannot be cancelled by back or
	 * by an outside touch, so its cancel listener runs only if cancel is called on it in code.
	 */
	final void showProgressDialog()
	{
		if (progressDialog == null)
		{
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("正在发送，请稍后...");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
			progressDialog.setOnCancelListener(new FeedbackCancelListener(this));
		}
		// Repeated calls leave an already visible dialog as it is instead of showing it again.
		if (!progressDialog.isShowing())
		{
			progressDialog.show();
		}
	}

	final void dismissProgressDialog()
	{
		// Does nothing when no dialog was ever created or it is already hidden.
		if (progressDialog != null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
	}
	
	protected void initContentView()
	{
		ScrollView scrollView = (ScrollView) this.findViewById(ViewIds.ee);
		this.contentEdit = (EditText) this.findViewById(ViewIds.ai);
		// The hint string is formatted with the app name as its argument.
		contentEdit.setHint(getString(StringIds.feedbackHint,getString(StringIds.appName)));
		contactEdit = (EditText) this.findViewById(ViewIds.ag);

		// ScrollHeightListener runs on every global layout pass of the scroll view and receives
		// both this activity and that view.
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollHeightListener(this,scrollView));
	}
	
	protected void initData()
	{
		this.user = BtApp.getAppSettings().getUser();
		keyboardHelper = new SoftInputHelper(this);
	}
	
	protected void initTitleView()
	{
		FontManager.applyTypeface(this.addTitleLeftTextView(StringIds.cancel, new FeedbackClickListener(this)));
		FontManager.applyTypeface(this.addTitleMiddleTextView(StringIds.feedbackTitle));
		FontManager.applyTypeface(this.addTitleRightTextView(StringIds.feedbackSubmit, new FeedbackSubmitClickListener(this)));
	}
	
	/**
	 * Checks run in a fixed order, and each failure shows its own toast and returns without
	 * sending: empty content first, then empty contact, then no network. For example, content of
	 * three spaces trims to an empty string and stops at the first check even when a contact is
	 * filled in.
	 */
	final void submitFeedback()
	{
		String content = this.contentEdit.getText().toString();
		if (content != null)
		{
			content = content.trim();
		}
		if (StringUtils.isEmpty(content))
		{
			showToast(StringIds.feedbackContentEmpty);
			return;
		}
		String contact = this.contactEdit.getText().toString();
		if (contact != null)
		{
			contact = contact.trim();
		}
		if (StringUtils.isEmpty(contact))
		{
			showToast(StringIds.feedbackContactEmpty);
			return;
		}
		if (Dimens.isNetworkUnavailable())
		{
			showToast(StringIds.networkUnavailable);
			return;
		}
		
		// The keyboard is hidden only once every check passes, so a failed check leaves it open
		// for editing.
		keyboardHelper.hideInput(contentEdit);
		
		// Sends request id 0 built from the trimmed values and the token of the user loaded in
		// initData. FeedbackCallback parses the reply as Result.
		this.executeHttpTask(0,UserApi.feedbackAdd(content,contact,this.user.getAccess_token()),new FeedbackCallback(this, Result.class));
	}
	
	/**
	 * Opens this screen from any activity with no extras.
	 */
	public static void start(final Activity activity)
	{
		Intent intent = new Intent();
		intent.setClass(activity, FeedbackActivity.class);
		activity.startActivity(intent);
	}
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.at);
	}
}
