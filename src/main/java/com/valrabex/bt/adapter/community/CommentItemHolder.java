/*
 * Binds one comment row: avatar, nickname, date, content text that may start with a clickable
 * reply-to prefix, and an optional product card. initConvertView looks up the views once and
 * attaches listeners that all report to the owning CommentListAdapter through onItemViewClick with
 * the holder's position. bindData then refills the row for whatever position it is reused at, and
 * it also attaches spans that report back the same way.
 */
package com.valrabex.bt.adapter.community;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentalor.adapter.ExViewHolderBase;
import com.rentalor.asyncimage.AsyncImageView;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.LayoutIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.community.Comments;
import com.valrabex.bt.bean.pesonal.Product;

final class CommentItemHolder extends ExViewHolderBase {

    private Context context;

    private View divider;
    private AsyncImageView avatarView;
    private TextView nicknameView;
    private TextView dateView;
    /**
     * Package-visible because AtUserClickSpan reports this view as the clicked one.
     */
    TextView contentView;

    private RelativeLayout productLayout;
    private TextView productTitleView;
    private TextView productPriceView;
    private AsyncImageView productPicView;

    /**
     * Shared by every listener and span created here, which call back into it on click.
     */
    final CommentListAdapter owner;

    CommentItemHolder(CommentListAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.item_comment;
    }

    @Override
    public void initConvertView(View view) {
        context = view.getContext();

        view.setOnClickListener(new CommentRowClickListener(this));
        avatarView = (AsyncImageView) view.findViewById(ViewIds.avatar);
        avatarView.setCircle(true);
        nicknameView = (TextView) view.findViewById(ViewIds.comment_nickname);
        dateView = (TextView) view.findViewById(ViewIds.comment_date);
        contentView = (TextView) view.findViewById(ViewIds.comment_content);
        divider = view.findViewById(ViewIds.divider);

        productLayout = (RelativeLayout) view.findViewById(ViewIds.product_layout);
        productPicView = (AsyncImageView) view.findViewById(ViewIds.product_pic);
        productTitleView = (TextView) view.findViewById(ViewIds.product_title);
        productPriceView = (TextView) view.findViewById(ViewIds.product_price);
        productLayout.setOnClickListener(new CommentProductClickListener(this));
        avatarView.setOnClickListener(new AvatarClickListener(this));
        nicknameView.setOnClickListener(new NicknameClickListener(this));
    }

    @Override
    public void bindData() {
        // The last row hides its divider with INVISIBLE, which keeps the divider's layout space,
        // unlike GONE.
        if (position == owner.getCount() - 1) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        Comments item = owner.getItem(position);
        avatarView.loadImage(item.getAvatar(), DrawableRes.default_avatar);
        nicknameView.setText(item.getNickname());
        dateView.setText(item.getDatestr());
        if (item.getAt_user() != null && !com.rentalor.util.StringUtils.isEmpty(item.getAt_user().getNickname())) {
            // Example: the nickname "Ann" gives a prefix of length 8, with the two reply
            // characters and a space at indices 0 to 2. The colour and at-user click spans
            // therefore cover [3, 8), "@Ann ", and the comment span runs from 8 to the end.
            String prefix = "回复 @" + item.getAt_user().getNickname() + " ";
            String content = prefix + item.getConent();
            SpannableString formatChars = new SpannableString(content);
            formatChars.setSpan(new ForegroundColorSpan(Color.parseColor("#5d9cbc")), 3, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            formatChars.setSpan(new AtUserClickSpan(this, content), 3, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            formatChars.setSpan(new CommentClickSpan(this, content, item), prefix.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod routes touches on the text to the clickable spans; without it
            // they never receive clicks.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setText(formatChars);
        } else {
            contentView.setText(item.getConent());
        }
        // The product card shows only when a product exists and has a non-empty URL; otherwise the
        // card is removed from the layout.
        if (item.getProduct() != null && !com.rentalor.util.StringUtils.isEmpty(item.getProduct().getUrl())) {
            Product product = item.getProduct();
            productPicView.loadImage(product.getPic());
            // The platform is parsed with 1 as the fallback argument; codes 1 to 3 prefix a store
            // label to the title, and any other number shows the bare title.
            switch (com.rentalor.util.NumberUtils.parseInt(product.getPlatform(), 1)) {
                case 1:
                    productTitleView.setText("淘宝 | " + product.getTitle());
                    break;
                case 2:
                    productTitleView.setText("天猫 | " + product.getTitle());
                    break;
                case 3:
                    productTitleView.setText("京东 | " + product.getTitle());
                    break;
                default:
                    productTitleView.setText(product.getTitle());
                    break;
            }
            productPriceView.setText(product.getPrice());

            com.rentalor.util.ViewUtils.showView(productLayout);
        } else {
            com.rentalor.util.ViewUtils.goneView(productLayout);
        }
    }


}
