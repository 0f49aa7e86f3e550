/*
 * Builds and fills the top of the product detail screen. It has a square auto-scrolling picture
 * pager with an indicator, the title, price and description, and a row of liker avatars.
 * createView must run first, because it finds the views that setProductInfo fills. Pager clicks
 * are passed to an optional ProductInfoPageListener, avatar taps open that user's page, and the
 * likes text or icon opens the full liker list.
 */
package com.valrabex.bt.activity.product;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.ui.ActivityViewController;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.rentalor.view.pager.autoscroll.AutoScrollViewPager;
import com.rentalor.view.pager.indicator.IconPageIndicator;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.personal.PersonalLikeAct;
import com.valrabex.bt.adapter.product.ProductInfoPageAdapter;
import com.valrabex.bt.bean.PicItem;
import com.valrabex.bt.bean.community.Author;
import com.valrabex.bt.bean.product.ProductInfo;
import com.valrabex.bt.callback.Codes;

import java.util.ArrayList;
import java.util.List;

public class ProductInfoHeaderView extends ActivityViewController implements Codes {

	private FrameLayout pageContainer;
	private AutoScrollViewPager pager;
	private IconPageIndicator indicator;
	private ProductInfoPageAdapter pageAdapter;
	private TextView titleView;
	private TextView priceView;
	private TextView descView;
	private TextView noDescView;
	private TextView likesText;
	private LinearLayout likesContainer;
	private ProductInfo productInfo;

	/**
	 * Package-private so that HeaderPageClickListener can read it. It stays null until
	 * setPageListener is called.
	 */
	ProductInfoPageListener pageListener;

	public ProductInfoHeaderView(Activity activity) {
		super(activity);
	}

	@Override
	protected View createView(Activity activity, Object... args) {
		View view = activity.getLayoutInflater().inflate(LayoutIds.view_product_info_header, null);
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		int size = screenWidth;
		pageContainer = (FrameLayout) view.findViewById(ViewIds.fl_pager);
		// The pager area is made square, with its height equal to the screen width.
		pageContainer.getLayoutParams().height = size;

		pager = (AutoScrollViewPager) view.findViewById(ViewIds.asvp_pics);
		// Page changes animate over 800 ms and advance every 3000 ms. The pager wraps around and
		// stops when the user touches it.
		ViewUtils.setScrollDuration(pager, 800);
		pager.setInterval(3000);
		pager.setCycle(true);
		pager.setStopOnTouch(true);
		pageAdapter = new ProductInfoPageAdapter(screenWidth, size);
		pager.setAdapter(pageAdapter);
		pageAdapter.setOnItemViewClickListener(new HeaderPageClickListener(this));

		indicator = (IconPageIndicator) view.findViewById(ViewIds.ipi_indicator);
		indicator.setIconSpacing(DensityUtils.dp2px(3));
		indicator.setViewPager(pager);
		titleView = (TextView) view.findViewById(ViewIds.tv_title);
		priceView = (TextView) view.findViewById(ViewIds.tv_price);
		descView = (TextView) view.findViewById(ViewIds.tv_desc);
		noDescView = (TextView) view.findViewById(ViewIds.tv_desc_title);
		initLikes(view);
	}

	private void initLikes(View view) {
		likesContainer = (LinearLayout) view.findViewById(ViewIds.ll_likes);
		likesText = (TextView) view.findViewById(ViewIds.tv_likes);
		((ImageView) view.findViewById(ViewIds.iv_likes_more)).setOnClickListener(new LikesListClickListener(this));
		likesText.setOnClickListener(new LikesTextClickListener(this));
	}

	final void onLikesClick() {
		if (productInfo != null) {
			// The liker list must be an ArrayList, because of the cast. An empty or null list
			// opens nothing.
			ArrayList<Author> list = (ArrayList<Author>) productInfo.getLikes_list();
			if (!CollectionUtils.isEmpty(list)) PersonalLikeAct.start(getActivity(), list);
		}
	}

