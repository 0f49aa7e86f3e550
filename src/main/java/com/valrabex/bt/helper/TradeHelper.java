package com.valrabex.bt.helper;

import android.app.Activity;

import com.rentalor.util.StringUtils;
import com.valrabex.bt.activity.product.ProductBuyActivity;
import com.valrabex.bt.bean.product.ProductPlatformType;

/**
 * 购买: 打开商品的购买页面(淘宝/天猫商品没有链接时按商品id拼出详情页地址)
 */
public class TradeHelper implements ProductPlatformType {

	/**
	 * @param title    商品标题
	 * @param itemId   电商平台的商品id
	 * @param id       本应用的单品id
	 * @param url      购买链接
	 * @param platform 平台, 见 {@link ProductPlatformType}
	 */
	public static void openProductBuy(Activity activity, String title, String itemId, String id, String url,
			String platform) {
		String buyUrl = StringUtils.filterNull(url);
		if (StringUtils.isEmpty(buyUrl) && !StringUtils.isEmpty(itemId)) {
			if (TAOBAO.equals(platform)) {
				buyUrl = "https://item.taobao.com/item.htm?id=" + itemId;
			} else if (TMALL.equals(platform)) {
				buyUrl = "https://detail.tmall.com/item.htm?id=" + itemId;
			} else if (JD.equals(platform)) {
				buyUrl = "https://item.jd.com/" + itemId + ".html";
			}
		}
		ProductBuyActivity.start(activity, StringUtils.filterNull(id), buyUrl, StringUtils.filterNull(title));
	}

	/** 打开订单/商品详情页 */
	public static void openItemDetail(Activity activity, String url, String title) {
		ProductBuyActivity.start(activity, "", StringUtils.filterNull(url), StringUtils.filterNull(title));
	}
}
