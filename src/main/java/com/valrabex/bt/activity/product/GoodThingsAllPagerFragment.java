/*
 * Pages through one product category, twenty items per page, in a list with 5 dp spacers above and
 * below. Arguments set by newInstance are read in initData. buildPageRequest then asks ProductApi
 * for each page, and invalidateContent reports the update count to the ProductActionListener. In
 * timeline style, the first product id of each accepted result is kept as lastGoodId, sent with
 * start-page requests, saved to app settings in onDestroy and read back by the next instance.
 * saveState and restoreState let a host keep the loaded products and page count, so the next
 * refresh can rebuild the list without a request.
 */
package com.valrabex.bt.activity.product;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.rentalor.http.request.HttpRequest;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment;
import com.valrabex.bt.adapter.product.OnItemClickListener;
import com.valrabex.bt.adapter.product.ProductListAdapter;
import com.valrabex.bt.api.ProductApi;
import com.valrabex.bt.bean.product.GoodThingsResult;
import com.valrabex.bt.bean.product.Product;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.collect.event.LikeListener;
import com.valrabex.bt.collect.event.LikeNotifier;
import com.valrabex.bt.collect.event.LikeState;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

public class GoodThingsAllPagerFragment extends BtHttpFrameXlvFragment<GoodThingsResult>
        implements OnItemClickListener, Codes, LikeListener {
    private ProductListAdapter adapter = null;
    private String categoryId, lastGoodId;
    private boolean timeLineStyle;
    private ProductActionListener itemListener;
    private ProductListHolder restoredState;

    public static GoodThingsAllPagerFragment newInstance(Context context, String categoryId, boolean timeLineStyle) {
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        args.putBoolean("timeLineStyle", timeLineStyle);

        // Fragment.instantiate attaches args to the fragment, which is how initData later finds
        // categoryId and timeLineStyle.
        return (GoodThingsAllPagerFragment) Fragment.instantiate(context, GoodThingsAllPagerFragment.class.getName(),
                args);
    }

    @Override
    protected RequestSpec buildPageRequest(int startPage, int pageSize) {
        // The marker goes only with a start-page request: in timeline mode a refresh at
        // getStartPage() sends lastGoodId, the next page sends an empty string, and other modes
        // always send an empty string.
        String lastId = timeLineStyle && getStartPage() == startPage ? lastGoodId : "";
        HttpRequest httpRequest =
                ProductApi.productList(categoryId, startPage, pageSize, lastId);
        return new RequestSpec(httpRequest, GoodThingsResult.class);
    }

    @Override
    protected List<?> getListData(GoodThingsResult result) {
        return result.getProduct();
    }

    @Override
    public void onItemClick(View view, Product product) {
        if (itemListener != null) {
            // The boolean tells the listener whether the tap landed on the like view rather than
            // elsewhere on the item.
            itemListener.onProductChosen(product, view.getId() == ViewIds.productLikeView);
        }
    }

    @Override
    protected void initData() {
        categoryId = StringUtils.filterNull(getArguments().getString("categoryId", ""));
        timeLineStyle = getArguments().getBoolean("timeLineStyle", false);
        if (timeLineStyle) {
            // Only timeline mode reads the stored id; other modes leave lastGoodId null, and
            // buildPageRequest never sends it for them.
            lastGoodId = BtApp.getAppSettings().getGoodThingLastProductId();
        }
    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected RequestSpec buildRequest(Object... args) {
        return buildPageRequest(getStartPage(), getPageSize());
    }

    @Override
    protected void initContentView() {
        // Twenty items per page for every request this fragment builds.
        setPageSize(20);

        int space = DensityUtils.dp2px(5.0f);

        adapter = new ProductListAdapter(space, timeLineStyle);
        adapter.setListener(this);

        addHeader(ViewUtils.createSpaceView(getActivity(), space));
        addFooter(ViewUtils.createSpaceView(getActivity(), space));

        setAdapter(adapter);
    }

    @Override
    protected boolean invalidateContent(GoodThingsResult result) {
        // The extra work runs only when the base class accepts the result; on rejection neither
        // the count callback nor lastGoodId changes.
        if (super.invalidateContent(result)) {
            if (itemListener != null) {
                itemListener.onCountChanged(result.getUpdate_count());
            }
            if (timeLineStyle) {
                // Takes the id of the first product in the accepted list.
                lastGoodId = result.getProduct().get(0).getGood_id();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupListView();
        executeFrameRefresh();

        LikeNotifier.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (timeLineStyle) {
            // Persisting here lets the next timeline instance pick up the same marker in initData.
            BtApp.getAppSettings().setGoodThingLastProductId(lastGoodId);
        }

        LikeNotifier.getInstance().unregister(this);
    }

    @Override
    public boolean executeFrameRefresh(Object... args) {
        // A restored holder that has products skips the network: it shows the saved list and
        // restores the page counter, so paging continues after the saved pages.
        if (restoredState != null && restoredState.products != null) {
            showContent();
            GoodThingsResult restoredResult = new GoodThingsResult();
            restoredResult.setProduct(restoredState.products);
            // Going through invalidateContent also fires the count callback and, in timeline mode,
            // sets lastGoodId from the restored list.
            invalidateContent(restoredResult);
            setCurrentPage(restoredState.count);
            return true;
        }
        return super.executeFrameRefresh(args);
    }

    @Override
    public void onLikeStateChanged(LikeState state) {
        // Forwards each like change to the adapter so that the items' like states follow changes
        // made elsewhere.
        adapter.updateLike(state);
    }

    public void setItemListener(ProductActionListener listener) {
        this.itemListener = listener;
    }

    public void restoreState(ProductListHolder holder) {
        this.restoredState = holder;
    }

    /**
     * Returns null until initContentView has created the adapter; otherwise it holds what
     * adapter.getData returns and the current page.
     */
    public ProductListHolder saveState() {
        ProductListHolder holder = null;
        if (adapter != null) {
            holder = new ProductListHolder();
            holder.products = adapter.getData();
            holder.count = getCurrentPage();
        }

        return holder;

    }
}
