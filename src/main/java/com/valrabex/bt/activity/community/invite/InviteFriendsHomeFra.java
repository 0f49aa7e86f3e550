/*
 * Runs the invite-friends screen: a header of invite channels above a list of recommended users
 * loaded from the server. When the activity is created, it builds the list container, subscribes
 * to the shared UserFollowLoader so follow changes update the adapter, and requests the
 * recommendations; the subscription ends in onDestroy. Header clicks lead to Weibo friends (with
 * authorisation first if needed), phone contacts, QQ or WeChat sharing, or a single request
 * following every listed user. Row clicks follow a user, open one of three photo posts, or open
 * the user's profile.
 */
package com.valrabex.bt.activity.community.invite;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.share.QqShareUtil;
import com.rentalor.share.WeixinShareUtil;
import com.rentalor.ui.ViewCallback;
import com.rentalor.util.Dimens;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.community.PostInfoAct;
import com.valrabex.bt.activity.personal.OtherPersonalAct;
import com.valrabex.bt.activity.sns.BtSnsOauthActivity;
import com.valrabex.bt.adapter.community.UserPicerAdapter;
import com.valrabex.bt.api.CommunityApi;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.community.ComUserPicer;
import com.valrabex.bt.bean.community.invite.InviteFriendRecResult;
import com.valrabex.bt.helper.LoginState;
import com.valrabex.bt.helper.ShareUtil;
import com.valrabex.bt.loader.community.FollowUserAttrs;
import com.valrabex.bt.loader.community.FollowUserListener;
import com.valrabex.bt.loader.community.UserFollowLoader;
import com.valrabex.bt.theme.ThemeUtils;
import com.valrabex.lib.activity.JzydFragment;
import com.valrabex.lib.zsns.activity.ShareManager;

/**
 *  邀请朋友
 *
 */
public class InviteFriendsHomeFra extends JzydFragment implements OnItemViewClickListener, ViewCallback, FollowUserListener {

    /**
     * Request codes tag the HTTP tasks so each one can be checked with isHttpTaskRunning; the
     * recommendation request and the follow-all request use separate codes.
     */
    private final int  recommendRequestCode = 1;
    private final int  followRequestCode = 2; // 一键关注

    UserPicerAdapter adapter;
    InviteFriendsHeaderView headerView;

    public static InviteFriendsHomeFra newInstance(Context context) {
        return (InviteFriendsHomeFra)instantiate(context, InviteFriendsHomeFra.class.getName());
    }

    private void startWeiboInvite() {
        // Without a logged-in session, OAuth runs first with the app's Sina key, secret and
        // redirect URL, and HomeAuthListener receives the outcome.
        if(ShareManager.isLoggedIn()) {
            // 已授权, 打开新浪微博好友页
            InviteFriendsRelationWeiboSinaAct.start(getActivity());
        }else {
            // 未授权, 需授权,再返回
            ShareManager.startOauth(getActivity(), LoginState.sinaAppKey, LoginState.sinaAppSecret, LoginState.sinaRedirectUrl, BtSnsOauthActivity.class, new HomeAuthListener(this));
        }
    }

    private void requestRecommend() {
        executeHttpTask(recommendRequestCode, UserApi.userRecommend(), new RecommendResultCallback(this, InviteFriendRecResult.class));
    }

