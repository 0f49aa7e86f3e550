/*
 * Click handler that forwards any click to its ActionDialog's onCancel, whichever view was
 * clicked.
 */
package com.valrabex.bt.dialog;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener
{
    final ActionDialog owner;
    
    DialogCancelClickListener(ActionDialog actiondialog)
    {
        owner = actiondialog;
    }

    public void onClick(View view)
    {
        owner.onCancel();
    }
}
