/*
 * Activity for writing a comment, or a reply to another user. start() packs the caller's arguments
 * into Intent extras and launches the screen for a result. onCreate and fillContent read those
 * extras back to prefill the edit box, and initTitleView reads them to pick the title.
 * initTitleView also builds a send button with a progress bar stacked on it in the title bar, and
 * hands clicks to separate listener classes. updateSendButton enables or disables sending from the
 * current text. The slide-in animation set in start() is mirrored by the one in finish().
 */
package com.valrabex.bt.activity.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rentalor.ui.SoftInputHelper;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.StringUtils;
import com.valrabex.bt.AnimIds;
import com.valrabex.bt.ColorRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.activity.aframe.BtActivity;
import com.valrabex.bt.helper.FontManager;
import com.valrabex.bt.view.BantangFontEdit;
import com.valrabex.bt.view.BantangFontText;

public class CommentAct extends BtActivity
{
    BantangFontEdit contentEdit;
    TextView sendButton;
    ProgressBar progressBar;
    SoftInputHelper presenter;
    public final int maxLength = 140;

    private void fillContent(){
        String uid = getIntent().getStringExtra("at_user_id");
        String at_name = getIntent().getStringExtra("content");
        if(StringUtils.isEmpty(uid)){
            contentEdit.setText(at_name);
        }else if(!StringUtils.isEmpty(uid)) {
            contentEdit.setHint("@" + at_name);
        }
        // Puts the cursor after any prefilled text; in the reply case the text is empty, so the
        // cursor sits at 0.
        contentEdit.setSelection(contentEdit.getText().length());
    }

    ///////////////////////////////////////////////////////////////////////////////////////////
    //# Static Method
    ///////////////////////////////////////////////////////////////////////////////////////////

    /**
     * @param objectId  节点ID
     * @param hint    编辑框内容，回复时作为提示
     * @param atUserId    @人的ID 回复评论的时候用
     * @param commentId 回复评论节点 回复评论的时候用
     * @param requestCode  startActivityForResult 的请求码
     */
    public static void start(Activity activity, String objectId, String hint, String atUserId, String commentId, int requestCode)
    {
        // The "content" and "at_user_id" keys must match the names that fillContent and
        // initTitleView read back.
        Intent intent = new Intent();
        intent.setClass(activity, CommentAct.class);
        intent.putExtra("object_id", objectId);
        intent.putExtra("content", hint);
        intent.putExtra("at_user_id", atUserId);
        intent.putExtra("commentId", commentId);

        activity.startActivityForResult(intent, requestCode);
        // The new screen pushes in while the caller stays put; finish() plays the reverse pair.
        activity.overridePendingTransition(AnimIds.pushIn, AnimIds.stay);
    }

    /**
     * Any non-empty text enables sending in white, including text that is only spaces; empty text
     * disables the button and greys it with the textDisabled colour.
     */
    final void updateSendButton(CharSequence s) {
        if (s.length() > 0) {
            sendButton.setTextColor(0xFFFFFFFF);
            sendButton.setEnabled(true);
        } else {
            sendButton.setTextColor(getResources().getColor(ColorRes.textDisabled));
            sendButton.setEnabled(false);
        }
    }

    @Override
    public void finish()
    {
        super.finish();
        // The transition is set after super.finish() so that it applies to this closing screen.
        overridePendingTransition(AnimIds.stay, AnimIds.pushOut);
    }

    @Override
    protected void initContentView()
    {

    }

    @Override
    protected void initData()
    {
        presenter = new SoftInputHelper(this);
    }

    @Override
    protected void initTitleView()
    {
        addTitleLeftBackView(new CommentPublishClick(this));
        TextView middleView = addTitleMiddleTextView("");
        FontManager.applyTypeface(middleView);
        // The title follows the same rule as fillContent: no at_user_id means a new comment,
        // otherwise a reply.
        String uid = getIntent().getStringExtra("at_user_id");
        if(StringUtils.isEmpty(uid)){
            middleView.setText("评论");
        }else {
            middleView.setText("回复");
        }


        // The FrameLayout stacks the progress bar over the 60x45 dp send button. Margins of 17 and
        // 10 dp roughly centre the 26 dp bar: (60-26)/2 = 17 and (45-26)/2 = 9.5.
        FrameLayout frameLayout = new FrameLayout(this);
        sendButton = new BantangFontText(this);
        sendButton.setGravity(Gravity.CENTER);
        sendButton.setText("发送");
        ViewGroup.LayoutParams lp;
        lp =  new ViewGroup.LayoutParams(DensityUtils.dp2px(60), DensityUtils.dp2px(45));
        sendButton.setLayoutParams(lp);
        frameLayout.addView(sendButton);
        addTitleRightView(frameLayout);
        progressBar = new ProgressBar(this);
        FrameLayout.LayoutParams pLayout = new FrameLayout.LayoutParams(DensityUtils.dp2px(26), DensityUtils.dp2px(26));
        pLayout.setMargins(DensityUtils.dp2px(17), DensityUtils.dp2px(10), 0, 0);
        progressBar.setLayoutParams(pLayout);
        frameLayout.addView(progressBar);
        // INVISIBLE rather than GONE keeps the bar's place in the layout, so showing it later does
        // not shift the button.
        progressBar.setVisibility(View.INVISIBLE);

        sendButton.setOnClickListener(new CommentSubmitClick(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The layout must be set before findViewById. The watcher is added before fillContent, so
        // prefilled text also passes through it.
        setContentView(LayoutIds.commentActivity);
        contentEdit = (BantangFontEdit)findViewById(ViewIds.commentEdit);
        contentEdit.addTextChangedListener(new CommentTextWatcher(this));
        fillContent();
    }
}
