/*
 * Gathers a product's detail: the ProductItem itself, content and counts as strings, the like and
 * comment flags, picture entries, comments and the authors in likes_list. The Commodity and
 * CommentItem element types both implement BaseProductType and report their own type codes.
 */
package com.valrabex.bt.bean.product;

import com.valrabex.bt.bean.ProductItem;
import com.valrabex.bt.bean.community.Author;
import com.valrabex.bt.bean.product.Info.CommentItem;
import com.valrabex.bt.bean.product.Info.Commodity;

import java.io.Serializable;
import java.util.List;

public class ProductInfo implements Serializable {
	/**
	 * No field here has an initializer, so each String, object and list stays null and each
	 * boolean false until its setter runs. This differs from the other beans in this package,
	 * which default their strings to "".
	 */
	private String id;
	private String comments;
	private String conent;
	private String likes;
	private boolean islike;
	private boolean iscomments;
	private ProductItem product;
	/**
	 * The list setters keep the reference they are given rather than copying the list.
	 */
	private List<Commodity> commodity;
	private List<CommentItem> comment_list;
	private List<Author> likes_list;

	public boolean iscomments() {
		return iscomments;
	}

	public void setIscomments(boolean iscomments) {
		this.iscomments = iscomments;
	}

	public List<Author> getLikes_list() {
		return likes_list;
	}

	public void setLikes_list(List<Author> likes_list) {
		this.likes_list = likes_list;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getConent() {
		return conent;
	}

	public void setConent(String conent) {
		this.conent = conent;
	}

	public String getLikes() {
		return likes;
	}

	public void setLikes(String likes) {
		this.likes = likes;
	}

	public boolean islike() {
		return islike;
	}

	public void setIslike(boolean islike) {
		this.islike = islike;
	}

	public ProductItem getProduct() {
		return product;
	}

	public void setProduct(ProductItem product) {
		this.product = product;
	}

	public List<Commodity> getCommodity() {
		return commodity;
	}

	public void setCommodity(List<Commodity> commodity) {
		this.commodity = commodity;
	}

	public List<CommentItem> getComment_list() {
		return comment_list;
	}

	public void setComment_list(List<CommentItem> comment_list) {
		this.comment_list = comment_list;
	}

}
