package com.valrabex.bt.helper;

import com.valrabex.bt.bean.main.HomeBannerSmall;
import com.valrabex.bt.bean.main.HomeResult;
import com.valrabex.bt.bean.main.HomeTopic;
import com.valrabex.bt.bean.main.HomeTopicBanner;
import com.valrabex.bt.bean.main.HomeTopicBannerSmall;
import com.valrabex.bt.bean.main.HomeTopicListCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 首页数据整理: 把多图banner和插入式banner并入话题列表, 保证分类第一页是"最新"
 */
public class HomeResultHelper {

	/**
	 * 话题列表 = [多图banner] + 话题, 再把 firstpage_element 的 banner 按各自 index 插入
	 */
	public static void prepareResult(HomeResult result) {
		if (result == null) {
			return;
		}
		List<HomeTopic> topics = new ArrayList<HomeTopic>();
		if (result.getTopic() != null) {
			topics.addAll(result.getTopic());
		}

		List<HomeBannerSmall> smallBanners = result.getEntry_list();
		if (smallBanners != null && !smallBanners.isEmpty()) {
			HomeTopicBannerSmall bannerSmall = new HomeTopicBannerSmall();
			bannerSmall.setBannerSmalls(smallBanners);
			topics.add(0, bannerSmall);
		}

		List<HomeTopicBanner> banners = result.getFirstpage_element();
		if (banners != null) {
			banners = new ArrayList<HomeTopicBanner>(banners);
			Collections.sort(banners, new Comparator<HomeTopicBanner>() {
				@Override
				public int compare(HomeTopicBanner l, HomeTopicBanner r) {
					return l.getIndex() - r.getIndex();
				}
			});
			for (HomeTopicBanner banner : banners) {
				int index = banner.getIndex();
				if (index < 0) {
					index = 0;
				}
				if (index > topics.size()) {
					index = topics.size();
				}
				topics.add(index, banner);
			}
		}
		result.setTopic(topics);
	}

	/**
	 * 分类列表的第一项固定为本地的"最新"分类(首页请求的就是最新话题)
	 */
	public static List<HomeTopicListCategory> prepareCategories(List<HomeTopicListCategory> categories) {
		List<HomeTopicListCategory> list = new ArrayList<HomeTopicListCategory>();
		if (categories != null) {
			list.addAll(categories);
		}
		if (list.isEmpty() || !HomeTopicListCategory.TYPE_TOPIC_LIST_NEW.equals(list.get(0).getType())) {
			HomeTopicListCategory newest = new HomeTopicListCategory();
			newest.setId("0");
			newest.setTitle("最新");
			newest.setType(HomeTopicListCategory.TYPE_TOPIC_LIST_NEW);
			list.add(0, newest);
		}
		return list;
	}
}
