package com.valrabex.bt.helper;

import com.alibaba.fastjson.JSON;
import com.rentalor.prefs.PrefsStore;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.bean.product.GoodThingCategory;

import java.util.List;

/**
 * 好物分类缓存: 最近一次取到的分类列表存入偏好(JSON)
 */
public class CategoryCache {

	private static final String PREFS_NAME = "category_cache";

	private static final String KEY_CATEGORIES = "good_thing_categories";

	public static void save(List<GoodThingCategory> categories) {
		PrefsStore prefs = new PrefsStore(BtApp.getInstance(), PREFS_NAME);
		prefs.putString(KEY_CATEGORIES, JSON.toJSONString(categories));
	}
}
