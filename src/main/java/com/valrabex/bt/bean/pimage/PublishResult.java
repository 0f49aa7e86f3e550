/*
 * Holds what a successful publish returns: a post id and a share link. Both start empty and are
 * stored through StringUtils.filterNull.
 */
package com.valrabex.bt.bean.pimage;

import com.rentalor.util.StringUtils;

/**
 * 发布成功后结果
 * 
 */
public class PublishResult {

    private String post_id = "";

    private String share_url = "";

    public String getPost_id() {
        return post_id;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setPost_id(String post_id) {
        this.post_id = StringUtils.filterNull(post_id);
    }

    public void setShare_url(String share_url) {
        this.share_url = StringUtils.filterNull(share_url);
    }
}
