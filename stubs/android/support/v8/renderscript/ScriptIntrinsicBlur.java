/*
 * Stand-in for android.support.v8.renderscript.ScriptIntrinsicBlur (support renderscript-v8, not served by any registry).
 * RenderScript is a GPU/CPU compute runtime; this stand-in lets the blur code run: no blur is computed, forEach copies the input pixels to the output unchanged.
 */
package android.support.v8.renderscript;

public class ScriptIntrinsicBlur {

    private Allocation input;
    private float radius = 5f;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    /** the picture passes through: output gets the input's pixels */
    public void forEach(Allocation output) {
        System.arraycopy(input.pixels, 0, output.pixels, 0, Math.min(input.pixels.length, output.pixels.length));
    }
}
