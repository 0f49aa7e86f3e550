/*
 * Holds an image's width and height as strings, both starting at "0"; each setter stores its value
 * through StringUtils.orDefault with "0" as the fallback.
 */
package com.valrabex.bt.bean.pimage;

import com.rentalor.util.StringUtils;

/**
 * Exif信息
 *
 */
public class PImageExif {

    private String width = "0";
    private String height = "0";

    public String getHeight() {
        return height;
    }

    public String getWidth() {
        return width;
    }

    public void setHeight(String height) {
        this.height = StringUtils.orDefault(height, "0");
    }

    public void setWidth(String width) {
        this.width = StringUtils.orDefault(width, "0");
    }
}
