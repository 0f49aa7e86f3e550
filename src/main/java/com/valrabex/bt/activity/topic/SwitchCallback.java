/*
 * Receives the left and right tab clicks from TopicTabController's two buttons.
 */
package com.valrabex.bt.activity.topic;

public interface SwitchCallback {

    public void onBantangRecoClick();

    public void onUserRecoClick();
}
