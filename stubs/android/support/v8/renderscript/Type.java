/*
 * Stand-in for android.support.v8.renderscript.Type (support renderscript-v8, not served by any registry).
 * RenderScript is a GPU/CPU compute runtime; this stand-in lets the blur code run: the width and height of an allocation.
 */
package android.support.v8.renderscript;

public class Type {

    final int width;
    final int height;

    Type(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getX() {
        return width;
    }

    public int getY() {
        return height;
    }
}
