/*
 * Reports whether the user confirmed or cancelled the canvas edit.
 */
package com.valrabex.bt.activity.pimage;

public interface PImageEditCanvasCallback
{
    public void onConfirm();
    public void onCancel();
}
