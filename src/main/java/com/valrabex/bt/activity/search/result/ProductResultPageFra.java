/*
 * Search result page for products, requested with code "2" and parsed as Product. A tapped row
 * opens either the post or the product detail screen depending on its type id, and logs a click
 * stat with the matching code.
 */
package com.valrabex.bt.activity.search.result;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.rentalor.adapter.ExAdapter;
import com.rentalor.http.request.HttpRequest;
import com.valrabex.bt.activity.community.PostInfoAct;
import com.valrabex.bt.activity.product.ProductInfoAct;
import com.valrabex.bt.adapter.listing.ProductAdapter;
import com.valrabex.bt.api.AppApi;
import com.valrabex.bt.bean.search.Product;

import java.util.List;

public class ProductResultPageFra extends BaseResultPageFra<List<Product>> {

    private ProductAdapter productAdapter;

    public static ProductResultPageFra newInstance(Context context, String searchKey, int
            position) {
        Bundle args = new Bundle();
        args.putString("searchKey", searchKey);
        args.putInt("position", position);
        return (ProductResultPageFra) Fragment.instantiate(context, ProductResultPageFra.class
                .getName(), args);
    }

    @Override
    protected ExAdapter createAdapter() {
        // The adapter is kept in a field because onItemViewClick reads rows from it and
        // initContentView attaches it to the list.
        productAdapter = new ProductAdapter();
        productAdapter.setOnItemViewClickListener(this);
        return productAdapter;
    }

    @Override
    protected com.valrabex.lib.result.RequestSpec buildPageRequest(int pageId, int pageSize) {
        // Writing the empty string back to the field makes every later page request use it too.
        if (searchKey == null) {
            searchKey = "";
        }
        HttpRequest aHttp = AppApi.searchList(searchKey, "2", pageId, pageSize);
        return new com.valrabex.lib.result.RequestSpec(aHttp, Product.class);
    }

    @Override
    protected com.valrabex.lib.result.RequestSpec buildRequest(Object... params) {
        return buildPageRequest(getStartPage(), getPageSize());
    }

    @Override
    public void onItemViewClick(int position, View view) {
        // The test is written as "4".equals(...) so a row with a null type id falls to the product
        // branch; for example type "4" starts PostInfoAct with stat code "4", while "2" or null
        // starts ProductInfoAct with stat code "2".
        Product product = productAdapter.getItem(position);
        // type "4" items are posts, everything else opens the product page
        if ("4".equals(product.getType_id())) {
            PostInfoAct.start(getActivity(), product.getId());
            sendClickStat("4", product.getId(), "2");
        } else {
            ProductInfoAct.start(getActivity(), product.getId());
            sendClickStat("2", product.getId(), "2");
        }
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        getXListView().setAdapter(productAdapter);
    }
}
