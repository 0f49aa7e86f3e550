package com.valrabex.bt.bean.pesonal;

import java.io.Serializable;

public class Product implements Serializable{
	private String id = "";//id
	private String object_id = "";//收藏目标id
	private String type_id = "";//收藏类型
	private String title = "";//原标题
	private String pic = "";//图片
	private String price = "";//商品价格
	private String url = "";//商品跳转链接
	private String item_id = "";//商品id
	private String platform = "";//商品所属平台
	private String category_id = "";//类目id
	private String desc = "";//描述
	private String come_from = "";//商品被收藏来源
    private String datestr = "";//时间描述
    private String dateline = "";//时间戳
	private String create_time = ""; //时间
    private boolean isChecked;
	public String getCategory_id() {
		return category_id;
	}
	public String getCome_from() {
		return come_from;
	}
	public String getCreate_time() {
		return create_time;
	}
	public String getDateline() {
		return dateline;
	}
	public String getDatestr() {
		return datestr;
	}
	public String getDesc() {
		return desc;
	}
	public String getId() {
		return id;
	}
	public String getItem_id() {
		return item_id;
	}
	public String getObject_id() {
		return object_id;
	}
	public String getPic() {
		return pic;
	}
	public String getPlatform() {
		return platform;
	}
	public String getPrice() {
		return price;
	}
	public String getTitle() {
		return title;
	}
	public String getType_id() {
		return type_id;
	}
	public String getUrl() {
		return url;
	}
	public boolean isChecked() {
		return isChecked;
	}
	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}
	public void setCome_from(String come_from) {
		this.come_from = come_from;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public void setDateline(String dateline) {
		this.dateline = dateline;
	}
	public void setDatestr(String datestr) {
		this.datestr = datestr;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	public void setItem_id(String item_id) {
		this.item_id = item_id;
	}
	public void setObject_id(String object_id) {
		this.object_id = object_id;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType_id(String type_id) {
		this.type_id = type_id;
	}
	public void setUrl(String url) {
		this.url = url;
	} 

}
