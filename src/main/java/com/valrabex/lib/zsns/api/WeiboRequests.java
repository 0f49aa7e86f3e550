/*
 * Builds HttpRequest objects for Weibo API calls: posting a status, fetching a user, posting a
 * status with a picture, and trading an authorization code for a token. Each method only sets
 * host, path and parameters, using hosts from AppState, and returns the request unsent.
 */
package com.valrabex.lib.zsns.api;

import com.rentalor.http.request.HttpRequest;
import com.valrabex.bt.config.AppState;

public class WeiboRequests {

	public static HttpRequest buildUpdateStatus(String token, String status) {
		HttpRequest builder = HttpRequest.newPost(AppState.weiboHost, "2/statuses/update.json");
		builder.addParam("access_token", token);
		builder.addParam("status", status);
		return builder;
	}

	public static HttpRequest buildShowUser(String token, String uid) {
		HttpRequest builder = HttpRequest.newGet(AppState.weiboHost, "2/users/show.json");
		builder.addParam("access_token", token);
		builder.addParam("uid", uid);
		return builder;
	}

	public static HttpRequest buildUploadStatus(String token, String status, byte[] b) {
		HttpRequest builder;
		// Without image bytes this falls back to the plain status update on weiboHost. With bytes
		// it targets weiboUploadHost and attaches the bytes under "pic".
		if (b == null) {
			builder = buildUpdateStatus(token, status);
		} else {
			builder = HttpRequest.newUpload(AppState.weiboUploadHost, "2/statuses/upload.json");
			builder.addParam("access_token", token);
			builder.addParam("status", status);
			builder.addFile("pic", b);
		}
		return builder;
	}

	public static HttpRequest buildAccessTokenRequest(String key, String secret, String redirectUrl, String code) {
		HttpRequest builder = HttpRequest.newPost(AppState.weiboHost, "oauth2/access_token");
		builder.addParam("client_id", key);
		builder.addParam("client_secret", secret);
		// In the OAuth 2.0 authorization-code flow, redirect_uri must match the one used when the
		// code was issued.
		builder.addParam("grant_type", "authorization_code");
		builder.addParam("redirect_uri", redirectUrl);
		builder.addParam("code", code);
		return builder;
	}

}
