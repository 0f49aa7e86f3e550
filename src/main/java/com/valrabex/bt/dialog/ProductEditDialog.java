/*
 * Bottom-anchored dialog for editing a product's title and price, with the product image shown
 * above the fields. Each field has a clear button and a TextWatcher, and the confirm button hands
 * both fields to a ProductEditConfirmListener. Product data can be supplied before or after the
 * dialog is created. setProductInfo stores it, and fillProductData copies it into the views once
 * onCreate has inflated them.
 */
package com.valrabex.bt.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StyleRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.product.ProductJsInfo;
import com.valrabex.bt.callback.Codes;

public class ProductEditDialog extends BaseDialog implements Codes
{
	private ProductJsInfo productInfo;
	private AsyncImageView productImage;
	ProductEditConfirmListener confirmListener;
	EditText titleEdit;
	EditText priceEdit;

	public ProductEditDialog(Context context)
	{
		super(context, StyleRes.bottomDialog);
	}

	private void setupWindow()
	{
		getWindow().setGravity(Gravity.BOTTOM);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the window spans the full width, and its
		// height fits the content.
		getWindow().setLayout(-1, -2);
	}

	private void initViews()
	{
		productImage = (AsyncImageView) findViewById(ViewIds.aivProductImage);
		bindTitleField();
		bindPriceField();
		TextView confirmAct = (TextView) findViewById(ViewIds.tvProductConfirm);
		confirmAct.setOnClickListener(new ProductConfirmClickListener(this));
	}

	private void bindTitleField()
	{
		ImageView titleClearAct = (ImageView) findViewById(ViewIds.ivTitleClear);
		titleClearAct.setOnClickListener(new TitleClearClickListener(this));
		titleEdit = (EditText) findViewById(ViewIds.etProductTitle);
		titleEdit.addTextChangedListener(new TitleTextWatcher(this, titleClearAct));
	}

	private void bindPriceField()
	{
		ImageView priceClearAct = (ImageView) findViewById(ViewIds.ivPriceClear);
		priceClearAct.setOnClickListener(new PriceClearClickListener(this));
		priceEdit = (EditText) findViewById(ViewIds.etProductPrice);
		priceEdit.addTextChangedListener(new PriceTextWatcher(this, priceClearAct));
	}

	private void fillProductData()
	{
		// productImage stays null until initViews runs in onCreate, so data set earlier is only
		// stored here and is filled in by onCreate.
		if (productInfo == null || productImage == null)
			return;

		productImage.loadImage(productInfo.getPic(), DrawableRes.productImageDefault);
		titleEdit.setText(productInfo.getTitle());
		// Moves the cursor to the end of the loaded title.
		titleEdit.setSelection(productInfo.getTitle().length());
		
		priceEdit.setText(productInfo.getPrice());
		priceEdit.setSelection(productInfo.getPrice().length());
	}

	public void setProductInfo(ProductJsInfo productInfo)
	{
		this.productInfo = productInfo;
		fillProductData();
	}

	public void setConfirmListener(ProductEditConfirmListener confirmListener)
	{
		this.confirmListener = confirmListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.dialogProductEdit);
		setupWindow();
		initViews();
		// Fills in any product that was set before creation, now that the views exist.
		fillProductData();
	}
}
