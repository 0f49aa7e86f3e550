package com.valrabex.bt.bean.pesonal;

/**
 * 某类消息的未读数
 */
public class UnreadMsg {

	private int number;//未读数

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}
}
