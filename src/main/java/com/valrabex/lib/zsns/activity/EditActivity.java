/*
 * Screen for writing and sending a share post for the account type given in the snsType extra.
 * initData reads that type, sets maxLength and loads the matching session store; setupViews and
 * setupEditText read those fields, so initData has to run before initContentView. A tap on the
 * send title button reaches onSend, which checks the network and hides the keyboard. For the sina
 * type it then shows a blocking progress dialog and posts through an HttpTask with
 * EditRequestCallback. Every finish clears the ShareManager listener.
 */
package com.valrabex.lib.zsns.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.http.task.HttpTask;
import com.rentalor.ui.SoftInputHelper;
import com.rentalor.util.Dimens;
import com.rentalor.util.StringUtils;
import com.rentalor.util.UrlUtils;
import com.valrabex.lib.LayoutIds;
import com.valrabex.lib.ResIds;
import com.valrabex.lib.StringIds;
import com.valrabex.lib.zsns.api.WeiboRequests;
import com.valrabex.lib.zsns.storage.SinaSessionStore;
import com.valrabex.lib.zsns.storage.TencentSessionStore;

public class EditActivity extends BaseSnsActivity {

    /**
     * Character limit for the chosen type: 140 for sina, 80 for QQ, left at 0 for any other
     * snsType; countText starts at this value.
     */
    int maxLength;
    TextView nameText;
    TextView countText;
    EditText contentEdit;
    SoftInputHelper inputHelper;

    /**
     * Decides in publish whether the post goes through CompressImageTask or is sent text-only; set
     * in setupViews when the sina account has a non-empty image URI, otherwise it stays false.
     */
    private boolean hasPic;
    private Dialog loadingDialog;
    private TextView titleRightView;
    private TextView titleMiddleView;

    /**
     * Loaded only for the sina type in initData and null otherwise, which setupViews checks before
     * use.
     */
    SinaSessionStore sinaAccount;
    private TencentSessionStore qqAccount;

    /**
     * Opens the default edit screen with snsType 1.
     */
    public static void start(Activity from) {
        launchWithType(from, 1, EditActivity.class);
    }

    public static void startWithClass(Activity from, Class<? extends EditActivity> clazz) {
        launchWithType(from, 1, clazz);
    }

    /**
     * A null class falls back to EditActivity; the snsType extra is read back in initData, which
     * treats a missing value as 0.
     */
    private static void launchWithType(Activity from, int snsType, Class<? extends EditActivity> clazz) {
        Intent requester = new Intent();
        if (clazz == null) {
            clazz = EditActivity.class;
        }
        requester.setClass(from, clazz);
        requester.putExtra("snsType", snsType);
        from.startActivity(requester);
    }

    /**
     * Posts the current edit text with the sina access token. imageData is null for a text-only
     * post, which is what publish passes when hasPic is false, and EditRequestCallback receives
     * this activity to handle the reply.
     */
    void sendStatus(byte[] imageData) {
        HttpTask request = new HttpTask();
        request.setRequest(WeiboRequests.buildUploadStatus(sinaAccount.getAccessToken(), contentEdit.getText().toString(), imageData));
        request.setListener(new EditRequestCallback(this));
        request.execute();
    }

    private void setupEditText() {
        contentEdit = (EditText) findViewById(ResIds.contentEdit);
        contentEdit.requestFocus();
        // The watcher is attached before setText, so the default text also passes through it.
        contentEdit.addTextChangedListener(new ContentWatcher(this));
        contentEdit.setText(getDefaultText());
        // Moves the cursor to the end of the prefilled text.
        contentEdit.setSelection(contentEdit.length());
    }

    private String getDefaultText() {
        // Each store is dereferenced only for its own type, so the other, null store is never
        // touched; any other type gets an empty string.
        return isSinaType() ? sinaAccount.getShareText() : isQqType() ? qqAccount.getSummary() : "";
    }

