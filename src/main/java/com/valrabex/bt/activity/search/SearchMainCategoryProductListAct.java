/*
 * Activity that shows a category's product list. start packs a category id and a title into the
 * intent, the title bar shows that title, and the list itself comes from a fragment added in
 * onCreate.
 */
package com.valrabex.bt.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.helper.FontManager;

/**
 * 搜索分类 - 商品列表
 * 
 */
public class SearchMainCategoryProductListAct extends BtFragmentActivity{
	
	public static void start(Activity activity,String catetoryId, String title)
	{
		Intent intent = new Intent();
		// The key is spelled catetoryId; any code reading this extra must use exactly the same
		// spelling.
		intent.putExtra("catetoryId", catetoryId);
		intent.putExtra("title", title);
		intent.setClass(activity, SearchMainCategoryProductListAct.class);
		activity.startActivity(intent);
	}
	
	@Override
	protected void initData()
	{
		
	}

	@Override
	protected void initTitleView()
	{
		// The title extra goes through filterNull before display, so a start without a title still
		// reaches addTitleMiddleTextView.
		String title = StringUtils.filterNull(getIntent().getStringExtra("title"));
		FontManager.applyTypeface(addTitleMiddleTextView(title));
	}

	@Override
	protected void initContentView()
	{
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addFragment(SearchMainCategoryProductListFra.class.getName());
	}

}
