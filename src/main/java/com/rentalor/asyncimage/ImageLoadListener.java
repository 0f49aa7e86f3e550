package com.rentalor.asyncimage;

/**
 * 图片加载过程的监听(主线程回调), 按需覆盖
 */
public class ImageLoadListener {

    public ImageLoadListener() {
    }

    /**
     * 开始下载
     *
     * @param total 内容长度, 未知时为-1
     */
    public void onLoadStart(String url, int total) {
    }

    /**
     * 下载进度, 0~100
     */
    public void onLoadProgress(String url, int progress) {
    }

    /**
     * 加载结束
     *
     * @param success 是否取得了图片
     */
    public void onImageLoaded(String url, boolean success) {
    }
}
