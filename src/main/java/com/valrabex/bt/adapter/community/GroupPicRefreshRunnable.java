package com.valrabex.bt.adapter.community;

import com.rentalor.asyncimage.BitmapProcessor;

class GroupPicRefreshRunnable implements Runnable {

    final GroupPicLoadCallback holder;

    GroupPicRefreshRunnable(GroupPicLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.info.getPic3().equals(holder.holder.avatarView.getTag())) {
            holder.holder.resizeAvatar(holder.info.getlTitleWidth(), holder.info.getlTitleHeight());
            holder.holder.avatarView.setBitmapProcessor((BitmapProcessor) null);
            holder.holder.avatarView.loadImage(holder.info.getPic3());
        }
    }

}
