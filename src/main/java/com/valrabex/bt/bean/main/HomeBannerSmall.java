package com.valrabex.bt.bean.main;

import com.rentalor.util.StringUtils;

import java.io.Serializable;

/**
 * 首页多图banner中的一项.
 */
public class HomeBannerSmall implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title = "";
    private String type = "";
    private String photo = "";
    private String extend = "";

    public String getExtend() {
        return extend;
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
