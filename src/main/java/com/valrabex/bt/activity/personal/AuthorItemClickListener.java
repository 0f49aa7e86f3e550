/*
 * Routes taps on a row of the author list in PersonalLikeAct. A tap on the follow view only
 * redraws the list, and any other tap opens that author's personal page.
 */
package com.valrabex.bt.activity.personal;

import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;
import com.valrabex.bt.bean.community.Author;
import com.valrabex.bt.ViewIds;

/** 达人列表点击事件处理接口 */
class AuthorItemClickListener implements OnItemViewClickListener
{
    final PersonalLikeAct activity;

    AuthorItemClickListener(PersonalLikeAct activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemViewClick(int position, View view)
    {
        Author author = activity.adapter.getItem(position);
        if (view.getId() == ViewIds.tv_follow)
        {
            activity.adapter.notifyDataSetChanged();
        }
        else
        {
            // The opened page receives the author's id, name and avatar.
            OtherPersonalAct.start(activity, author.getUser_id(), author.getUsername(), author.getAvatar());
        }
    }
}
