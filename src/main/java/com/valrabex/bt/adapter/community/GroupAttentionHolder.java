package com.valrabex.bt.adapter.community;

import com.rentalor.adapter.ExViewHolderBase;
import android.view.View;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.community.GroupMsg;
import com.valrabex.bt.bean.community.square.SquareItemGroupAtten;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.helper.ItemStyleHelper;

/**
 * [群列表item]
 */
final class GroupAttentionHolder extends ExViewHolderBase implements View.OnClickListener {

    private View container;
    private AsyncImageView avatar;
    private TextView nameView;
    private TextView unreadBadge;
    private TextView postCountView;

    private int maxNameWidth;
    
    final SquareAdapter owner;

    GroupAttentionHolder(SquareAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.square_group_atten_item;
    }

    @Override
    public void initConvertView(View convertView) {
        convertView.setOnClickListener(this);
        
        container = convertView.findViewById(ViewIds.v_container);
        
        avatar = (AsyncImageView) convertView.findViewById(ViewIds.aiv_group_pic);
        avatar.setCircle(true);
        nameView = (TextView) convertView.findViewById(ViewIds.tv_group_name);

        float marginSpare = 132.0F;
        maxNameWidth = Codes.screenWidth - com.rentalor.util.DensityUtils.dp2px(marginSpare);

        unreadBadge = (TextView) convertView.findViewById(ViewIds.tv_unread);
        
        postCountView = (TextView) convertView.findViewById(ViewIds.tv_post_count);
    }

    @Override
    public void bindData() {
        SquareItemGroupAtten item = (SquareItemGroupAtten) owner.getItem(position);
        
        container.setBackgroundColor(ItemStyleHelper.getItemBgColor(position));
        
        avatar.loadImage(item.getPic1());
        
        final String postText = item.getPostCountText() + "条内容";
        int postWidth = (int)postCountView.getPaint().measureText(postText, 0, postText.length());   
        nameView.setText(item.getName());
        nameView.setMaxWidth(maxNameWidth - postWidth);
        postCountView.setText(postText);
        
        showUnreadCount(item.getId());
    }

    private void showUnreadCount(final String gid) {
        GroupMsg msg = owner.dataManager.getGroupMsg(gid);
        final int badge = msg ==null ? 0 : msg.getUnread_count();
        if (badge > 0) {
            final String text = badge > 99 ? "99+" : String.valueOf(badge);
            unreadBadge.setText(text);
            com.rentalor.util.ViewUtils.showView(unreadBadge);
            unreadBadge.setTag(gid);
        } else {
            com.rentalor.util.ViewUtils.hideView(unreadBadge);
            unreadBadge.setTag(null);
        }
    }

    @Override
    public void onClick(View v) {
        com.rentalor.util.ViewUtils.hideView(unreadBadge);
        if (unreadBadge.getTag() != null) {
            owner.dataManager.removeGroupMsg((String) unreadBadge.getTag());
        }
        if (owner.listener != null) {
            owner.listener.onAttentionGroupClick((SquareItemGroupAtten) owner.getItem(position));
        }
    }
}
