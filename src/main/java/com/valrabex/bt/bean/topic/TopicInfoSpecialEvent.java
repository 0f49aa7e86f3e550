/*
 * Holds the event block of a topic detail: a message plus a product name and link. Unlike the
 * other topic beans, its fields start null, and its setters store values unchanged.
 */
package com.valrabex.bt.bean.topic;

import java.io.Serializable;

/** 
 * @Description: 活动专用数据
 */
public class TopicInfoSpecialEvent implements Serializable {

	private String message;
	private String product_name;
	private String product_url;
	
	public String getMessage() {
		return message;
	}
	
	public String getProduct_name() {
		return product_name;
	}

	public String getProduct_url() {
		return product_url;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public void setProduct_url(String product_url) {
		this.product_url = product_url;
	}
	
}
