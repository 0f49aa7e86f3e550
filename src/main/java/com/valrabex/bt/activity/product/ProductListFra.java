/*
 * Shows a fixed list of products, whose ids come from the fragment arguments, and handles liking
 * and filing them into folders. A tap on the like view either likes the product through
 * LikeNotifier or opens a FolderPickerDialog. Picker choices come back through
 * ProductListWishListener into collectProduct, or, for a new folder, through onActivityResult with
 * request code 1000 and pendingProduct. The fragment is registered with LikeNotifier between
 * onActivityCreated and onDestroy, so like changes made anywhere update the adapter.
 */
package com.valrabex.bt.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rentalor.util.DensityUtils;
import com.rentalor.util.Dimens;
import com.rentalor.util.LayoutFactory;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment;
import com.valrabex.bt.activity.setting.Login;
import com.valrabex.bt.adapter.product.OnItemClickListener;
import com.valrabex.bt.adapter.product.ProductListAdapter;
import com.valrabex.bt.api.ProductApi;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.config.AppState;
import com.valrabex.bt.bean.EditBoxId;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.bean.product.Product;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.collect.event.LikeListener;
import com.valrabex.bt.collect.event.LikeNotifier;
import com.valrabex.bt.collect.event.LikeState;
import com.valrabex.bt.dialog.FolderPickerDialog;
import com.valrabex.bt.header.TipView;
import com.valrabex.lib.result.RequestSpec;

public class ProductListFra extends BtHttpFrameXlvFragment<Product> implements OnItemClickListener, Codes, LikeListener {

	private ProductListAdapter adapter;
	private String ids;
	/**
	 * This TipView sits over the list and gives visual feedback after a like or a move.
	 */
	TipView headerView;
	private FolderPickerDialog collectDialog;
	/**
	 * The product waiting while the folder editor is open. It is set by
	 * ProductListWishListener.onCreateBox and cleared in onCollectResult.
	 */
	Product pendingProduct;
	/**
	 * Must equal the 1000 that ProductListWishListener passes to WishEditAct.start, or new-folder
	 * results are dropped.
	 */
	private final int requestCode = 1000;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter must exist before registering, because like events go straight to
		// adapter.updateLike.
		setupListView();
		LikeNotifier.getInstance().register(this);
		loadData();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The tip is hidden only when the screen is going away, not on an ordinary pause.
		if (isFinishing())
			headerView.hide();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register in onActivityCreated, so the singleton keeps no reference to a
		// destroyed fragment.
		LikeNotifier.getInstance().unregister(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK)
			onCollectResult(data);
	}

	private void onCollectResult(Intent data) {
		// pendingProduct is cleared even when the result carries no EditBoxId. A later result
		// therefore cannot move a stale product.
		if (data == null) return;
		if (pendingProduct != null) {
			EditBoxId result = (EditBoxId) data.getSerializableExtra("result");
			if (result != null) {
				Folder folder = new Folder();
				folder.setBox_id(result.getBox_id());
				folder.setTitle(result.getTitle());
				collectProduct(folder, pendingProduct);
				AppState.collectChanged = true;
				dismissDialog();
			}
			pendingProduct = null;
		}
	}

	final void dismissDialog() {
		if (collectDialog != null) collectDialog.dismiss();
	}

	@Override
	protected RequestSpec buildRequest(Object... params) {
		return buildPageRequest(getStartPage(), getPageSize());
	}

	@Override
	protected void initData() {
		Bundle bundle = getArguments();
		// The "ids" argument is required, since getArguments() is read without a null check.
		ids = bundle.getString("ids");
	}

	protected void onBeforeLoad() {

	}

	@Override
	protected void initContentView() {
		// Refresh and load-more are disabled, because buildPageRequest always fetches the whole id
		// list in one call.
		setRefreshEnabled(false);
		setLoadMoreEnabled(false);
		headerView = new TipView(getActivity());
		// The 48dp tip bar is added as an extra frame view, so it overlays the list rather than
		// scrolling with it.
		getFrameView().addExtraView(headerView.getView(), LayoutFactory.frameParams(LayoutFactory.MATCH_PARENT, DensityUtils.dp2px(48)));
		int margin = DensityUtils.dp2px(5);
		// The same 5dp margin is used for the adapter spacing and for the spacer views above and
		// below the list.
		adapter = new ProductListAdapter(margin, false);
		adapter.setListener(this);
		addHeader(ViewUtils.createSpaceView(getActivity(), margin));
		addFooter(ViewUtils.createSpaceView(getActivity(), margin));
		getXListView().setAdapter(adapter);
	}

	@Override
	protected RequestSpec buildPageRequest(final int startPage, final int pageSize) {
		// Page number and size are ignored; the product list is requested by ids alone.
		return new RequestSpec(ProductApi.productListByIds(ids), Product.class);
	}

	@Override
	public void onItemClick(View v, Product product) {
		if (product != null) {
			if (v.getId() == ViewIds.productLikeView) {
				handleLikeClick(product);
			} else {
				// Any other tap on a product opens its detail screen with request code 1. This
				// fragment only handles code 1000.
				ProductInfoAct.startForResult(getActivity(), product.getId(), 1);
			}
		}
	}

	private void handleLikeClick(Product product) {
		// Login is checked before the network, so a logged-out user goes to login even while
		// offline.
		if (!BtApp.getAppSettings().getUser().isLogin()) {
			Login.startLogin(getActivity());
			return;
		}
		if (Dimens.isNetworkUnavailable()) {
			showToast(StringIds.toast_network_none);
			return;
		}
		// A product that is already liked opens the folder picker. Otherwise it is liked through
		// LikeNotifier, and the tip is shown only when toggleLike returns true.
		if (product.islike()) showCollectDialog(product);
		else if (LikeNotifier.getInstance().toggleLike(product))
			headerView.show(product.getPic(), 2);
	}

	private void showCollectDialog(Product product) {
		Folder folder = new Folder();
		// The picker starts from a folder with an empty box id.
		folder.setBox_id("");
		collectDialog = new FolderPickerDialog(getActivity(), "2", folder, product.getId());
		collectDialog.setCallback(new ProductListWishListener(this, product));
		collectDialog.show();
	}

	void collectProduct(Folder folder, Product product) {
		if (product != null) {
			// The request id comes from the product id's hash. A pending move for the same product
			// is aborted, so the latest folder choice wins; a different id with the same hash
			// would also abort it.
			int reqId = product.getId().hashCode();
			if (isHttpTaskRunning(reqId)) {
				abortHttpTask(reqId);
			}
			executeHttpTask(reqId, UserApi.moveLikes(folder.getBox_id(), "", product.getId()),
					new ProductListCollectCallback(this, Result.class, product, folder));
		}
	}

	@Override
	public void onLikeStateChanged(LikeState likeState) {
		adapter.updateLike(likeState);
	}
}
