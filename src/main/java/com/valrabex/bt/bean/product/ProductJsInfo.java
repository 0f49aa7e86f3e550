/*
 * Carries product details returned when a product is opened: price, picture, status, url, title
 * and platform type. Each field starts empty, and each setter passes its input through filterNull.
 * Implementing ProductPlatformType gives the class the NONE, TAOBAO, TMALL and JD codes as
 * inherited constants.
 */
package com.valrabex.bt.bean.product;

import com.rentalor.util.StringUtils;

import java.io.Serializable;

/**
 * 底层打开产品返回信息
 * 
 * @ClassName: ProductJsInfo
 */
public class ProductJsInfo implements ProductPlatformType,Serializable{

	private String price= "";
	private String pic= "";
	private String status= "";
	private String url= "";
	private String title= "";
	private String platformType= "";

	public String getPlatformType() {
		return platformType;
	}

	public void setPlatformType(String platformType) {
		this.platformType = StringUtils.filterNull(platformType);
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = StringUtils.filterNull(price);
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = StringUtils.filterNull(pic);
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = StringUtils.filterNull(status);
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = StringUtils.filterNull(url);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = StringUtils.filterNull(title);
	}

	/**
	 * Success means status is exactly "1"; "01", " 1" and "" are all false. Calling equals on the
	 * literal keeps status from being dereferenced.
	 */
	public boolean isStatusSuccess() {
		return "1".equals(status);
	}

}
