/*
 * Moves input focus to EditInfoAct's nickname field when run.
 */
package com.valrabex.bt.activity.personal;

class FocusRequestRunnable implements Runnable
{
    final EditInfoAct activity;

    FocusRequestRunnable(EditInfoAct activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.nicknameEdit.requestFocus();
    }
}
