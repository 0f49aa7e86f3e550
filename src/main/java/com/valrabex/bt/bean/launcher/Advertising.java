/*
 * Launch advertisement settings: image and link strings, a long time value and two flags, with
 * skip_show the only field that starts true.
 */
package com.valrabex.bt.bean.launcher;

import com.rentalor.util.StringUtils;

/**
 * 开机广告实体类.
 */
public class Advertising {

    //广告图片
    private String pic = "";

    //跳转广告链接
    private String ad_url = "";

    //广告时间
    private long ad_time;

    //是否显示广告
    private boolean is_show;

    //是否显示跳过
    private boolean skip_show = true;

    /**
     * Returned exactly as set; no unit is applied or checked here.
     */
    public long getAd_time() {
        return ad_time;
    }

    public String getAd_url() {
        return ad_url;
    }

    public String getPic() {
        return pic;
    }

    /**
     * Returns true by default, so the skip control is on unless setSkip_show(false) is called.
     */
    public boolean isSkip_show() {
        return skip_show;
    }

    /**
     * Named after the field rather than the usual isShow form, and false until setIs_show(true)
     * runs.
     */
    public boolean is_show() {
        return is_show;
    }

    public void setAd_time(long ad_time) {
        this.ad_time = ad_time;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = StringUtils.filterNull(ad_url);
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public void setPic(String pic) {
        this.pic = StringUtils.filterNull(pic);
    }

    public void setSkip_show(boolean skip_show) {
        this.skip_show = skip_show;
    }
}
