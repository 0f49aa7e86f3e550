/*
 * Click handler that empties the owning search view's text field; the search view attaches it to
 * its clear button.
 */
package com.valrabex.bt.header;

import android.view.View;

class ClearTextListener implements View.OnClickListener
{
    final SearchInputView owner;

    ClearTextListener(SearchInputView owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.input.setText("");
    }
}
