/*
 * Starts Sina Weibo sign-in via startActivityForResult and, after authorization, follows every
 * account in the app-wide AppState.weiboBeans list before handing off to the parent's own follow
 * step.
 */
package com.valrabex.bt.weibo;

import android.app.Activity;
import android.content.Intent;

import com.rentalor.util.DebugLog;
import com.valrabex.bt.config.AppState;
import com.valrabex.bt.bean.WeiboBean;
import com.valrabex.lib.zsns.activity.SinaWeiboSsoActivity;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.openapi.legacy.FriendshipsAPI;

public class BantangWeibo extends SinaWeiboSsoActivity {
	
	public static void start(Activity activity,String appKey,String redirectUrl,boolean onlyOauth,int requestCode){
		Intent intent = new Intent();
		intent.setClass(activity, BantangWeibo.class);
		intent.putExtra("appKey", appKey);
		intent.putExtra("redirectUrl", redirectUrl);
		intent.putExtra("onlyOauth", onlyOauth);
		intent.putExtra("request_code", requestCode);
		// The request code is sent both as an extra and as the result code, so the two stay equal.
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void followOfficialAccount (Oauth2AccessToken pAccessToken) {
		// 关注微博官博帐户
		try {
			FriendshipsAPI mFriendshipsAPI = new FriendshipsAPI(this,
					"YOUR_WEIBO_APP_KEY", pAccessToken);
			// With a null or empty list, no account is followed here.
			if(AppState.weiboBeans!=null &&!AppState.weiboBeans.isEmpty()){
				for(int i=0;i<AppState.weiboBeans.size();i++){
					DebugLog.debug("attent : "+AppState.weiboBeans.get(i).getName());
					WeiboBean bean = AppState.weiboBeans.get(i);
					super.createFriendship(mFriendshipsAPI, bean.getId(), bean.getName());
				}
			}
		} catch (Exception e) {
			// An exception from any one follow skips the rest of the list, but it is swallowed.
			e.printStackTrace();
		}
		// This runs after the loop whether or not it threw.
		super.followOfficialAccount(pAccessToken);
	}
}
