/*
 * Declares what a photo tag must expose while it is being edited: three text lines, an x and y
 * position, and an int style code. The boolean predicates and the STYLE_ constants share names by
 * line count and alignment, and updateStyle takes no argument and returns nothing. No behaviour is
 * defined here.
 */
package com.valrabex.bt.bean.pimage;

/**
 * 编辑照片时标签信息
 * 
 */
public interface TagInfo
{

    /**
     * The eleven style codes use each value from 0 to 10 once, in an order unlike their
     * declaration order, so a new style needs a value outside that range.
     */
    public static final int STYLE_NONE = 0; // 什么都不显示

    public static final int STYLE_ONE_LEFT = 9; // 只显示第一行内容，左对位

    public static final int STYLE_ONE_RIGHT = 10; // 只显示第一行内容，右对位

    public static final int STYLE_TWO_LEFT_TOP = 8;

    public static final int STYLE_TWO_LEFT_ALL = 6; // 显示前两行

    public static final int STYLE_TWO_RIGHT_TOP = 7;

    public static final int STYLE_TWO_RIGHT_ALL = 5; // 显示前两行

    public static final int STYLE_THREE_LEFT_ALL = 1;

    public static final int STYLE_THREE_LEFT_SINGLE = 4;

    public static final int STYLE_THREE_RIGHT_ALL = 2;

    public static final int STYLE_THREE_RIGHT_SINGLE = 3;

    public int getStyle();

    public String getText1();

    public String getText2();

    public String getText3();

    public float getX();

    public float getY();

    public boolean isStyleNone();

    public boolean isStyleOne();

    public boolean isStyleOneRight();

    public boolean isStyleThree();

    public boolean isStyleThreeLeftAll();

    public boolean isStyleThreeLeftSingle();

    public boolean isStyleThreeRightAll();

    public boolean isStyleThreeRightSingle();

    public boolean isStyleTwo();

    public boolean isStyleTwoLeftAll();

    public boolean isStyleTwoLeftTop();

    public boolean isStyleTwoRightAll();

    public boolean isStyleTwoRightTop();

    public boolean isXYNone();

    public void setX(float x);

    public void setY(float y);

    public void updateStyle();

}
