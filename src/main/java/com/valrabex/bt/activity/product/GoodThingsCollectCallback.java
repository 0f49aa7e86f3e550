/*
 * Callback for moving a product into a folder from GoodThingsAllFragment. On success it shows the
 * product picture and the folder title through the fragment's shareHelper. Failures produce no
 * feedback.
 */
package com.valrabex.bt.activity.product;

import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.bean.product.Product;
import com.valrabex.lib.http.HttpCallback;

class GoodThingsCollectCallback extends HttpCallback<Result> {

    final GoodThingsAllFragment fragment;
    final Product product;
    final Folder folder;

    GoodThingsCollectCallback(GoodThingsAllFragment fragment, Class<Result> type, Product product, Folder folder) {
        super(type);
        this.fragment = fragment;
        this.product = product;
        this.folder = folder;
    }

    @Override
    public void onTaskFailed(int errorCode, String msg) {

    }

    @Override
    public void onTaskResult(Result result) {
        // The product and folder are the ones captured when the request was built, not anything
        // read from the result.
        fragment.shareHelper.show(product.getPic(), folder.getTitle(), 2);
    }
}
