package com.valrabex.bt.bean.community;

/**
 * 用户关注标志
 *
 */
public interface ComUserFollowType {
	/** 未关注用户 */
	public static final String NOT = "0";
	/** 已经关注用户 */
	public static final String ALREADY = "1";
	/** 自己 */
	public static final String SELF = "2";
	/** 相互关注 */
	public static final String BOTH = "3";
	
}
