package com.valrabex.bt.publish;

/**
 * 发帖进度回调(主线程)
 */
public interface PublishCallback {

	/** 开始发布 */
	void onPublishStart();

	/** 图片上传进度 0-100 */
	void onProgress(int progress);

	/** 发布成功 */
	void onFinished(String postId);

	/** 发布失败 */
	void onPublishFailed();
}
