/*
 * Describes one picture with its width and height, both held as strings, and reports
 * COMMODITY_TYPE.
 */
package com.valrabex.bt.bean.product.Info;

import com.rentalor.util.StringUtils;

import java.io.Serializable;

public class Commodity implements Serializable,BaseProductType{
	private static final long serialVersionUID = 1L;
	
	/**
	 * The initial width and height are the same strings the setters pass to orDefault as defaults,
	 * so an instance whose setters never ran uses the same sizes.
	 */
	private String  width = "900";
	private String height = "500";
	private String pic= "";

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = StringUtils.orDefault(height,"500");
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = StringUtils.filterNull(pic);
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = StringUtils.orDefault(width,"900");
	}

	@Override
	public int getType() {
		return COMMODITY_TYPE;
	}

}
