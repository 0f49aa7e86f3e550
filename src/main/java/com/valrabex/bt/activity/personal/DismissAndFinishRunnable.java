/*
 * Closes the dialog, waits 600 ms on the thread that runs it, then finishes EditInfoAct.
 */
package com.valrabex.bt.activity.personal;

import android.app.Dialog;

import com.rentalor.util.ThreadUtils;

class DismissAndFinishRunnable implements Runnable
{
    final EditInfoAct activity;
    final Dialog dialog;
    
    DismissAndFinishRunnable(EditInfoAct activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void run()
    {
        // Errors from dismiss are dropped, so the wait and the finish still happen.
        try
        {
            dialog.dismiss();
        }
        catch (Exception e)
        {
        }
        ThreadUtils.sleep(600L);
        activity.finish();
    }
}
