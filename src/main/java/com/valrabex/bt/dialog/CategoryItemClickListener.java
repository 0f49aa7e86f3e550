/*
 * Handles a tap in the category dialog's list. When a listener is set, the tapped category is
 * stored as the selection and passed to that listener. The given list is then refilled with every
 * category except the selected one, the header icon and name are refreshed, and the dialog is
 * dismissed in every case.
 */
package com.valrabex.bt.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.valrabex.bt.bean.product.ProductCategoryGroup;

import java.util.List;

class CategoryItemClickListener implements AdapterView.OnItemClickListener
{
    final CategoryDialog dialog;
    final List items;
    
    CategoryItemClickListener(CategoryDialog categorydialog, List list)
    {
        dialog = categorydialog;
        items = list;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        if(dialog.listener != null)
        {
            dialog.selectedCategory = dialog.adapter.getItem(position);
            dialog.listener.onCategorySelected(dialog.selectedCategory);
        }
        if(dialog.selectedCategory != null) {
	        items.clear();
	        items.addAll(dialog.categories);
            // For id "0" the entry at position 0 is removed without comparing ids; other ids are
            // matched one by one. For example, with ids [0, 5, 7], choosing 5 leaves [0, 7] and
            // choosing 0 leaves [5, 7].
            if(!"0".equals(dialog.selectedCategory.getId())) {
                for(int j = 0; j < items.size(); j++)
                	if(dialog.selectedCategory.getId().equals(((ProductCategoryGroup)items.get(j)).getId()))
                	{
                        items.remove(j);
                		break;
                	}
            } else {
            	items.remove(0);
            }
	        dialog.iconView.loadImage(dialog.selectedCategory.getIcon());
	        dialog.nameView.setText(dialog.selectedCategory.getName());
	        dialog.adapter.notifyDataSetChanged();
        }
        dialog.dismiss();
    }
}
