/*
 * Task posted by notifyDismiss that calls the hint's dismiss listener when it runs, and does
 * nothing if no listener is set then.
 */
package com.valrabex.bt.header;

class DismissRunnable implements Runnable
{
    final ImageHintView owner;

    DismissRunnable(ImageHintView owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        if(null != owner.listener)
        {
            owner.listener.onDismiss();
        }
    }
}
