/*
 * Receives one call for each editing tab the user picks: sticker, filter, tag, more or done.
 */
package com.valrabex.bt.activity.pimage;

public interface EffectWidgetCallback
{
    public void onStickerTab();
    public void onFilterTab();
    public void onTagTab();
    public void onMoreTab();
    public void onDoneTab();
}
