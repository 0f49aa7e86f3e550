package com.rentalor.asyncimage;

import android.graphics.Bitmap;

/**
 * 图片解码后、显示前的加工(在主线程中调用), 返回null则不显示
 */
public class BitmapProcessor {

    public BitmapProcessor() {
    }

    /**
     * 默认原样返回
     */
    public Bitmap process(String url, Bitmap bitmap) {
        return bitmap;
    }
}
