package com.valrabex.bt.activity.personal;

import com.valrabex.bt.bean.product.ProductCategoryGroup;
import com.valrabex.lib.http.HttpCallback;

import java.util.List;

/** 心愿单筛选用的分类列表 */
class LikesCategoryCallback extends HttpCallback<List<ProductCategoryGroup>> {
    final ProductLikesFragment fragment;

    LikesCategoryCallback(ProductLikesFragment fragment, Class<ProductCategoryGroup> cls) {
        super(cls);
        this.fragment = fragment;
    }

    @Override
    public void onTaskResult(List<ProductCategoryGroup> categories) {
        if (!fragment.isFinishing()) {
            fragment.setCategories(categories);
        }
    }
}
