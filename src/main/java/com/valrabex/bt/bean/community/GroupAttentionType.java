package com.valrabex.bt.bean.community;

/**
 * 分组关注类型
 *
 */
public interface GroupAttentionType {
	
	/** 未关注 */
	public static final String NOT = "0";
	/** 已关注 */
	public static final String ALREADY = "1";
	
}
