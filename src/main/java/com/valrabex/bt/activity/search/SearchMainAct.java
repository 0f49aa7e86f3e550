/*
 * Search screen that switches between three child fragments: category browsing, suggestion tags
 * and results. The show methods keep one of them visible and hide the other two. It can be started
 * with a keyword extra, or with a URI whose keyword query parameter is copied into that extra on
 * create. Typing in the title search bar drives the switch: an empty trimmed keyword shows
 * categories, and anything else shows results and searches. Tag taps hide the keyboard before
 * searching, and back from tags or results clears the bar and returns to categories.
 */
package com.valrabex.bt.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewTreeObserver;

import com.rentalor.ui.SoftInputHelper;
import com.rentalor.util.LayoutFactory;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.header.SearchInputView;

/**
 * 搜索页
 * 
 */
public class SearchMainAct extends BtFragmentActivity implements TextWatcher,ResultRefreshListener,SearchKeywordChangeListener,Codes {
	
	public static void start(Activity activity)
	{
		startWithKeyword(activity,"");
	}
	
	public static void startWithKeyword(Activity activity,String keyword)
	{
		Intent intent = new Intent();
		intent.setClass(activity,SearchMainAct.class);
		intent.putExtra("keyword",keyword);
		activity.startActivity(intent);
	}
	
	/**
	 * Only a non-blank keyword query parameter overwrites the extra, so a URI without one leaves
	 * any existing keyword extra in place.
	 */
	private static void extractKeyword(Intent intent)
	{
		Uri uri = intent.getData();
		if(uri!=null)
		{
			String keyword = uri.getQueryParameter("keyword");
			if(!StringUtils.isBlank(keyword))
			{
				intent.putExtra("keyword",keyword);
			}
		}
	}
	
	public static void startWithUri(Activity activity,String uri)
	{
		Intent intent = new Intent();
		intent.setClass(activity,SearchMainAct.class);
		intent.setData(Uri.parse(uri));
		activity.startActivity(intent);
	}
	
	SearchInputView searchBar;
	
	SoftInputHelper inputHelper;
	
	/**
	 * 搜索提示标签
	 */
	SearchMainTagFra tagFra;
	
	/**
	 * 搜索分类
	 */
	private SearchMainCategoryFra categoryFra;
	
	private SearchMainResultFra resultFra;
	
	/**
	 * Registered on the content view's tree observer in initContentView.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new KeyboardLayoutListener(this);
	
	/** 键盘弹出过, 收起时需把关键词记入搜索历史 */
	boolean pendingSearch;
	
	boolean keyboardVisible;
	
	@Override
	protected void initData()
	{
		inputHelper = new SoftInputHelper(this);
	}

	@Override
	protected void initTitleView()
	{
		addTitleLeftBackView(new ClearKeywordListener(this));
		searchBar = new SearchInputView(this);
		addTitleMiddleView(searchBar.getView(), LayoutFactory.linearParams(LayoutFactory.MATCH_PARENT, LayoutFactory.MATCH_PARENT));
	}

	@Override
	protected void initContentView()
	{
		getContentView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		searchBar.getInput().setHint("搜索 单品/清单/帖子/用户");
		searchBar.getInput().addTextChangedListener(this);
		tagFra = (SearchMainTagFra) findFragment(ViewIds.searchTagFragment);
		tagFra.setListener(this);
		resultFra = (SearchMainResultFra) findFragment(ViewIds.searchResultFragment);
		resultFra.setListener(this);
		categoryFra = (SearchMainCategoryFra) findFragment(ViewIds.searchCategoryFragment);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must run before loadKeywordFromIntent, which reads only the extra and never the URI.
		extractKeyword(getIntent());
		setContentView(LayoutIds.actSearchMain);
		// Runs after setContentView because it uses searchBar.
		loadKeywordFromIntent();
	}
	
	private void loadKeywordFromIntent()
	{
		String keyword = StringUtils.trim(getIntent().getStringExtra("keyword"));
		// Because of the trim, a keyword made only of spaces counts as empty and opens the
		// category page.
		if(keyword.length()>0)
		{
			searchBar.setText(keyword);
		}else
		{
			showCategory();
		}
	}
	
	final void showCategory()
	{
		showFragment(categoryFra);
		hideFragment(resultFra);
		hideFragment(tagFra);
	}
	
	final void showTags()
	{
		showFragment(tagFra);
		hideFragment(resultFra);
		hideFragment(categoryFra);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// Each edit searches again with the trimmed text, so "  tea " searches for "tea".
		String keyword = StringUtils.trim(s.toString());
		if(StringUtils.isEmpty(keyword))
		{
			showCategory();
		}else
		{
			showResult(keyword);
		}
	}
	
	private void showResult(String keyword)
	{
		showFragment(resultFra);
		hideFragment(categoryFra);
		hideFragment(tagFra);
		resultFra.searchKeyword(keyword);
	}
	
	/**
	 * 推荐搜索点击
	 * 
	 * @see com.valrabex.bt.activity.search.SearchKeywordChangeListener#onKeywordChanged(java.lang.String)
	 */
	@Override
	public void onKeywordChanged(String keyword)
	{
		// The search task runs only after the keyboard has been hidden.
		inputHelper.hideInputThenRun(searchBar.getInput(),new KeywordSearchTask(this,keyword));
	}

	/**
	 * @see com.valrabex.bt.activity.search.ResultRefreshListener#refresh()
	 */
	@Override
	public void refresh()
	{
		// Does nothing while the keyboard is not visible.
		if(keyboardVisible)
		{
			inputHelper.hideInput(searchBar.getInput());
			resultFra.reset();
		}
	}
	
	@Override
	public void onBackPressed()
	{
		// A hidden category page means tags or results are showing, so back clears the bar and
		// returns to categories. Only a back press from the category page itself leaves the
		// screen.
		if(categoryFra.isHidden())
		{
			searchBar.setText("");
			showCategory();
		}else
		{
			super.onBackPressed();
		}
	}
	
}
