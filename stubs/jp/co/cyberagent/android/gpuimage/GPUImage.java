/*
 * Stand-in for jp.co.cyberagent.android.gpuimage.GPUImage (android-gpuimage, an OpenGL renderer, not on the
 * classpath): applying a filter gives back a copy of the bitmap unchanged (the picture passes through).
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {

    private GPUImage() {
    }

    /** Renders bitmap through filter into a new bitmap; here a plain copy. */
    public static Bitmap applyFilter(Context context, GPUImageFilter filter, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Ignores filter, unlike GPUImage, which renders it.
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        return bitmap.copy(config, true);
    }
}
