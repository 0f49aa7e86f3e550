/*
 * Callbacks fired by the tab switch when a tab becomes selected.
 */
package com.valrabex.bt.view.community;

public interface TabSwitchListener {
    void onLeftSelected();
    void onRightSelected();
}
