/*
 * Shows a topic's detail page. The activity hosts TopicInfoFragment, which requests the topic
 * named by the "topic_id" extra and, on each result, creates or updates a child fragment chosen by
 * topic type. Each result comes back through bindTopicFragment, so topicInfo and contentFragment
 * track the latest data that the like button, share dialog and result forwarding rely on. Callers
 * launch it either with a topic id or with a URI whose "id" query parameter is copied into the
 * extras in onCreate.
 */
package com.valrabex.bt.activity.topic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrabex.bt.BtApp;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtFragmentActivity;
import com.valrabex.bt.activity.aframe.BtHttpFrameVFragment;
import com.valrabex.bt.api.ContentApi;
import com.valrabex.bt.bean.topic.TopicInfo;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.dialog.DialogFactory;
import com.valrabex.bt.dialog.ImageDialog;
import com.valrabex.bt.dialog.ShareDialog;
import com.valrabex.bt.header.TitleAlphaView;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.listener.topic.TopicStateNotifier;
import com.valrabex.bt.theme.AppSessionHolder;

/**
 * 专题--详情页
 */
public class TopicInfoAct extends BtFragmentActivity implements Codes {
    protected TitleAlphaView pageHelper;
    /**
     * Latest topic from the fragment; it stays null until the first result is bound.
     */
    TopicInfo topicInfo;
    /**
     * Child fragment currently showing the topic; activity results are forwarded to it.
     */
    Fragment contentFragment;

    private ImageView likeButton;
    private ShareDialog shareDialog;


    public static void startTopicInfo(Activity activity, String topicId) {
        Intent intent = new Intent();
        intent.setClass(activity, TopicInfoAct.class);
        intent.putExtra("topic_id", topicId);
        activity.startActivity(intent);
    }

    /**
     * Runs in onCreate before the fragment reads "topic_id". For example, a URI with ?id=42 sets
     * topic_id to "42" and refrsh_result to 1. A URI without an id parameter leaves the intent
     * unchanged.
     */
    private static void parseIntentData(Intent intent) {
        Uri data = intent.getData();
        if (data != null && data.getQueryParameter("id") != null) {
            intent.putExtra("topic_id", data.getQueryParameter("id"));
            intent.putExtra("refrsh_result", 1);
        }
    }

