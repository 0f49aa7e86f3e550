package com.valrabex.bt.helper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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

	/** 网页 js 回传的分享信息: 页面 meta 的 [{name, content}], name 为分享信息的字段 (enable, title, content, linkUrl, picUrl, channels...) */
	public static ShareDynamicInfo parseShareDynamicInfo(String json) {
		try {
			JSONArray metas = JSON.parseArray(json);
			JSONObject fields = new JSONObject();
			for (int i = 0; i < metas.size(); i++) {
				fields.put(metas.getJSONObject(i).getString("name"), metas.getJSONObject(i).getString("content"));
			}
			return fields.toJavaObject(ShareDynamicInfo.class);
		} catch (Exception e) {
			return null;
		}
	}

	/** 商品网页 js 抓取回传的商品信息: {status, data: {price, pic, url}} */
	public static ProductJsInfo parseProductJsInfo(String json) {
		try {
			JSONObject result = JSON.parseObject(json);
			if (result.containsKey("data")) {
				result.putAll(result.getJSONObject("data"));
			}
			return result.toJavaObject(ProductJsInfo.class);
		} catch (Exception e) {
			return null;
		}
	}
}
