/*
 * Holds one photo tag's three input strings (name, price, desc) and its position on the image, and
 * turns them into a display style plus up to three lines of text. updateText stores the inputs and
 * counts how many are empty to pick a three-line, two-line, one-line or no-text style.
 * updateTextByStyle then fills text1 to text3 in the order that style needs. updateStyle moves to
 * the next variant with the same line count and refills the text. style and text1 to text3 are
 * shared state rewritten on both paths, so the lines are current only after updateText or
 * updateStyle.
 */
package com.valrabex.bt.bean.pimage;

import com.rentalor.util.StringUtils;

import java.io.Serializable;
import java.util.UUID;

/**
 * 编辑照片时标签信息
 * 
 */
public class TagEditInfo implements TagInfo, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A random id made per instance; equals(String, String, String) does not look at it.
     */
    private String uid = UUID.randomUUID().toString();

    private int style = STYLE_NONE;

    /**
     * Float.MAX_VALUE is the "not placed yet" marker that isXYNone checks for, and it stays until
     * setX and setY are called.
     */
    private float x = Float.MAX_VALUE;

    private float y = Float.MAX_VALUE;

    private String name = "";

    private String price = "";

    private String desc = "";

    private String productTitle = "";

    private String productPrice = "";

    private String productUrl = "";

    private String productPicUrl = "";

    private String text1 = "";

    private String text2 = "";

    private String text3 = "";

    /**
     * Runs updateText so the style and text lines are already chosen when construction ends.
     */
    public TagEditInfo(String name, String price, String desc) {
        updateText(name, price, desc);
    }

    /**
     * Returns the first non-empty value in the order name, price, desc, or "" when all three are
     * empty; for example name "" and price "" with desc "blue" gives "blue".
     */
    private String getOneText() {
        if (!StringUtils.isEmpty(name)) {
            return name;
        } else if (!StringUtils.isEmpty(price)) {
            return price;
        } else if (!StringUtils.isEmpty(desc)) {
            return desc;
        } else {
            return "";
        }
    }

    /**
     * Bottom line for the two-line styles, used when exactly one input is empty; it returns the
     * later of the two non-empty values, for example name "Bag" with desc "red" falls past the
     * first two tests and gives "red".
     */
    private String getTwoTextBtm() {
        if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(price)) {
            return price;
        } else if (!StringUtils.isEmpty(price) && !StringUtils.isEmpty(desc)) {
            return desc;
        } else if (!StringUtils.isEmpty(desc)) {
            return desc;
        } else {
            return "";
        }
    }

    /**
     * Top line for the two-line styles: the earlier of the non-empty values, found with the same
     * order as getOneText.
     */
    private String getTwoTextTop() {
        if (!StringUtils.isEmpty(name)) {
            return name;
        } else if (!StringUtils.isEmpty(price)) {
            return price;
        } else if (!StringUtils.isEmpty(desc)) {
            return desc;
        } else {
            return "";
        }
    }

    private void setStyle(int style) {
        this.style = style;
    }

    /**
     * All three lines are cleared first, so no line from an earlier style is left behind; a style
     * matched by no branch, such as STYLE_NONE, leaves all three empty. STYLE_TWO_RIGHT_TOP swaps
     * the top and bottom lines, and the single three-line variants move price to the first or last
     * line.
     */
    private void updateTextByStyle() {
        text1 = "";
        text2 = "";
        text3 = "";
        if (style == STYLE_ONE_LEFT || style == STYLE_ONE_RIGHT) {// 单行对位
            text1 = getOneText();
        } else if (style == STYLE_TWO_LEFT_TOP || style == STYLE_TWO_LEFT_ALL
                || style == STYLE_TWO_RIGHT_ALL) {
            text1 = getTwoTextTop();
            text2 = getTwoTextBtm();
        } else if (style == STYLE_TWO_RIGHT_TOP) {
            text1 = getTwoTextBtm();
            text2 = getTwoTextTop();
        } else if (style == STYLE_THREE_RIGHT_ALL
                || style == STYLE_THREE_LEFT_ALL) {
            text1 = name;
            text2 = price;
            text3 = desc;
        } else if (style == STYLE_THREE_LEFT_SINGLE) {
            text1 = price;
            text2 = name;
            text3 = desc;
        } else if (style == STYLE_THREE_RIGHT_SINGLE) {
            text1 = name;
            text2 = desc;
            text3 = price;
        }
    }

    /**
     * Compares only the raw inputs, not style, position or uid. This overload does not override
     * Object.equals, and String.equals returns false for a null argument.
     */
    public boolean equals(String name, String price, String desc) {

        return this.name.equals(name) && this.price.equals(price)
                && this.desc.equals(desc);
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getProductPicUrl() {
        return productPicUrl;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getProductUrl() {
        return productUrl;
    }

    @Override
    public int getStyle() {
        return style;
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

    public String getUid() {
        return uid;
    }

    @Override
    public float getX() {
        return x;
    }

    @Override
    public float getY() {
        return y;
    }

    @Override
    public boolean isStyleNone() {
        return style == STYLE_NONE;
    }

    @Override
    public boolean isStyleOne() {
        return style == STYLE_ONE_LEFT || style == STYLE_ONE_RIGHT;
    }

    @Override
    public boolean isStyleOneRight() {
        return style == STYLE_ONE_RIGHT;
    }

    @Override
    public boolean isStyleThree() {
        return style == STYLE_THREE_LEFT_ALL || style == STYLE_THREE_RIGHT_ALL
                || style == STYLE_THREE_LEFT_SINGLE
                || style == STYLE_THREE_RIGHT_SINGLE;
    }

    @Override
    public boolean isStyleThreeLeftAll() {
        return style == STYLE_THREE_LEFT_ALL;
    }

    @Override
    public boolean isStyleThreeLeftSingle() {
        return style == STYLE_THREE_LEFT_SINGLE;
    }

    @Override
    public boolean isStyleThreeRightAll() {
        return style == STYLE_THREE_RIGHT_ALL;
    }

    @Override
    public boolean isStyleThreeRightSingle() {
        return style == STYLE_THREE_RIGHT_SINGLE;
    }

    @Override
    public boolean isStyleTwo() {
        return style == STYLE_TWO_LEFT_ALL || style == STYLE_TWO_LEFT_TOP
                || style == STYLE_TWO_RIGHT_TOP || style == STYLE_TWO_RIGHT_ALL;
    }

    @Override
    public boolean isStyleTwoLeftAll() {
        return style == STYLE_TWO_LEFT_ALL;
    }

    @Override
    public boolean isStyleTwoLeftTop() {
        return style == STYLE_TWO_LEFT_TOP;
    }

    @Override
    public boolean isStyleTwoRightAll() {
        return style == STYLE_TWO_RIGHT_ALL;
    }

    @Override
    public boolean isStyleTwoRightTop() {
        return style == STYLE_TWO_RIGHT_TOP;
    }

    /**
     * True while either coordinate still holds the Float.MAX_VALUE marker.
     */
    @Override
    public boolean isXYNone() {
        return x == Float.MAX_VALUE || y == Float.MAX_VALUE;
    }

    public void setProductPicUrl(String productPicUrl) {
        this.productPicUrl = StringUtils.filterNull(productPicUrl);
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = StringUtils.filterNull(productPrice);
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = StringUtils.filterNull(productTitle);
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = StringUtils.filterNull(productUrl);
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
    public String toString() {
        return "name = " + name + ", price=" + price + ", desc=" + desc
                + ", text1=" + text1 + ", text2=" + text2 + ", text3="
                + text3;
    }

    /**
     * Cycles inside the current line-count group. One-line styles toggle between left and right.
     * Two-line styles go RIGHT_ALL, RIGHT_TOP, LEFT_TOP, LEFT_ALL, then back to RIGHT_ALL.
     * Three-line styles go RIGHT_ALL, RIGHT_SINGLE, LEFT_SINGLE, LEFT_ALL, then back to RIGHT_ALL.
     * STYLE_NONE stays as it is, and the text is refilled in every case.
     */
    @Override
    public void updateStyle() {
        if (isStyleOne()) {
            if (isStyleOneRight()) {
                setStyle(STYLE_ONE_LEFT);
            } else {
                setStyle(STYLE_ONE_RIGHT);
            }
        } else if (isStyleTwo()) {
            if (isStyleTwoRightAll()) {
                setStyle(STYLE_TWO_RIGHT_TOP);
            } else if (isStyleTwoRightTop()) {
                setStyle(STYLE_TWO_LEFT_TOP);
            } else if (isStyleTwoLeftAll()) {
                setStyle(STYLE_TWO_RIGHT_ALL);
            } else if (isStyleTwoLeftTop()) {
                setStyle(STYLE_TWO_LEFT_ALL);
            }
        } else if (isStyleThree()) {
            if (isStyleThreeRightAll()) {
                setStyle(STYLE_THREE_RIGHT_SINGLE);
            } else if (isStyleThreeLeftSingle()) {
                setStyle(STYLE_THREE_LEFT_ALL);
            } else if (isStyleThreeLeftAll()) {
                setStyle(STYLE_THREE_RIGHT_ALL);
            } else if (isStyleThreeRightSingle()) {
                setStyle(STYLE_THREE_LEFT_SINGLE);
            }
        }
        updateTextByStyle();
    }

    public void updateText(String name, String price, String desc) {
        this.name = StringUtils.filterNull(name);
        this.price = StringUtils.filterNull(price);
        this.desc = StringUtils.filterNull(desc);
        // Counts on the filtered values; for example name "Bag", price "" and desc "red" give 1,
        // which selects a two-line style.
        int emptyCount = 0;
        if (StringUtils.isEmpty(this.name)) {
            emptyCount++;
        }
        if (StringUtils.isEmpty(this.price)) {
            emptyCount++;
        }
        if (StringUtils.isEmpty(this.desc)) {
            emptyCount++;
        }
        switch (emptyCount) // 根据配置显示三行、两行、或一行
        {
        // A style that already has the right line count is kept, so a variant picked with
        // updateStyle survives a text edit; only a group change resets to that group's default.
        case 0:
            if (!isStyleThree()) {
                setStyle(STYLE_THREE_RIGHT_SINGLE);
            }
            break;
        case 1:
            if (!isStyleTwo()) {
                setStyle(STYLE_TWO_RIGHT_TOP);
            }
            break;
        case 2:
            if (!isStyleOne()) {
                setStyle(STYLE_ONE_LEFT);
            }
            break;
        // All inputs empty means no text style, and updateTextByStyle then leaves every line
        // empty.
        case 3:
            setStyle(STYLE_NONE);
            break;
        }
        // This must run after the switch, because the lines depend on the style it just settled.
        updateTextByStyle();
    }
}
