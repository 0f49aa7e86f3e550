/*
 * Static factories for app-level API requests. Each one starts from BaseApi.createRequest, so the
 * shared client and tracking params are attached before any endpoint-specific params.
 */
package com.valrabex.bt.api;

import com.rentalor.http.request.HttpRequest;
import com.valrabex.bt.config.AppState;

public class AppApi extends BaseApi {

    public static HttpRequest initApp(){
        return createRequest(AppState.apiPath+"app/init");
    }

    /**
     * Paging values go out as decimal strings, so page 2 and pageSize 20 become "2" and "20". The
     * keyword and typeId strings are passed through unchanged.
     */
    public static HttpRequest searchList(String keyword,String typeId,int page,int pageSize) {
        HttpRequest request = createRequest(AppState.apiPath+"base/search/list");
        request.addParam("keyword",keyword);
        request.addParam("type_id",typeId);
        request.addParam("page",""+page);
        request.addParam("pagesize",""+pageSize);
        return request;
    }

    public static HttpRequest getUserHobby() {
        return createRequest("user/initUserHobby");
    }

    /**
     * Uses the same paging encoding as searchList but sends no type filter.
     */
    public static HttpRequest searchUsers(String key, int page, int pageSize) {
        HttpRequest request = createRequest(AppState.apiPath+"base/search/user");
        request.addParam("keyword", key);//客户端对应服务器key：keyword
        request.addParam("page", ""+page);
        request.addParam("pagesize", ""+pageSize);
        return request;
    }

    /**
     * 推荐应用列表
     */
    public static HttpRequest getRecommendApps() {
        return createRequest(AppState.apiPath+"app/recommendApps");
    }

    public static HttpRequest syncDownData(){
        return createRequest(AppState.apiPath+"base/sync/downData");
    }
}
