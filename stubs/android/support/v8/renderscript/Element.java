/*
 * Stand-in for android.support.v8.renderscript.Element (support renderscript-v8, not served by any registry).
 * RenderScript is a GPU/CPU compute runtime; this stand-in lets the blur code run: a pixel element tag (only RGBA 8888 is used).
 */
package android.support.v8.renderscript;

public class Element {

    private Element() {
    }

    /** 4 unsigned bytes per cell: an ARGB_8888 pixel */
    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
