/*
 * Holds a chosen product's title, price, page link and picture link as four strings. Each starts
 * empty and is passed through StringUtils.filterNull on every set.
 */
package com.valrabex.bt.bean.pimage;

import com.rentalor.util.StringUtils;

/**
 * 选择商品信息
 *
 */
public class PImageTagProductUploadInfo {

    private String product_title = "";

    /**
     * The price is kept as text, so nothing here parses or formats it as a number; the caller's
     * string is stored after filtering.
     */
    private String product_price = "";

    private String product_url = "";

    private String product_pic_url = "";

    public String getProduct_pic_url() {
        return product_pic_url;
    }

    public String getProduct_price() {
        return product_price;
    }

    public String getProduct_title() {
        return product_title;
    }

    public String getProduct_url() {
        return product_url;
    }

    public void setProduct_pic_url(String product_pic_url) {
        this.product_pic_url = StringUtils.filterNull(product_pic_url);
    }

    public void setProduct_price(String product_price) {
        this.product_price = StringUtils.filterNull(product_price);
    }

    public void setProduct_title(String product_title) {
        this.product_title = StringUtils.filterNull(product_title);
    }

    public void setProduct_url(String product_url) {
        this.product_url = StringUtils.filterNull(product_url);
    }
}
