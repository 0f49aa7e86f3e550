/*
 * Fragment that loads the users who liked one product and shows them through AuthorAdapter in a
 * list that does not page. initData reads the product id and the image host from the arguments.
 * initContentView turns off refresh and load more and attaches the adapter. onActivityCreated then
 * starts the single request.
 */
package com.valrabex.bt.activity.topic;

import android.os.Bundle;

import com.rentalor.util.CollectionUtils;
import com.valrabex.bt.activity.aframe.BtHttpFrameXlvFragment;
import com.valrabex.bt.adapter.AuthorAdapter;
import com.valrabex.bt.api.ContentApi;
import com.valrabex.bt.bean.topic.ProductLikeList;
import com.valrabex.lib.result.RequestSpec;

import java.util.List;

public class TopicInfoPeasonalLikeAct$PeasonalLikeFragment extends BtHttpFrameXlvFragment<ProductLikeList> {

    private String productId = "";

    AuthorAdapter adapter;

    @Override
    protected void initData() {
        // A missing argument replaces the empty default with null.
        productId = getArguments().getString("productId");
        String host = getArguments().getString("host");

        adapter = new AuthorAdapter(host);
        adapter.setOnItemViewClickListener(new AuthorItemClickListener(this));
    }

    @Override
    protected void initTitleView() {

    }

    @Override
    protected void initContentView() {
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        getXListView().setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupListView();
        executeFrameRefresh();
    }

    @Override
    protected RequestSpec buildPageRequest(int startPage, int pageSize) {
        // The paging arguments are ignored: the request depends only on productId, so every call
        // fetches the same full list.
        return new RequestSpec(ContentApi.productLikes(productId), ProductLikeList.class);
    }

    @Override
    protected RequestSpec buildRequest(Object... objects) {
        return buildPageRequest(getStartPage(), getPageSize());
    }

    @Override
    protected boolean invalidateContent(ProductLikeList result) {
        boolean isRefreshSuccess = false;

        // A null or empty result leaves the adapter's previous data untouched and reports the
        // refresh as unsuccessful.
        if (result != null && !CollectionUtils.isEmpty(result.getList())) {
            adapter.setData(result.getList());
            adapter.notifyDataSetChanged();
            isRefreshSuccess = true;
        }

        return isRefreshSuccess;
    }

    @Override
    protected List<?> getListData(ProductLikeList result) {
        return result != null ? result.getList() : null;
    }
}
