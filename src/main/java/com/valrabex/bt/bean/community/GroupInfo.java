/*
 * Describes a community group: id, name, three pictures, description, the viewer's attention
 * state, activity counts, share url and title size. Identity is the id alone, because equals and
 * hashCode both use getId(). Two objects with the same id therefore match in sets and maps,
 * whatever their other fields. copy and the copy constructor duplicate the data fields and give
 * the copy its own GroupInfoDynamic.
 */
package com.valrabex.bt.bean.community;

import com.rentalor.util.StringUtils;

/**
 * 分组信息
 *
 */
public class GroupInfo implements GroupAttentionType{
	
	private String id ="";
	private String name ="";
	private String pic1 ="";
	private String pic2 ="";
	private String pic3 ="";
	private String desc ="";
	private String attention_type ="";
	private GroupInfoDynamic dynamic;
	private String share_url = "";
	private int lTitleHeight;
	private int lTitleWidth;
	
	public GroupInfo(){
	}
	
	public GroupInfo(GroupInfo ginfo){
		copy (ginfo);
	}
	
	public void copy (GroupInfo ginfo){
		if(ginfo != null){
			setId (ginfo.getId());
			setName (ginfo.getName());
			setPic1 (ginfo.getPic1());
			setPic2 (ginfo.getPic2());
			setPic3 (ginfo.getPic3());
			setDesc (ginfo.getDesc());
			setAttention_type (ginfo.getAttention_type());
			// A fresh GroupInfoDynamic is built here, so after copy dynamic is non-null even when
			// the source had none; its fields then keep their initial "". share_url, lTitleHeight
			// and lTitleWidth are not copied and keep their current values.
			setDynamic (new GroupInfoDynamic ().copy (ginfo.getDynamic()));
		}
	}
	
	@Override
	public boolean equals(Object o) {
		return (o == null) ? false : getId ().equals (((GroupInfo) o).getId());
	}
	
	public String getAttention_type() {
		return attention_type;
	}
	
	public String getDesc() {
		return desc;
	}
	
	public GroupInfoDynamic getDynamic() {
		return dynamic;
	}
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getPic1() {
		return pic1;
	}
	public String getPic2() {
		return pic2;
	}
	public String getPic3() {
		return pic3;
	}
	
	public String getPostCountText (){
		// Returns "0" only when dynamic is null; a dynamic created by copy from a null source
		// yields its posts value, initially "", instead.
		return (dynamic == null) ? "0" : dynamic.getPosts();
	}
	
	public String getShare_url() {
		return share_url;
	}
	
	public int getlTitleHeight() {
		return lTitleHeight;
	}
	
	public int getlTitleWidth() {
		return lTitleWidth;
	}
	
	@Override
	public int hashCode() {
		return getId ().hashCode ();
	}
	
	public boolean isAttention (){
		return ALREADY.equals (attention_type);
	}
	
	public void setAttention_type(String attentionType) {
		this.attention_type = StringUtils.filterNull(attentionType);
	}
	
	public void setDesc(String summary) {
		this.desc = StringUtils.filterNull(summary);
	}
	
	public void setDynamic(GroupInfoDynamic dynamic) {
		this.dynamic = dynamic;
	}
	
	public void setDynamicAttentions(String attentions) {
		if(getDynamic() != null){
			// Does nothing when no dynamic is attached, so the count is dropped rather than a new
			// dynamic being created.
			getDynamic().setAttentions(attentions);
		}
	}
	
	public void setId(String groupID) {
		this.id = StringUtils.filterNull(groupID);
	}
	
	public void setName(String name) {
		this.name = StringUtils.filterNull(name);
	}
	
	public void setPic1(String pic1) {
		this.pic1 = StringUtils.filterNull(pic1);
	}
	
	public void setPic2(String pic2) {
		this.pic2 = StringUtils.filterNull(pic2);
	}
	
	public void setPic3(String pic3) {
		this.pic3 = StringUtils.filterNull(pic3);
	}
	
	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}
	
	public void setlTitleHeight(int lTitleHeight) {
		this.lTitleHeight = lTitleHeight;
	}
	
	public void setlTitleWidth(int lTitleWidth) {
		this.lTitleWidth = lTitleWidth;
	}
	
	@Override
	public String toString() {
		return "GroupInfo:id = " + getId() + ", name = " + getName();
	}
}
