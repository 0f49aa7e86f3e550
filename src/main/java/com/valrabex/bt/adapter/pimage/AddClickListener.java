/*
 * Callback that AddViewClickListener invokes, with no arguments, when the add cell is tapped.
 */
package com.valrabex.bt.adapter.pimage;

public interface AddClickListener {
    void onAddClick();
}
