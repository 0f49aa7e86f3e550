/*
 * Builds and runs a one-line tip bar. createView puts an icon and a message text in a horizontal
 * container that starts GONE. show fills them, makes the view visible, plays an entry animation
 * and posts a delayed auto-hide task. The animating flag, shared with the listeners, stops
 * playAnimation from starting a second exit while one runs, and style picks fade (1) or slide (any
 * other value). createView must run before show, because icon and messageView are only assigned
 * there.
 */
package com.valrabex.bt.header;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.DebugLog;
import com.rentalor.util.DensityUtils;
import com.rentalor.util.LayoutFactory;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ViewUtils;
import com.rentalor.ui.ActivityViewController;
import com.valrabex.bt.AttrRes;
import com.valrabex.bt.ColorRes;
import com.valrabex.bt.DrawableRes;
import com.valrabex.bt.callback.Codes;
import com.valrabex.bt.theme.ThemeUtils;
import com.valrabex.bt.view.BantangFontText;

/**
 * 添加成功的提示条，从顶部滑入或淡入，2秒后自动隐藏
 */
public class TipView extends ActivityViewController implements Codes
{
    /**
     * icon的大小
     */
    private static final int ICON_SIZE         = 28;
    private static final int MESSAGE_TEXT_SIZE = 13;
    private AsyncImageView   icon;
    private TextView         messageView;
    /**
     * Set when an exit starts and cleared by show, hide and TipSlideOutListener; it is
     * package-private so those listeners can write it.
     */
    boolean                  animating;
    /**
     * 自动隐藏时使用的动画类型
     */
    int                      style             = 2;
    /**
     * One instance is reused, so removeCallbacks in cancelAutoHide finds and drops the exact
     * Runnable posted earlier.
     */
    private Runnable         autoHideTask      = new AutoHideRunnable(this);

    public TipView(Activity activity)
    {
        super(activity);
    }

    /**
     * 构建提醒：成功添加至 [ 名称 ]
     */
    private CharSequence buildMessage(String goodsName)
    {
        // 名称颜色取自当前主题
        int color = ThemeUtils.getResourceId(getActivity().getTheme(), AttrRes.tipHighlightTextColor);
        // The prefix uses the fixed tip colour and the bracketed name uses the colour resource
        // from the theme attribute; a name "Lamp" gives "成功添加至 [ Lamp ] ".
        SpannableStringBuilder texts = new SpannableStringBuilder();
        texts.append(StringUtils.createStyledText("成功添加至", MESSAGE_TEXT_SIZE, getActivity().getResources().getColor(ColorRes.tipText), false));
        texts.append(StringUtils.createStyledText(" [ " + goodsName + " ] ", MESSAGE_TEXT_SIZE, getActivity().getResources().getColor(color), false));
        return texts;
    }

    private View createIcon()
    {
        icon = new AsyncImageView(getActivity());
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return icon;
    }

