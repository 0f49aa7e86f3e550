/*
 * Serializable holder for an image-upload token, the storage key it applies to and the uploaded
 * file's online address. All three fields start null and are filled and read only through plain
 * getters and setters.
 */
package com.valrabex.bt.bean.qiniu;

import java.io.Serializable;

/** 
 * @Description: 七牛token图片上传
 */
public class QiniuToken  implements Serializable{


    private String token;
    private String key;
    private String pic_sources;//该文件对应的线上地址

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
        this.key = key;
    }

    public void setPic_sources(String pic_sources) {
        this.pic_sources = pic_sources;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
