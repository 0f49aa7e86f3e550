package com.valrabex.bt.activity.community.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rentalor.http.request.HttpRequest;
import com.rentalor.ui.SoftInputHelper;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ToastUtil;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.AnimIds;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.api.UserApi;
import com.valrabex.bt.bean.EditId;
import com.valrabex.bt.bean.community.Author;
import com.valrabex.bt.bean.community.Comments;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.loader.community.CommentsLoader;
import com.valrabex.bt.view.BantangFontEdit;
import com.valrabex.bt.view.BantangFontText;
import com.valrabex.lib.http.HttpCallback;

/**
 * 帖子评论/回复评论的编辑页
 * 结果: "result" EditId, "content" 评论内容, 回复时 "author" 被回复的用户
 */
public class PostCommentAct extends BtActivity {

    public final int maxLength = 140;

    BantangFontEdit contentEdit;
    TextView sendButton;
    ProgressBar progressBar;
    SoftInputHelper inputHelper;

    /**
     * 评论帖子
     */
    public static void startForComment(Activity activity, String postId, int requestCode) {
        startForReply(activity, postId, "", "", "", requestCode);
    }

    /**
     * 回复帖子下的评论
     *
     * @param atName    被回复的用户昵称
     * @param atUserId  被回复的用户ID
     * @param commentId 被回复的评论ID
     */
    public static void startForReply(Activity activity, String postId, String atName, String atUserId,
                                     String commentId, int requestCode) {
        Intent intent = new Intent(activity, PostCommentAct.class);
        intent.putExtra("post_id", postId);
        intent.putExtra("at_name", atName);
        intent.putExtra("at_user_id", atUserId);
        intent.putExtra("comment_id", commentId);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(AnimIds.pushIn, AnimIds.stay);
    }

    private boolean isReply() {
        return !StringUtils.isEmpty(getIntent().getStringExtra("at_user_id"));
    }

    @Override
    protected void initData() {
        inputHelper = new SoftInputHelper(this);
    }

    @Override
    protected void initTitleView() {
        TextView titleView = addTitleMiddleTextViewWithBack(isReply() ? "回复" : "评论");
        FontManager.applyTypeface(titleView);

        FrameLayout sendLayout = new FrameLayout(this);
        sendButton = new BantangFontText(this);
        sendButton.setGravity(Gravity.CENTER);
        sendButton.setText("发送");
        sendButton.setEnabled(false);
        sendLayout.addView(sendButton, new FrameLayout.LayoutParams(DensityUtils.dp2px(60), DensityUtils.dp2px(45)));
        progressBar = new ProgressBar(this);
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(DensityUtils.dp2px(26), DensityUtils.dp2px(26));
        progressParams.gravity = Gravity.CENTER;
        sendLayout.addView(progressBar, progressParams);
        progressBar.setVisibility(View.INVISIBLE);
        addTitleRightView(sendLayout);
        sendButton.setOnClickListener(new SendClickListener());
    }

    @Override
    protected void initContentView() {
        contentEdit = (BantangFontEdit) findViewById(ViewIds.commentEdit);
        contentEdit.addTextChangedListener(new ContentWatcher());
        if (isReply()) {
            contentEdit.setHint("@" + getIntent().getStringExtra("at_name"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.commentActivity);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(AnimIds.stay, AnimIds.pushOut);
    }

    final void submit() {
        String content = contentEdit.getText().toString();
        if (StringUtils.isBlank(content)) {
            ToastUtil.show("评论不能为空");
            return;
        }
        if (content.length() > maxLength) {
            ToastUtil.show("不能超过140个字");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.INVISIBLE);
        inputHelper.hideInputThenRun(contentEdit, new SendTask(content));
    }

    final void sendComment(String content) {
        String postId = getIntent().getStringExtra("post_id");
        HttpRequest request;
        if (isReply()) {
            request = UserApi.commentEdit(postId, content, getIntent().getStringExtra("at_user_id"),
                    getIntent().getStringExtra("comment_id"), "", "", "", "");
        } else {
            request = UserApi.commentEditProduct(postId, content, "", "", "", "");
        }
        executeHttpTask(1, request, new SendCallback(content));
    }

    final void onCommentSent(EditId result, String content) {
        ToastUtil.show(isReply() ? "回复成功" : "评论成功");
        String postId = getIntent().getStringExtra("post_id");
        User user = BtApp.getAppSettings().getUser();
        Comments comment = new Comments();
        comment.setId(result.getId());
        comment.setConent(content);
        comment.setUser_id(user.getUser_id());
        comment.setUsername(user.getNickname());
        comment.setAvatar(user.getAvatar());
        comment.setDatestr("刚刚");
        comment.setReply("0");
        comment.setLocalTargetId(postId);
        comment.setLocalActionType(1);

        Intent intent = getIntent();
        if (isReply()) {
            Author atUser = new Author();
            atUser.setUser_id(getIntent().getStringExtra("at_user_id"));
            atUser.setNickname(getIntent().getStringExtra("at_name"));
            comment.setAt_user(atUser);
            comment.setAt_comment_id(getIntent().getStringExtra("comment_id"));
            intent.putExtra("author", atUser);
        }
        // 通知帖子列表
        CommentsLoader.getInstance().loadData(true, postId, comment);

        intent.putExtra("result", result);
        intent.putExtra("content", content);
        setResult(RESULT_OK, intent);
        finish();
    }

    final void onCommentFailed(String message) {
        ToastUtil.show(message);
        progressBar.setVisibility(View.INVISIBLE);
        sendButton.setVisibility(View.VISIBLE);
    }

    private class SendClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            submit();
        }
    }

    private class SendTask implements Runnable {
        private final String content;

        SendTask(String content) {
            this.content = content;
        }

        @Override
        public void run() {
            sendComment(content);
        }
    }

    private class SendCallback extends HttpCallback<EditId> {
        private final String content;

        SendCallback(String content) {
            super(EditId.class);
            this.content = content;
        }

        @Override
        public void onTaskResult(EditId result) {
            if (!isFinishing()) {
                onCommentSent(result, content);
            }
        }

        @Override
        public void onTaskFailed(int code, String message) {
            if (!isFinishing()) {
                onCommentFailed(message);
            }
        }
    }

    private class ContentWatcher implements android.text.TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            sendButton.setEnabled(s.length() > 0);
        }

        @Override
        public void afterTextChanged(android.text.Editable s) {
        }
    }
}
