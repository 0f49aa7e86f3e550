/*
 * Extends BaseComment with official, hot, praise and reply fields, and always reports
 * COMMENT_LIST_TYPE so it can sit among other BaseProductType items.
 */
package com.valrabex.bt.bean.product.Info;

import com.valrabex.bt.bean.common.BaseComment;

import java.io.Serializable;

public class CommentItem extends BaseComment implements Serializable,BaseProductType {
	
	
	/**
	 * is_official is a String while the hot and praise flags are booleans; praise and replys are
	 * also Strings, not numbers.
	 */
	private String is_official;
	private boolean is_hot;
	private String praise;
	private String replys;
	private boolean is_praise;

	public String getIs_official() {
		return is_official;
	}

	public void setIs_hot(boolean is_hot) {
		this.is_hot = is_hot;
	}

	public void setIs_praise(boolean is_praise) {
		this.is_praise = is_praise;
	}

	public void setIs_official(String is_official) {
		this.is_official = is_official;
	}

	/**
	 * The boolean flags are read through methods named after the fields, is_hot() and is_praise(),
	 * with no get or is prefix added.
	 */
	public boolean is_hot() {
		return is_hot;
	}

	public String getPraise() {
		return praise;
	}

	public void setPraise(String praise) {
		this.praise = praise;
	}

	public String getReplys() {
		return replys;
	}

	public void setReplys(String replys) {
		this.replys = replys;
	}

	public boolean is_praise() {
		return is_praise;
	}

	@Override
	public int getType() {
		return COMMENT_LIST_TYPE;
	}
}
