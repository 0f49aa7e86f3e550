/*
 * Builds a frame that hosts content views under a title bar created lazily. The constructors read
 * a DecorStyle from styled attributes. The first add or get call that needs the bar runs
 * ensureLayout, which creates a horizontal bar with start, center and end sections and appends it
 * to the frame. Other frame children get a top margin equal to the bar height so they start below
 * it, except those whose gravity is exactly CENTER. Turning on translucent status adds the status
 * bar height to the bar and shifts its sections down by that height. Changing that flag, or the
 * bar's visibility, later recomputes those margins.
 */
package com.rentalor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.util.Dimens;
import com.rentalor.util.LayoutFactory;
import com.rentalor.resources.Styleable;
import com.rentalor.util.ViewUtils;
import com.rentalor.resources.ViewIds;

/**
 * 带标题栏的Decor布局
 *
 */
public class ExDecorView extends FrameLayout {

    // 左侧文本按钮区域
    private LinearLayout startLayout;
    // 中间文本区域
    LinearLayout centerLayout;
    // 右侧文本按钮区域
    private LinearLayout endLayout;
    // 顶部标题栏，包含左、中、右三个区域
    LinearLayout topLayout;
    // 4.4以上，TOP部分是否要做半透明，即decor部分上延到statusBar区域透明
    private boolean translucentStatus = false;

    /**
     * Never null once a constructor has run, because setStyle swaps a null style for a default
     * DecorStyle; nearly every builder method reads it.
     */
    private DecorStyle style;

    /**
     * With no AttributeSet, the attributes come from the context theme only. applyStyle must run
     * before initAttributes, which reads style.
     */
    public ExDecorView(Context context) {
        super(context);
        applyStyle(context.obtainStyledAttributes(Styleable.ExDecorView));
        initAttributes();
    }

