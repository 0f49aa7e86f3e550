/*
 * Holds three channel string codes; WebOrder inherits them by implementing this interface.
 */
package com.valrabex.bt.bean.launcher;

public interface WebOrderChannel {

	public static final String CHANNEL_JINGDONG = "jd";

	public static final String CHANNEL_TAOBAO = "taobao";

	public static final String CHANNEL_AMAZON = "amazon";
}
