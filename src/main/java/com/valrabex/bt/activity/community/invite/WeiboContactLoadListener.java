/*
 * Relays WeiboFriendSync progress to InviteFriendsRelationWeiboSinaFra. It shows loading on start
 * and hands results or a failure to the fragment's deliver methods, each only while the fragment
 * is not finishing.
 */
package com.valrabex.bt.activity.community.invite;

import com.valrabex.bt.weibosync.SyncListener;
import com.valrabex.bt.bean.community.invite.InviteFriendPkg;

import java.util.List;

class WeiboContactLoadListener implements SyncListener{
    private final InviteFriendsRelationWeiboSinaFra fragment;

    WeiboContactLoadListener(InviteFriendsRelationWeiboSinaFra fragment) {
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
        // Cleared on both outcomes, even when the fragment is finishing, so a later loadFriends or
        // retryLoad can start a new sync.
        fragment.friendsLoader = null;
        if (!fragment.isFinishing()) {
            fragment.deliverResult(res);
        }
    }

    @ Override
    public void onFailure() {
        fragment.friendsLoader = null;
        if (!fragment.isFinishing()) {
            fragment.deliverFailure(0, "");
        }
    }
}
