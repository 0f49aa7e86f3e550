/*
 * Models one comment on some object as read from response data. It extends BaseComment with ids,
 * moderation flags, timestamps, author names, praise and reply counts, and an attached Product.
 * Every String field starts as "", and nearly every String setter stores its value through
 * StringUtils.filterNull; setPublish_time is the exception and keeps its argument as given. The
 * class is Serializable, so a Product stored here must also be serializable for the whole comment
 * to serialize.
 */
package com.valrabex.bt.bean.community;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.bean.common.BaseComment;
import com.valrabex.bt.bean.pesonal.Product;

import java.io.Serializable;

/**
 * 评论
 *
 */
public class Comments extends BaseComment implements Serializable{

	
	private String object_id = "";
	private String type_id = "";
	private String badword = "";
	private String create_time = "";
	private String update_time = "";
	private String source = "";
	private String last_ip = "";
	/**
	 * status, is_sys_pass and is_ignore are opaque strings here; this class does not interpret
	 * them.
	 */
	private String status = "";
	private String is_sys_pass = "";
	private String is_ignore = "";
	private String at_user_id = "";
	private String at_comment_id = "";
	private String publish_time = "";
	private String username = "";
	private String publish_user = "";
	/**
	 * praise, reply, is_praise and is_hot are kept as raw strings. No method here parses or tests
	 * them, so any counting or flag logic is left to whoever reads the bean.
	 */
	private String praise = "";
	private String reply ="";
	private String is_praise = "";
	private String is_hot = "";
	/**
	 * Not initialised, so this stays null until setProduct is called; callers of getProduct must
	 * allow for null.
	 */
	private Product product;
	public String getAt_comment_id() {
		return at_comment_id;
	}
	public String getAt_user_id() {
		return at_user_id;
	}
	public String getBadword() {
		return badword;
	}
	public String getCreate_time() {
		return create_time;
	}
	public String getIs_hot() {
		return is_hot;
	}
	public String getIs_ignore() {
		return is_ignore;
	}
	public String getIs_praise() {
		return is_praise;
	}
	public String getIs_sys_pass() {
		return is_sys_pass;
	}
	public String getLast_ip() {
		return last_ip;
	}
	public String getObject_id() {
		return object_id;
	}
	public String getPraise() {
		return praise;
	}
	public Product getProduct() {
		return product;
	}
	public String getPublish_time() {
		return publish_time;
	}
	public String getPublish_user() {
		return publish_user;
	}
	public String getReply() {
		return reply;
	}
	public String getSource() {
		return source;
	}
	public String getStatus() {
		return status;
	}
	
	public String getType_id() {
		return type_id;
	}
	public String getUpdate_time() {
		return update_time;
	}
	public String getUsername() {
		return username;
	}
	public void setAt_comment_id(String at_comment_id) {
		this.at_comment_id = StringUtils.filterNull(at_comment_id);
	}
	public void setAt_user_id(String at_user_id) {
		this.at_user_id = StringUtils.filterNull(at_user_id);
	}
	public void setBadword(String badword) {
		this.badword = StringUtils.filterNull(badword);
	}
	public void setCreate_time(String create_time) {
		this.create_time = StringUtils.filterNull(create_time);
	}
	public void setIs_hot(String is_hot) {
		this.is_hot = StringUtils.filterNull(is_hot);
	}
	public void setIs_ignore(String is_ignore) {
		this.is_ignore = StringUtils.filterNull(is_ignore);
	}
	public void setIs_praise(String is_praise) {
		this.is_praise = StringUtils.filterNull(is_praise);
	}
	public void setIs_sys_pass(String is_sys_pass) {
		this.is_sys_pass = StringUtils.filterNull(is_sys_pass);
	}
	public void setLast_ip(String last_ip) {
		this.last_ip = StringUtils.filterNull(last_ip);
	}
	public void setObject_id(String object_id) {
		this.object_id = StringUtils.filterNull(object_id);
	}
	public void setPraise(String praise) {
		this.praise = StringUtils.filterNull(praise);
	}
	/**
	 * Keeps the caller's reference, so later changes to that Product show through this comment.
	 */
	public void setProduct(Product product) {
		this.product = product;
	}
	public void setPublish_time(String publish_time) {
		// Stores the argument unfiltered, so passing null leaves publish_time null, while the
		// other String setters go through filterNull.
		this.publish_time = publish_time;
	}
	public void setPublish_user(String publish_user) {
		this.publish_user = StringUtils.filterNull(publish_user);
	}
	public void setReply(String reply) {
		this.reply = StringUtils.filterNull(reply);
	}
	public void setSource(String source) {
		this.source = StringUtils.filterNull(source);
	}
	public void setStatus(String status) {
		this.status = StringUtils.filterNull(status);
	}
	public void setType_id(String type_id) {
		this.type_id = StringUtils.filterNull(type_id);
	}
	public void setUpdate_time(String update_time) {
		this.update_time = StringUtils.filterNull(update_time);
	}
	public void setUsername(String username) {
		this.username = StringUtils.filterNull(username);
	}
}
