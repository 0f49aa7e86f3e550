/*
 * Runs a WeChat login round trip. When the intent carries START=true and WeChat is installed, it
 * sends a SendAuth request for the userinfo scope with a random state, then finishes; otherwise it
 * toasts or just finishes. WeChat's reply comes back through handleIntent, from onCreate or
 * onNewIntent, into onResp, which stores the returned token and sets the activity result.
 * onNewIntent reuses the wxApi built in onCreate, so onCreate must run first.
 */
package com.valrabex.bt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.math.BigInteger;
import java.security.SecureRandom;

import com.rentalor.util.ToastUtil;
import com.valrabex.bt.helper.LoginState;
import com.valrabex.lib.zsns.storage.TencentCodeStore;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryBaseActivity extends Activity implements IWXAPIEventHandler {
    private static final SecureRandom STATE_RANDOM = new SecureRandom();
    private IWXAPI wxApi;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = WXAPIFactory.createWXAPI(this, LoginState.weixinAppId, false);
		wxApi.registerApp(LoginState.weixinAppId);
		wxApi.handleIntent(getIntent(), this);
		if(getIntent().getBooleanExtra("START", false)){
			// Clears the flag on the held intent so that later reads of this intent no longer send
			// a second auth request.
			getIntent().putExtra("START", false);
			if (wxApi.isWXAppInstalled()) {
				SendAuth.Req req = new SendAuth.Req();
				req.scope = "snsapi_userinfo";
				// 130 random bits written in base 32 give at most 26 characters, and "none" is
				// appended after them.
				req.state = new BigInteger(130, STATE_RANDOM).toString(32) + "none";
				wxApi.sendReq(req);
				finish();
			}else{
				ToastUtil.show("你还没有安装手机微信");
				finish();
			}
		}else{
			finish();
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}
	
    @Override
    public void onReq(BaseReq req) {  
    }

	@Override
	public void onResp(BaseResp resp) {
		try {
			// The cast throws for any response that is not a SendAuth.Resp. The empty catch then
			// skips both setResult and finish.
			SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
			// Error codes other than these three set no result but still reach finish.
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				setResult(RESULT_OK);
				TencentCodeStore.obtain(getApplicationContext()).setCode(sendAuthResp.token);
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				setResult(RESULT_CANCELED);
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				setResult(RESULT_CANCELED);
				break;
			}
			WXEntryBaseActivity.this.finish();
		} catch (Exception e) {
		}
	}
   
}
