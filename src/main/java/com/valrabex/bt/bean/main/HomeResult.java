/*
 * Serializable home page result that gathers seven parts: advert banners, fixed banners below
 * them, topics, entry extension info, entry list, first page elements and category elements. Each
 * setter stores the passed object by reference and each getter returns it unchanged, so parts
 * never set read as null. setTopic alone also writes a debug log line with the topic count before
 * storing.
 */
package com.valrabex.bt.bean.main;

import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DebugLog;

import java.io.Serializable;
import java.util.List;

/**
 * 首页返回结果.
 */
public class HomeResult implements Serializable {

    private static final long serialVersionUID = 1L;

    //广告位列表
    private List<HomeAdvertBanner> banner;
    //banner下方广告位列表
    private List<HomeFixBanner> banner_bottom_element;
    //选题列表
    private List<HomeTopic> topic;
    //首页入口信息
    private HomeAppenExtend append_extend;
    //首页入口
    private List<HomeBannerSmall> entry_list;
    //第一页列表
    private List<HomeTopicBanner> firstpage_element;
    //新分类列表
    private List<HomeTopicListCategory> category_element;

    public HomeAppenExtend getAppend_extend() {
        return append_extend;
    }


    public List<HomeAdvertBanner> getBanner() {
        return banner;
    }

    public List<HomeFixBanner> getBanner_bottom_element() {
        return banner_bottom_element;
    }

    public List<HomeTopicListCategory> getCategory_element() {
        return category_element;
    }

    /**
     * The entry list holds HomeBannerSmall items, while HomeAppenExtend.entry_list_index travels
     * separately in append_extend.
     */
    public List<HomeBannerSmall> getEntry_list() {
        return entry_list;
    }

    /**
     * First page elements are HomeTopicBanner objects, which are also HomeTopic values reporting
     * LOCAL_TYPE_BANNER.
     */
    public List<HomeTopicBanner> getFirstpage_element() {
        return firstpage_element;
    }

    public List<HomeTopic> getTopic() {
        return topic;
    }

    public void setAppend_extend(HomeAppenExtend append_extend) {
        this.append_extend = append_extend;
    }

    public void setBanner(List<HomeAdvertBanner> banner) {
        this.banner = banner;
    }

    public void setBanner_bottom_element(List<HomeFixBanner> banner_bottom_element) {
        this.banner_bottom_element = banner_bottom_element;
    }

    public void setCategory_element(List<HomeTopicListCategory> category_element) {
        this.category_element = category_element;
    }

    public void setEntry_list(List<HomeBannerSmall> entry_list) {
        this.entry_list = entry_list;
    }

    public void setFirstpage_element(List<HomeTopicBanner> firstpage_element) {
        this.firstpage_element = firstpage_element;
    }

    public void setTopic(List<HomeTopic> topic) {
        // The log runs before the assignment and reports CollectionUtils.size of whatever list was
        // passed, so an empty list logs 0.
        DebugLog.debug("main home", "main home topic list setTopic size = " + CollectionUtils.size(topic));
        this.topic = topic;
    }
}
