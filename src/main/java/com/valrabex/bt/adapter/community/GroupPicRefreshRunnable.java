/*
 * Reapplies a group's title picture: it resizes the avatar from the stored dimensions, clears the
 * bitmap processor and reloads the URL.
 */
package com.valrabex.bt.adapter.community;


class GroupPicRefreshRunnable implements Runnable {

    final GroupPicLoadCallback callback;

    GroupPicRefreshRunnable(GroupPicLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // It acts only while the view's tag still equals this group's URL, so a recycled row now
        // showing another group is left alone.
        if (callback.info.getPic3().equals(callback.holder.avatarView.getTag())) {
            callback.holder.resizeAvatar(callback.info.getlTitleWidth(), callback.info.getlTitleHeight());
            callback.holder.avatarView.setBitmapProcessor(null);
            callback.holder.avatarView.loadImage(callback.info.getPic3());
        }
    }

}
