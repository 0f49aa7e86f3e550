package com.valrabex.bt.activity.aframe;

import android.os.Bundle;

import com.valrabex.lib.activity.JzydActivity;

/**
 * 应用Activity基类: 创建时先调用onCreateInitNmTheme(套用日间/夜间主题), 关闭时调用onActivityExit
 */
public abstract class BtActivity extends JzydActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreateInitNmTheme();
        super.onCreate(savedInstanceState);
    }

    /**
     * 在onCreate最先调用, 用于套用主题
     */
    protected void onCreateInitNmTheme() {
    }

    /**
     * 页面销毁时调用
     */
    protected void onActivityExit() {
    }

    @Override
    protected void onDestroy() {
        onActivityExit();
        super.onDestroy();
    }
}