    private void setupViews() {
        countText = (TextView) findViewById(ResIds.countText);
        countText.setText(String.valueOf(maxLength));
        // INVISIBLE rather than GONE keeps the header's space in the layout.
        if (isQqType()) {
            View nameLayout = findViewById(ResIds.userLayout);
            nameLayout.setVisibility(View.INVISIBLE);
        } else {
            nameText = (TextView) findViewById(ResIds.nameText);

            // Null when snsType is neither type, and the header then stays unfilled.
            if (sinaAccount != null) {
                String avatarUri = sinaAccount.getImageUri();
                if (!StringUtils.isEmpty(avatarUri)) {
                    if (UrlUtils.isUrl(avatarUri)) {
                        hasPic = AsyncImageView.isImageCached(avatarUri);
                        hasPic = true;
                    } else {
                        hasPic = true;
                    }
                    if (hasPic) {
                        // The avatar is requested at the view's layout width and height.
                        AsyncImageView iconView = (AsyncImageView) findViewById(ResIds.picImage);
                        iconView.loadImage(sinaAccount.getImageUri(), iconView.getLayoutParams().width,
                                iconView.getLayoutParams().height);
                    }
                }
                String screenName = sinaAccount.getNickName();
                // An empty nickname, which SinaWeiboSsoActivity.saveToken writes after a fresh
                // login, triggers a user lookup instead of showing a name.
                if (TextUtils.isEmpty(screenName)) {
                    fetchUserInfo();
                } else {
                    nameText.setText(screenName);
                }
            }
        }
    }

    private void fetchUserInfo() {
        // Looks up the user by the stored token and uid; EditInfoCallback handles the reply.
        HttpTask request = new HttpTask();
        request.setRequest(WeiboRequests.buildShowUser(sinaAccount.getAccessToken(), sinaAccount.getUid()));
        request.setListener(new EditInfoCallback(this));
        request.execute();
    }

    final void onSend() {
        // Checked before anything else, so when offline there is no keyboard hiding and no
        // progress dialog.
        if (!Dimens.isNetworkAvailable()) {
            // -1: no network
            ShareManager.notifyError(-1);
            return;
        }
        inputHelper.hideInput(contentEdit);
        // Only the sina type goes on to publish.
        if (isSinaType()) {
            publish();
        } else if (isQqType()) {

        }
    }

    private void publish() {
        // The progress dialog is up before either path starts and stays until hideProgress is
        // called.
        showProgress();
        if (!hasPic) {
            sendStatus(null);
        } else {
            new CompressImageTask(this).execute();
        }
    }

    public TextView getTitleMiddleView() {
        return titleMiddleView;
    }

    public TextView getTitleRightView() {
        return titleRightView;
    }

    private void showExitConfirm() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setMessage(getResources().getString(StringIds.exitConfirmMessage));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(StringIds.confirm),
                new FinishOnClickListener(this));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(StringIds.cancel),
                new DismissOnClickListener(this));
        dialog.show();
    }

    private void showProgress() {
        // A new dialog is built on each call and replaces the stored reference.
        loadingDialog = createProgressDialog();
        loadingDialog.show();
    }

    final void hideProgress() {
        // Does nothing if showProgress never ran or the dialog is already dismissed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private Dialog createProgressDialog() {
        // Neither back nor an outside touch can close it while a post is being sent.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getResources().getString(StringIds.sendingMessage));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the confirmed exit and the finish in onCreate.
        ShareManager.clearListener();
    }

    @Override
    public void initContentView() {
        // Both read maxLength and the session fields set in initData.
        setupViews();
        setupEditText();
    }

    @Override
    public void initData() {
        inputHelper = new SoftInputHelper(this);
        // With a missing extra the type is 0, which leaves maxLength at 0 and both stores null.
        setSnsType(getIntent().getIntExtra("snsType", 0));
        if (isSinaType()) {
            maxLength = 140;
            sinaAccount = SinaSessionStore.obtain(this);
        } else if (isQqType()) {
            maxLength = 80;
            qqAccount = TencentSessionStore.obtain(this);
        }
    }

    @Override
    public void initTitleView() {
        addTitleLeftBackView(new HideKeyboardListener(this));
        if (isSinaType()) {
            titleMiddleView = addTitleMiddleTextView(StringIds.sinaEditTitle);
        } else if (isQqType()) {
            titleMiddleView = addTitleMiddleTextView(StringIds.qqEditTitle);
        }
        // The send button is added for every type.
        titleRightView = addTitleRightTextView(StringIds.send, new SendClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; it opens the exit confirmation.
        showExitConfirm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.editActivity);
        // When recreated from saved state, the screen closes instead of restoring its fields.
        if (savedInstanceState != null) {
            finish();
        }
    }

}
