package com.valrabex.bt.bean.pimage;

/**
 * 图片滤镜: 滤镜序号和名称
 */
public class FilterInfo {

    private final int index;

    private final int nameResId;

    public FilterInfo(int index, int nameResId) {
        this.index = index;
        this.nameResId = nameResId;
    }

    public int getIndex() {
        return index;
    }

    public int getNameResId() {
        return nameResId;
    }
}
