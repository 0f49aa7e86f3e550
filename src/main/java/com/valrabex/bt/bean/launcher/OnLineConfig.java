/*
 * Online configuration snapshot that bundles the launch Advertising, lists of WebSearch and
 * WebOrder entries, several URL and background strings and one boolean flag. String setters route
 * through StringUtils.filterNull, while the Advertising and list setters keep the passed objects
 * by reference. No getter creates missing parts, so start_ad, web_search and web_order stay null
 * until set.
 */
package com.valrabex.bt.bean.launcher;

import com.rentalor.util.StringUtils;

import java.util.List;

/**
 * 在线配置文件.
 */
public class OnLineConfig {

    //开机广告
    private Advertising start_ad;

    //web_search list
    private List<WebSearch> web_search;

    /**
     * These four strings start empty and change only through their filtered setters.
     */
    private String web_search_js = "";
    private String credit_mall_url = "";
    private String signin_bg_1 = "";
    private String signin_bg_2 = "";

    //是否集成百川
    private boolean is_baichuan;
    //web_order list
    private List<WebOrder> web_order;

    public String getCredit_mall_url() {
        return credit_mall_url;
    }

    public String getSignin_bg_1() {
        return signin_bg_1;
    }

    public String getSignin_bg_2() {
        return signin_bg_2;
    }

    public Advertising getStart_ad() {
        return start_ad;
    }

    public List<WebOrder> getWeb_order() {
        return web_order;
    }

    /**
     * The list is returned as stored, so changes the caller makes to it also change this config.
     */
    public List<WebSearch> getWeb_search() {
        return web_search;
    }

    public String getWeb_search_js() {
        return web_search_js;
    }

    /**
     * False by default, because the field is a primitive that nothing here sets before
     * setIs_baichuan.
     */
    public boolean is_baichuan() {
        return is_baichuan;
    }

    public void setCredit_mall_url(String credit_mall_url) {
        this.credit_mall_url = StringUtils.filterNull(credit_mall_url);
    }

    public void setIs_baichuan(boolean is_baichuan) {
        this.is_baichuan = is_baichuan;
    }

    public void setSignin_bg_1(String signin_bg_1) {
        this.signin_bg_1 = StringUtils.filterNull(signin_bg_1);
    }

    public void setSignin_bg_2(String signin_bg_2) {
        this.signin_bg_2 = StringUtils.filterNull(signin_bg_2);
    }

    public void setStart_ad(Advertising start_ad) {
        this.start_ad = start_ad;
    }

    public void setWeb_order(List<WebOrder> web_order) {
        this.web_order = web_order;
    }

    public void setWeb_search(List<WebSearch> web_search) {
        this.web_search = web_search;
    }

    public void setWeb_search_js(String web_search_js) {
        this.web_search_js = StringUtils.filterNull(web_search_js);
    }
}
