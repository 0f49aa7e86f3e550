/*
 * Inflates the personal-center header layout, caches its avatar, cover, text and counter views,
 * and fills them from a UserInfo. The view fields exist only after createView has called
 * bindViews, so setClickListener, bindUserInfo, setAvatar and setCover depend on that. One shared
 * click listener is attached to the achievement, post and topic layouts, the four counter views
 * and the cover.
 */
package com.valrabex.bt.activity.main;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.ui.ActivityViewController;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.bean.pesonal.UserInfo;
import com.valrabex.bt.callback.Codes;

public class UserHeaderView extends ActivityViewController implements Codes {

    protected LinearLayout postLayout;

    protected LinearLayout topicLayout;

    protected LinearLayout achievementLayout;

    private AsyncImageView
            avatarView;
    private AsyncImageView coverView;

    private TextView nicknameView;
    private TextView signView;
    private TextView badgesView;

    private TextView postRecView;
    private TextView postLikeView;

    private TextView followView;
    private TextView fansView;
    private TextView pointsView;
    private TextView groupsView;

    public UserHeaderView(Activity activity, boolean isVisible){
        super(activity, isVisible);
    }

    private void bindViews( View view ){
        //头像
        avatarView = (AsyncImageView) view
                .findViewById(ViewIds.ivAvatar);
        avatarView.setCircle(true);

        // 背景墙
        coverView = (AsyncImageView) view.findViewById( ViewIds.ivCover );
        // Stretches the cover to the controller's screenWidth by changing its layout params before
        // the view is laid out.
        coverView.getLayoutParams().width = screenWidth;

        nicknameView = (TextView) view.findViewById( ViewIds.tvNickname );
        signView = (TextView) view.findViewById( ViewIds.tvSign );
        badgesView = (TextView) view.findViewById( ViewIds.tvBadges );

        postRecView = (TextView) view.findViewById( ViewIds.tvPostRec );
        postLikeView = (TextView) view.findViewById( ViewIds.tvPostLike );

        achievementLayout = (LinearLayout) view.findViewById( ViewIds.llAchievement );
        postLayout = (LinearLayout) view.findViewById( ViewIds.llChoicePost );
        topicLayout = (LinearLayout) view.findViewById( ViewIds.llTopic );

        // These four ids are the ones PersonalFra's onClick and onThemeChanged look up.
        followView = (TextView) view.findViewById( ViewIds.tvOrders );
        fansView = (TextView) view.findViewById( ViewIds.tvFollowFans );
        pointsView = (TextView) view.findViewById( ViewIds.tvPoints );
        groupsView = (TextView) view.findViewById( ViewIds.tvGroups );
    }

    @Override
    protected View createView(Activity activity, Object... params) {
        // Inflated without a parent. The caller adds the returned view to its own container, as
        // PersonalFra does with headerContainer.
        View view = activity.getLayoutInflater().inflate(LayoutIds.personalHeader, null);

        bindViews( view );

        return view;
    }

    /**
     * Every listed view gets the same listener, which tells them apart by view id. The views must
     * already be bound.
     */
    public void setClickListener(View.OnClickListener listener) {

        achievementLayout.setOnClickListener(listener);
        postLayout.setOnClickListener(listener);
        topicLayout.setOnClickListener(listener);

        followView.setOnClickListener(listener);
        fansView.setOnClickListener(listener);
        pointsView.setOnClickListener(listener);
        groupsView.setOnClickListener(listener);

        coverView.setOnClickListener(listener);

    }

    /**
     * Overwrites the avatar, cover, nickname, signature, badges and the two post counters, and
     * passes defaultAvatar along with the avatar load.
     */
    public void bindUserInfo(UserInfo userInfo){


        // 头像
        avatarView.loadImage(userInfo.getAvatar(),
                DrawableRes.defaultAvatar);
        // 封面
        coverView.loadImage(userInfo.getUser_cover());

        nicknameView.setText(userInfo.getNickname());
        signView.setText( userInfo.getUser_sign());

        badgesView.setText( userInfo.getBadges() );

        postRecView.setText( userInfo.getPost_rec() );
        postLikeView.setText( userInfo.getPost_like() );
    }

    public void setAvatar(String url){
        // Forces a reload so the avatar view fetches the new URL after an edit.
        avatarView.setForceRefresh(true);
        avatarView.loadImage(url, DrawableRes.defaultAvatar);

    }

    /**
     * Loads without a forced refresh, unlike setAvatar.
     */
    public void setCover(String url){
        coverView.loadImage(url);
    }


}
