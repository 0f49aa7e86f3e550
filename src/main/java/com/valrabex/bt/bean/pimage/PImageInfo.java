/*
 * Describes one image being edited: an id for each instance, a file path, pixel dimensions and the
 * list of tag edits placed on it. PImageUploadInfo reads the dimensions and the tag list when it
 * builds its upload parameters.
 */
package com.valrabex.bt.bean.pimage;

import com.rentalor.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

/**
 * 主编辑图片信息
 */
public class PImageInfo implements Serializable
{
    /**
     * Each new instance gets a fresh random UUID string, and setUid replaces it.
     */
    private String uid = UUID.randomUUID().toString();

    private String imagePath = "";

    private int imageWidth;

    private int imageHeight;

    /**
     * Stays null until setTagInfoList is called. The getter hands back this same list, so changes
     * made by callers show up here.
     */
    private ArrayList<TagEditInfo> tagInfoList;

    public int getImageHeight()
    {
        return imageHeight;
    }

    public String getImagePath()
    {
        return imagePath;
    }

    public int getImageWidth()
    {
        return imageWidth;
    }

    public ArrayList<TagEditInfo> getTagInfoList()
    {
        return tagInfoList;
    }

    public String getUid()
    {
        return uid;
    }

    public void setImageHeight(int imageHeight)
    {
        this.imageHeight = imageHeight;
    }

    public void setImagePath(String imagePath)
    {
        this.imagePath = StringUtils.filterNull(imagePath);
    }

    public void setImageWidth(int imageWidth)
    {
        this.imageWidth = imageWidth;
    }

    public void setTagInfoList(ArrayList<TagEditInfo> tagInfoList)
    {
        this.tagInfoList = tagInfoList;
    }

    public void setUid(String uid)
    {
        this.uid = StringUtils.filterNull(uid);
    }
}