    private View createMessageView()
    {
        messageView = new BantangFontText(getActivity());
        messageView.setPadding(DensityUtils.dp2px(10), 0, 0, 0);
        messageView.setEllipsize(TextUtils.TruncateAt.END);
        messageView.setSingleLine();
        messageView.setGravity(Gravity.CENTER_VERTICAL);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, MESSAGE_TEXT_SIZE);
        messageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.tipRightIcon, 0);
        messageView.setCompoundDrawablePadding(DensityUtils.dp2px(10));
        return messageView;
    }

    /**
     * 2秒后自动隐藏
     */
    private void scheduleAutoHide()
    {
        // Posted on the root view, so that view must exist; the task fires 2000 ms later unless it
        // is removed first.
        getView().postDelayed(autoHideTask, 2000L);
    }

    private void cancelAutoHide()
    {
        getView().removeCallbacks(autoHideTask);
    }

    @Override
    protected View createView(Activity activity, Object... args)
    {
        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        container.setBackgroundResource(ThemeUtils.getResourceId(activity.getTheme(), AttrRes.tipBackground));
        int p = DensityUtils.dp2px(10);
        container.setPadding(p, p, p, p);
        container.setVisibility(View.GONE);
        container.addView(createIcon(), LayoutFactory.linearParams(DensityUtils.dp2px(ICON_SIZE), DensityUtils.dp2px(ICON_SIZE),
                0));
        // Weight 1 gives the text the width left after the 28 dp icon and the 10 dp paddings, and
        // the text is cut with an ellipsis there.
        LinearLayout.LayoutParams params = LayoutFactory.linearParams(LayoutFactory.MATCH_PARENT, LayoutFactory.WRAP_CONTENT, 1);
        params.gravity = Gravity.CENTER_VERTICAL;
        container.addView(createMessageView(), params);
        return container;
    }

    /**
     * @param animation 1 为淡出，其它为向上滑出
     */
    public void playAnimation(int animation)
    {
        // Ignored while an exit runs or when the bar is not visible, so repeated calls do not
        // restart the exit.
        if(!animating && ViewUtils.isVisible(getView()))
        {
            switch(animation)
            {
                case 1:
                    getView().startAnimation(createFadeOutAnimation());
                    break;
                case 2:
                    getView().startAnimation(createSlideOutAnimation());
                    break;
                default:
                    getView().startAnimation(createSlideOutAnimation());
                    break;
            }
            // The pending auto-hide task is removed so that it cannot fire after a manual exit has
            // begun.
            cancelAutoHide();
            animating = true;
        }
    }

    public void show(String imageUrl, int style)
    {
        this.style = style;
        show(imageUrl, "我的喜欢", style);
    }

    public void show(String imageUrl, String goodsName, int style)
    {
        this.style = style;
        // 加载图片
        icon.loadImage(imageUrl, ThemeUtils.getResourceId(getActivity().getTheme(), AttrRes.defaultImage));
        messageView.setText(buildMessage(goodsName));
        // Visibility is restored before the entry animation starts, since a GONE view is not
        // drawn.
        showView();
        switch(style)
        {
            case 1:
                getView().startAnimation(createFadeInAnimation());
                break;
            case 2:
                getView().startAnimation(createSlideInAnimation());
                break;
            default:
                getView().startAnimation(createSlideInAnimation());
                break;
        }
        // Cancelling before scheduling restarts the 2 s countdown when show is called again with a
        // tip already up, so an older task cannot hide the new tip early.
        cancelAutoHide();
        scheduleAutoHide();
        // Cleared so that a later playAnimation is accepted even if this show cut an exit short.
        animating = false;
    }

    public void hide()
    {
        // Drops any running or filled-after animation so that the view is hidden at once.
        getView().clearAnimation();
        cancelAutoHide();
        getView().setVisibility(View.GONE);
        animating = false;
    }

    public Animation createSlideInAnimation()
    {
        // translate to start at top
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0);
        // Moves down from one own height above its place (-1 of self) over 600 ms, so a 48 px bar
        // starts at y = -48. Overshoot tension 1 makes it pass its place slightly and settle back.
        translate.setDuration(600);
        translate.setInterpolator(new OvershootInterpolator(1.f));
        translate.setFillAfter(true);
        return translate;
    }

    public Animation createSlideOutAnimation()
    {
        // Mirror of the slide-in: it goes from its place up by its own height, for example 0 to
        // -48 px for a 48 px bar.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0F);
        animation.setInterpolator(new OvershootInterpolator(1.0F));
        animation.setDuration(600);
        animation.setFillAfter(true);
        // Fill-after keeps the bar off-screen until the listener acts at the end.
        animation.setAnimationListener(new TipSlideOutListener(this));
        return animation;
    }

    public Animation createFadeInAnimation()
    {
        // Fades in over 800 ms with no listener, so the entry never touches the animating flag.
        AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setDuration(800);
        animation.setFillAfter(true);
        return animation;
    }

    public Animation createFadeOutAnimation()
    {
        if(DebugLog.isEnabled())
        {
            DebugLog.debug("getAlphaOutAnimation");
        }
        // Fades from full to no opacity over 800 ms, and fill-after keeps it invisible once
        // finished.
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(800);
        animation.setFillAfter(true);
        animation.setAnimationListener(new TipFadeOutListener(this));
        return animation;
    }

}
