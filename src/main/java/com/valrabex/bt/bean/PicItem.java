/*
 * Describes one picture by its path and by width and height strings that start as "900" and "500",
 * plus a local integer type.
 */
package com.valrabex.bt.bean;

import com.rentalor.util.StringUtils;

import java.io.Serializable;

/**
 * Description:图片
 */
public class PicItem implements Serializable {
	private static final long serialVersionUID = 1L;

	private String pic = ""; // 图片路径
	private String width = "900"; // 宽
	private String height = "500"; // 高
	private int localType;

	public String getHeight() {
		return height;
	}

	public int getLocalType() {
		return localType;
	}

	public String getPic() {
		return pic;
	}

	public String getWidth() {
		return width;
	}

	/**
	 * Passes "500" as the fallback to StringUtils.orDefault, the same value the field starts with,
	 * so the starting height and the fallback height agree.
	 */
	public void setHeight(String value) {
		this.height = StringUtils.orDefault(value, "500");
	}

	public void setLocalType(int localType) {
		this.localType = localType;
	}

	public void setPic(String value) {
		this.pic = StringUtils.filterNull(value);
	}

	public void setWidth(String value) {
		this.width = StringUtils.orDefault(value, "900");
	}

}
