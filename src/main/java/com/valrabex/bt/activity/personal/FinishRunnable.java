/*
 * Finishes the EditInfoAct held by the given ConfirmClickListener, which runs this after the
 * keyboard is hidden.
 */
package com.valrabex.bt.activity.personal;

class FinishRunnable implements Runnable
{
    final ConfirmClickListener confirmListener;

    FinishRunnable(ConfirmClickListener listener)
    {
        confirmListener = listener;
    }

    @Override
    public void run()
    {
        confirmListener.activity.finish();
    }
}
