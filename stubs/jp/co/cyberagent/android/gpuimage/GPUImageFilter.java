/*
 * Stand-in for jp.co.cyberagent.android.gpuimage.GPUImageFilter (android-gpuimage, not on the classpath): the base
 * type of the image filters; it holds no shader here, GPUImage passes the picture through.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {

    public GPUImageFilter() {
    }
}
