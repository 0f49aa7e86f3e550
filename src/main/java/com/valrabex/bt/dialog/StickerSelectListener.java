/*
 * Receives the StickerInfo of a sticker the user selected.
 */
package com.valrabex.bt.dialog;

import com.valrabex.bt.bean.pimage.StickerInfo;

/**
 * 表情选择回调
 */
public interface StickerSelectListener {
    void onStickerSelected(StickerInfo stickerInfo);
}
