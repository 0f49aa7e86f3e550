/*
 * Invitation-list friend entry built on ComUser that adds a third-party account id and a phone
 * number. setPhone stores the number encrypted through StringCrypto, while setPhoneNoDes stores it
 * as given, so getPhone returns whichever form was set last.
 */
package com.valrabex.bt.bean.community.invite;

import com.rentalor.util.DebugLog;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.bean.community.ComUser;
import com.valrabex.bt.helper.StringCrypto;

/** 
 * 邀请好友类 
 */
public class InviteFriend extends ComUser {

	private static final long serialVersionUID = 1L;

	private String sns_user_id = "";//第三方用户id
	private String phone = "";//手机号
	
	
	public InviteFriend() {
	}
	
	/**
	 * Copies the ComUser fields and sns_user_id from another entry; phone is not copied, so the
	 * new entry keeps its empty default.
	 */
	public InviteFriend(InviteFriend friend) {
		setUser_id(friend.getUser_id());
		setUsername(friend.getUsername());
		setNickname(friend.getNickname());
		setAvatar(friend.getAvatar());
		setIs_official(friend.getIs_official());
		setAttention_type(friend.getAttention_type());
		setSns_user_id(friend.getSns_user_id());
	}

	public String getPhone() {
		return phone;
	}

	public String getSns_user_id() {
		return sns_user_id;
	}

	public void setPhone(String phone) {
		// If encryption throws, phone keeps its previous value, and the stack trace prints only
		// when DebugLog is enabled.
		try {//手机号加密后保存
			this.phone = StringCrypto.encrypt(StringUtils.filterNull(phone), "CHANGEME");
		} catch (Exception e) {
			if (DebugLog.isEnabled()) e.printStackTrace();
		}
	}

	public void setPhoneNoDes(String phone){
		this.phone = StringUtils.filterNull(phone);
	}
	
	public void setSns_user_id(String sns_user_id) {
		this.sns_user_id = StringUtils.filterNull(sns_user_id);
	}
	
	
}
