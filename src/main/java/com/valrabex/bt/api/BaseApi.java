/*
 * Builds every API request on AppState.apiHost, then attaches client credentials, the user's auth
 * values and device tracking params. Subclasses add their endpoint params after this, so those
 * come after the common ones.
 */
package com.valrabex.bt.api;

import com.rentalor.http.request.HttpRequest;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.config.AppState;

public class BaseApi implements DeviceInfo {

    public static HttpRequest createRequest(String cmd) {
        HttpRequest request = HttpRequest.newRequest(AppState.apiHost, cmd);
        applyCommonParams(request);
        return request;
    }

    /**
     * Adds paging as decimal strings after the common params, so page 3 becomes "3".
     */
    public static HttpRequest createPagedRequest(String cmd, int page, int pageSize) {
        HttpRequest request = createRequest(cmd);
        request.addParam("page", String.valueOf(page));
        request.addParam("pagesize", String.valueOf(pageSize));
        return request;
    }

    /**
     * 接口服务器(AppState.apiHost)上指定路径的请求, 带公共参数; 调用方自己组装请求体时用
     */
    public static HttpRequest buildParams(String path) {
        HttpRequest request = HttpRequest.newRequest(AppState.apiHost, path);
        applyCommonParams(request);
        return request;
    }

    /**
     * The current user is read from app settings on every call, so a request built after login or
     * logout carries the new identity.
     */
    private static void applyCommonParams(HttpRequest request) {
        User user = BtApp.getAppSettings().getUser();
        request.addParam("client_id", "YOUR_CLIENT_ID");
        request.addParam("client_secret", "YOUR_CLIENT_SECRET");
        // With no stored user, track_user_id is "0" and oauth_token is empty, so anonymous
        // requests still send both keys.
        if (user != null){
        	request.addParam("track_user_id", user.getUser_id());
        }else{
        	request.addParam("track_user_id", "0");
        }
        if (user != null){
        	request.addParam("oauth_token", user.getAccess_token());
        }else{
        	request.addParam("oauth_token", "");
        }
        // deviceId and the other tracking values are inherited from DeviceInfo.
        request.addParam("track_deviceid", deviceId);
        request.addParam("track_device_info", deviceInfo);
        request.addParam("channel_name", channelName);
        request.addParam("app_installtime", installTime);
        request.addParam("app_versions", appVersion);
        request.addParam("os_versions", osVersion);
        request.addParam("screensize", screenSize);
        request.addParam("v", "10");
    }

}
