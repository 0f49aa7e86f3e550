/*
 * Shows good-thing categories as swipeable tabs and handles liking products inside them.
 * onActivityCreated sets the layout and starts a refresh. buildRequest names the category-list
 * request, and invalidateContent pushes its result into the pager adapter and the tab strip.
 * Liking goes from onProductChosen to onProductLike. That path either toggles the like or, for a
 * product already liked, opens a folder picker. A folder chosen in another activity returns
 * through onActivityResult to handleFolderResult, which starts a moveLikes request through
 * addToFolder. pendingProduct is the shared state that ties the returned folder to the product it
 * belongs to.
 */
package com.valrabex.bt.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DebugLog;
import com.rentalor.util.Dimens;
import com.rentalor.util.LayoutFactory;
import com.rentalor.util.DensityUtils;
import com.rentalor.view.pager.indicator.TabStripIndicator;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtHttpFrameVFragment;
import com.valrabex.bt.activity.setting.Login;
import com.valrabex.bt.api.ProductApi;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.EditBoxId;
import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.bean.product.GoodThingCategory;
import com.valrabex.bt.bean.product.Product;
import com.valrabex.bt.collect.event.LikeNotifier;
import com.valrabex.bt.config.AppState;
import com.valrabex.bt.dialog.FolderPickerDialog;
import com.valrabex.bt.header.TipView;
import com.valrabex.bt.helper.CategoryCache;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

public class GoodThingsAllFragment extends BtHttpFrameVFragment<List<GoodThingCategory>> implements ViewPager.OnPageChangeListener, ProductActionListener {

    private ViewPager viewPager;
    private TabStripIndicator tabIndicator;
    private GoodThingsPagerAdapter pagerAdapter;
    private GoodThingTip bannerHelper;
    /**
     * Only results that arrive with this code and RESULT_OK reach handleFolderResult.
     */
    private final int requestCode = 1000;
    private FolderPickerDialog folderDialog;
    TipView shareHelper;
    /**
     * The product waiting for a folder choice; handleFolderResult reads it and then clears it.
     */
    Product pendingProduct;

    @Override
    protected RequestSpec buildRequest(Object... args) {
        // Any args are ignored, so every refresh sends the same category-list request.
        return new RequestSpec(ProductApi.categoryList(), GoodThingCategory.class);
    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean invalidateContent(List<GoodThingCategory> result) {
        // Only a non-empty result is cached, so a null or empty response never replaces saved
        // categories. The adapter still receives it either way.
        if (!CollectionUtils.isEmpty(result)) {
            CategoryCache.save(result);
        }

        pagerAdapter.setData(result);
        pagerAdapter.notifyDataSetChanged();

        // The adapter is updated first, so the tab strip refreshes from the new data.
        tabIndicator.notifyDataSetChanged();

        // Returning false tells the base class that no categories were loaded.
        return !pagerAdapter.isEmpty();
    }

    @Override
    protected void initContentView() {
        bannerHelper = new GoodThingTip(getActivity(), findViewById(ViewIds.goodThingTip));
        shareHelper = new TipView(getActivity());
        ((FrameLayout) findViewById(ViewIds.tipContainer)).addView(shareHelper.getContentView(), LayoutFactory.frameParams(LayoutFactory.MATCH_PARENT, DensityUtils.dp2px(48)));
        pagerAdapter = new GoodThingsPagerAdapter(this, getActivity(), getChildFragmentManager());
        pagerAdapter.setItemDestroyEnabled(true);

        viewPager = (ViewPager) findViewById(ViewIds.viewPager);
        viewPager.setAdapter(pagerAdapter);

        tabIndicator = (TabStripIndicator) findViewById(ViewIds.tabIndicator);
        tabIndicator.setTypeface(FontManager.getTypeface());
        tabIndicator.setViewPager(viewPager);
        tabIndicator.setOnPageChangeListener(this);
    }

    @Override
    public void onCountChanged(int count) {
        // The banner appears only on the first tab with a positive count. For example, count 5 on
        // tab 0 calls show(5), while count 5 on tab 2 does nothing.
        if (viewPager.getCurrentItem() == 0 && count > 0) {
            bannerHelper.show(count);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setContentView(LayoutIds.goodThingsAllFragment);
        executeFrameRefresh();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (DebugLog.isEnabled()) {
            DebugLog.debug(simpleTag(), "onPageSelected = " + position);
        }

        // Image loads still pending from the previous tab are dropped when a new tab is selected.
        AsyncImageView.cancelPendingLoads();
        trackCategory(position);
    }

    private void trackCategory(int position) {
        // getDataItem may return null, and no event is tracked in that case.
        GoodThingCategory category = pagerAdapter.getDataItem(position);
        if (category != null) {
            trackEventWithLabel("click_good_things_category", category.getName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                handleFolderResult(data);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The banner and tip are cleared only when the screen is really finishing, not on an
        // ordinary pause.
        if (isFinishing()) {
            bannerHelper.reset();
            shareHelper.hide();
        }
    }

    private void handleFolderResult(Intent data) {
        // Both the returned data and a pending product are required. pendingProduct is cleared
        // even when no EditBoxId extra came back, but not when data is null.
        if (data != null && pendingProduct != null) {
            EditBoxId editBoxId = (EditBoxId) data.getSerializableExtra("result");
            if (editBoxId != null) {
                Folder folder = new Folder();
                folder.setBox_id(editBoxId.getBox_id());
                folder.setTitle(editBoxId.getTitle());

                addToFolder(folder, pendingProduct);
                AppState.folderChanged = true;
                dismissFolderDialog();
            }
            pendingProduct = null;
        }
    }

    void addToFolder(Folder folder, Product product) {
        if (product != null) {
            // The task tag is the product id's hash. A request still running for the same product
            // is aborted, so only the latest move for that product continues.
            int httpTag = product.getId().hashCode();
            if (isHttpTaskRunning(httpTag)) {
                abortHttpTask(httpTag);
            }
            // The callback receives both the product and the target folder so it can handle the
            // moveLikes result.
            executeHttpTask(httpTag, UserApi.moveLikes(folder.getBox_id(), "", product.getId()),
                    new GoodThingsCollectCallback(this, Result.class, product, folder));
        }
    }

    private void onProductLike(Product product) {
        // Checks run in order: login, then network, then like state. A logged-out user offline is
        // sent to login rather than shown the network toast.
        if (!BtApp.getAppSettings().getUser().isLogin()) {
            Login.startLogin(getActivity());
        } else if (Dimens.isNetworkUnavailable()) {
            showToast(StringIds.toastNetworkUnavailable);
        } else if (product.islike()) {
            showFolderDialog(product);
        } else if (LikeNotifier.getInstance().toggleLike(product)) {
            shareHelper.show(product.getPic(), 2);
        }
    }

    private void showFolderDialog(Product product) {
        Folder folder = new Folder();
        // The picker starts from a folder with an empty box id.
        folder.setBox_id("");

        folderDialog = new FolderPickerDialog(getActivity(), "2", folder, product.getId());
        folderDialog.setCallback(new GoodThingsWishListener(this, product));
        folderDialog.show();
    }

    final void dismissFolderDialog() {
        // folderDialog exists only after showFolderDialog has run at least once.
        if (folderDialog != null) {
            folderDialog.dismiss();
        }
    }

    @Override
    public void onProductChosen(Product product, boolean isLike) {
        // A null product is ignored. isLike true starts the like flow, and false opens the
        // product's detail screen.
        if (product != null) {
            if (isLike) {
                onProductLike(product);
            } else {
                ProductInfoAct.start(getActivity(), product.getId());
            }
        }
    }
}
