/*
 * Relays a contact sync's progress to InviteFriendsRelationPhoneContactFra. onStart shows loading,
 * onSuccess delivers the packages and onFailure delivers a failure, each only while the fragment
 * is not finishing.
 */
package com.valrabex.bt.activity.community.invite;

import com.valrabex.bt.weibosync.SyncListener;
import com.valrabex.bt.bean.community.invite.InviteFriendPkg;

import java.util.List;

class PhoneContactLoadListener implements SyncListener {
	
	private final InviteFriendsRelationPhoneContactFra fragment;

	PhoneContactLoadListener(InviteFriendsRelationPhoneContactFra fragment) {
		this.fragment = fragment;
	}

	@ Override
	public void onStart() {
		if (!fragment.isFinishing()) {
			fragment.showLoading();
		}
	}
	
	@ Override
	public void onSuccess(List<InviteFriendPkg> res) {
		// Cleared first, even when the fragment is finishing, so the fragment no longer sees a
		// sync in progress.
		fragment.contactSync = null;
		if (!fragment.isFinishing()) {
			fragment.deliverResult(res);
		}
	}

	@ Override
	public void onFailure() {
		fragment.contactSync = null;
		if (!fragment.isFinishing()) {
			fragment.deliverFailure(0, "");
		}
	}
}
