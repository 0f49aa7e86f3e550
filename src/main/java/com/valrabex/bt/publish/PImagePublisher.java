package com.valrabex.bt.publish;

import com.valrabex.bt.config.AppState;
import com.alibaba.fastjson.JSON;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.rentalor.http.task.HttpTask;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.api.PostApi;
import com.valrabex.bt.bean.pimage.PImageInfo;
import com.valrabex.bt.bean.pimage.PImageQiniuInfo;
import com.valrabex.bt.bean.pimage.PImageTagProductUploadInfo;
import com.valrabex.bt.bean.pimage.PImageUploadInfo;
import com.valrabex.bt.bean.pimage.PublishResult;
import com.valrabex.bt.bean.pimage.TagEditInfo;
import com.valrabex.lib.http.HttpCallback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 发帖: 逐张取上传凭证并把图片传到七牛, 全部传完后提交帖子(正文, 标签, 图片, 商品标签).
 * 进度和结果通过 {@link PublishCallback} 回调
 */
public class PImagePublisher {

	private PublishCallback callback;

	private String accessToken;
	private String subjectId;
	private String topicId;
	private String groupId;
	private String content;
	private String tags;

	private List<PImageInfo> images = new ArrayList<PImageInfo>();
	private List<PImageUploadInfo> uploadInfos = new ArrayList<PImageUploadInfo>();
	private List<PImageTagProductUploadInfo> products = new ArrayList<PImageTagProductUploadInfo>();

	private int uploadIndex;

	private HttpTask task;

	private UploadManager uploadManager;

	public void setCallback(PublishCallback callback) {
		this.callback = callback;
	}

	/** 本次发布的图片中是否有商品标签 */
	public boolean hasProducts() {
		return !products.isEmpty();
	}

	public void publish(String accessToken, String subjectId, String topicId, String groupId, String content,
			String tags, List<PImageInfo> images) {
		this.accessToken = StringUtils.filterNull(accessToken);
		this.subjectId = StringUtils.filterNull(subjectId);
		this.topicId = StringUtils.filterNull(topicId);
		this.groupId = StringUtils.filterNull(groupId);
		this.content = StringUtils.filterNull(content);
		this.tags = StringUtils.filterNull(tags);
		this.images = images == null ? new ArrayList<PImageInfo>() : new ArrayList<PImageInfo>(images);

		uploadInfos = new ArrayList<PImageUploadInfo>();
		products = new ArrayList<PImageTagProductUploadInfo>();
		for (PImageInfo image : this.images) {
			uploadInfos.add(new PImageUploadInfo(image, this.subjectId));
			collectProducts(image);
		}
		uploadIndex = 0;

		if (callback != null) {
			callback.onPublishStart();
		}
		uploadNext();
	}

	private void collectProducts(PImageInfo image) {
		List<TagEditInfo> tagInfos = image.getTagInfoList();
		if (tagInfos == null) {
			return;
		}
		for (TagEditInfo tagInfo : tagInfos) {
			if (!StringUtils.isEmpty(tagInfo.getProductUrl())) {
				PImageTagProductUploadInfo product = new PImageTagProductUploadInfo();
				product.setProduct_title(tagInfo.getProductTitle());
				product.setProduct_price(tagInfo.getProductPrice());
				product.setProduct_url(tagInfo.getProductUrl());
				product.setProduct_pic_url(tagInfo.getProductPicUrl());
				products.add(product);
			}
		}
	}

	/** 上传下一张图片, 全部完成后提交帖子 */
	private void uploadNext() {
		if (uploadIndex >= images.size()) {
			submitPost();
			return;
		}
		task = new HttpTask();
		task.setRequest(PostApi.postPicToken(accessToken));
		task.setListener(new HttpCallback<PImageQiniuInfo>(PImageQiniuInfo.class) {
			@Override
			public void onTaskResult(PImageQiniuInfo token) {
				uploadImage(token);
			}

			@Override
			public void onTaskFailed(int code, String message) {
				onFailed();
			}
		});
		task.execute();
	}

	private void uploadImage(final PImageQiniuInfo token) {
		if (token == null) {
			onFailed();
			return;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("x:oauth_token", accessToken);
		UploadOptions options = new UploadOptions(params, null, false, new UpProgressHandler() {
			@Override
			public void progress(String key, double percent) {
				onUploadProgress(percent);
			}
		}, null);
		if (uploadManager == null) {
			uploadManager = new UploadManager(AppState.uploadConfig());
		}
		uploadManager.put(images.get(uploadIndex).getImagePath(), token.getKey(), token.getToken(),
				new UpCompletionHandler() {
					@Override
					public void complete(String key, ResponseInfo info, JSONObject response) {
						if (info != null && info.isOK()) {
							uploadInfos.get(uploadIndex).setUrl(token.getPic_sources());
							uploadIndex++;
							onUploadProgress(0);
							uploadNext();
						} else {
							onFailed();
						}
					}
				}, options);
	}

	private void onUploadProgress(double percent) {
		if (callback != null && !images.isEmpty()) {
			int progress = (int) ((uploadIndex + percent) * 100 / images.size());
			callback.onProgress(Math.min(progress, 100));
		}
	}

	private void submitPost() {
		task = new HttpTask();
		task.setRequest(PostApi.addPost(accessToken, subjectId, topicId, groupId, content, tags,
				JSON.toJSONString(uploadInfos), JSON.toJSONString(products)));
		task.setListener(new HttpCallback<PublishResult>(PublishResult.class) {
			@Override
			public void onTaskResult(PublishResult result) {
				if (callback != null) {
					callback.onFinished(result == null ? "" : result.getPost_id());
				}
			}

			@Override
			public void onTaskFailed(int code, String message) {
				onFailed();
			}
		});
		task.execute();
	}

	private void onFailed() {
		if (callback != null) {
			callback.onPublishFailed();
		}
	}
}
