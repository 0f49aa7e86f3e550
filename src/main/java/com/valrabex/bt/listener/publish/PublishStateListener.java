package com.valrabex.bt.listener.publish;

/**
 * 发帖成功的监听
 */
public interface PublishStateListener {

	void onPublishState(PublishState state);
}
