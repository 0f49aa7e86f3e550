/*
 * Bottom-anchored dialog for picking a product category. The first category in the supplied list
 * appears in a header with its icon and name, and the rest fill a two-column grid. Callers set the
 * list with setCategories before the dialog is created. onCreate then inflates the layout, sizes
 * the window, wires the views in initViews and fills them in bindData.
 */
package com.valrabex.bt.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StyleRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.adapter.category.CategoryAdapter;
import com.valrabex.bt.bean.product.ProductCategoryGroup;

import java.util.ArrayList;
import java.util.List;

public class CategoryDialog extends BaseDialog
{
	private GridView categoryGrid;
	CategoryAdapter adapter;

	ProductCategoryGroup selectedCategory;
	private ProductCategoryGroup firstCategory;

	AsyncImageView iconView;
	TextView nameView;

	CategorySelectListener listener;
	List<ProductCategoryGroup> categories;
	private Context context;

	public CategoryDialog(Context context)
	{
		super(context, StyleRes.bottomDialog);
		this.context = context;
	}

	private void initViews()
	{
		adapter = new CategoryAdapter();

		LinearLayout categoryLayout = (LinearLayout) findViewById(ViewIds.llCategory);
		categoryGrid = (GridView) findViewById(ViewIds.gvCategory);

		iconView = (AsyncImageView) findViewById(ViewIds.aivCategoryIcon);
		iconView.setFadeInEnabled(false);
		nameView = (TextView) findViewById(ViewIds.tvCategoryName);
		ViewUtils.setTextDrawable(nameView, DrawableRes.categoryNameIcon);

		categoryGrid.setNumColumns(2);

		View cancelLayout = findViewById(ViewIds.vCategoryCancel);
		cancelLayout.setOnClickListener(new CategoryDismissClickListener(this));

	}

	protected void bindData()
	{
		// Copies the list so that removing the header entry below leaves the caller's list
		// untouched.
		List<ProductCategoryGroup> items = new ArrayList<ProductCategoryGroup>(categories);

		if (!CollectionUtils.isEmpty(items))
		{
			firstCategory = items.get(0);
			selectedCategory = firstCategory;

			iconView.loadImage(selectedCategory.getIcon());
			nameView.setText(selectedCategory.getName());
			// The first entry moves to the header, so for categories A, B, C the header shows A
			// and the grid gets B and C.
			items.remove(0);
		}

		adapter.setData(items);

		// The click listener gets the same trimmed list that the adapter was given.
		categoryGrid.setOnItemClickListener(new CategoryItemClickListener(this, items));

		categoryGrid.setAdapter(adapter);
	}

	public void setListener(CategorySelectListener listener)
	{
		this.listener = listener;
	}

	public void setCategories(List<ProductCategoryGroup> categories)
	{
		// initViews creates the adapter during onCreate, so calls made after the dialog is created
		// are ignored.
		if (adapter == null)
			this.categories = categories;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.dialogCategory);

		getWindow().setGravity(Gravity.BOTTOM);
		// -1 is MATCH_PARENT: the window spans the full width, and its height is fixed at 400 dp
		// converted to pixels.
		getWindow().setLayout(-1, DensityUtils.dp2px(400.0F));

		// The views and the adapter must exist before bindData uses them.
		initViews();

		bindData();
	}

}
