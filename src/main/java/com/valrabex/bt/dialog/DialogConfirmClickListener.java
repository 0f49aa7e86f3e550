/*
 * Click handler that forwards any click to its ActionDialog's onConfirm, whichever view was
 * clicked.
 */
package com.valrabex.bt.dialog;

import android.view.View;

class DialogConfirmClickListener implements View.OnClickListener
{
    final ActionDialog owner;
    
    DialogConfirmClickListener(ActionDialog actiondialog)
    {
        owner = actiondialog;
    }

    public void onClick(View view)
    {
        owner.onConfirm();
    }
}
