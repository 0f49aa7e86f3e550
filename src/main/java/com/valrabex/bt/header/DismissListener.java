/*
 * Callback that an image hint view's posted dismiss task invokes, if one is registered.
 */
package com.valrabex.bt.header;

public interface DismissListener
{
    void onDismiss();
}
