/*
 * Stand-in for android.support.v7.widget.LinearLayoutManager (support library recyclerview-v7, not served by any
 * registry): tells the RecyclerView stand-in to lay its items out in a vertical or horizontal line.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
        // Any value is kept here, while the library throws for values other than these two.
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    @Override boolean isHorizontal() {
        return orientation == HORIZONTAL;
    }
}
