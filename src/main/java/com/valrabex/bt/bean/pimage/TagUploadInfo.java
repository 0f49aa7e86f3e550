/*
 * Carries a tag's style (as tagType), position and three display lines as a flat serializable
 * value, copied from any TagInfo through the constructor. equals and hashCode use all six values.
 * equals also accepts a TagInfo, so an upload entry can be matched against the tag it was built
 * from. Text setters pass their input through StringUtils.filterNull.
 */
package com.valrabex.bt.bean.pimage;

import com.rentalor.util.StringUtils;

import java.io.Serializable;

/**
 * 上传标签参数
 * 
 */
public class TagUploadInfo implements Serializable
{

    private float x;

    private float y;

    private int tagType;

    private String text1 = "";

    private String text2 = "";

    private String text3 = "";

    public TagUploadInfo()
    {

    }

    /**
     * A null props leaves the field defaults: tagType 0, x and y 0, and empty texts. The source's
     * style is stored as tagType.
     */
    public TagUploadInfo(TagInfo props)
    {
        if (props != null)
        {
            setTagType(props.getStyle());
            setX(props.getX());
            setY(props.getY());
            setText1(props.getText1());
            setText2(props.getText2());
            setText3(props.getText3());
        }
    }

    /**
     * This class implements only Serializable, not TagInfo, so it needs its own branch. Floats are
     * compared with ==. TagEditInfo does not override equals(Object), so comparing in the other
     * direction checks identity.
     */
    @Override
    public boolean equals(Object o)
    {
        if (o instanceof TagUploadInfo)
        {
            TagUploadInfo other = (TagUploadInfo) o;
            return tagType == other.getStyle() && x == other.getX() && y == other.getY() && text1.equals(other.getText1()) && text2.equals(other.getText2()) && text3.equals(other.getText3());
        }
        if (o instanceof TagInfo)
        {
            TagInfo props = (TagInfo) o;
            return tagType == props.getStyle() && x == props.getX() && y == props.getY() && text1.equals(props.getText1()) && text2.equals(props.getText2()) && text3.equals(props.getText3());
        }
        return false;
    }

    /**
     * Returns the same value as getTagType under the TagInfo getter name.
     */
    public int getStyle()
    {
        return tagType;
    }

    public int getTagType()
    {
        return tagType;
    }

    public String getText1()
    {
        return text1;
    }

    public String getText2()
    {
        return text2;
    }

    public String getText3()
    {
        return text3;
    }

    public float getX()
    {
        return x;
    }

    public float getY()
    {
        return y;
    }

    /**
     * tagType, x, y and the three text hashes are summed in float arithmetic and then truncated,
     * for example type 2, x 0.25, y 0.5 and text hashes 0 give 2.75, then 2; equal objects give
     * equal sums.
     */
    @Override
    public int hashCode()
    {
        return (int) (tagType + x + y + text1.hashCode() + text2.hashCode() + text3.hashCode());
    }

    /**
     * Always false: this class has no unset-position marker, unlike TagEditInfo.
     */
    public boolean isXYNone()
    {
        return false;
    }

    public void setTagType(int tagType)
    {
        this.tagType = tagType;
    }

    public void setText1(String text1)
    {
        this.text1 = StringUtils.filterNull(text1);
    }

    public void setText2(String text2)
    {
        this.text2 = StringUtils.filterNull(text2);
    }

    public void setText3(String text3)
    {
        this.text3 = StringUtils.filterNull(text3);
    }

    public void setX(float x)
    {
        this.x = x;
    }

    public void setY(float y)
    {
        this.y = y;
    }

    @Override
    public String toString()
    {
        return "TagUploadInfo tagType=" + tagType + ", x=" + x + ", y=" + y + ", text1=" + text1 + ", text2=" + text2 + ", text3=" + text3;
    }
}
