/*
 * Collects a new password and sends it together with the phone number and message code that
 * start() packed into the Intent. onClick reads those extras back, checks the password, shows a
 * loading dialog and issues UserApi.changePassword with a ForgetEntryCallback. The dialog field is
 * shared between onClick and dismissLoadingDialog.
 */
package com.valrabex.bt.activity.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rentalor.util.ToastUtil;
import com.rentalor.util.StringUtils;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.config.AppState;
import com.valrabex.bt.dialog.DialogFactory;
import com.valrabex.bt.helper.FontManager;

public class ForgetEntryPassAct extends BtActivity implements View.OnClickListener
{
	
	/** 输入的密码 */
	private EditText passwordEdit;
	private TextView submitView;
	/**
	 * Created on every submit click, so it always refers to the dialog from the most recent click.
	 */
	private Dialog loadingDialog;
	
	/**
	 * Closes the loading dialog only when one exists and is currently showing.
	 */
	final void dismissLoadingDialog()
	{
		if (loadingDialog != null && loadingDialog.isShowing())
		{
			loadingDialog.dismiss();
		}
	}
	
	protected void initContentView()
	{
		this.submitView = (TextView) this.findViewById(ViewIds.S);
		passwordEdit = (EditText) this.findViewById(ViewIds.al);
		this.submitView.setOnClickListener(this);
	}

	protected void initData()
	{
	}

	protected void initTitleView()
	{
		FontManager.applyTypeface(this.addTitleMiddleTextViewWithBack("忘记密码"));
	}
	
	@Override
	public void onBackPressed()
	{
		// No result is set before finishing, so a caller that used start() receives the default
		// cancelled result.
		this.finish();
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.s);
	}

	/**
	 * Opens this screen for a result and stores mobile under "phone" and msgCode under "msgCode".
	 * onClick reads both values back under those same keys.
	 */
	public static void start(final Activity activity, int requestCode, String mobile, String msgCode)
	{
		Intent intent = new Intent();
		intent.setClass(activity, ForgetEntryPassAct.class);
		intent.putExtra("phone", mobile);
		intent.putExtra("msgCode", msgCode);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == ViewIds.S)
		{
			// The dialog is created before validation but shown only after both checks pass, so a
			// rejected password leaves it hidden.
			this.loadingDialog = DialogFactory.createProgressDialog(this, "加载中...", true);
			String password = passwordEdit.getText().toString();
			String mobile = getIntent().getStringExtra("phone");
			String msgCode = getIntent().getStringExtra("msgCode");
			// The phone number is stored even when validation then rejects the password.
			AppState.pendingPhone  = mobile;//保存用户的账号
			if (StringUtils.isEmpty(password))
			{
				ToastUtil.show("请输入密码");
				return;
			}
			else if (password.length() < 6 || password.length() > 15)
			{
				ToastUtil.show("密码长度为6~15字符");
				return;
			}
			this.loadingDialog.show();
			this.executeHttpTask(0,UserApi.changePassword(mobile,password,msgCode),new ForgetEntryCallback(this, User.class));
		}
	}

}
