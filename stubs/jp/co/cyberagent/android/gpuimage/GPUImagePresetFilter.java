/*
 * Stand-in for the preset colour filters (GPUImageFilter subclasses built with a Context, one per entry of the
 * app's filter list, named only by obfuscated letters org.a.a..r in the first commit). One class keyed by the
 * preset's list index; GPUImage passes the picture through, so no effect is rendered.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;

public class GPUImagePresetFilter extends GPUImageFilter {

    private final Context context;
    private final int preset;

    public GPUImagePresetFilter(Context context, int preset) {
        this.context = context;
        this.preset = preset;
    }

    public int getPreset() {
        return preset;
    }
}
