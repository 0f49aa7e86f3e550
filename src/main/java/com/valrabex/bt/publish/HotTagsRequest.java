package com.valrabex.bt.publish;

import com.rentalor.http.request.HttpRequest;
import com.valrabex.bt.api.BaseApi;
import com.valrabex.bt.config.AppState;

/**
 * 搜索页热门词请求, 返回字符串列表
 */
public class HotTagsRequest {

	public static HttpRequest create() {
		return BaseApi.createRequest(AppState.apiPath + "base/search/hotWords");
	}
}
