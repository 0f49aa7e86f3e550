/*
 * Represents a buyable recommended product whose setters normalize input. Strings go through
 * filterNull, likes falls back to "0" via orDefault, price gains a leading "￥", and dateline is
 * scaled by 1000. It implements LikeState with id, category, likes and the like flag, and is the
 * Product type used by GoodThingsResult and GoodThingDoubleColumn.
 */
package com.valrabex.bt.bean.product;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.collect.event.LikeState;

/**
 * 精品推荐可购买对象
 */
public class Product implements LikeState{

	private String id= "";
	private String pic= "";
	private String title= "";
	private String price= "";
	private String category= "";
	private String likes= "";
	private String good_id= "";
	private String url= "";
	private String item_id= "";
	private long dateline = 0;
	private boolean islike;// 是否点赞
	private String platform= "";// ==0,=没有详情页面;
									// ==1,=taobao;
									// ==2,=tmall;
									// ==3,=jd;
	
	public long getDateline() {
		return dateline;
	}

	// seconds to milliseconds
	public void setDateline(long dateline) {
		this.dateline = dateline * 1000;
	}

	public String getGood_id() {
		return good_id;
	}

	public void setGood_id(String good_id) {
		this.good_id = StringUtils.filterNull(good_id);
	}

	@Override
	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = StringUtils.filterNull(category);
	}

	@Override
	public boolean islike() {
		return islike;
	}

	@Override
	public void setIslike(boolean islike) {
		this.islike = islike;
	}

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = StringUtils.filterNull(id);
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = StringUtils.filterNull(pic);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = StringUtils.filterNull(title);
	}

	public String getPrice() {
		return price;
	}

	// prefix the currency sign when it is missing
	public void setPrice(String price) {
		String temp = StringUtils.filterNull(price);
		if (!temp.contains("￥"))
			temp = "￥" + temp;
		this.price = temp;
	}

	@Override
	public String getLikes() {
		return likes;
	}

	@Override
	public void setLikes(String likes) {
		this.likes = StringUtils.orDefault(likes, "0");
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = StringUtils.filterNull(url);
	}

	public String getItem_id() {
		return item_id;
	}

	public void setItem_id(String item_id) {
		this.item_id = StringUtils.filterNull(item_id);
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = StringUtils.filterNull(platform);
	}

	
	
}
