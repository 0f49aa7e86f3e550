/*
 * Receives the sticker package the user tapped in the package strip.
 */
package com.valrabex.bt.activity.pimage;

import com.valrabex.bt.bean.pimage.StickerPackage;

public interface StickerPackageSelectListener
{
    public void onStickerPackageSelected(StickerPackage sp);
}
