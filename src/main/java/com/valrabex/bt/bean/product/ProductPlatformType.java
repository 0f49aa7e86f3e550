/*
 * Defines string platform codes "0" to "3", the same codes listed beside Product.platform.
 */
package com.valrabex.bt.bean.product;

public interface ProductPlatformType {
	public static final String NONE = "0";
	public static final String TAOBAO = "1";
	public static final String TMALL = "2";
	public static final String JD = "3";
}
