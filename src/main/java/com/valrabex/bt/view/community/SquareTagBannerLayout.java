/*
 * Builds a fixed grid of eight tag banner cells, in two horizontal rows of four, from a list of
 * banners when it is constructed. Each filled cell is a vertical stack of a circular 48dp image, a
 * title and a subtitle. Each filled cell is tagged with a TagBannerInfo that holds a row-and-slot
 * label and its banner. All cells share one TagBannerClickListener, which reads the listener field
 * only at click time, so setOnTagClickListener can be called after construction.
 */
package com.valrabex.bt.view.community;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.LayoutFactory;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.bean.community.square.SquareItemOptTagBanner;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.theme.ThemeUtils;
import com.valrabex.bt.view.BantangFontText;

import java.util.List;

// 标签广告条目
public class SquareTagBannerLayout extends LinearLayout implements Codes {

    /**
     * Position of this layout, given by the caller; it forms the first part of each cell's label.
     */
    private int position;

    /**
     * Created in the field initializer, which runs before the constructor body, so it already
     * exists when addBanners attaches it to each cell.
     */
    private OnClickListener itemClickListener = new TagBannerClickListener(this);

    /**
     * Package-private so TagBannerClickListener can read it; while it is null, clicks on cells do
     * nothing.
     */
    TagClickListener listener;

    public SquareTagBannerLayout(Context context, int position, List<SquareItemOptTagBanner> tagBannerList) {
        super(context);
        // Must be set before addBanners, since createBannerItem builds the cell labels from it.
        this.position = position;
        addBanners(tagBannerList);
    }

    private View createBannerItem(int index, SquareItemOptTagBanner banner) {
        View view = null;
        // A missing banner still takes its cell as an empty View, so the weighted columns of its
        // row stay aligned.
        if (banner == null) {
            view = new View(getContext());
        } else {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);

            // Integer addition happens before string concatenation, so position 2 and index 5 give
            // the label "3_6".
            TagBannerInfo info = new TagBannerInfo(position + 1 + "_" + (index + 1), banner);
            item.setTag(info);
            item.setOnClickListener(itemClickListener);
            view = item;

            {
                AsyncImageView photo = new AsyncImageView(getContext());
                photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                photo.setCircle(true);
                photo.setFadeInEnabled(false);
                item.addView(photo, LayoutFactory.linearParams(DensityUtils
                        .dp2px(48), DensityUtils.dp2px(48)));
                photo.setAutoLoadEnabled(true);
                photo.loadImage(banner.getPhoto(), ThemeUtils.getResourceId(getContext().getTheme(), AttrRes.placeholderDrawable));
            }

            {
                BantangFontText title = new BantangFontText(getContext());
                title.setTextColor(ThemeUtils.getColor(getContext().getTheme(), AttrRes.primaryTextColor));
                title.setText(banner.getTitle());
                title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                title.setSingleLine(true);
                title.setEllipsize(TextUtils.TruncateAt.MIDDLE);

                LinearLayout.LayoutParams p = LayoutFactory.wrapLinearParams();
                p.leftMargin = DensityUtils.dp2px(5);
                p.rightMargin = DensityUtils.dp2px(5);
                p.topMargin = DensityUtils.dp2px(6);
                item.addView(title, p);
            }

            {
                BantangFontText sub = new BantangFontText(getContext());
                sub.setTextColor(0xFFA0A0A0);
                sub.setText(banner.getSub_title());
                sub.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                sub.setSingleLine(true);
                sub.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                LinearLayout.LayoutParams p = LayoutFactory.wrapLinearParams();
                p.leftMargin = DensityUtils.dp2px(5);
                p.rightMargin = DensityUtils.dp2px(5);
                item.addView(sub, p);
            }

        }
        return view;
    }

    private void addBanners(List<SquareItemOptTagBanner> tagBannerList) {
        setPadding(0, DensityUtils.dp2px(6), 0, DensityUtils.dp2px(16));
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout container = null;
        // Always creates eight cells whatever the list size; banners past index 7 are not shown.
        for (int i = 0; i < 8; i++) {
            SquareItemOptTagBanner banner = CollectionUtils.getOrNull(tagBannerList, i);
            // Slots 0 and 4 each start a new horizontal row, so slots 0–3 fill the first row and
            // 4–7 the second; both rows get weight 1 and share the height equally.
            if (i % 4 == 0) {
                container = new LinearLayout(getContext());
                container.setOrientation(LinearLayout.HORIZONTAL);
                addView(container, LayoutFactory.linearParams(LayoutFactory.MATCH_PARENT, LayoutFactory.MATCH_PARENT, 1));
            }
            // Weight 1 on every cell divides the row width into four equal columns.
            LinearLayout.LayoutParams lp = LayoutFactory.linearParams(LayoutFactory.MATCH_PARENT, LayoutFactory.MATCH_PARENT, 1);
            lp.topMargin = DensityUtils.dp2px(14);
            container.addView(createBannerItem(i, banner), lp);
        }
    }

    public void setOnTagClickListener(TagClickListener listener) {
        this.listener = listener;
    }

}
