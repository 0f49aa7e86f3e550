/*
 * Large home image entry: a HomeTopic that reports LOCAL_TYPE_BANNER and adds title, type, photo,
 * extend and an int index.
 */
package com.valrabex.bt.bean.main;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.bean.common.ActivityLaunchType;

/**
 * 首页大图.
 */
public class HomeTopicBanner extends HomeTopic implements ActivityLaunchType, HomeTopicLocalType {

    private String title = "";
    private String type = "";
    private String photo = "";
    private String extend = "";
    /**
     * An int that defaults to 0, unlike HomeTopicListCategory, where index is a string.
     */
    private int index;

    public String getExtend() {
        return extend;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public int getLocalType() {
        return LOCAL_TYPE_BANNER;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setExtend(String extend) {
        this.extend = StringUtils.filterNull(extend);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPhoto(String photo) {
        this.photo = StringUtils.filterNull(photo);
    }

    public void setTitle(String title) {
        this.title = StringUtils.filterNull(title);
    }

    public void setType(String type) {
        this.type = StringUtils.filterNull(type);
    }
}
