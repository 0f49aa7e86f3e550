/*
 * Lets sticker packages and single stickers report their kind through getLType.
 */
package com.valrabex.bt.bean.pimage;

/**
 * 表情类型，定义表情的种类
 * 
 */
public interface StickerType {

    /**
     * 服务端分类
     */
    public static final int TYPE_SERVER = 0;

    /**
     * 内置分类
     */
    public static final int TYPE_INLAY = 1;

    public int getLType();
}
