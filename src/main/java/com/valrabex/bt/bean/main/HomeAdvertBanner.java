/*
 * Home page advertisement banner that extends Banner with four share strings: title, content, url
 * and picture.
 */
package com.valrabex.bt.bean.main;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.bean.common.Banner;

/**
 * 首页广告Banner.
 */
public class HomeAdvertBanner extends Banner {

    /**
     * All four start empty and are replaced only through setters that pass the value through
     * StringUtils.filterNull, so a fresh instance returns empty strings.
     */
    private String share_title = "";
    private String share_content = "";
    private String share_url = "";
    private String share_pic = "";

    public String getShare_content() {
        return share_content;
    }

    public String getShare_pic() {
        return share_pic;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_content(String share_content) {
        this.share_content = StringUtils.filterNull(share_content);
    }

    public void setShare_pic(String share_pic) {
        this.share_pic = StringUtils.filterNull(share_pic);
    }

    public void setShare_title(String share_title) {
        this.share_title = StringUtils.filterNull(share_title);
    }

    /**
     * The share url is kept as given text, with no format check.
     */
    public void setShare_url(String share_url) {
        this.share_url = StringUtils.filterNull(share_url);
    }
}
