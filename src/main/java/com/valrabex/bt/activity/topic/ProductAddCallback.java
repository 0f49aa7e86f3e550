/*
 * After a product is added to a folder, shows the floating view with the product's first picture
 * and the folder's title. A failure is ignored.
 */
package com.valrabex.bt.activity.topic;

import com.valrabex.bt.bean.common.Result;
import com.valrabex.bt.bean.pesonal.Folder;
import com.valrabex.bt.bean.topic.TopicInfoPic;
import com.valrabex.lib.http.HttpCallback;

class ProductAddCallback extends HttpCallback {

    final TopicInfoFra fragment;
    final Folder folder;


    ProductAddCallback(TopicInfoFra fragment, Class<Result> clazz, Folder folder) {
        super(clazz);
        this.fragment = fragment;
        this.folder = folder;
    }

    public void onSuccess(final Result result) {
        // The picture URL is the topic's picture host followed by the path of the first picture of
        // the product that is current when the response arrives.
        fragment.floatingView.show(fragment.topicInfo.getProduct_pic_host() + fragment.currentProduct.getPic().get(0).getP(),
                                folder.getTitle(),
                                1);
    }


    @Override
    public void onTaskFailed(int code, String reason) {
    }


    @Override
    public void onTaskResult(Object obj) {
        onSuccess((Result) obj);
    }
}
