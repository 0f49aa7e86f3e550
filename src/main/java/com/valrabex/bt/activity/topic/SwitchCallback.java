package com.valrabex.bt.activity.topic;

public interface SwitchCallback {

    public void onLeftSelected();

    public void onRightSelected();
}
