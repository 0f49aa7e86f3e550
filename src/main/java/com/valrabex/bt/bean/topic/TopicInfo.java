/*
 * Extends the Topic summary with detail-page data: description, share link and picture, date text,
 * category, tag ids, the related product albums, an event block and two host strings. String
 * setters run through StringUtils.filterNull, while the product list and the event object are
 * stored as given. clone reuses Topic's field copy, and toString prints the base fields through
 * the inherited getters.
 */
package com.valrabex.bt.bean.topic;

import com.rentalor.util.StringUtils;

import java.util.List;

/** 
 * @Description: 专题详情信息
 */
public class TopicInfo extends Topic implements Cloneable{

	private static final long serialVersionUID = 1L;

	private String desc = "";
	private String share_url = "";
	private String share_pic = "";
	private String today = "";
	private String category = ""; // 专题分类
	private String tag_ids = ""; // 该专题关联的标签id列表
	/**
	 * Null until setProduct is called; getProduct returns the same list, so any change a caller
	 * makes to it is shared with this object.
	 */
	private List<TopicInfoProduct> product; // 专题关联的商品data数据
	private TopicInfoSpecialEvent activity;
	private String product_pic_host = "";
	private String user_avatr_host = "";
	
	public TopicInfoSpecialEvent getActivity() {
		return activity;
	}

	@Override
	public TopicInfo clone(){
		TopicInfo object = null;
		try {
			// super.clone reaches Object.clone, which makes a shallow copy: the clone gets its own
			// field slots but shares the same product list and activity object, so editing either
			// through the clone also changes the original.
			object = (TopicInfo)super.clone();
		} catch (Exception e) {
			System.out.println(e.toString());
		}
		return object;
	}
	
	public String getDesc() {
		return desc;
	}

	public String getCategory() {
		return category;
	}

	public List<TopicInfoProduct> getProduct() {
		return product;
	}

	public String getProduct_pic_host() {
		return product_pic_host;
	}

	public String getShare_pic() {
		return share_pic;
	}

	public String getShare_url() {
		return share_url;
	}

	public String getTag_ids() {
		return tag_ids;
	}

	public String getToday() {
		return today;
	}

	public String getUser_avatr_host() {
		return user_avatr_host;
	}

	public void setActivity(TopicInfoSpecialEvent activity) {
		this.activity = activity;
	}
	
	public void setCategory(String category) {
		this.category = StringUtils.filterNull(category);
	}

	public void setDesc(String desc) {
		this.desc = StringUtils.filterNull(desc);
	}

	public void setProduct(List<TopicInfoProduct> product) {
		this.product = product;
	}

	public void setProduct_pic_host(String product_pic_host) {
		this.product_pic_host = StringUtils.filterNull(product_pic_host);
	}

	public void setShare_pic(String share_pic) {
		this.share_pic = StringUtils.filterNull(share_pic);
	}

	
	public void setShare_url(String share_url) {
		this.share_url = StringUtils.filterNull(share_url);
	}

	public void setTag_ids(String tag_ids) {
		this.tag_ids = StringUtils.filterNull(tag_ids);
	}

	public void setToday(String today) {
		this.today = StringUtils.filterNull(today);
	}

	public void setUser_avatr_host(String user_avatr_host) {
		this.user_avatr_host = StringUtils.filterNull(user_avatr_host);
	}

	@Override
	public String toString() {
		// The label reads TopicItem, and tags, type, tag_ids, activity, the read flag and both
		// host fields are left out; the product list prints through List.toString and each
		// element's own toString.
		return "TopicItem{" +
				"id=" + getId() +
				", title='" + getTitle() + '\'' +
				", pic='" + getPic() + '\'' +
				", desc='" + desc + '\'' +
				", likes='" + getLikes() + '\'' +
				", share_url='" + share_url + '\'' +
				", share_pic='" + share_pic + '\'' +
				", update_time=" + getUpdate_time() +
				", islike=" + islike() +
				", today='" + today + '\'' +
				", category='" + category + '\'' +
				", product=" + product +
				'}';
	}

}
