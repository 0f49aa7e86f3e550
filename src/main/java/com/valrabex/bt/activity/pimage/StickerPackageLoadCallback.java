/*
 * HTTP callback that hands a downloaded list of sticker packages to the effect fragment's sticker
 * panel, which saves the list and refreshes the strip. onTaskFailed does nothing, so the panel
 * keeps its stored list.
 */
package com.valrabex.bt.activity.pimage;

import com.valrabex.bt.bean.pimage.StickerPackage;
import com.valrabex.lib.http.HttpCallback;

import java.util.ArrayList;

class StickerPackageLoadCallback extends HttpCallback
{
    final PImageEditOpWidgetEffectFra outer;

    StickerPackageLoadCallback(PImageEditOpWidgetEffectFra pImageEditOpWidgetEffectFra, Class cls)
    {
        super(cls);
        outer = pImageEditOpWidgetEffectFra;
    }

    @Override
    public void onTaskFailed(int code, String tips)
    {
        ;
    }

    public void onPackagesLoaded(ArrayList<StickerPackage> packages)
    {
        outer.stickerPanel.updatePackages(packages);
    }

    @Override
    public void onTaskResult(Object responseData)
    {
        // The response object is cast directly to a list of sticker packages.
        onPackagesLoaded((ArrayList<StickerPackage>) responseData);
    }
}