    /**
     * Used when inflating from XML: values come from the view's own attributes resolved against
     * the theme, and the TypedArray is recycled inside applyStyle.
     */
    public ExDecorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle(context.obtainStyledAttributes(attrs, Styleable.ExDecorView));
        initAttributes();
    }

    /**
     * Height is sectionHeight when positive, else wrap content. Weight is 0 for the side sections
     * and 1 for the center. topMargin carries the status offset (0 unless translucent), so section
     * content sits below the status bar while the bar's background reaches under it.
     */
    private LinearLayout.LayoutParams createSectionParams(int weight, int topMargin) {
        LinearLayout.LayoutParams params;
        if (style.sectionHeight > 0) {
            params = LayoutFactory.linearParams(LayoutFactory.WRAP_CONTENT, style.sectionHeight, weight);
        } else {
            params = LayoutFactory.linearParams(LayoutFactory.WRAP_CONTENT, LayoutFactory.WRAP_CONTENT, weight);
        }
        params.topMargin = topMargin;
        return params;
    }

    /**
     * Shared builder for every text in the bar. A zero padding, size or color, or a zero item
     * background in the style, keeps the TextView default, so a color of exactly 0 (transparent
     * black) can't be applied here. The text is single-line with an end ellipsis, and the size is
     * set in pixels, not sp.
     */
    private TextView createTextView(CharSequence value, int color, int textSize, int padding, boolean bold, OnClickListener l) {
        TextView text = new TextView(getContext());
        if (bold) {
            text.getPaint().setFakeBoldText(true);
        }
        text.setGravity(Gravity.CENTER);
        text.setSingleLine();
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setText(value);
        if (padding > 0) {
            text.setPadding(padding, 0, padding, 0);
        }
        if (textSize > 0) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (color != 0) {
            text.setTextColor(color);
        }
        if (style.itemBackgroundRes != 0) {
            text.setBackgroundResource(style.itemBackgroundRes);
        }
        if (l != null) {
            text.setOnClickListener(l);
        }
        return text;
    }

    /**
     * Left and right text buttons both use the leftTextColor and leftTextSize style fields and are
     * never bold.
     */
    private TextView createTextButton(CharSequence value, int padding, OnClickListener l) {
        return createTextView(value, style.leftTextColor, style.leftTextSize, padding, false, l);
    }

    /**
     * Used for the center title; the caller decides boldness by passing style.boldCenterText.
     */
    private TextView createTextItem(CharSequence value, int padding, boolean bold, OnClickListener l) {
        return createTextView(value, style.textColor, style.titleTextSize, padding, bold, l);
    }

    /**
     * The style is built before recycle() because the TypedArray must not be read after it is
     * recycled.
     */
    private void applyStyle(TypedArray a) {
        setStyle(new DecorStyle(a));
        a.recycle();
    }

    private void setStyle(DecorStyle style) {
        if (style == null) {
            this.style = new DecorStyle();
        } else {
            this.style = style;
        }
    }

    /**
     * Caption and hint texts differ from the title only in text size: both use textColor, no
     * padding, and are never bold.
     */
    private TextView createCaptionText(CharSequence value, OnClickListener l) {
        return createTextView(value, style.textColor, style.captionTextSize, 0, false, l);
    }

    private TextView createHintText(CharSequence value, OnClickListener l) {
        return createTextView(value, style.textColor, style.hintTextSize, 0, false, l);
    }

    /**
     * Sets, rather than adds to, the top margin of every frame child except the bar itself.
     * Repeated calls therefore don't accumulate, and a margin a child set in its own params is
     * replaced. Child params are cast to FrameLayout params.
     */
    private void applyTopMargin(int top) {
        for (int idx = 0; idx < getChildCount(); idx++) {
            View child = getChildAt(idx);
            if (child != topLayout) {
                LayoutParams p = (LayoutParams) child.getLayoutParams();
                // Only the exact CENTER value is exempt; CENTER_HORIZONTAL or other combinations
                // still get the margin.
                if (p.gravity != Gravity.CENTER) {
                    p.topMargin = top;
                    child.setLayoutParams(p);
                }
            }
        }
    }

    /**
     * A resId of 0 leaves the image empty. A zero item background or a null listener is simply not
     * applied.
     */
    private ImageView createImageView(int resId, OnClickListener l) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (resId != 0)
            image.setImageResource(resId);
        if (style.itemBackgroundRes != 0)
            image.setBackgroundResource(style.itemBackgroundRes);
        if (l != null)
            image.setOnClickListener(l);
        // For a clickable image with a drawable, this looks up a string resource in the app
        // package whose entry name matches the drawable's; for example, a drawable named ic_back
        // pairs with a string named ic_back. getIdentifier returns 0 when no such string exists,
        // and then showWord is not called.
        int word = resId == 0 || l == null ? 0 : getResources().getIdentifier(getResources().getResourceEntryName(resId), "string", getContext().getPackageName());
        if (word != 0)
            ViewUtils.showWord(image, getResources().getString(word));
        return image;
    }

    /**
     * Writes the height straight into the bar's existing params and requests a new layout, so the
     * bar must already be built.
     */
    private void setSectionHeight(int height) {
        topLayout.getLayoutParams().height = height;
        topLayout.requestLayout();
    }

    /**
     * Re-applies the status offset to every section of the bar; all three hold LinearLayout params
     * from createSectionParams.
     */
    private void applySectionTopMargin(int top) {
        for (int idx = 0; idx < topLayout.getChildCount(); idx++) {
            View v = topLayout.getChildAt(idx);
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) v.getLayoutParams();
            p.topMargin = top;
            v.setLayoutParams(p);
        }
    }

    /**
     * With a positive sectionHeight the bar spans the full width at the given height; otherwise it
     * wraps its content and the height argument is unused.
     */
    private FrameLayout.LayoutParams createRootParams(int height) {
        if (style.sectionHeight > 0) {
            return LayoutFactory.frameParams(LayoutFactory.MATCH_PARENT, height);
        } else {
            return LayoutFactory.wrapFrameParams();
        }
    }

    /**
     * An id already set, for example from XML, is kept; the default decor id is used only when the
     * id is 0. This must run after setStyle because it reads backgroundRes.
     */
    private void initAttributes() {
        if (getId() == 0) {
            setId(ViewIds.decorView);
        }
        if (style.backgroundRes != 0) {
            setBackgroundResource(style.backgroundRes);
        }
    }

    /**
     * Same height rule as createSectionParams but with no top margin; used for text and icons
     * inside a section.
     */
    private LinearLayout.LayoutParams createItemParams(int weight) {
        if (style.sectionHeight > 0) {
            return LayoutFactory.linearParams(LayoutFactory.WRAP_CONTENT, style.sectionHeight, weight);
        } else {
            return LayoutFactory.linearParams(LayoutFactory.WRAP_CONTENT, LayoutFactory.WRAP_CONTENT, weight);
        }
    }

    /**
     * Builds the bar only while topLayout is null, so later calls return at once. It reads
     * translucentStatus while building, so a setTranslucentStatus call made beforehand takes
     * effect here, while a call made afterwards must redo heights and margins itself.
     */
    private void ensureLayout() {
        if (topLayout == null) {
            topLayout = new LinearLayout(getContext());
            topLayout.setId(ViewIds.decorTopLayout);
            topLayout.setOrientation(LinearLayout.HORIZONTAL);
            if (style.topLayoutRes != 0) {
                topLayout.setBackgroundResource(style.topLayoutRes);
            }

            startLayout = new LinearLayout(getContext());
            startLayout.setOrientation(LinearLayout.HORIZONTAL);
            startLayout.setGravity(Gravity.CENTER_VERTICAL);

            centerLayout = new LinearLayout(getContext());
            centerLayout.setOrientation(LinearLayout.VERTICAL);
            if (style.leftAligned) {
                centerLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            } else {
                centerLayout.setGravity(Gravity.CENTER);
            }

            endLayout = new LinearLayout(getContext());
            endLayout.setOrientation(LinearLayout.HORIZONTAL);
            endLayout.setGravity(Gravity.CENTER_VERTICAL);

            // 0 unless translucent; with translucent status this is the status bar height, for
            // example 24 px, which pushes each section below the status bar.
            int top = getStatusOffset();
            // 中间区域占满剩余宽度
            topLayout.addView(startLayout, createSectionParams(0, top));
            topLayout.addView(centerLayout, createSectionParams(1, top));
            topLayout.addView(endLayout, createSectionParams(0, top));
            // The bar is appended last so it draws above the children already in the frame;
            // addFrameViewWithParams inserts before the last child to keep that order.
            addView(topLayout, createRootParams(getBarHeight()));

            // Children already in the frame, such as ones inflated from XML, are moved below the
            // bar now; applyTopMargin skips the bar itself.
            int topMargin = getContentMargin();
            // 增加其他顶部的View的topMargin
            applyTopMargin(topMargin);
        }
    }

    /**
     * The add methods call this only when the center is not left-aligned and their child is the
     * first in the center section. The listener is therefore attached each time they take that
     * section from empty to one child.
     */
    private void addLayoutListener() {
        topLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
    }

    // 取得高度
    private int getBarHeight() {
        if (translucentStatus) {
            // Example: a sectionHeight of 48 px with a 24 px status bar gives 72 px when
            // translucent, and 48 otherwise.
            return style.sectionHeight + Dimens.statusBarHeight;
        }
        return style.sectionHeight;
    }

    // 获取状态栏偏移量
    private int getStatusOffset() {
        if (translucentStatus) {
            return Dimens.statusBarHeight;
        }
        return 0;
    }

    // 添加处理顶部区域其他view的高度
    private int getContentMargin() {
        // With fixedTopMargin, topMarginOverride is returned as is, ignoring both the bar height
        // and translucent status; otherwise the value equals getBarHeight().
        if (style.fixedTopMargin) {
            return style.topMarginOverride;
        }
        if (translucentStatus) {
            return style.sectionHeight + Dimens.statusBarHeight;
        }
        return style.sectionHeight;
    }

    /**
     * Image buttons get a square cell of sectionHeight by sectionHeight, for example 48 by 48 px;
     * with no positive sectionHeight they wrap their content.
     */
    private LinearLayout.LayoutParams createButtonParams() {
        if (style.sectionHeight > 0) {
            return LayoutFactory.linearParams(style.sectionHeight, style.sectionHeight);
        } else {
            return LayoutFactory.wrapLinearParams();
        }
    }

    private LinearLayout.LayoutParams createWrapParams() {
        return LayoutFactory.wrapLinearParams();
    }

    // 添加中间图标
    public ImageView addCenterImage(int resId) {
        ensureLayout();
        ImageView img = createImageView(resId, null);
        centerLayout.addView(img, createButtonParams());

        // Only add methods that make this check register the listener. addCenterView and
        // addCenterViewWithParams never do, and a child added through them first keeps the count
        // above one.
        if (!style.leftAligned && centerLayout.getChildCount() == 1) {
            addLayoutListener();
        }

        return img;
    }

    // 添加左侧图标
    public ImageView addLeftImage(int resId, OnClickListener l) {
        ensureLayout();
        ImageView img = createImageView(resId, l);
        startLayout.addView(img, createButtonParams());
        return img;
    }

    // 添加图标
    public ImageView addIconImage(OnClickListener l) {
        // A style.iconRes of 0 yields an ImageView with no drawable and no matching string lookup.
        return addLeftImage(style.iconRes, l);
    }

    // 获取头部布局
    public LinearLayout getTopLayout() {
        ensureLayout();
        return topLayout;
    }

    // 添加中间文本，字符串格式
    public TextView addCenterText(CharSequence value) {
        ensureLayout();
        TextView title = createTextItem(value, 0, style.boldCenterText, null);
        centerLayout.addView(title, createWrapParams());

        if (!style.leftAligned && centerLayout.getChildCount() == 1) {
            addLayoutListener();
        }

        return title;
    }

    // 添加左侧文本
    public TextView addLeftText(CharSequence value, OnClickListener l) {
        ensureLayout();
        // The text goes into the start section with createItemParams, so its height follows
        // sectionHeight; style.leftPadding is applied on both sides.
        TextView text = createTextButton(value, style.leftPadding, l);
        startLayout.addView(text, createItemParams(0));
        return text;
    }

    // 添加左侧view
    public void addLeftView(View view) {
        ensureLayout();
        startLayout.addView(view);
    }

    /**
     * @param l 可传null
     */
    public void addTopViewWithParams(View v, FrameLayout.LayoutParams l) {
        if (l == null) {
            l = LayoutFactory.matchParentParams();
        }
        // When the bar exists, the content margin is added to the params' current topMargin,
        // unlike applyTopMargin, which replaces it; the passed params object itself is modified.
        // If the bar is built later, ensureLayout sets this margin instead.
        if (topLayout != null) {
            int offset = getContentMargin();
            l.topMargin += offset;
        }
        // Index 0 puts the view beneath every other child in drawing order.
        addView(v, 0, l);
    }

    public void addLeftViewWithParams(View v, LinearLayout.LayoutParams l) {
        ensureLayout();
        startLayout.addView(v, l);
    }

    /**
     * 设置是否全透明状态栏
     *
     * @param useTransBar 是否支持全透明状态栏
     */
    public boolean setTranslucentStatus(boolean enable, boolean useTransBar) {
        // On API 19 this applies only when useTransBar is true; on any later level it applies
        // regardless. Below 19, or on 19 with useTransBar false, it returns false and leaves the
        // flag unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (useTransBar || Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)) {
            this.translucentStatus = enable;
            // Before the bar exists only the flag is stored, and ensureLayout picks it up when
            // building.
            if (topLayout == null) {
                return true;
            }
            // Resizes the bar, shifts its sections by the status offset, then moves the other
            // children by the new content margin; each step reads the flag just set.
            setSectionHeight(getBarHeight());
            applySectionTopMargin(getStatusOffset());
            applyTopMargin(getContentMargin());
            return true;
        }
        return false;
    }

    /**
     * 添加内容区域
     */
    public void addFrameViewDefault(View v) {
        addFrameViewWithParams(v, null);
    }

    // 添加中间图标
    public ImageView addCenterIcon(int resId) {
        ensureLayout();
        ImageView img = createImageView(resId, null);
        // Unlike addCenterImage, the icon gets section-height item params rather than a square
        // cell.
        centerLayout.addView(img, createItemParams(0));

        if (!style.leftAligned && centerLayout.getChildCount() == 1) {
            addLayoutListener();
        }
        return img;
    }

    // 添加左侧图标
    public ImageView addLeftIcon(int resId, OnClickListener l) {
        ensureLayout();
        ImageView img = createImageView(resId, l);
        startLayout.addView(img, createItemParams(0));
        return img;
    }

    public LinearLayout getLeftLayout() {
        ensureLayout();
        return startLayout;
    }

    // 添加中间说明文本
    public TextView addCenterCaption(CharSequence value) {
        ensureLayout();
        TextView caption = createCaptionText(value, null);
        centerLayout.addView(caption, createWrapParams());
        if (!style.leftAligned && centerLayout.getChildCount() == 1) {
            addLayoutListener();
        }
        return caption;
    }

    // 添加右侧文本
    public TextView addRightText(CharSequence value, OnClickListener l) {
        ensureLayout();
        // Right text shares the left text's padding, color and size style fields.
        TextView text = createTextButton(value, style.leftPadding, l);
        endLayout.addView(text, createItemParams(0));
        return text;
    }

    /**
     * 添加顶部栏以下区域，默认参数View
     */
    public void addTopViewDefault(View v) {
        addTopViewWithParams(v, null);
    }

    /**
     * @param l 可传null
     */
    public void addFrameViewWithParams(View v, FrameLayout.LayoutParams l) {
        if (l == null) {
            l = LayoutFactory.matchParentParams();
        }
        // Before the bar exists the view is appended unchanged, and ensureLayout later sets its
        // margin.
        if (topLayout == null) {
            addView(v, l);
        } else {
            // Children whose gravity is exactly CENTER keep their margin, matching applyTopMargin;
            // others have the content margin added to what their params already hold.
            if (l.gravity != Gravity.CENTER) {
                int offset = getContentMargin();
                l.topMargin += offset;
            }
            // Inserts before the current last child, which is the bar as long as children arrive
            // only through these methods, so content draws under the bar.
            addView(v, getChildCount() - 1, l);
        }
    }

    // 使用指定的布局参数添加中间view
    public void addCenterViewWithParams(View v, LinearLayout.LayoutParams l) {
        ensureLayout();
        centerLayout.addView(v, l);
    }

    // 获取中间布局
    public LinearLayout getCenterLayout() {
        ensureLayout();
        return centerLayout;
    }

    // 添加中间文本，资源id格式
    public TextView addCenterTextRes(int resId) {
        // getText keeps any styling spans in the resource, whereas addCenterCaptionRes uses
        // getString and gets plain text.
        CharSequence value = getResources().getText(resId);
        return addCenterText(value);
    }

    // 添加左侧文本
    public TextView addLeftTextRes(int resId, OnClickListener l) {
        CharSequence value = getResources().getText(resId);
        return addLeftText(value, l);
    }

    // 添加中间文本作为提示,字符串格式
    public TextView addCenterHint(CharSequence value) {
        ensureLayout();
        TextView title = createHintText(value, null);
        centerLayout.addView(title, createWrapParams());

        if (!style.leftAligned && centerLayout.getChildCount() == 1) {
            addLayoutListener();
        }
        return title;
    }

    // 添加标题区域内容放在右侧区域最后
    public void addEndViewWithParams(View v, LinearLayout.LayoutParams l) {
        ensureLayout();
        endLayout.addView(v, l);
    }

    // 添加右侧图标
    public ImageView addRightImage(int resId, OnClickListener l) {
        ensureLayout();
        ImageView img = createImageView(resId, l);
        endLayout.addView(img, createButtonParams());
        return img;
    }

    public LinearLayout getRightLayout() {
        ensureLayout();
        return endLayout;
    }

    // 添加中间文本，字符串格式
    public TextView addCenterCaptionRes(int stringId) {
        String value = getResources().getString(stringId);
        return addCenterCaption(value);
    }

    // 添加标题区域内容
    public void addCenterView(View v) {
        ensureLayout();
        centerLayout.addView(v);
    }

    // 取得View高度
    public int getSectionHeight() {
        // Same value as getBarHeight: the full bar height, including the status bar when
        // translucent. It ignores fixedTopMargin and does not need the bar to exist.
        if (translucentStatus) {
            return style.sectionHeight + Dimens.statusBarHeight;
        }
        return style.sectionHeight;
    }

    // 添加右侧图标
    public ImageView addRightIcon(int resId, OnClickListener l) {
        ensureLayout();
        ImageView img = createImageView(resId, l);
        endLayout.addView(img, createItemParams(0));
        return img;
    }

    // 添加中间文本作为提示,资源id格式
    public TextView addCenterHintRes(int resId) {
        CharSequence value = getResources().getText(resId);
        return addCenterHint(value);
    }

    // 添加标题区域内容放在右侧区域最后
    public void addRightView(View v) {
        ensureLayout();
        endLayout.addView(v);
    }

    // 添加右侧文本，资源id格式
    public TextView addRightTextRes(int resId, OnClickListener l) {
        CharSequence cs = getResources().getText(resId);
        return addRightText(cs, l);
    }

    // 是否支持全透明状态栏
    public boolean isTranslucentStatus() {
        return this.translucentStatus;
    }

    // 顶部默认布局隐藏state
    public void hideTopLayout() {
        // Does nothing if the bar was never built. With fixedTopMargin, content keeps
        // topMarginOverride; otherwise margins drop to 0 and content moves up into the freed
        // space.
        if (topLayout != null) {
            if (topLayout.getVisibility() != View.GONE) {
                topLayout.setVisibility(View.GONE);
            }
            if (!style.fixedTopMargin) {
                applyTopMargin(0); // 覆盖值，恢复原状
            }
        }
    }

    // 顶部默认布局显示sate
    public void showTopLayout() {
        if (topLayout != null) {
            if (topLayout.getVisibility() != View.VISIBLE) {
                topLayout.setVisibility(View.VISIBLE);
            }
            if (!style.fixedTopMargin) {
                // Recomputes the margin instead of restoring an old value, so it reflects the
                // current translucent flag.
                applyTopMargin(getContentMargin());
            }
        }
    }

}
