/*
 * Dialog cancel listener that passes the cancel of the sticker dialog, such as a back press, to
 * the canvas fragment's dismissStickerDialog.
 */
package com.valrabex.bt.activity.pimage;

import android.content.DialogInterface;

class StickerDialogCancelListener implements DialogInterface.OnCancelListener
{
    final PImageEditCanvasFragment outer;

    StickerDialogCancelListener(PImageEditCanvasFragment pImageEditCanvasFragment)
    {
        outer = pImageEditCanvasFragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface)
    {
        outer.dismissStickerDialog();
    }
}
