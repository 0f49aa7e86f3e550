/*
 * Groups stickers under one package with a name, a description and an icon. It carries a
 * StickerType kind, as each StickerInfo inside it does. Its subclass list holds the member
 * StickerInfo objects and is null until set.
 */
package com.valrabex.bt.bean.pimage;

import com.rentalor.util.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 表情分组
 *
 */
public class StickerPackage implements StickerType, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 表示分类类型：
     * 0:表示服务端分类
     * 1:表示内置分类
     */
    private int lType = StickerType.TYPE_SERVER;

    private String name = "";

    private String desc = "";

    private String icon = "";

    /**
     * Stored as given, not copied, so later changes to the caller's list show up here.
     */
    private List<StickerInfo> subclass;

    public String getDesc() {
        return desc;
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

    public List<StickerInfo> getSubclass() {
        return subclass;
    }

    public void setDesc(String desc) {
        this.desc = StringUtils.filterNull(desc);
    }

    public void setIcon(String icon) {
        this.icon = StringUtils.filterNull(icon);
    }

    public void setLType(int lType) {
        // There is no range check, so values other than 0 and 1 are kept as passed.
        this.lType = lType;
    }

    public void setName(String name) {
        this.name = StringUtils.filterNull(name);
    }

    public void setSubclass(List<StickerInfo> subclass) {
        this.subclass = subclass;
    }
}
