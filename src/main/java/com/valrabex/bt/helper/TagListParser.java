package com.valrabex.bt.helper;

import com.alibaba.fastjson.JSON;
import com.valrabex.bt.bean.community.post.PostTagInfo;
import com.valrabex.bt.bean.product.ProductJsInfo;
import com.valrabex.bt.bean.share.ShareDynamicInfo;

import java.util.List;

/**
 * JSON 解析: 图片标签列表, 网页回传的分享信息和商品信息. 解析失败返回 null
 */
public class TagListParser {

	/** 图片上的标签列表 */
	public static List<PostTagInfo> parse(String json) {
		try {
			return JSON.parseArray(json, PostTagInfo.class);
		} catch (Exception e) {
			return null;
		}
	}

	/** 网页 js 回传的分享信息 */
	public static ShareDynamicInfo parseShareDynamicInfo(String json) {
		try {
			return JSON.parseObject(json, ShareDynamicInfo.class);
		} catch (Exception e) {
			return null;
		}
	}

	/** 商品网页 js 抓取回传的商品信息 */
	public static ProductJsInfo parseProductJsInfo(String json) {
		try {
			return JSON.parseObject(json, ProductJsInfo.class);
		} catch (Exception e) {
			return null;
		}
	}
}
