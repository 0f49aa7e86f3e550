package com.valrabex.bt.adapter.community;

class GroupPicRefreshRunnable implements Runnable {

    final GroupPicLoadCallback holder;

    GroupPicRefreshRunnable(GroupPicLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.info.getPic3().equals(holder.holder.avatarView.getTag())) {
            holder.holder.resizeAvatar(holder.info.getlTitleWidth(), holder.info.getlTitleHeight());
            holder.holder.avatarView.a((com.rentalor.asyncimage.e) null);
            holder.holder.avatarView.g(holder.info.getPic3());
        }
    }

}
