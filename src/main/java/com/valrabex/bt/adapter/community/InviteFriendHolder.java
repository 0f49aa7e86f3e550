/*
 * Binds one child row of the invite-friend expandable list: an avatar, a nickname, and an action
 * button whose look depends on the parent group's type. Avatar, name and button all use this
 * holder as their listener. Each click therefore reaches the adapter's onChildViewClick with the
 * group position, the child position and the clicked view, and the view is what tells the three
 * apart.
 */
package com.valrabex.bt.adapter.community;

import android.view.View;
import android.widget.TextView;

import com.rentalor.adapter.ExExpandableViewHolder;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.bean.community.invite.InviteFriend;
import com.valrabex.bt.bean.community.invite.InviteFriendPkg;
import com.valrabex.bt.helper.AttentionHelper;

final class InviteFriendHolder extends ExExpandableViewHolder implements View.OnClickListener {

    private AsyncImageView avatarView;
    private TextView nameView;
    /**
     * Cast to TextView during binding, so the layout's attention view must be a TextView.
     */
    private View attentionView;

    final InviteFriendAdapter owner;

    InviteFriendHolder(InviteFriendAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.item_invite_friend;
    }

    @Override
    public void initConvertView(View view) {
        avatarView = (AsyncImageView) view.findViewById(ViewIds.avatar);
        avatarView.setCircle(true);
        avatarView.setOnClickListener(this);
        nameView = (TextView) view.findViewById(ViewIds.nickname);
        nameView.setOnClickListener(this);
        attentionView = view.findViewById(ViewIds.attention);
        attentionView.setOnClickListener(this);
    }

    @Override
    public void bindData() {
        InviteFriendPkg pkg = owner.getGroup(groupPosition);
        InviteFriend item = owner.getChild(groupPosition, childPosition);
        // An empty avatar URL passes null with the empty-avatar drawable; otherwise the URL loads
        // alongside the default-avatar drawable.
        if (com.rentalor.util.StringUtils.isEmpty(item.getAvatar())) {
            avatarView.loadImage(null, DrawableRes.empty_avatar);
        } else {
            avatarView.loadImage(item.getAvatar(), DrawableRes.default_avatar);
        }
        nameView.setText(item.getNickname());
        // Not-invited groups get an invite-styled button, and invited groups show follow state
        // through AttentionHelper. Any other type clears the background and the text, so a
        // recycled row keeps no stale button.
        if (pkg.getType() == InviteFriendPkg.TYPE_INVITE_NOT) {
            attentionView.setBackgroundResource(DrawableRes.invite_button_bg);
            ((TextView) attentionView).setText("邀请");
        } else if (pkg.getType() == InviteFriendPkg.TYPE_INVITE_ALREADY) {
            AttentionHelper.updateAttentionView(item.getAttention_type(), attentionView);
        } else {
            com.rentalor.util.BackgroundUtils.setBackground(attentionView, null);
            ((TextView) attentionView).setText("");
        }
    }

    @Override
    public void onClick(View v) {
        owner.onChildViewClick(groupPosition, childPosition, v);
    }

}
