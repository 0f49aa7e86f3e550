/*
 * First step of password recovery: the user enters a phone number, can request an SMS code for it,
 * and on next is sent on with the number and code to ForgetEntryPassAct while this screen closes.
 * Both buttons route through onClick, which validates the phone number before either action. As a
 * result, no request or navigation happens with an invalid number.
 */
package com.valrabex.bt.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rentalor.util.ToastUtil;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.view.CountdownButton;

/**
 * 忘记密码
 * 
 */
public class ForgetAct extends BtActivity implements View.OnClickListener
{
	/** 手机号 */
	private EditText phoneEdit;
	/** 验证码 */
	private EditText codeEdit;
	/**
	 * Refreshed from the code field on every click, whichever button was pressed.
	 */
	private String msgCode;
	/** 获取验证码按钮 */
	CountdownButton sendCodeButton;
	private TextView nextView;

	/**
	 * Accepts only a LoginAct as the caller, which receives the result under the given request
	 * code.
	 */
	public static void startForResult(LoginAct loginAct, int requestCode)
	{
		Intent intent = new Intent();
		intent.setClass(loginAct, ForgetAct.class);
		loginAct.startActivityForResult(intent, requestCode);
	}

	protected void initContentView()
	{
		nextView = (TextView) this.findViewById(ViewIds.S);
		sendCodeButton = (CountdownButton) this.findViewById(ViewIds.P);
		sendCodeButton.setOnClickListener(this);
		phoneEdit = (EditText) this.findViewById(ViewIds.ak);
		codeEdit = (EditText) this.findViewById(ViewIds.aj);
		this.nextView.setOnClickListener(this);
	}

	protected void initData()
	{
	}

	protected void initTitleView()
	{
		FontManager.applyTypeface(this.addTitleMiddleTextViewWithBack("忘记密码"));
	}
	
	/**
	 * Finishes directly instead of going through the superclass back handling.
	 */
	@Override
	public void onBackPressed()
	{
		this.finish();
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.r);
	}

	@Override
	public void onClick(View v)
	{
		String mobile = phoneEdit.getText().toString();
		msgCode = codeEdit.getText().toString();
		// The code is checked only for the next button. The phone must pass isMobileNumber first,
		// then the code must be non-empty. Only then is ForgetEntryPassAct started with the value
		// 1, the number and the code, and this screen finished.
		if (v.getId() == ViewIds.S)
		{
			if (!StringUtils.isMobileNumber(mobile))
			{
				ToastUtil.show("请输入正确的手机号");
				return;
			}
			else if (StringUtils.isEmpty(msgCode))
			{
				ToastUtil.show("请输入验证码");
				return;
			}
			else
			{
				ForgetEntryPassAct.start(ForgetAct.this,1, mobile, msgCode);
				finish();
			}
		}
		else if(v.getId() == ViewIds.P)
		{
			// Sending a code needs only a valid number. The request uses task id 2 and SMS type
			// "2", and ForgetCallback receives the reply as a String.
			if (!StringUtils.isMobileNumber(mobile))
			{
				ToastUtil.show("请输入正确的手机号");
				return;
			}
			else
				this.executeHttpTask(2,UserApi.sendSms(mobile, "2"),new ForgetCallback(this, String.class));
		}
	}

	protected void onDestroy()
	{
		super.onDestroy();
		// The button is null if the layout was never bound; otherwise reset is called on it when
		// the screen is destroyed.
		if (sendCodeButton != null)
		{
			sendCodeButton.reset();
		}
	}

}
