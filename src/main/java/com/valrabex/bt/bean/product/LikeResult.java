/*
 * Pairs a product id with a boolean outcome. The id starts empty and is filtered on set; result
 * defaults to false.
 */
package com.valrabex.bt.bean.product;

import com.rentalor.util.StringUtils;

public class LikeResult {
	private String id= "";
	private boolean result;
	public String getId() {
		return id;
	}
	public boolean isResult() {
		return result;
	}
	public void setId(String id) {
		this.id = StringUtils.filterNull(id);
	}
	public void setResult(boolean result) {
		this.result = result;
	}
}
