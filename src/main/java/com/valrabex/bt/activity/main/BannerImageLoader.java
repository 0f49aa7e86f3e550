/*
 * Watches the async image loader for the sign-in picture URL from the domain store, and passes
 * that URL to an ImageUrlCallback when loading ends, or null if it failed. The loading flag is set
 * by onLoadStart and cleared by onImageLoaded. registerListener adds this listener only while no
 * load is in progress, and unregisterListener removes it only while one is.
 */
package com.valrabex.bt.activity.main;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.asyncimage.ImageLoadListener;
import com.valrabex.bt.BtApp;

public class BannerImageLoader extends ImageLoadListener
{
    private boolean loading;
    private ImageUrlCallback callback;

    public BannerImageLoader(final ImageUrlCallback callback)
    {
        this.callback = callback;
    }

    @Override public void onLoadStart(String s, int i)
    {
        loading = true;
    }

    @Override public void onImageLoaded(String s, boolean b)
    {
        loading = false;
        if (callback != null)
        {
            // b is the loader's success flag, so on failure the callback gets null instead of the
            // URL.
            callback.onUrlResolved(b ? s : null);
        }
    }

    @Override public void onLoadProgress(String s, int i)
    {
    }

    public boolean registerListener()
    {
        if (!loading)
        {
            AsyncImageView.getLoader().addListener(BtApp.getDomainStore().getSignInPic(), this);
        }
        // Returns true whether or not a listener was added.
        return true;
    }

    public void unregisterListener()
    {
        if (loading)
        {
            AsyncImageView.getLoader().removeListener(BtApp.getDomainStore().getSignInPic(), this);
        }
    }
}
