/*
 * Notified by ShareDialog after every button click, with the dialog itself.
 */
package com.valrabex.bt.dialog;

public interface ShareDialogListener {
    void onDialogClick(BaseDialog baseDialog);
}
