/*
 * Opens the post detail page for a tapped row in PersonalChoicePostFra. It passes the post id and
 * request code 1, so the result comes back to the fragment's activity.
 */
package com.valrabex.bt.activity.personal;

import android.view.View;

import com.rentalor.adapter.OnItemViewClickListener;
import com.valrabex.bt.activity.community.PostInfoAct;
import com.valrabex.bt.bean.community.post.PostInfo;

class PostItemClickListener implements OnItemViewClickListener
{
    final PersonalChoicePostAct.PersonalChoicePostFra fragment;

    PostItemClickListener(PersonalChoicePostAct.PersonalChoicePostFra personalChoicePostFra)
    {
        this.fragment = personalChoicePostFra;
    }

    @Override
    public void onItemViewClick(int position, View view)
    {
        // 获取点击项数据源
        PostInfo postInfo = fragment.adapter.getItem(position);
        // 转向帖子详情
        PostInfoAct.startForResult(fragment.getActivity(), postInfo.getId(), 1);
    }
}
