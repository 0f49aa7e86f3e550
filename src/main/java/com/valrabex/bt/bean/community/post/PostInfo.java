/*
 * Data bean for one post as shown in feeds and tag lists, carrying text, timestamps, author,
 * statistics, tags, pictures, products and comments. Most String fields start as empty strings,
 * and their setters pass input through filterNull. Follow-state code reads and updates the
 * follower id and attention type through FollowUserAttrs, which delegates to the nested Author and
 * leaves the other fields untouched. deepClone gives an independent copy by round-tripping the
 * object through Java serialization, and setCommentsNum shifts the comment count held in Dynamic
 * relative to its current value.
 */
package com.valrabex.bt.bean.community.post;

import com.rentalor.util.NumberUtils;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.community.Author;
import com.valrabex.bt.bean.community.Comments;
import com.valrabex.bt.bean.community.Dynamic;
import com.valrabex.bt.bean.community.Tag;
import com.valrabex.bt.bean.pesonal.Product;
import com.valrabex.bt.loader.community.FollowUserAttrs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/** 
 * 帖子感受-首页(分享)-我的-标签列表
 */
public class PostInfo extends Result implements FollowUserAttrs,Cloneable{
	private static final long serialVersionUID = 1L;
    
	public static long getSerialVersionUID() { return serialVersionUID; }
	
	private String id ;//帖子的id
	private String title;//title	帖子标题
	private String content;//帖子的正文内容
	/**
	 * Kept apart from author; getAttrUserId reads author.getUser_id() rather than this field, and
	 * nothing here keeps the two in step.
	 */
	private String author_id ;//帖子作者的id
	private String relation_id;
	private String create_time ;//	创建时间
	private String publish_time ;//	发布时间
	private String datestr ;//	友好时间
	private String is_rec ;//	是否已经推荐
	private String is_recommend;//是否可推荐
	private List<Product> product;//产品 
	
	private Author author;//	发布者
	private Dynamic dynamic;//动态统计
	private String share_url;//分享页面url
	
	private List<Tag> tags;//	标签列表
	private List<Picture> pics;//	图片列表
	private List<Comments> comments;//评论对象列表
	
	/**
	 * Display flag that is not marked transient, so it is serialized and carries over through
	 * deepClone.
	 */
	private boolean localShowAllProduct;//是否显示全部产品
	
	/**
	 * Gives the String fields empty text so their getters do not return null before the setters
	 * run; list and object fields stay null.
	 */
	public PostInfo() {
		id = "";
		title = "";
		content = "";
		author_id = "";
		relation_id = "";
		create_time = "";
		publish_time = "";
		datestr = "";
		is_rec = "";
		is_recommend = "";
		share_url = "";
	}
	
	/** 
	 * 将一个对象进行深复制
	 */
	public PostInfo deepClone() {
		ByteArrayOutputStream bout = null;
		ObjectOutputStream oout = null;
		ByteArrayInputStream bin = null;
		ObjectInputStream oin = null;
		PostInfo afterClone = null;
		try {
			bout = new ByteArrayOutputStream();
			oout = new ObjectOutputStream(bout);
			
			// writeObject walks the whole object graph, so every reachable value, including
			// author, dynamic, the lists and their elements, must be Serializable, or the
			// exception is caught below.
			oout.writeObject(this);//将当前对象写到缓冲区
			
			bin = new ByteArrayInputStream(bout.toByteArray());
			oin = new ObjectInputStream(bin);
			
			// Reading the bytes back builds new instances of every nested object, so the clone
			// shares no lists or beans with this post.
			afterClone = (PostInfo) oin.readObject();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// After any exception afterClone is still null, so callers get null instead of a copy and
		// must check for it.
		return afterClone;
	}
	
	@Override
	public String getAttrFollowType() {
		// Returns an empty string instead of null when the post has no author, and getAttrUserId
		// below does the same.
		return author == null ? "" : author.getAttention_type();
	}

	@Override
	public String getAttrUserId() {
		return author == null ? "" : author.getUser_id();
	}

	public Author getAuthor() {
		return author;
	}

	public String getAuthor_id() {
		return author_id;
	}
	
	public List<Comments> getComments() {
		return comments;
	}

	public String getContent() {
		return content;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getDatestr() {
		return datestr;
	}

	public Dynamic getDynamic() {
		return dynamic;
	}

	public String getId() {
		return id;
	}

	public String getIs_rec() {
		return is_rec;
	}
	
	public String getIs_recommend() {
		return is_recommend;
	}

	public List<Picture> getPics() {
		return pics;
	}

	public List<Product> getProduct() {
		return product;
	}

	public String getPublish_time() {
		return publish_time;
	}

	public String getRelation_id() {
		return relation_id;
	}
	
	public String getShare_url() {
		return share_url;
	}

	public List<Tag> getTags() {
		return tags;
	}

	public String getTitle() {
		return title;
	}
	
	public boolean isLocalShowAllProduct() {
		return localShowAllProduct;
	}
	
	@Override
	public void setAttrFollowType(String followType) {
		// Does nothing when author is null, so the follow change is not recorded on a post without
		// an author.
		if (null != author) author.setAttention_type(followType);
	}

	public void setAuthor(Author author) {
		this.author = author;
	}
	
	public void setAuthor_id(String author_id) {
		this.author_id = StringUtils.filterNull(author_id);
	}
	
	public void setComments(List<Comments> comments) {
		this.comments = comments;
	}

	/** 
	 * 设置评论数量在原有的基础之上
	 */
	public void setCommentsNum(int num) {
		if (null != getDynamic()) {
			// Example: a stored count of "12" with num -1 gives 11. If the stored text does not
			// parse, 0 is passed to parseInt as its default, so num 1 yields 1. Nothing happens
			// while dynamic is null.
			int commentNum = NumberUtils.parseInt(getDynamic().getComments(), 0)+num;//取原来的数值上做操作
			// Written back as text because Dynamic takes the count as a String.
			getDynamic().setComments(commentNum + "");
		}
	}
	
	public void setContent(String content) {
		this.content = StringUtils.filterNull(content);
	}

	public void setCreate_time(String create_time) {
		this.create_time = StringUtils.filterNull(create_time);
	}

	public void setDatestr(String datestr) {
		this.datestr = StringUtils.filterNull(datestr);
	}

	public void setDynamic(Dynamic dynamic) {
		this.dynamic = dynamic;
	}

	public void setId(String id) {
		this.id = StringUtils.filterNull(id);
	}

	public void setIs_rec(String is_rec) {
		this.is_rec = StringUtils.filterNull(is_rec);
	}
	
	public void setIs_recommend(String is_recommend) {
		this.is_recommend = StringUtils.filterNull(is_recommend);
	}
	
	public void setLocalShowAllProduct(boolean localShowAllProduct) {
		this.localShowAllProduct = localShowAllProduct;
	}
	
	public void setPics(List<Picture> pics) {
		this.pics = pics;
	}

	public void setProduct(List<Product> product) {
		this.product = product;
	}

	public void setPublish_time(String publish_time) {
		// Unlike the other String setters this one skips filterNull, so a null argument replaces
		// the initial empty string with null.
		this.publish_time = publish_time;
	}

	public void setRelation_id(String relation_id) {
		this.relation_id = StringUtils.filterNull(relation_id);
	}
	
	public void setShare_url(String share_url) {
		this.share_url = StringUtils.filterNull(share_url);
	}

	public void setTags(List<Tag> tags) {
		this.tags = tags;
	}

	public void setTitle(String title) {
		this.title = StringUtils.filterNull(title);
	}

}
