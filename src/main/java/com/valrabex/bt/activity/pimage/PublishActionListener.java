/*
 * Declares two no-argument callbacks, one for a primary action and one for a secondary action.
 */
package com.valrabex.bt.activity.pimage;

public interface PublishActionListener {
    void onPrimaryAction();

    void onSecondaryAction();
}