    /**
     * The URI is stored only as intent data; parseIntentData pulls the id out of it once the
     * activity is created.
     */
    public static void startTopicInfoByUri(Activity activity, String uri) {
        Intent intent = new Intent();
        intent.setClass(activity, TopicInfoAct.class);
        intent.setData(Uri.parse(uri));
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        try{
            dismissLoading();
            // Only URI launches that carry an id set refrsh_result to 1, so only those return the
            // current topic to the caller.
            if(getIntent().getIntExtra("refrsh_result",0)==1){
                Intent intent = new Intent();
                intent.putExtra("TOPIC",topicInfo);
                setResult(RESULT_OK,intent);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        trackEvent("clickBackToIndex");
        finish();
    }

    /**
     * Relies on likeButton, which initTitleView creates.
     */
    public void updateLikeButton(TopicInfo topicInfo){
        if (topicInfo.islike()) {
            likeButton.setImageResource(DrawableRes.ic_topic_liked);
        } else {
            likeButton.setImageResource(DrawableRes.ic_topic_like);
        }
    }

    public void bindTopicFragment(TopicInfo topicInfo,Fragment fragment) {
        this.topicInfo = topicInfo;
        this.contentFragment = fragment;
    }

    @Override
    protected void initTitleView() {
        TextView topicCenterText = addTitleMiddleTextView("购物清单");
        FontManager.applyTypeface(topicCenterText);
        //顶部工具栏按钮
        likeButton = addTitleRightImageView(DrawableRes.ic_topic_like, new LikeClickListener(this));
        addTitleRightImageView(DrawableRes.ic_topic_share, new ShareClickListener(this));
        addTitleLeftImageView(DrawableRes.ic_title_back, new BackClickListener(this));
        pageHelper = new TitleAlphaView(this, getTitleBar(), true, topicCenterText);
        setStatusBarTranslucent(true, false);
    }

    @Override
    protected void initContentView() {

    }

    @Override
    protected void onActivityExit() {
        AppSessionHolder.getInstance().detach(this);
    }

    ImageDialog loadingDialog;
    /**
     * Time in milliseconds between showLoading and delivery of LESSON_READY to handler.
     */
    long delayMillis = 1000;
    private static final int LESSON_READY = 1;
    boolean loadPending = true;

    Handler handler = new LoadingHandler(this);

    /**
     * Cancels any LESSON_READY still pending from showLoading, then closes the dialog if one
     * exists.
     */
    private void dismissLoading() {
        handler.removeMessages(LESSON_READY);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Replaces any open dialog with a new non-cancelable one, then schedules LESSON_READY on
     * handler after delayMillis.
     */
    protected void showLoading(int drawableResId) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new ImageDialog(this, drawableResId);
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        handler.sendEmptyMessageDelayed(LESSON_READY, delayMillis);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntentData(getIntent());
        // Added after parseIntentData so that the fragment's request sees the topic_id taken from
        // a URI.
        addFragment(TopicInfoFragment.class.getName());
    }

    /**
     * Loads one topic over HTTP and hosts its view inside a container with the id topic_container.
     */
    public static class TopicInfoFragment extends BtHttpFrameVFragment<TopicInfo> {
        private FrameLayout container;
        private Fragment currentFragment;

        private void forwardToActivity(TopicInfo data, Fragment fragment) {
            if (getActivity() != null) {
                ((TopicInfoAct) getActivity()).bindTopicFragment(data, fragment);
            }
        }

        private FrameLayout createContainer() {
            container = new FrameLayout(getActivity());
            container.setId(ViewIds.topic_container);
            return container;
        }

        @Override
        protected com.valrabex.lib.result.RequestSpec buildRequest(Object... args) {
            String topicId = getActivity().getIntent().getStringExtra("topic_id");
            // The second argument is true when the cache manager holds no entry for this topic id.
            return new com.valrabex.lib.result.RequestSpec(ContentApi.topicNewInfo(topicId, !BtApp.getCacheManager().hasTopic(topicId)), TopicInfo.class);
        }

        @Override
        protected void initData() {

        }

        @Override
        protected void initTitleView() {

        }

        @Override
        protected void initContentView() {

        }

        @Override
        protected boolean invalidateContent(TopicInfo data) {
            // Once the host is finishing, this returns false without touching any views; otherwise
            // it returns true.
            boolean beCache = false;
            if (isFinishing()) {
                return beCache;
            }
            // On the first result, type "1" gets the single-product fragment and any other type
            // gets TopicInfoFra. Later results update whichever fragment exists in place instead
            // of adding another one.
            if (currentFragment == null) {
                if ("1".equals(data.getType())) {
                    currentFragment = TopicInfoSingleProductFragment.newInstance(getActivity(), data);
                    addFragment(ViewIds.topic_container,currentFragment);
                    forwardToActivity(data, currentFragment);
                } else {
                    currentFragment = TopicInfoFra.newInstance(getActivity(), data);
                    addFragment(ViewIds.topic_container,currentFragment);
                    forwardToActivity(data, currentFragment);
                }
            } else {
                if (currentFragment instanceof TopicInfoFra) {
                    ((TopicInfoFra) currentFragment).showTopicInfo(data);
                    forwardToActivity(data, currentFragment);
                } else if (currentFragment instanceof TopicInfoSingleProductFragment) {
                    ((TopicInfoSingleProductFragment) currentFragment).bindTopic(data);
                    forwardToActivity(data, currentFragment);
                }
            }
            // 标志已读(本地)
            data.setLocalRead(true);
            TopicStateNotifier.getInstance().markRead(data);

            return true;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // The container must become the content view before executeFrameRefresh, because the
            // result handler adds child fragments into topic_container.
            setContentView(createContainer());
            executeFrameRefresh();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setResult(RESULT_OK);
    }

    public void showShareDialog() {
        // The dialog is built once from the topic on first use, so later calls reuse that share
        // content even after topicInfo changes.
        if (shareDialog == null) {
            shareDialog = DialogFactory.createShareDialog(this, ShareDialog.TYPE_WEB, new ShareDialogClickListener(this));
            shareDialog.setReportChannel("1");
            shareDialog.setShareContent(topicInfo.getDesc());
            shareDialog.setShareUrl(topicInfo.getShare_url());
            shareDialog.setShareTitle(topicInfo.getTitle());
            shareDialog.setShareImageUrl(topicInfo.getShare_pic());
            shareDialog.setReportUrl(topicInfo.getId());
        }
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only once a topic result has bound a child fragment.
        if(contentFragment!=null){
            contentFragment.onActivityResult(requestCode,resultCode,data);
        }
    }
}
