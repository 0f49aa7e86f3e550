package com.valrabex.bt.listener.message;

import com.valrabex.bt.bean.pesonal.PersonalMsgPkg;

/**
 * 个人消息(未读数)的监听
 */
public interface PersonalMsgListener {

	void onMessage(PersonalMsgPkg pkg);
}
