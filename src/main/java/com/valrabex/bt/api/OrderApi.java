/*
 * Builds the request that reports an order result back to the server. It carries the product,
 * item, payment and trade identifiers as plain string params.
 */
package com.valrabex.bt.api;

import com.rentalor.http.request.HttpRequest;
import com.valrabex.bt.config.AppState;

public class OrderApi extends BaseApi {

	/**
	 * 回传百川订单结果
	 */
	public static HttpRequest createOrderCallback(String oauth_token, String product_id, String item_id, String status, String payment_time, String out_trade_no, String address, String out_trade_no_fail) {
        HttpRequest request = createRequest(AppState.apiPath + "order/baichuanCallBack");
        request.addParam("product_id", product_id);
        request.addParam("item_id", item_id);
		request.addParam("status", status);
		request.addParam("payment_time", payment_time);
		request.addParam("out_trade_no", out_trade_no);
		request.addParam("address", address);
		request.addParam("out_trade_no_fail", out_trade_no_fail);
		// createRequest has already set an oauth_token from the stored user, and this call adds
		// the caller-supplied token as another entry.
		request.addParam("oauth_token", oauth_token);
        return request;
    }
}
