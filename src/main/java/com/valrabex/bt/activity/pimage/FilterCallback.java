/*
 * Lets the filter strip ask for a preview bitmap at a given size and apply a filter by its index.
 */
package com.valrabex.bt.activity.pimage;

import android.graphics.Bitmap;

public interface FilterCallback
{
    public Bitmap getScaledBitmap(int size);
    public void applyFilter(int index);
}
