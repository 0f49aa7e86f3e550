/*
 * A serializable tag that implements TagInfo and holds a style code, an x/y position and three
 * text lines. The style predicates group or match tagType against the TagInfo style constants.
 * Equality and hashing read every field, so the constructor and text setters keep the text fields
 * filled in.
 */
package com.valrabex.bt.bean.community.post;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.bean.pimage.TagInfo;

import java.io.Serializable;

/** 
 * 上传标签类
 */
public class PostTagInfo implements TagInfo,Serializable{

	private int tagType;
	private float x;
	private float y;
	private String text1;
	private String text2;
	private String text3;
	
	/**
	 * The texts start as empty strings, so equals and hashCode can call methods on them for a
	 * freshly built tag.
	 */
	public PostTagInfo() {
		super();
		this.text1 = "";
		this.text2 = "";
		this.text3 = "";
	}
	
	
	
	/**
	 * Matches any TagInfo implementation, not only PostTagInfo, when its getStyle equals tagType,
	 * x and y are exactly equal as floats, and all three texts are equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof TagInfo) {
			TagInfo tag = (TagInfo) o;
			if (tagType == tag.getStyle()) {
				if (x == tag.getX() && y == tag.getY()) {
					if (text1.equals(tag.getText1()) && text2.equals(tag.getText2()) && text3.equals(tag.getText3())) return true;
				}
			}
		}
		return false;
	}
	
	@Override
	public int getStyle() {
		return tagType;
	}
	
	public int getTagType() {
		return tagType;
	}
	
	@Override
	public String getText1() {
		return text1;
	}

	@Override
	public String getText2() {
		return text2;
	}

	@Override
	public String getText3() {
		return text3;
	}

	@Override
	public float getX() {
		return x;
	}

	@Override
	public float getY() {
		return y;
	}
	
	/**
	 * Sums the fields in float arithmetic and truncates to int; for example, tagType 1, x 0.5, y
	 * 0.25 and three empty texts give 1.75, which becomes 1.
	 */
	@Override
	public int hashCode() {
		return (int) (tagType + x + y + text1.hashCode()+ text2.hashCode()+ text3.hashCode());
	}
	
	@Override
	public boolean isStyleNone() {
		return tagType == STYLE_NONE;
	}

	/**
	 * True for either the left or the right variant of style one; isStyleOneRight narrows this to
	 * the right variant.
	 */
	@Override
	public boolean isStyleOne() {
		return tagType == STYLE_ONE_LEFT || tagType == STYLE_ONE_RIGHT;
	}

	@Override
	public boolean isStyleOneRight() {
		return tagType == STYLE_ONE_RIGHT;
	}

	@Override
	public boolean isStyleThree() {
		return tagType == STYLE_THREE_LEFT_ALL || tagType == STYLE_THREE_RIGHT_ALL || tagType == STYLE_THREE_LEFT_SINGLE || tagType == STYLE_THREE_RIGHT_SINGLE;
	}

	@Override
	public boolean isStyleThreeLeftAll() {
		return tagType == STYLE_THREE_LEFT_ALL ;
	}

	@Override
	public boolean isStyleThreeLeftSingle() {
		return tagType == STYLE_THREE_LEFT_SINGLE ;
	}

	@Override
	public boolean isStyleThreeRightAll() {
		return tagType == STYLE_THREE_RIGHT_ALL ;
	}

	@Override
	public boolean isStyleThreeRightSingle() {
		return tagType == STYLE_THREE_RIGHT_SINGLE ;
	}

	@Override
	public boolean isStyleTwo() {
		return tagType == STYLE_TWO_RIGHT_ALL || tagType == STYLE_TWO_LEFT_ALL || tagType == STYLE_TWO_LEFT_TOP ||tagType == STYLE_TWO_RIGHT_TOP;
	}

	@Override
	public boolean isStyleTwoLeftAll() {
		return tagType == STYLE_TWO_LEFT_ALL;
	}

	@Override
	public boolean isStyleTwoLeftTop() {
		return tagType == STYLE_TWO_LEFT_TOP;
	}

	@Override
	public boolean isStyleTwoRightAll() {
		return tagType == STYLE_TWO_RIGHT_ALL;
	}

	@Override
	public boolean isStyleTwoRightTop() {
		return tagType == STYLE_TWO_RIGHT_TOP;
	}

	/**
	 * Always false here, whatever x and y hold.
	 */
	@Override
	public boolean isXYNone() {
		return false;
	}

	@Override
	public void updateStyle() {
				
	}
	
	public void setTagType(int tagType) {
		this.tagType = tagType;
	}

	/**
	 * The text is passed through StringUtils.filterNull before it is stored, because equals and
	 * hashCode dereference these fields.
	 */
	public void setText1(String text1) {
		this.text1 = StringUtils.filterNull(text1);
	}
	
	public void setText2(String text2) {
		this.text2 = StringUtils.filterNull(text2);
	}
	
	public void setText3(String text3) {
		this.text3 = StringUtils.filterNull(text3);
	}
	
	@Override
	public void setX(float x) {
		this.x = x;
	}

	@Override
	public void setY(float y) {
		this.y = y;
	}

	@Override
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append("TagUploadInfo tagType=");
		sb.append(tagType);
		sb.append(", x=");
		sb.append(x);
		sb.append(", y=");
		sb.append(y);
		sb.append(", text1=");
		sb.append(text1);
		sb.append(", text2=");
		sb.append(text2);
		sb.append(", text3=");
		sb.append(text3);
		return sb.toString();
	}
}