	public void setPageListener(ProductInfoPageListener pageListener) {
		this.pageListener = pageListener;
	}

	/**
	 * The product must be non-null, and this needs the views found in createView.
	 */
	public void setProductInfo(ProductInfo info) {
		productInfo = info;
		bindPictures(info.getProduct().getPic());
		titleView.setText(info.getProduct().getTitle());
		priceView.setText(String.format(getView().getResources().getString(StringIds.product_price_format), info.getProduct().getPrice()));
		if (StringUtils.isEmpty(info.getProduct().getDesc())) {
			ViewUtils.hideView(noDescView);
			ViewUtils.goneView(descView);
		} else {
			ViewUtils.showView(noDescView);
			ViewUtils.showView(descView);
			descView.setText(info.getProduct().getDesc());
		}
		bindLikes(info.getLikes_list());
	}

	protected void bindLikes(List<Author> likeList) {
		// as many 38dp avatar slots as fit into the width after a 37dp inset
		int size = (int) ((float) (screenWidth - DensityUtils.dp2px(37)) / DensityUtils.dp2px(38));
		// For example, a 1080 px screen at 3x density fits (1080 - 111) / 114 = 8.5, truncated to
		// 8 slots. Five likers then lower size to 5. likeList must not be null.
		if (size > likeList.size()) size = likeList.size();
		String text;
		if (size <= 0) {
			// With no slots, the whole likes row is hidden; that row is the container's
			// grandparent view.
			ViewUtils.goneView((View) likesContainer.getParent().getParent());
			text = "";
		} else {
			ViewUtils.showView((View) likesContainer.getParent().getParent());
			// The count shown comes from the product's likes field, not from the number of avatars
			// drawn.
			text = String.format("%s人喜欢", productInfo.getLikes());
		}
		likesText.setText(text);
		// Old avatars are cleared so that binding again does not add them twice.
		likesContainer.removeAllViews();

		for (int i = 0; i < size; i++) {
			Author author = likeList.get(i);
			AsyncImageView likeView = new AsyncImageView(getActivity());
			likeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			likeView.setCircle(true);
			// Each avatar is a 28dp circle with a 10dp gap on its right, which fits inside the
			// 38dp slot used in the count above.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(28), DensityUtils.dp2px(28));
			params.setMargins(0, 0, DensityUtils.dp2px(10), 0);
			likesContainer.addView(likeView, params);
			likeView.loadImage(author.getAvatar(), DrawableRes.ic_default_avatar);
			likeView.setOnClickListener(new AuthorClickListener(this, author));
		}
	}

	private void bindPictures(List<PicItem> pics) {
		try {
			// Auto-scroll is stopped before the data is swapped, and setting the adapter again
			// resets the pages to the new list.
			pager.stopAutoScroll();
			pageAdapter.setData(pics);
			pager.setAdapter(pageAdapter);
			pageAdapter.notifyDataSetChanged();
			indicator.notifyDataSetChanged();
			// The indicator is reset to the first page only when there are two or more pictures. A
			// single picture hides it.
			if (pageAdapter.getCount() > 1) indicator.setCurrentItem(0);
			else ViewUtils.hideView(indicator);
		} catch (Exception e) {
		}
		// This runs even if the block above threw. An empty picture list removes the pager area,
		// and only two or more pictures restart auto-scroll.
		if (pageAdapter.isEmpty()) ViewUtils.goneView(pageContainer);
		else {
			ViewUtils.showView(pageContainer);
			if (pageAdapter.getCount() > 1) pager.startAutoScroll();
		}
	}

	public void startAutoScroll() {
		// Same guard as in bindPictures, so a single picture never scrolls.
		if (pageAdapter.getCount() > 1) pager.startAutoScroll();
	}

	public void stopAutoScroll() {
		pager.stopAutoScroll();
	}

}
