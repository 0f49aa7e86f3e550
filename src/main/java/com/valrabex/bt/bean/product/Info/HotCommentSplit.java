package com.valrabex.bt.bean.product.Info;

import java.io.Serializable;

/**
 * 评论中的主评论 最新评论分割类型 用于在info 阅读页面展示 比如 <br>
 * 最新评论
 * 
 */
public class HotCommentSplit implements BaseProductType, Serializable {

	@Override
	public int getType() {
		return HOT_COMMENT_SPLIT_TYPE;
	}
}