    private void followAll() {
        // When offline, only a toast is shown and no request is sent.
        if (Dimens.isNetworkUnavailable()) {
            showToast(StringIds.networkUnavailable);
        }else if(!isHttpTaskRunning(followRequestCode) && !adapter.isEmpty()) {
            // 一键关注
            StringBuilder userIds = new StringBuilder();
            // This is reached only while no follow-all task is running and the list has rows, so
            // repeated taps send one request at a time; ids are joined with commas, so users 12
            // and 34 give "12,34,".
            for (int i = 0; i < adapter.getCount(); i++) {
                userIds.append(adapter.getItem(i).getUser_id());
                userIds.append(',');
            }
            // Drops the trailing separator, turning "12,34," into "12,34".
            if(userIds.charAt(userIds.length() - 1) == ',') {
                userIds.deleteCharAt(userIds.length() - 1);
            }
            executeHttpTask(followRequestCode, CommunityApi.followUser(userIds.toString()), new AttentionUpdateCallback(this, Object.class));
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitleView() {
    }

    @Override
    protected void initContentView() {
        headerView = new InviteFriendsHeaderView(getActivity());
        headerView.setListener(this);

        adapter = new UserPicerAdapter();
        adapter.setOnItemViewClickListener(this);

        ListView listView = (ListView) findViewById(ViewIds.listView);
        // The background colour comes from the current theme's listBackground attribute; the
        // header is added before setAdapter, which older Android ListView versions require.
        listView.setBackgroundColor(ThemeUtils.getColor(getActivity().getTheme(), AttrRes.listBackground));
        listView.addHeaderView(headerView.getView());
        listView.setAdapter(adapter);
    }

    public void shareToQq() {
        String content = getActivity().getString(StringIds.inviteShare);
        // The invite text fills the inviteMessage string with the app name and the inviteShare
        // text; shareToWeixin builds the same text.
        String title = getActivity().getString(StringIds.inviteMessage, getActivity().getString(StringIds.appName), content);
        String targetUrl = ShareUtil.getShareUrl();
        QqShareUtil.shareToQq(getActivity(), LoginState.qqAppId, "邀请好友", title, targetUrl, null, true, new QqShareListener(this));
    }

    public void shareToWeixin() {
        String content = getActivity().getString(StringIds.inviteShare);
        String title = getActivity().getString(StringIds.inviteMessage, getActivity().getString(StringIds.appName), content);
        WeixinShareUtil.shareWebToFriends(getActivity().getApplicationContext(), LoginState.weixinAppId, DrawableRes.icShareThumb, ShareUtil.getShareUrl(), "邀请好友", title);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Creates the list view with the ViewIds.listView id that initContentView looks up.
        setContentView(ViewUtils.createListView(getActivity(), ViewIds.listView));

        UserFollowLoader.getInstance().addListener(this);

        requestRecommend();
    }

    @Override
    public void onViewClick(View v) {
        // Each branch also records an analytics event named after the chosen channel.
        if(v.getId() == ViewIds.inviteWeibo) {
            startWeiboInvite();
            trackEvent("CLICK_INVITE_FRIENDS_SINA_WEIBO");
        }else if(v.getId() == ViewIds.invitePhoneContact) {
            InviteFriendsRelationPhoneContactAct.start(getActivity());
            trackEvent("CLICK_INVITE_FRIENDS_CONTACTS");
        }else if(v.getId() == ViewIds.inviteQq) {
            shareToQq();
            trackEvent("CLICK_INVITE_FRIENDS_QQ");
        }else if(v.getId() == ViewIds.inviteWeixin) {
            shareToWeixin();
            trackEvent("CLICK_INVITE_FRIENDS_WEIXIN");
        }else if(v.getId() == ViewIds.followAll) {
            followAll();
            trackEvent("CLICK_INVITE_FRIENDS_ONE_KEY_FOLLOW");
        }
    }

    @Override
    public void onItemViewClick(int position, View v) {
        ComUserPicer comUserPicer = adapter.getItem(position);
        // A null item means nothing is done for this click.
        if (comUserPicer != null) {
            if (v.getId() == ViewIds.v_attention) {// 关注
                UserFollowLoader.getInstance().follow(comUserPicer);
                trackEvent("CLICK_INVITE_FRIENDS_REC_ITEM_FOLLOW");
            } else if (v.getId() == ViewIds.aiv_pic1) {
                PostInfoAct.start(getActivity(), comUserPicer.getPhotoPostId(0));
            } else if (v.getId() == ViewIds.aiv_pic2) {
                PostInfoAct.start(getActivity(), comUserPicer.getPhotoPostId(1));
            } else if (v.getId() == ViewIds.aiv_pic3) {
                PostInfoAct.start(getActivity(), comUserPicer.getPhotoPostId(2));
            } else {
                OtherPersonalAct.start(getActivity(), comUserPicer.getUser_id(), comUserPicer.getNickname(), comUserPicer.getAvatar());
            }
        }
    }

    /** 请求或授权失败时提示 */
    void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onFollowChanged(FollowUserAttrs followAttrs) {
        // Lets the adapter update the follow state of whichever row matches the changed user.
        adapter.onFollowChanged(followAttrs);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserFollowLoader.getInstance().removeListener(this);
    }

}
