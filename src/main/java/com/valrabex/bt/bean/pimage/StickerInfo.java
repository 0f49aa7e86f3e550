/*
 * Describes one sticker by name and icon, tagged with a StickerType kind that defaults to
 * TYPE_SERVER. The three-argument constructor goes through the setters, so its strings are
 * filtered the same way as later setter calls.
 */
package com.valrabex.bt.bean.pimage;

import com.rentalor.util.StringUtils;

import java.io.Serializable;

/**
 * 表情信息
 *
 */
public class StickerInfo implements StickerType, Serializable {

    private static final long serialVersionUID = 1L;

    private int lType = StickerType.TYPE_SERVER;

    private String name = "";

    private String icon = "";

    public StickerInfo() {
    }

    public StickerInfo(int lType, String name, String icon) {
        setLType(lType);
        setName(name);
        setIcon(icon);
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int getLType() {
        return lType;
    }

    public String getName() {
        return name;
    }

    public void setIcon(String icon) {
        this.icon = StringUtils.filterNull(icon);
    }

    public void setLType(int lType) {
        // Any int is accepted; the value is not checked against TYPE_SERVER or TYPE_INLAY.
        this.lType = lType;
    }

    public void setName(String name) {
        this.name = StringUtils.filterNull(name);
    }
}
