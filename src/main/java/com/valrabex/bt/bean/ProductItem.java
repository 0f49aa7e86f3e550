/*
 * Represents a product entry with title, price, pictures and like state, extending Result for the
 * response status and implementing LikeState through the overridden id, category, likes and islike
 * members. The constructor fills every string field with "" and likes with "0". The setters pass
 * input through StringUtils helpers instead of storing it raw. The pic list, index and iscomments
 * are left at their Java defaults.
 */
package com.valrabex.bt.bean;

import com.rentalor.util.CollectionUtils;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.collect.event.LikeState;

import java.util.List;

public class ProductItem extends Result implements LikeState {

	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String desc;
	private String url;
	private String likes;
	private String category;
	private String item_id;
	private String price;
	private String topic_id; // 主题id
	/**
	 * setPic stores the list reference as given, and the field is null until setPic is called.
	 */
	private List<PicItem> pic; // 图片
	private boolean islike; // 是否喜欢
	private String comments;
	private int index; // 角标
	private boolean iscomments;
	private String share_url;
	private String platform;// 平台
	private String localPriceRmb;

	public ProductItem() {
		super();
		this.id = "";
		this.title = "";
		this.desc = "";
		this.price = "";
		this.localPriceRmb = "";
		this.url = "";
		this.likes = "0";
		this.category = "";
		this.item_id = "";
		this.topic_id = "";
		this.comments = "";
		this.share_url = "";
		this.platform = "";
	}

	@Override
	public String getCategory() {
		return category;
	}

	public String getComments() {
		return comments;
	}

	public String getDesc() {
		return desc;
	}

	@Override
	public String getId() {
		return id;
	}

	public int getIndex() {
		return index;
	}

	public String getItem_id() {
		return item_id;
	}

	@Override
	public String getLikes() {
		return likes;
	}

	public String getLocalPriceRmb() {
		return localPriceRmb;
	}

	public List<PicItem> getPic() {
		return pic;
	}

	/**
	 * Yields the first picture's path, or null when CollectionUtils.isEmpty judges the list empty
	 * or when its first element is null; later pictures are never consulted.
	 */
	public String getPicItemFirst() {
		String mPicFirst = null;
		if (!CollectionUtils.isEmpty(pic)) {
			PicItem picItem = pic.get(0);
			mPicFirst = picItem == null ? null : picItem.getPic();
		}
		return mPicFirst;
	}

	public String getPlatform() {
		return platform;
	}

	public String getPrice() {
		return price;
	}

	public String getShare_url() {
		return share_url;
	}

	public String getTitle() {
		return title;
	}

	public String getTopic_id() {
		return topic_id;
	}

	public String getUrl() {
		return url;
	}

	public boolean iscomments() {
		return iscomments;
	}

	@Override
	public boolean islike() {
		return islike;
	}

	public void setCategory(String value) {
		this.category = StringUtils.filterNull(value);
	}

	public void setComments(String value) {
		this.comments = StringUtils.filterNull(value);
	}

	public void setDesc(String value) {
		this.desc = StringUtils.filterNull(value);
	}

	public void setId(String value) {
		this.id = StringUtils.filterNull(value);
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setIscomments(boolean iscomments) {
		this.iscomments = iscomments;
	}

	@Override
	public void setIslike(boolean islike) {
		this.islike = islike;
	}

	public void setItem_id(String value) {
		this.item_id = StringUtils.filterNull(value);
	}

	@Override
	public void setLikes(String value) {
		// Passes "0" as the fallback to StringUtils.orDefault, matching the constructor's starting
		// count.
		this.likes = StringUtils.orDefault(value, "0");
	}

	public void setPic(List<PicItem> pic) {
		this.pic = pic;
	}

	public void setPlatform(String value) {
		this.platform = StringUtils.filterNull(value);
	}

	public void setPrice(String value) {
		this.price = StringUtils.filterNull(value);
		// localPriceRmb is derived only here, so it stays "" until setPrice runs. A price of
		// "12.5" gives "￥12.5", while "￥12.5" is kept as is, because contains finds the sign
		// anywhere in the string.
		this.localPriceRmb = this.price.contains("￥") ? this.price : "￥" + this.price;
	}

	public void setShare_url(String value) {
		this.share_url = StringUtils.filterNull(value);
	}

	public void setTitle(String value) {
		this.title = StringUtils.filterNull(value);
	}

	public void setTopic_id(String value) {
		this.topic_id = StringUtils.filterNull(value);
	}

	public void setUrl(String value) {
		this.url = StringUtils.filterNull(value);
	}

}
