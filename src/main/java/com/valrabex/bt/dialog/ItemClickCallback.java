/*
 * Callback for a click on a list item, giving its position, text and view.
 */
package com.valrabex.bt.dialog;

import android.view.View;

public interface ItemClickCallback {
    void onItemClick(int position, String item, View view);
}
