package com.valrabex.bt.adapter.community;

import android.app.Activity;

import com.rentalor.adapter.b;
import com.rentalor.adapter.d;
import com.rentalor.adapter.f;
import com.valrabex.bt.bean.community.invite.InviteFriend;
import com.valrabex.bt.bean.community.invite.InviteFriendPkg;
import com.valrabex.bt.loader.community.FollowUserAttrs;

import java.util.List;

public class InviteFriendAdapter extends b<InviteFriendPkg, InviteFriend> {

    public InviteFriendAdapter(Activity activity) {
    }

    @Override
    protected f a(int groupPosition, boolean expand) {
        return new InviteFriendGroupHolder(this);
    }

    @Override
    protected d a(int groupPosition, int childPosition, boolean lastChild) {
        return new InviteFriendHolder(this);
    }

    public void updateFollowState(FollowUserAttrs wrapAttrs) {
        if (wrapAttrs == null) {
            return;
        }
        List<InviteFriendPkg> pkgs = a();
        if (com.rentalor.i.d.a(pkgs)) {
            return;
        }
        boolean facthFlag = false;
        for (int i = 0; i < pkgs.size(); i++) {
            InviteFriendPkg pkg = pkgs.get(i);
            for (int j = 0; j < pkg.size(); j++) {
                InviteFriend item = pkg.get(j);
                if (wrapAttrs.getAttrUserId().equals(item.getUser_id())) {
                    item.setAttention_type(wrapAttrs.getAttrFollowType());
                    facthFlag = true;
                    break;
                }
            }
        }
        if (facthFlag) {
            notifyDataSetChanged();
        }
    }
}
