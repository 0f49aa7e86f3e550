/*
 * Serves as the base for response beans, holding an integer status, a boolean result and a
 * message. The message starts as "", status as 0 and result as false until set. FeaturedItem and
 * ProductItem extend this class.
 */
package com.valrabex.bt.bean.common;

import com.rentalor.util.StringUtils;

import java.io.Serializable;

public class Result implements Serializable {
	private static final long serialVersionUID = 1L;
	private int status;
	private boolean result;
	private String msg;

	public Result() {
		super();
		this.msg = "";
	}

	public String getMsg() {
		return msg;
	}

	public int getStatus() {
		return status;
	}

	public boolean isResult() {
		return result;
	}

	/**
	 * 同 {@link #isResult()}
	 */
	public boolean isSucess() {
		return result;
	}

	public void setMsg(String value) {
		this.msg = StringUtils.filterNull(value);
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
