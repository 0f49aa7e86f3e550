/*
 * Stand-in for android.support.v7.widget.RecyclerView (support library recyclerview-v7, not served by any
 * registry). A small working list: it asks the adapter for item view types, creates ViewHolders, binds them and
 * lays them out in a line as its LayoutManager says; notifyDataSetChanged rebinds. Only the members the project
 * calls (plus drag scrolling along the line).
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> attached = new ArrayList<ViewHolder>();
    /** holders not on screen, by view type, for reuse */
    private final SparseArray<List<ViewHolder>> pool = new SparseArray<List<ViewHolder>>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override void onChanged() {
            bindAll();
        }
    };

    private final int touchSlop;
    private float lastTouch;
    private boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.observers.remove(observer);
        }
        recycleAll();
        pool.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observers.add(observer);
        }
        scrollTo(0, 0);
        bindAll();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    private void recycleAll() {
        removeAllViewsInLayout();
        for (ViewHolder holder : attached) {
            holder.position = -1;
            List<ViewHolder> list = pool.get(holder.itemViewType);
            if (list == null) {
                list = new ArrayList<ViewHolder>();
                pool.put(holder.itemViewType, list);
            }
            list.add(holder);
        }
        attached.clear();
    }

    /** (re)creates and binds a holder for every adapter position */
    @SuppressWarnings("unchecked")
    private void bindAll() {
        recycleAll();
        if (adapter != null) {
            int count = adapter.getItemCount();
            for (int position = 0; position < count; position++) {
                int type = adapter.getItemViewType(position);
                List<ViewHolder> list = pool.get(type);
                ViewHolder holder;
                if (list != null && !list.isEmpty()) {
                    holder = list.remove(list.size() - 1);
                } else {
                    holder = adapter.onCreateViewHolder(this, type);
                    holder.itemViewType = type;
                }
                holder.position = position;
                adapter.onBindViewHolder(holder, position);
                View view = holder.itemView;
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp == null) {
                    lp = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                addViewInLayout(view, -1, lp, true);
                attached.add(holder);
            }
        }
        requestLayout();
        invalidate();
    }

    private boolean isHorizontal() {
        return layoutManager != null && layoutManager.isHorizontal();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean horizontal = isHorizontal();
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int along = 0;
        int across = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int childWidthSpec;
            int childHeightSpec;
            if (horizontal) {
                childWidthSpec = lineSpec(lp.width);
                childHeightSpec = getChildMeasureSpec(heightMeasureSpec, padV, lp.height);
            } else {
                childWidthSpec = getChildMeasureSpec(widthMeasureSpec, padH, lp.width);
                childHeightSpec = lineSpec(lp.height);
            }
            child.measure(childWidthSpec, childHeightSpec);
            if (horizontal) {
                along += child.getMeasuredWidth();
                across = Math.max(across, child.getMeasuredHeight());
            } else {
                along += child.getMeasuredHeight();
                across = Math.max(across, child.getMeasuredWidth());
            }
        }
        int wantWidth = (horizontal ? along : across) + padH;
        int wantHeight = (horizontal ? across : along) + padV;
        setMeasuredDimension(resolveSize(Math.max(wantWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(wantHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    /** along the line children take their own size; match_parent there means wrap */
    private static int lineSpec(int size) {
        if (size >= 0) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean horizontal = isHorizontal();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(x, y, x + w, y + h);
            if (horizontal) {
                x += w;
            } else {
                y += h;
            }
        }
        scrollBy(0, 0);
    }

    private int contentLength() {
        int length = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                length += isHorizontal() ? child.getMeasuredWidth() : child.getMeasuredHeight();
            }
        }
        return length;
    }

    @Override public void scrollBy(int x, int y) {
        if (isHorizontal()) {
            int max = Math.max(0, contentLength() + getPaddingLeft() + getPaddingRight() - getWidth());
            scrollTo(Math.max(0, Math.min(max, getScrollX() + x)), 0);
        } else {
            int max = Math.max(0, contentLength() + getPaddingTop() + getPaddingBottom() - getHeight());
            scrollTo(0, Math.max(0, Math.min(max, getScrollY() + y)));
        }
    }

    private float along(MotionEvent ev) {
        return isHorizontal() ? ev.getX() : ev.getY();
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = along(ev);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(along(ev) - lastTouch) > touchSlop) {
                    dragging = true;
                    lastTouch = along(ev);
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = along(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (lastTouch - along(ev));
                lastTouch = along(ev);
                if (isHorizontal()) {
                    scrollBy(delta, 0);
                } else {
                    scrollBy(0, delta);
                }
                return true;
            default:
                dragging = false;
                return true;
        }
    }

    /** Lays items out along a line; see LinearLayoutManager. */
    public abstract static class LayoutManager {
        abstract boolean isHorizontal();
    }

    abstract static class AdapterDataObserver {
        abstract void onChanged();
    }

    /** Holds an item view and the adapter position it is bound to. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int itemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** adapter position this holder was last bound to, -1 if none */
        public final int getPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    /** Gives the list its items: how many, of which view type, and how to create and bind their holders. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final List<AdapterDataObserver> observers = new ArrayList<AdapterDataObserver>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<AdapterDataObserver>(observers)) {
                o.onChanged();
            }
        }
    }
}
