/*
 * Click handler for the category dialog's cancel area; it closes the dialog it was built with.
 */
package com.valrabex.bt.dialog;

import android.view.View;

class CategoryDismissClickListener implements View.OnClickListener
{
    final CategoryDialog dialog;
    
    CategoryDismissClickListener(CategoryDialog categorydialog)
    {
        dialog = categorydialog;
    }

    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
