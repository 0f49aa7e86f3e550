/*
 * Extends the group description with its author and the users following it. Equality still comes
 * from the inherited id check, and GroupInfo.copy does not carry these two fields.
 */
package com.valrabex.bt.bean.community;

import java.util.List;

/**
 * 组详细信息
 *
 */
public class GroupInfoDetail extends GroupInfo{
	
	private Author author;
	private List<Author> attention_users;
	public List<Author> getAttention_users() {
		return attention_users;
	}
	public Author getAuthor() {
		return author;
	}
	public void setAttention_users(List<Author> attention_users) {
		this.attention_users = attention_users;
	}
	public void setAuthor(Author author) {
		this.author = author;
	}
	
	
}
