package com.valrabex.bt.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.util.DensityUtils;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.activity.personal.OtherPersonalAct;
import com.valrabex.bt.activity.setting.Login;
import com.valrabex.bt.adapter.community.UserRankerAdapter;
import com.valrabex.bt.bean.community.Author;
import com.valrabex.bt.bean.community.Subject;
import com.valrabex.bt.bean.community.square.ComUserRanker;
import com.valrabex.bt.dialog.ShareDialog;
import com.valrabex.bt.dialog.ItemShareDialog;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.helper.LoginChecker;
import com.valrabex.bt.loader.community.FollowUserAttrs;
import com.valrabex.bt.loader.community.FollowUserListener;
import com.valrabex.bt.loader.community.UserFollowLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题排行榜: 话题的参与者按好物热度排名, 顶部显示自己的排名, 可分享榜单
 */
public class TopicRankListActivity extends BtActivity implements OnItemViewClickListener, FollowUserListener {

    Subject subject;
    private Author currentUser;
    private UserRankerAdapter adapter;
    private ItemShareDialog shareDialog;

    /**
     * The list is copied into an ArrayList so it goes into the intent as a Serializable. Null
     * becomes an empty list, so rank_list is never null when read back.
     */
    public static void launch(Activity activity, Subject subject, Author currentUser, List<ComUserRanker> rankList) {
        Intent intent = new Intent(activity, TopicRankListActivity.class);
        intent.putExtra("subject", subject);
        intent.putExtra("current_user", currentUser);
        intent.putExtra("rank_list", rankList == null ? new ArrayList<ComUserRanker>() : new ArrayList<ComUserRanker>(rankList));
        activity.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        // Reads back the keys launch writes. Subject and current user are null if the activity was
        // started without them.
        subject = (Subject) getIntent().getSerializableExtra("subject");
        currentUser = (Author) getIntent().getSerializableExtra("current_user");
        adapter = new UserRankerAdapter();
        adapter.setData((List<ComUserRanker>) getIntent().getSerializableExtra("rank_list"));
        adapter.setOnItemViewClickListener(this);
    }

    @Override
    protected void initTitleView() {
        FontManager.applyTypeface(addTitleMiddleTextViewWithBack("排行榜"));
        addTitleRightImageView(DrawableRes.ic_title_share, new TopicRankClickListener(this));
    }

    @Override
    protected void initContentView() {
        ListView listView = (ListView) getContentView();
        // The own-rank header is shown only for a ranked user and cannot be selected. It is added
        // before setAdapter, which older ListView versions require.
        if (currentUser != null && currentUser.hasRank()) {
            TextView myRank = new TextView(this);
            myRank.setGravity(Gravity.CENTER_VERTICAL);
            int padding = DensityUtils.dp2px(12.0F);
            myRank.setPadding(padding, padding, padding, padding);
            myRank.setText("我的排名: 第" + currentUser.getPart_in_rank_no() + "名  好物热度: " + currentUser.getHandleRate());
            listView.addHeaderView(myRank, null, false);
        }
        listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bare ListView is the content view, and initContentView relies on that cast.
        setContentView(new ListView(this));
        // Paired with removeListener in onDestroy, so the loader singleton stops calling this
        // activity after it is destroyed.
        UserFollowLoader.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserFollowLoader.getInstance().removeListener(this);
    }

    /**
     * 分享榜单
     */
    final void handleClick() {
        // Sharing needs a subject. The dialog is built once from it and reused, and a second tap
        // while it is showing does nothing.
        if (subject == null) {
            return;
        }
        if (shareDialog == null) {
            shareDialog = new ItemShareDialog(this);
            shareDialog.setShareType(ShareDialog.TYPE_WEB);
            shareDialog.setCanceledOnTouchOutside(true);
            shareDialog.setShareFrom("5");
            shareDialog.setItemId(subject.getId());
            shareDialog.setShareTitle(subject.getTitle() + " 排行榜");
            shareDialog.setShareContent(subject.getDescription());
            shareDialog.setShareUrl(subject.getRank_share_url());
            shareDialog.setImageUrl(subject.getPic1());
        }
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    @Override
    public void onItemViewClick(int position, View view) {
        ComUserRanker ranker = adapter.getItem(position);
        if (ranker == null) {
            return;
        }
        // Following needs login. Any other view in the row opens the ranker's personal page.
        if (view.getId() == ViewIds.v_attention) {
            if (LoginChecker.isLoggedIn()) {
                UserFollowLoader.getInstance().follow(ranker);
            } else {
                Login.startLogin(this);
            }
        } else {
            OtherPersonalAct.start(this, ranker.getUser_id(), ranker.getNickname(), ranker.getAvatar());
        }
    }

    @Override
    public void onFollowChanged(FollowUserAttrs followUserAttrs) {
        // Follow changes that arrive while finishing are ignored.
        if (!isFinishing()) {
            adapter.onFollowChanged(followUserAttrs);
        }
    }
}
