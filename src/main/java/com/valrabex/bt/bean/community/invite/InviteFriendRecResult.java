/*
 * Holder for the recommended popular users on the invite-friend screen; rec_users stays null until
 * setRec_users is called.
 */
package com.valrabex.bt.bean.community.invite;

import com.valrabex.bt.bean.community.ComUserPicer;

import java.util.List;

/** 
 * 推荐邀请好友里面的人气用户
 */
public class InviteFriendRecResult {

	private List<ComUserPicer> rec_users;
	
	public void setRec_users(List<ComUserPicer> rec_users) {
		this.rec_users = rec_users;
	}
	
	public List<ComUserPicer> getRec_users() {
		return rec_users;
	}
}
