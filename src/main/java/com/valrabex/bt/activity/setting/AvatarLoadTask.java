/*
 * Loads the stored avatar as compressed bytes on a background thread, then posts the account info
 * on the UI thread. A remote image address is swapped for the local cache file path before
 * compressing.
 */
package com.valrabex.bt.activity.setting;

import android.os.AsyncTask;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.DebugLog;
import com.rentalor.util.BitmapUtil;
import com.valrabex.lib.zsns.storage.SinaSessionStore;

import java.io.File;
import com.rentalor.util.UrlUtils;

class AvatarLoadTask extends AsyncTask<Void, Void, byte[]> {
    final Login login;
    final SinaSessionStore authInfo;

    AvatarLoadTask(Login login, SinaSessionStore authInfo) {
        this.login = login;
        this.authInfo = authInfo;
    }

    /**
     * Called from onPostExecute, so postAccountInfo gets the share text from the same store, along
     * with the bytes from the background step.
     */
    protected void onAvatarLoaded(byte[] bitmaps) {
        login.postAccountInfo(authInfo, authInfo.getShareText(), bitmaps);
    }

    protected byte[] loadAvatarBytes(Void... params) {
        String imageUri = authInfo.getImageUri();
        // Only a URL is redirected to the cache file; any other value is treated as a local path
        // and passed straight to the compressor.
        if (UrlUtils.isUrl(imageUri)) {
            DebugLog.info("image uri " + authInfo.getImageUri());
            File file = AsyncImageView.getCacheFile(imageUri);
            imageUri = file.getAbsolutePath();
        }
        // The value 80 is passed unchanged to BitmapUtil.compress; the result may be whatever that
        // helper returns for a missing file.
        return BitmapUtil.compress(imageUri, 80);
    }

    @Override
    protected byte[] doInBackground(Void... params) {
        return loadAvatarBytes(params);
    }

    @Override
    protected void onPostExecute(byte[] bitmaps) {
        onAvatarLoaded(bitmaps);
    }

}
