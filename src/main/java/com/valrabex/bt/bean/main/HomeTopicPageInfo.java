/*
 * Public-field holder pairing a HomeResult with a page number and a fromPage flag.
 */
package com.valrabex.bt.bean.main;

/**
 * 选题分页信息.
 */
public class HomeTopicPageInfo {

    public HomeResult data;
    public int page;

    //是否来自与view不可见状态
    public boolean fromPage;

    public HomeTopicPageInfo() {
    }

    /**
     * fromPage stays false with this constructor.
     */
    public HomeTopicPageInfo(HomeResult data, int page) {
        this.data = data;
        this.page = page;
    }
}
