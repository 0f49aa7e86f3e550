/*
 * Serializable home entry category with six string fields and four type constants naming topic
 * list kinds.
 */
package com.valrabex.bt.bean.main;

import com.rentalor.util.StringUtils;

import java.io.Serializable;

/**
 * 首页入口分类信息.
 */
public class HomeTopicListCategory implements Serializable {

    //活动
    public static final String TYPE_TOPIC_LIST_ACTIVITY = "topic_list";
    //情境
    public static final String TYPE_TOPIC_LIST_SCENE = "topic_scene";
    //精选
    public static final String TYPE_TOPIC_LIST_RECOMMEND = "topic_recommend";
    //新品
    public static final String TYPE_TOPIC_LIST_NEW = "local_topic_new";

    /**
     * Every field starts as an empty string and each setter stores the StringUtils.filterNull
     * result, so every getter, index included, returns a string rather than a number.
     */
    private String id= "";
    private String title= "";
    private String type= "";
    private String photo= "";
    private String extend= "";
    private String index= "";

    public String getExtend() {
        return extend;
    }

    public String getId() {
        return id;
    }

    public String getIndex() {
        return index;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored type text; nothing here compares it with the TYPE_TOPIC_LIST constants,
     * so callers must do that themselves.
     */
    public String getType() {
        return type;
    }

    public void setExtend(String extend) {
        this.extend = StringUtils.filterNull(extend);
    }

    public void setId(String id) {
        this.id = StringUtils.filterNull(id);
    }

    public void setIndex(String index) {
        this.index = StringUtils.filterNull(index);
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
