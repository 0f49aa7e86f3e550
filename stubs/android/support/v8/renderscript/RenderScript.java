/*
 * Stand-in for android.support.v8.renderscript.RenderScript (support renderscript-v8, not served by any registry).
 * RenderScript is a GPU/CPU compute runtime; this stand-in lets the blur code run: a plain context holder.
 */
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {

    final Context context;

    private RenderScript(Context context) {
        this.context = context;
    }

    public static RenderScript create(Context context) {
        return new RenderScript(context);
    }
}
