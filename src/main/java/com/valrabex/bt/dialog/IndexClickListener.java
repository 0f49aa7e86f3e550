/*
 * Forwards a view click to the owning TextListDialog with the bound position and its item.
 */
package com.valrabex.bt.dialog;

import android.view.View;

class IndexClickListener implements View.OnClickListener {
    final TextListDialog owner;
    final int index;

    IndexClickListener(TextListDialog dialog, int index) {
        owner = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The index must lie within owner.items, or the array access throws.
        owner.dispatchItemClick(index, owner.items[index], view);
    }
}
