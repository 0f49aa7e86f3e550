/*
 * Stores three strings: a key, a token and a picture source. Each starts as an empty string, and
 * every setter passes its argument through StringUtils.filterNull before storing it; the class
 * holds no other fields or logic.
 */
package com.valrabex.bt.bean.pimage;

import com.rentalor.util.StringUtils;

import java.io.Serializable;

/**
 * 七牛信息
 * 
 */
public class PImageQiniuInfo implements Serializable {

    private String key = "";
    private String token = "";
    private String pic_sources = "";

    public String getKey() {
        return key;
    }

    public String getPic_sources() {
        return pic_sources;
    }

    public String getToken() {
        return token;
    }

    public void setKey(String key) {
        this.key = StringUtils.filterNull(key);
    }

    public void setPic_sources(String pic_sources) {
        this.pic_sources = StringUtils.filterNull(pic_sources);
    }

    public void setToken(String token) {
        this.token = StringUtils.filterNull(token);
    }
}
