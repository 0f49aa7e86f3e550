package com.valrabex.bt.activity.pimage;

import android.app.Activity;
import android.view.View;

import com.rentalor.ui.ViewWithArgsController;

/**
 * 编辑页里可显示/隐藏的面板（滤镜、贴纸、标签提示、商品卡片）
 */
public abstract class PanelController extends ViewWithArgsController {

    public PanelController(Activity activity, View view) {
        super(activity, view);
    }

    public PanelController(Activity activity, View view, Object... args) {
        super(activity, view, args);
    }

    /** 显示面板，状态有变化时返回 true */
    public boolean show() {
        return showView();
    }

    /** 隐藏面板，状态有变化时返回 true */
    public boolean hide() {
        return hideView();
    }

    /** 释放面板占用的资源 */
    public void release() {
    }
}
