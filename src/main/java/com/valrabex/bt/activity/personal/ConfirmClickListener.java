/*
 * On confirm, hides the soft keyboard for the nickname field through the activity's task helper,
 * then finishes EditInfoAct through FinishRunnable.
 */
package com.valrabex.bt.activity.personal;

import android.view.View;

class ConfirmClickListener implements android.view.View.OnClickListener
{
    final EditInfoAct activity;

    ConfirmClickListener(EditInfoAct activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.taskHelper.hideInputThenRun(activity.nicknameEdit, new FinishRunnable(this));
    }
}
