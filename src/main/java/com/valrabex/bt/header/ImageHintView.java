/*
 * Shows one image hint inside a frame that starts hidden, animating the image in with a fade and
 * an overshooting scale from half size, and out with the reverse. show replaces any previous
 * image, makes the frame visible and starts the show animation, and taps on the image or the frame
 * call hide. The animating flag is shared with the animation listeners: show sets it,
 * ShowAnimationListener clears it when the show animation ends, and hide does nothing while it is
 * set, so a tap during the show animation is ignored. notifyDismiss hands the dismiss callback to
 * the view's message queue instead of calling it directly.
 */
package com.valrabex.bt.header;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rentalor.util.LayoutFactory;
import com.rentalor.ui.ActivityViewController;
import com.valrabex.bt.callback.Codes;

public class ImageHintView extends ActivityViewController implements Codes
{

    private ImageView imageView;
    /**
     * True while a show or hide animation is in progress; written here and by the animation
     * listeners, and checked by hide.
     */
    boolean           animating;
    DismissListener   listener;

    public ImageHintView(Activity activity)
    {
        super(activity);
    }

    private View createImageView()
    {
        imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setOnClickListener(new ImageClickListener(this));
        return imageView;
    }

    final void notifyDismiss()
    {
        // A zero delay still queues the callback, so the listener runs only after the current call
        // has returned rather than inside it.
        getView().postDelayed(new DismissRunnable(this), 0);
    }

    @Override
    protected View createView(Activity activity, Object... args)
    {

        FrameLayout container = new FrameLayout(activity);
        // Starts gone, so neither click handler can fire before show makes the frame visible.
        container.setVisibility(View.GONE);
        container.setOnClickListener(new ContainerClickListener(this));
        return container;
    }

    public void show(int resourceId, int gravity, int left, int top, int right, int bottom)
    {
        // Removing the earlier image keeps at most one image in the frame across repeated show
        // calls.
        if(null != imageView)
        {
            ((ViewGroup) getView()).removeView(imageView);
        }
        // Set before the animation is started, so a tap that arrives before onAnimationStart
        // cannot begin a hide.
        animating = true;
        createImageView();
        FrameLayout.LayoutParams params = LayoutFactory.wrapFrameParams();
        params.setMargins(left, top, right, bottom);
        params.gravity = gravity;
        imageView.setImageResource(resourceId);
        imageView.setLayoutParams(params);
        ((FrameLayout) getView()).addView(imageView);
        showView();
        imageView.startAnimation(createShowAnimation());
    }
    public void setListener(DismissListener listener)
    {
        this.listener = listener;
    }
    public void hide()
    {
        // Depends on show having run first, because imageView is only created there.
        if(!animating)
        {
            animating = true;
            imageView.startAnimation(createHideAnimation());
        }
    }

    public Animation createShowAnimation()
    {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(new AlphaAnimation(0.0F, 1.0F));
        // Scales from half to full size about the image's own centre, with both pivots at 0.5 of
        // its width and height.
        animationSet.addAnimation(new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F));
        animationSet.setDuration(800);
        // Tension 1.0 makes the scale run briefly past its end value before it settles.
        animationSet.setInterpolator(new OvershootInterpolator(1.0F));
        // Fill-after keeps the last frame applied after the animation ends.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new ShowAnimationListener(this));
        return animationSet;
    }

    public Animation createHideAnimation()
    {
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        animationSet.addAnimation(alphaAnimation);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0F, 0.5F, 1.0F, 0.5F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new OvershootInterpolator(1.0F));
        animationSet.setDuration(800L);
        // Here fill-after leaves the image at alpha 0 and half size once the hide animation
        // finishes.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new HideAnimationListener(this));
        return animationSet;
    }

}
