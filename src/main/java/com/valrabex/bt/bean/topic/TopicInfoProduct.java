/*
 * Describes one product album linked to a topic: pictures, text, price, purchase and share links,
 * counts, platform and the users who liked it. It implements LikeState, so id, category, likes and
 * the like flag can be read and updated through that interface. Setting the price also builds a
 * display string with a yuan sign, and getPicItemFirst picks the first picture's address for
 * previews. index is a plain int that only setIndex changes.
 */
package com.valrabex.bt.bean.topic;

import com.rentalor.util.CollectionUtils;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.collect.event.LikeState;

import java.util.List;

/** 
 * @Description: 专题关联相册信息
 */
public class TopicInfoProduct extends Result implements LikeState{
	
	private static final long serialVersionUID = 1L;
	
	private String id = ""; // 相册ID
	private List<TopicInfoPic> pic; // 关联相册的图片列表
	private String title = ""; // 相册标题（商品TITLE)
	private String desc = ""; // 相册描述
	private String price = ""; // 商品价格
	private String localPriceRmb = ""; // 本地带人民币符号的金额显示
	private String url = ""; // 购买链接
	/**
	 * Starts as "0" rather than empty; setLikes passes its input through StringUtils.orDefault
	 * with "0" as the fallback.
	 */
	private String likes = "0"; // 该相册被喜欢的次数
	private String category = ""; // 专题分类ID
	private String item_id = ""; // 相册id
	private String topic_id = ""; // 专题ID
	private boolean islike;
	private String comments = ""; // 该相册关联的评论数量
	private String share_url = "";
	private boolean iscomments;
	private String platform = ""; // 平台
	private List<TopicInfoUserLike> likes_list; // 喜欢该相册的用户头像
	
	/**
	 * Not tied to any other field; stays 0 until setIndex is called.
	 */
	private int index;
	
	@Override
	public String getCategory() {
		return this.category;
	}

	public String getComments() {
		return this.comments;
	}

	public String getDesc() {
		return this.desc;
	}

	@Override
	public String getId() {
		return this.id;
	}

	public int getIndex() {
		return index;
	}

	public String getItem_id() {
		return this.item_id;
	}

	@Override
	public String getLikes() {
		return this.likes;
	}

	public List<TopicInfoUserLike> getLikes_list() {
		return likes_list;
	}

	public String getLocalPriceRmb() {
		return localPriceRmb;
	}

	public List<TopicInfoPic> getPic() {
		return this.pic;
	}
	
	public String getPicItemFirst(){
		// Returns null when pic is empty as judged by CollectionUtils.isEmpty, or when its first
		// entry is null. Otherwise it returns the p value of entry 0, which can itself be null
		// because TopicInfoPic setters store nulls.
		String picItemImg = null;
		if(!CollectionUtils.isEmpty(pic)){
			TopicInfoPic picItem = pic.get(0);
			if(picItem != null){
				picItemImg = picItem.getP();
			}
		}
		return picItemImg;
	}

	public String getPlatform() {
		return platform;
	}

	public String getPrice() {
		return this.price;
	}

	public String getShare_url() {
		return share_url;
	}

	public String getTitle() {
		return this.title;
	}

	public String getTopic_id() {
		return this.topic_id;
	}

	public String getUrl() {
		return this.url;
	}

	public boolean iscomments() {
		return iscomments;
	}

	@Override
	public boolean islike() {
		return islike;
	}
	
	public void setCategory(String category) {
		this.category = StringUtils.filterNull(category);
	}

	public void setComments(String comments) {
		this.comments = StringUtils.filterNull(comments);
	}

	public void setDesc(String desc) {
		this.desc = StringUtils.filterNull(desc);
	}

	public void setId(String id) {
		this.id = StringUtils.filterNull(id);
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

	public void setItem_id(String item_id) {
		this.item_id = StringUtils.filterNull(item_id);
	}

	@Override
	public void setLikes(String likes) {
		this.likes = StringUtils.orDefault(likes, "0");
	}

	public void setLikes_list(List<TopicInfoUserLike> likes_list) {
		this.likes_list = likes_list;
	}

	public void setPic(List<TopicInfoPic> pic) {
		this.pic = pic;
	}

	public void setPlatform(String platform) {
		this.platform = StringUtils.filterNull(platform);
	}

	public void setPrice(String price) {
		this.price = StringUtils.filterNull(price);
		// Adds the yuan sign only when the price contains none anywhere: "99" gives "￥99", "￥99"
		// stays "￥99", and "" gives "￥" alone. The price has to go through this setter for
		// localPriceRmb to be filled at all.
		this.localPriceRmb = this.price.contains("￥") ? this.price : "￥" + this.price;
	}

	public void setShare_url(String share_url) {
		this.share_url = StringUtils.filterNull(share_url);
	}

	public void setTitle(String title) {
		this.title = StringUtils.filterNull(title);
	}

	public void setTopic_id(String topic_id) {
		this.topic_id = StringUtils.filterNull(topic_id);
	}

	public void setUrl(String url) {
		this.url = StringUtils.filterNull(url);
	}

}
