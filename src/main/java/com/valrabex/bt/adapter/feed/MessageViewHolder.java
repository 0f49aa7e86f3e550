/*
 * Renders one notification row. initConvertView looks up the views and attaches listeners once.
 * bindData then takes the adapter's Message at the current position and fills the avatar,
 * headline, optional content line, date and optional picture. The headline depends on the message
 * type, and some types put the sender name in a colored clickable span. Clicks on the row, the
 * avatar and the spans are handed to listener and span objects that receive this holder, so they
 * use its position at click time.
 */
package com.valrabex.bt.adapter.feed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.pesonal.Message;
import com.valrabex.bt.bean.pesonal.MessageType;

final class MessageViewHolder extends ExViewHolderBase {

    final MessageAdapter adapter;

    MessageViewHolder(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public int getLayoutId() {
        return LayoutIds.itemMessage;
    }

    @Override public void initConvertView(View itemView) {
        itemView.setOnClickListener(new MessageClickListener(this));
        avatar = (AsyncImageView)itemView.findViewById(ViewIds.ivSrcAvatar);
        avatar.setCircle(true);
        avatar.setOnClickListener(new CoverClickListener(this));
        typeIcon = (ImageView)itemView.findViewById(ViewIds.ivTypeIcon);
        contentText = (TextView)itemView.findViewById(ViewIds.tvMessageTitle);
        // LinkMovementMethod is what lets clickable spans in the headline receive taps; without it
        // the name span would be inert.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        linkText = (TextView)itemView.findViewById(ViewIds.tvMessageContent);
        dateText = (TextView)itemView.findViewById(ViewIds.tvMessageDate);
        cover = (AsyncImageView)itemView.findViewById(ViewIds.ivMessagePic);
    }

    @Override public void bindData() {
        Message message = adapter.getItem(position);
        // The default avatar drawable is passed for use when the sender avatar cannot be shown.
        avatar.loadImage(message.getSrc_user_avatar(), DrawableRes.defaultAvatar);
        renderMessage(message);
        bindLink(message.getMsg_content(), message.getMsg_url());
        dateText.setText(message.getDatestr());
        bindPicture(message.getMsg_pic());
    }

    /**
     * The type id is compared against known constants. System, reward and badge messages show the
     * type icon, and the others hide it. If no branch matches, typeIcon and contentText keep
     * whatever the previous bind of this recycled row set.
     */
    private void renderMessage(Message msg) {
        String type = msg.getType_id();
        if (MessageType.TYPE_SYSTEM.equals(type)) {
            ViewUtils.showView(typeIcon);
            contentText.setText(msg.getSrc_user_name());
        } else if (MessageType.TYPE_FANS.equals(type)) {
            ViewUtils.hideView(typeIcon);
            contentText.setText(
                    buildMessageText(msg.getSrc_user_name(), " 开始关注你了，快去认识一下吧！"));
        } else if (MessageType.TYPE_POST_REPLY.equals(type)) {
            ViewUtils.hideView(typeIcon);
            contentText.setText(buildMessageText(msg.getSrc_user_name(), " 回复了你！"));
        } else if (MessageType.TYPE_POST_COMMENT.equals(type)) {
            ViewUtils.hideView(typeIcon);
            contentText.setText(buildMessageText(msg.getSrc_user_name(), " 评论了你！"));
        } else if (MessageType.TYPE_POST_LIKE.equals(type)) {
            ViewUtils.hideView(typeIcon);
            contentText.setText(buildMessageText(msg.getSrc_user_name(), " 喜欢了你分享的好物，快去看看吧！"));
        } else if (MessageType.TYPE_POST_REWARD.equals(type)) {
            ViewUtils.showView(typeIcon);
            // Reward messages use plain concatenation, so the name here is neither colored nor
            // clickable.
            contentText.setText(msg.getSrc_user_name() + " 你分享的好物上精选了哦！");
        } else if (MessageType.TYPE_POST_BADGE.equals(type)) {
            ViewUtils.showView(typeIcon);
            contentText.setText(msg.getSrc_user_name());
        }
    }

    private void bindPicture(String pic) {
        // An empty picture URL clears the image and marks the view gone rather than hidden, so the
        // row collapses. Clearing also keeps a recycled row from showing the previous message's
        // picture.
        if (StringUtils.isEmpty(pic)) {
            cover.clearImage(true);
            ViewUtils.goneView(cover);
        } else {
            cover.loadImage(pic);
            ViewUtils.showView(cover);
        }
    }

    private void bindLink(String content, String link) {
        // With no content, the line is collapsed and emptied. With content but no URL, it is plain
        // text. Only the link case sets a movement method, and that method stays on the view for
        // later binds.
        if (StringUtils.isEmpty(content)){
            ViewUtils.goneView(linkText);
            linkText.setText("");
        } else {
            if (StringUtils.isEmpty(link)) {
                linkText.setText(content);
            } else {
                linkText.setMovementMethod(LinkMovementMethod.getInstance());
                linkText.setText(buildLinkText(content));
            }
            ViewUtils.showView(linkText);
        }
    }

    private CharSequence buildLinkText(String content) {
        String text = content + " 立即查看 >>";
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#5d9cbc"));
        // Color and click cover only the appended suffix. For content "abc" (length 3), the text
        // "abc 立即查看 >>" has length 11, so both spans run from index 3 to 11, including the leading
        // space. The URL itself is not stored in the span.
        spannableString.setSpan(foregroundColorSpan, content.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        LinkSpan clickableSpan = new LinkSpan(this, text);
        spannableString.setSpan(clickableSpan, content.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private CharSequence buildMessageText(String name, String message) {
        String text = name + message;
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#5d9cbc"));
        // Both spans cover just the name. For the name "Ann" in "Ann 回复了你！", they cover indexes 0
        // to 3.
        spannableString.setSpan(foregroundColorSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ContentSpan clickableSpan = new ContentSpan(this, text);
        spannableString.setSpan(clickableSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private AsyncImageView avatar;
    private ImageView typeIcon;
    /**
     * These two fields are package-visible; LinkSpan reads linkText to pass it to the adapter on
     * click.
     */
    TextView contentText;
    TextView linkText;
    private TextView dateText;
    private AsyncImageView cover;
}
