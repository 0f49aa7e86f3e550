/*
 * Holds one row of a list that mixes time headers with product pairs. The type field selects which
 * fields matter: date and hour for TYPE_TIME, gt1 and gt2 for TYPE_PRODUCT.
 */
package com.valrabex.bt.bean.product;

import com.rentalor.util.StringUtils;

/**
 * 混合显示时间tab和product的参数
 */
public class GoodThingDoubleColumn {
	public static final int TYPE_TIME = 0;
	public static final int TYPE_PRODUCT = 1;
	/**
	 * New instances start as time rows. setType stores any int without checking it against the two
	 * constants.
	 */
	private int type = TYPE_TIME;
	private String date= "";// 0 显示
	private String hour= "";// 0 显示
	private Product gt1;// type==1 时显示
	private Product gt2;// type==1 时显示

	public String getHour() {
		return hour;
	}

	public void setHour(String hour) {
		this.hour = StringUtils.filterNull(hour);
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = StringUtils.filterNull(date);
	}

	public Product getGt1() {
		return gt1;
	}

	public void setGt1(Product gt1) {
		this.gt1 = gt1;
	}

	public Product getGt2() {
		return gt2;
	}

	public void setGt2(Product gt2) {
		this.gt2 = gt2;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
