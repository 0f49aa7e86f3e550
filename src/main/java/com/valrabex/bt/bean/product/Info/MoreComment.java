/*
 * Marks whether more comments exist. getType returns MORE_OR_ADD_COMMENT_TYPE whatever
 * hasMoreComment holds, so the type code alone does not carry the flag's value.
 */
package com.valrabex.bt.bean.product.Info;

import java.io.Serializable;

/**
 * 评论延展对象
 * 
 */
public class MoreComment implements BaseProductType, Serializable {
	private boolean hasMoreComment;

	public boolean isHasMoreComment() {
		return hasMoreComment;
	}

	public void setHasMoreComment(boolean hasMoreComment) {
		this.hasMoreComment = hasMoreComment;
	}

	@Override
	public int getType() {
		return MORE_OR_ADD_COMMENT_TYPE;
	}

}
