/*
 * Expandable list of friends to invite, grouped into packages. Each package gets one group holder
 * and each friend one child holder. updateFollowState applies a follow change to the matching
 * friends and refreshes the list only if it changed something.
 */
package com.valrabex.bt.adapter.community;

import android.app.Activity;

import com.rentalor.adapter.ExExpandableAdapter;
import com.rentalor.adapter.ExExpandableViewHolder;
import com.valrabex.bt.bean.community.invite.InviteFriend;
import com.valrabex.bt.bean.community.invite.InviteFriendPkg;
import com.valrabex.bt.loader.community.FollowUserAttrs;

import java.util.List;

public class InviteFriendAdapter extends ExExpandableAdapter<InviteFriendPkg, InviteFriend> {

    public InviteFriendAdapter(Activity activity) {
    }

    @Override
    protected ExExpandableViewHolder createGroupViewHolder(int groupPosition, boolean expand) {
        return new InviteFriendGroupHolder(this);
    }

    @Override
    protected ExExpandableViewHolder createChildViewHolder(int groupPosition, int childPosition, boolean lastChild) {
        return new InviteFriendHolder(this);
    }

    public void updateFollowState(FollowUserAttrs wrapAttrs) {
        // A null change or empty data leaves every item untouched and skips the refresh.
        if (wrapAttrs == null) {
            return;
        }
        List<InviteFriendPkg> pkgs = getData();
        if (com.rentalor.util.CollectionUtils.isEmpty(pkgs)) {
            return;
        }
        boolean facthFlag = false;
        for (int i = 0; i < pkgs.size(); i++) {
            InviteFriendPkg pkg = pkgs.get(i);
            // The break ends only this inner loop, so every package is still searched. A user
            // listed in three packages is updated three times, but only at the first match inside
            // each package.
            for (int j = 0; j < pkg.size(); j++) {
                InviteFriend item = pkg.get(j);
                if (wrapAttrs.getAttrUserId().equals(item.getUser_id())) {
                    item.setAttention_type(wrapAttrs.getAttrFollowType());
                    facthFlag = true;
                    break;
                }
            }
        }
        // With no match, notifyDataSetChanged is not called, so no redraw happens.
        if (facthFlag) {
            notifyDataSetChanged();
        }
    }
}
