/*
 * Hosts the screen where a user composes an image post from up to four images, body text, tags and
 * subjects, then hands everything to PImagePublisher and reacts to its callbacks. Images arrive
 * first through the launch extras and later through onNewIntent. Tapping an image stores it in
 * pendingImage, so the image menu's actions know which item to move, replace or delete. publish
 * checks images, login and network and shows a progress dialog; the publisher then drives
 * onPublishStart, onProgress and either onFinished or onPublishFailed. Back navigation goes
 * through confirmDiscardIfNeeded, which asks before entered content is thrown away.
 */
package com.valrabex.bt.activity.pimage;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.rentalor.adapter.OnItemViewClickListener;
import com.rentalor.share.WeixinShareUtil;
import com.rentalor.ui.SoftInputHelper;
import com.rentalor.util.BitmapUtil;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DebugLog;
import com.rentalor.util.Dimens;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.rentalor.view.FlowLayout;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.ColorRes;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.activity.setting.Login;
import com.valrabex.bt.activity.web.BrowserActivity;
import com.valrabex.bt.adapter.pimage.AddClickListener;
import com.valrabex.bt.adapter.pimage.PImageAdapter;
import com.valrabex.bt.api.PostApi;
import com.valrabex.bt.publish.PImagePublisher;
import com.valrabex.bt.publish.PublishCallback;
import com.valrabex.bt.bean.pimage.PImageInfo;
import com.valrabex.bt.bean.pimage.PImageSubject;
import com.valrabex.bt.config.AppState;
import com.valrabex.bt.dialog.ActionDialog;
import com.valrabex.bt.dialog.TextDialog;
import com.valrabex.bt.dialog.TextListDialog;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.helper.LoginState;
import com.valrabex.bt.helper.SubjectUtils;
import com.valrabex.bt.listener.publish.PublishStateNotifier;
import com.valrabex.bt.pref.PImageSettings;
import com.valrabex.bt.receiver.UserLoginReciver;
import com.valrabex.bt.theme.AppSessionHolder;
import com.valrabex.bt.theme.ThemeUtils;
import com.valrabex.bt.view.PImageFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PImagePublishActivity extends BtActivity implements OnItemViewClickListener, AddClickListener, PublishCallback {

    private EditText contentEditText;
    private PImageTagFlowHelper tagFlowHelper;
    PImageSubjectFlowHelper topicFlowHelper;
    private ImageView shareToggleView;

    private final int MAX_SHARE_MODE = 1;
    /**
     * Cap on adapter items. onAddClick refuses to open the picker once getCount reaches it,
     * matching the four-image toast.
     */
    private final int maxImageCount = 4;
    /**
     * Cap on tags. addTopic and openSubjectEditor both stop at it, matching their eight-tag toast.
     */
    private final int maxTagCount = 8;
    private final String guideUrl = "http://m.app.example/appview/guide.html";
    /**
     * These stay empty strings rather than null, because initData filters null. onFinished tests
     * emptiness to decide which source events to report.
     */
    private String subjectId = "", topicId = "";
    private String groupId = "";
    private SoftInputHelper leaveHelper;

    private PImageAdapter imageAdapter;
    private PImagePublisher publishService;

    /**
     * Captured in onPublishStart so onFinished can report whether the post carried products.
     */
    private boolean hasProduct;
    PImageSettings userSettings;
    /**
     * The image the user last tapped in the list. The menu actions and addImage read it, and each
     * clears it once it has been used; onAddClick clears it so that a fresh pick is added rather
     * than matched to an old item.
     */
    private PImageInfo pendingImage;

    // Dialogs
    private TextListDialog imageMenuDialog;
    private TextDialog loadingDialog;
    private ActionDialog discardDialog;

    // Receiver
    private UserLoginReciver loginReceiver = new LoginStateReceiver(this);

    /**
     * 获取上传的图像信息
     */
    private PImageInfo getPImageInfoExtra(Intent intent) {
        // Returns null when the intent carries no such extra; addImage ignores a null image.
        return (PImageInfo) intent.getSerializableExtra("pImageInfo");
    }

    /**
     * Handles the result of the subject editor that openSubjectEditor starts with request code 1.
     * The tag limit was checked before that launch, so the returned name is added here without
     * rechecking.
     */
    private void handleTopicResult(int resultCode, Intent data) {
        if (data != null && resultCode == Activity.RESULT_OK) {
            tagFlowHelper.addTag(data.getStringExtra("topicName"));
            onUmengEvent("click_Publish_CreateNewTopic");
        }
    }

    /**
     * Packs the extras that initData, initImageList and initTagFlow read back under the same keys.
     */
    public static void launch(Activity context, PImageInfo image, String subjectId, String topicId, String groupId, ArrayList<String> tags) {
        Intent intent = new Intent();
        intent.setClass(context, PImagePublishActivity.class);
        intent.putExtra("pImageInfo", image);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("topicId", topicId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("tags", tags);
        context.startActivity(intent);
    }

    void toggleShareWeChat(View actionView) {
        // Flips the selection first and then persists it, so initToolbarViews restores the same
        // choice the next time the screen opens.
        actionView.setSelected(!actionView.isSelected());
        userSettings.setShareWeixin(actionView.isSelected());
        if (actionView.isSelected()) {
            onUmengEvent("click_Publish_ClickShareWeChatFriendGroup");
        }
    }

    /**
     * Static bridges that let the separate listener classes reach package-private instance
     * methods.
     */
    static void handleShareToggle(PImagePublishActivity activity, View view) {
        activity.toggleShareWeChat(view);
    }

    static void handleAddTopic(PImagePublishActivity activity, String topic) {
        activity.addTopic(topic);
    }

    private void addImage(PImageInfo image) {
        // Copying the pending image's uid onto the new image carries the old item's id into
        // addOrReplace during a replace. Clearing pendingImage afterwards keeps a later pick from
        // reusing that id.
        if (image != null) {
            if (pendingImage != null) {
                image.setUid(pendingImage.getUid());
                pendingImage = null;
            }
            imageAdapter.addOrReplace(image);
            imageAdapter.notifyDataSetChanged();
        }
    }

    private void showImageMenu(int position) {
        // the cover item has no "set as cover" entry, so a cached dialog with the other item count is rebuilt
        if (imageMenuDialog != null) {
            // For example, a first tap on position 2 builds the three-item menu. A later tap on
            // position 0 finds three items, drops the cached dialog, and builds the two-item one.
            if (position == 0) {
                if (imageMenuDialog.getItems().length == 3) {
                    imageMenuDialog = null;
                }
            } else if (imageMenuDialog.getItems().length == 2) {
                imageMenuDialog = null;
            }
        }
        if (imageMenuDialog == null) {
            imageMenuDialog = new TextListDialog(this, position == 0 ? new String[]{"更换图片", "删除图片"} : new String[]{"设为封面", "更换图片", "删除图片"});
            imageMenuDialog.setCancelable(true);
            imageMenuDialog.setCanceledOnTouchOutside(true);
            imageMenuDialog.setItemClickListener(new PImagePhotoMenuListener(this));
        }
        if (imageMenuDialog != null && !imageMenuDialog.isShowing()) {
            imageMenuDialog.show();
        }
    }

    void addTopic(String topic) {
        if (tagFlowHelper.getTagCount() >= maxTagCount) {
            showToast("最多选择8个标签");
        } else {
            tagFlowHelper.addTag(topic);
            onUmengEvent("click_Publish_AddRecommendTopic");
        }
    }

    private void updateUploadProgress(int progress) {
        // Progress is only written while the dialog is visible; onProgress(40), for instance,
        // shows "40%".
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setMessage(progress + "%");
        }
    }

    private void publishWithThumbnail(String postId) {
        try {
            // When the body text is blank, a title built from string resources is used instead.
            String title = contentEditText.getText().toString().trim();
            if (StringUtils.isEmpty(title)) {
                title = getString(StringIds.sharePostTitle, getString(StringIds.sharePostTitleArg));
            }

            // Item 0 is the cover, which the "set as cover" path moves to the front.
            String src = imageAdapter.getItem(0).getImagePath();
            Bitmap thumb = BitmapUtil.decodeFile(src, 150, 150);
            // If the decoded width is not 150, for example 120, the bitmap is scaled to 150 by 150
            // before sharing.
            if (thumb != null && thumb.getWidth() != 150) {
                thumb = BitmapUtil.scaleBitmap(thumb, 150, 150);
            }
            WeixinShareUtil.shareWebToTimeline(this,
                    LoginState.weixinAppId,
                    thumb,
                    postId,
                    title, "");
        } catch (Exception e) {
            // Sharing failures are swallowed, so a successful post still finishes. The trace is
            // printed only when debug logging is enabled.
            if (DebugLog.isEnabled()) {
                e.printStackTrace();
            }
        }
    }


    private void initImageList() {
        RecyclerView imagesView = (RecyclerView) findViewById(ViewIds.rvImages);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        imagesView.setLayoutManager(layoutManager);

        // The adapter gets the image cap, and its first item is the image from the launch extras.
        imageAdapter = new PImageAdapter(maxImageCount);
        imageAdapter.addOrReplace(getPImageInfoExtra(getIntent()));
        imageAdapter.setListener(this);
        imageAdapter.setCallback(this);
        imagesView.setAdapter(imageAdapter);
    }

    private void initToolbarViews() {
        contentEditText = (EditText) findViewById(ViewIds.etContent);

        shareToggleView = (ImageView) findViewById(ViewIds.ivShareWeChat);
        shareToggleView.setSelected(userSettings.isShareWeixin());
        // Taps on the share icon end up in toggleShareWeChat through handleShareToggle.
        shareToggleView.setOnClickListener(new PImagePublishActionListener(this));
    }

    private void initTagFlow() {
        FlowLayout topicContainer = (FlowLayout) findViewById(ViewIds.flTags);
        tagFlowHelper = new PImageTagFlowHelper(this, topicContainer);
        // The tags are preset from the launch extras.
        tagFlowHelper.setTags((ArrayList<String>) getIntent().getSerializableExtra("tags"));
    }

    private void initTopicFlow() {
        topicFlowHelper = new PImageSubjectFlowHelper(this, (PImageFlowLayout) findViewById(ViewIds.flSubjects));
        // The custom "new topic" entry is added before the subject list is set.
        topicFlowHelper.addCustomSubject("新建话题");
        topicFlowHelper.setSubjects(getSubjectList());
        topicFlowHelper.setListener(new PImagePublishSubjectCallback(this));
    }

    private void applyThemeBackground() {
        // In night mode a fixed dark color is used; otherwise the section color comes from
        // resources. Both section views get the same color.
        final int bgColor = AppSessionHolder.getInstance().isNightMode()
                ? 0xFF202020
                : getResources().getColor(ColorRes.sectionBg);

        findViewById(ViewIds.vSectionTop).setBackgroundColor(bgColor);
        findViewById(ViewIds.vSectionBottom).setBackgroundColor(bgColor);
    }

    @Override
    protected void initTitleView() {
        getTitleBar().setBackgroundResource(ThemeUtils.getResourceId(getTheme(), AttrRes.titleBarBackground));

        addTitleLeftImageView(DrawableRes.titleBack, new PImagePublishBackListener(this));
        FontManager.applyTypeface(addTitleRightTextView("发布", new PImagePublishSubmitListener(this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the subject editor, is handled here; other codes fall through
        // untouched.
        switch (requestCode) {
            case 1:
                handleTopicResult(resultCode, data);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // If the discard check took over, the default back behavior is skipped and the activity
        // stays open until the dialog decides.
        if (!confirmDiscardIfNeeded()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onAddClick() {
        pendingImage = null;
        // Clearing pendingImage here means the picked image is added as a new item and not treated
        // as a replacement.
        if (imageAdapter.getCount() >= maxImageCount) {
            showToast("最多只能分享4张图片哦");
        } else {
            PImagePickerActivity.start(this);
        }
    }

    @Override
    public void onPublishStart() {
        // Read at start because onFinished needs it after the upload.
        hasProduct = publishService.hasProducts();
    }

    @Override
    public void onProgress(int i) {
        updateUploadProgress(i);
    }

    @Override
    public void onItemViewClick(int position, View v) {
        // A null item shows no menu, and pendingImage stays null.
        pendingImage = imageAdapter.getItem(position);
        if (pendingImage != null) {
            showImageMenu(position);
        }
    }

    @Override
    public void onFinished(String postId) {
        // The broadcast and the AppState flag let other screens learn that a post was added.
        Intent intentAdd = new Intent();
        intentAdd.setAction("com.valrabex.bt.post.add");
        AppState.postPublished = true;
        sendBroadcast(intentAdd);
        dismissLoading();
        showToast("发布成功");
        if (shareToggleView.isSelected()) {
            publishWithThumbnail(postId);
        }
        // The guide opens only on the first publish, because the flag is cleared straight after.
        if (userSettings.isFirstPublish()) {
            BrowserActivity.startActivity(this, guideUrl, "");
            userSettings.clearFirstPublish();
        }

        if (!StringUtils.isEmpty(subjectId)) {
            onUmengEvent("click_Community_HotTopicDetail_PublishSucceed");
        }

        if (!StringUtils.isEmpty(topicId)) {
            onUmengEvent("COUNT_COMMUNITY_POST_PUBLISH_SUCCESS_FROM_TOPIC");
        }
        if (hasProduct) {
            onUmengEvent("COUNT_COMMUNITY_POST_PUBLISH_SUCCESS_WITH_PRODUCT");
        }
        onUmengEvent("COUNT_COMMUNITY_POST_PUBLISH_IMAGE_UPLOAD_SUCCESS");

        // 发布成功
        PublishStateNotifier.getInstance().publish(groupId, topicId, subjectId);
        // The screen closes only after every event has been sent; onPublishFailed keeps it open so
        // the user can retry.
        finish();
    }

    @Override
    public void onPublishFailed() {
        dismissLoading();
        onUmengEvent("COUNT_COMMUNITY_POST_PUBLISH_IMAGE_UPLOAD_FAILED");
        showToast("发布失败，请重试！");
    }

    /**
     * Moves the tapped image to position 0, the cover slot, which publishWithThumbnail later
     * reads.
     */
    public void onRemovePendingImage() {
        if (pendingImage != null) {
            imageAdapter.moveToFront(pendingImage);
            imageAdapter.notifyDataSetChanged();
            pendingImage = null;
        }
    }

    public void onDeletePendingImage() {
        if (pendingImage != null) {
            imageAdapter.removeItem(pendingImage);
            imageAdapter.notifyDataSetChanged();
            pendingImage = null;
        }
    }

    /**
     * pendingImage is kept on purpose, so the image that returns through onNewIntent inherits its
     * uid in addImage and replaces it.
     */
    public void onReplacePendingImage() {
        if (pendingImage != null) {
            PImagePickerActivity.start(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityPimagePublish);
        // The receiver is registered before any other setup and paired with unregisterReceiver in
        // onDestroy.
        registerLoginReceiver();
        // Subjects are requested only when the network is reachable; otherwise the saved or
        // default list from getSubjectList is all that shows.
        loadSubjects();
        onUmengEvent("COUNT_COMMUNITY_POST_PUBLISH_IMAGE_UPLOAD_OPEN");
    }

    @Override
    protected void onCreateInitNmTheme() {
        AppSessionHolder.getInstance().applyTheme(this);
    }

    @Override
    protected void initContentView() {
        // initToolbarViews and getSubjectList read userSettings, which initData creates, so
        // initData must have run before this method.
        initImageList();
        initToolbarViews();
        initTagFlow();
        initTopicFlow();
        applyThemeBackground();
    }

    @Override
    protected void initData() {
        // filterNull turns missing extras into non-null values, which the isEmpty checks in
        // onFinished depend on.
        subjectId = StringUtils.filterNull(getIntent().getStringExtra("subjectId"));
        topicId = StringUtils.filterNull(getIntent().getStringExtra("topicId"));
        groupId = StringUtils.filterNull(getIntent().getStringExtra("groupId"));
        leaveHelper = new SoftInputHelper(this);
        publishService = new PImagePublisher();
        publishService.setCallback(this);
        userSettings = new PImageSettings(BtApp.getInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginReceiver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Images chosen in the picker come back here. A null extra is ignored by addImage.
        addImage(getPImageInfoExtra(intent));
    }

    private void loadSubjects() {
        if (!Dimens.isNetworkUnavailable()) {
            executeHttpTask(1, PostApi.editorRecTags(), new PImageSubjectListCallback(this, PImageSubject.class));
        }
    }

    private List<PImageSubject> getSubjectList() {
        List<PImageSubject> v = userSettings.getSubjects();
        // Falls back to the default subjects when the saved list is null or empty.
        return CollectionUtils.isEmpty(v) ? SubjectUtils.getDefaultSubjects(this) : v;
    }

    final void openSubjectEditor() {
        // Checked before launching so the tag added in handleTopicResult cannot push the count
        // past the cap.
        if (tagFlowHelper.getTagCount() >= maxTagCount) {
            showToast("最多选择8个标签");
        } else {
            PImageSubjectEditActivity.start(this, 1);
        }
    }

    final boolean confirmDiscardIfNeeded() {
        // Nothing to lose when there are no images and no text, so the caller goes back normally.
        // Tags alone do not trigger the dialog.
        if (imageAdapter.getCount() <= 0 && ViewUtils.isTextEmpty(contentEditText)) {
            return false;
        }
        // Hides the keyboard first and then runs the discard prompt. Returning true tells
        // onBackPressed to consume the back press.
        leaveHelper.hideInputThenRun(contentEditText, new PImagePublishDiscardDialogRunnable(this));
        return true;
    }

    final void publish() {
        // A visible loading dialog means a publish is in flight, so repeat taps are ignored.
        if (isLoadingShowing()) {
            return;
        }
        if (imageAdapter.getCount() <= 0) {
            showToast("至少需要一张图片");
        } else {
            // Login is checked before network, so a logged-out user goes to login even when
            // offline.
            if (!BtApp.getAppSettings().getUser().isLogin()) {
                Login.startLoginSkipCollect(this);
            } else if (Dimens.isNetworkUnavailable()) {
                showToast(StringIds.networkUnavailable);
            } else {
                showLoading();
                // The images are passed in adapter order, so item 0, the cover, goes first.
                publishService.publish(BtApp.getAppSettings().getUser().getAccess_token(),
                        subjectId,
                        topicId,
                        groupId,
                        contentEditText.getText().toString(),
                        tagFlowHelper.joinTags(),
                        imageAdapter.getItems());
                onUmengEvent("click_Publish_ClickPublishButton");
            }
        }
    }

    final void dismissImageMenu() {
        if (imageMenuDialog != null && imageMenuDialog.isShowing()) {
            imageMenuDialog.dismiss();
        }
    }

    private void showLoading() {
        // The dialog is created once and reused. It cannot be cancelled, so the user cannot
        // dismiss it mid-upload.
        if (loadingDialog == null) {
            loadingDialog = new TextDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        updateUploadProgress(0);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private boolean isLoadingShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    private void dismissLoading() {
        // Any exception from dismissing is ignored, so onFinished and onPublishFailed continue
        // past this call.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    final void showDiscardDialog() {
        // Built lazily on first use and reused afterwards.
        if (discardDialog == null) {
            discardDialog = new ActionDialog(this);
            discardDialog.setCancelable(true);
            discardDialog.setCanceledOnTouchOutside(true);
            discardDialog.setImageResId(DrawableRes.discardDialogImage);
            discardDialog.setTitleText("取消发布");
            discardDialog.setSubtitle("真的要取消吗 ? ");
            discardDialog.setConfirmText("点错了");
            discardDialog.setCancelText("是的！");
            discardDialog.setConfirmListener(new PImagePublishDismissListener(this));
            discardDialog.setCancelListener(new PImagePublishConfirmListener(this));
        }
        if (discardDialog != null && !discardDialog.isShowing()) {
            discardDialog.show();
        }
    }

    final void dismissDiscardDialog() {
        if (discardDialog != null && discardDialog.isShowing()) {
            discardDialog.dismiss();
        }
    }

    private void registerLoginReceiver() {
        // Listens for both the login and logout actions.
        IntentFilter loginDataFilter = new IntentFilter();
        loginDataFilter.addAction("com.valrabex.bt.login");
        loginDataFilter.addAction("com.valrabex.bt.logout");
        registerReceiver(loginReceiver, loginDataFilter);
    }
}
