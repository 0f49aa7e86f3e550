/*
 * Queried by the main screen for whether the message tab and the community tab are intercepted.
 */
package com.valrabex.bt.activity.main;

/**
 * @Package com.valrabex.bt.activity.main
 * @Description 判断主界面当前选中tab的接口类
 */
public interface MainTabStateChecker
{
    boolean interceptMessageTab();

    boolean interceptCommunityTab();
}
