package com.valrabex.bt.bean.pesonal;

import com.rentalor.util.StringUtils;

import java.io.Serializable;

/**
 * @Description: Message(消息)
 */
public class Message implements MessageType,Serializable{
	
	private String id="";//消息id
	private String user_id="";//消息接收方用户user_id
	private String type_id="";//消息类型，1系统消息，2新增粉丝，3帖子评论，4评论帖子，6赞，8打赏
	private String msg_content="";//消息内容文本
	private String msg_pic="";//消息配图
	private String msg_url="";//点击跳转的url
	private String msg_id="";//跳转用id
	private String src_user_id= "";//消息发送方用户user_id
	private String src_user_name= "";//消息发送方昵称
	private String src_user_avatar= ""; //消息发送方头像
	private String datestr= "";//消息创建描述
	private String create_time= ""; //消息产生时间
	
	public boolean isPostMessage() {
		return TYPE_POST_REPLY.equals(type_id) || TYPE_POST_COMMENT.equals(type_id) || TYPE_POST_LIKE.equals(type_id) || TYPE_POST_REWARD.equals(type_id);
	}
	
	public String getCreate_time() {
		return create_time;
	}
	public String getDatestr() {
		return datestr;
	}
	public String getId() {
		return id;
	}
	public String getMsg_content() {
		return msg_content;
	}
	public String getMsg_id() {
		return msg_id;
	}
	public String getMsg_pic() {
		return msg_pic;
	}
	public String getMsg_url() {
		return msg_url;
	}
	public String getSrc_user_avatar() {
		return src_user_avatar;
	}
	public String getSrc_user_id() {
		return src_user_id;
	}
	public String getSrc_user_name() {
		return src_user_name;
	}
	public String getType_id() {
		return type_id;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setCreate_time(String create_time) {
		this.create_time = StringUtils.filterNull(create_time);
	}
	public void setDatestr(String datestr) {
		this.datestr = StringUtils.filterNull(datestr);
	}
	public void setId(String id) {
		this.id = StringUtils.filterNull(id);
	}
	public void setMsg_content(String msg_content) {
		this.msg_content = StringUtils.filterNull(msg_content);
	}
	public void setMsg_id(String msg_id) {
		this.msg_id = StringUtils.filterNull(msg_id);
	}
	public void setMsg_pic(String msg_pic) {
		this.msg_pic = StringUtils.filterNull(msg_pic);
	}
	public void setMsg_url(String msg_url) {
		this.msg_url = StringUtils.filterNull(msg_url);
	}
	public void setSrc_user_avatar(String src_user_avatar) {
		this.src_user_avatar = StringUtils.filterNull(src_user_avatar);
	}
	public void setSrc_user_id(String src_user_id) {
		this.src_user_id = StringUtils.filterNull(src_user_id);
	}
	public void setSrc_user_name(String src_user_name) {
		this.src_user_name = StringUtils.filterNull(src_user_name);
	}
	public void setType_id(String type_id) {
		this.type_id = StringUtils.filterNull(type_id);
	}
	public void setUser_id(String user_id) {
		this.user_id = StringUtils.filterNull(user_id);
	} 
}
