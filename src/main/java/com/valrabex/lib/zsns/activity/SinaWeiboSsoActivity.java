/*
 * Signs in through Sina Weibo SDK single sign-on and stores the resulting token. A fresh onCreate
 * calls initData, which builds AuthInfo from the appKey and redirectUrl extras plus scope and
 * starts authorize with SinaAuthListener. The SDK reply comes back through onActivityResult and
 * authorizeCallBack. handleResult turns the reply bundle into a token: on failure it cancels and
 * finishes, and on success it saves the token to SinaSessionStore and then either reports success
 * or moves on to EditActivity. There is no layout or title bar.
 */
package com.valrabex.lib.zsns.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rentalor.util.DebugLog;
import com.valrabex.lib.zsns.storage.SinaSessionStore;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.openapi.legacy.FriendshipsAPI;

public class SinaWeiboSsoActivity extends BaseSnsActivity {

	private SsoHandler ssoHandler;

	/**
	 * Permissions requested through AuthInfo in initData.
	 */
	public final String scope = "email,direct_messages_read,direct_messages_write,"
			+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
			+ "follow_app_official_microblog," + "invitation_write";

	public static void start(Activity from, String appKey, String redirectUrl, boolean onlyOauth) {
		Intent starter = new Intent();
		starter.setClass(from, SinaWeiboSsoActivity.class);
		starter.putExtra("appKey", appKey);
		starter.putExtra("redirectUrl", redirectUrl);
		starter.putExtra("onlyOauth", onlyOauth);
		from.startActivity(starter);
	}

	void handleResult(Bundle bundle) {
		// A missing bundle or an unparsable token ends the screen with RESULT_CANCELED.
		if (bundle == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(bundle);
		if (accessToken == null) {
			setResult(RESULT_CANCELED);
			finish();
		} else {
			saveToken(accessToken);
			// A missing extra means true, so this branch is the default.
			if (isOnlyOauth()) {
				followOfficialAccount(accessToken);
				ShareManager.notifySuccess();
				setResult(RESULT_OK);
				finish();
			} else {
				// super.finish skips the override, so the ShareManager listener stays set for the
				// edit screen's send.
				EditActivity.start(this);
				super.finish();
			}
		}
	}

	private void saveToken(Oauth2AccessToken accessToken) {
		SinaSessionStore mAccount = SinaSessionStore.obtain(getApplicationContext());
		mAccount.setAccessToken(accessToken.getToken());
		mAccount.setUid(accessToken.getUid());
		mAccount.setExpiresIn(accessToken.getExpiresTime());
		// Clearing the nickname makes EditActivity fetch the user's name again.
		mAccount.setNickName("");
	}

	private boolean isOnlyOauth() {
		return getIntent().getBooleanExtra("onlyOauth", true);
	}

	protected void followOfficialAccount(Oauth2AccessToken accessToken) {
		FriendshipsAPI friendshipsAPI = new FriendshipsAPI(this, "YOUR_WEIBO_APP_KEY", accessToken);
		createFriendship(friendshipsAPI, 5433854539L, "DemoOfficial");
	}

	protected void createFriendship(FriendshipsAPI api, long uid, String screenName) {
		api.create(uid, screenName, new SinaFollowListener(this));
	}

	@Override
	public void finish() {
		super.finish();
		ShareManager.clearListener();
	}

	@Override
	protected void initContentView() {
	}

	@Override
	public void initData() {
		AuthInfo mAuthInfo = new AuthInfo(getApplicationContext(), getIntent().getStringExtra("appKey"), getIntent()
				.getStringExtra("redirectUrl"), scope);
		ssoHandler = new SsoHandler(this, mAuthInfo);
		ssoHandler.authorize(new SinaAuthListener(this));
	}

	@Override
	protected void initTitleView() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// Passes the SDK result to the handler; any exception there is only printed.
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// With no result data, the screen closes.
		if (data == null)
			finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A recreated screen closes at once and does not start a second authorization.
		if (savedInstanceState != null) {
			DebugLog.error("SinaWeiboSsoActivity", "finish");
			finish();
		} else {
			initData();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
