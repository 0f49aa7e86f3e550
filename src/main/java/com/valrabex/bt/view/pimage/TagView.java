/*
 * Draws tags over a view and lets the user tap or drag them. Each tag is a red-and-white dot with
 * one, two or three partly transparent black text bubbles, joined to the dot by lines and placed
 * left, right, above or below it according to the style flags of its TagInfo. Tags are held as
 * TagItem wrappers in the tags list. A tag's pixel position comes either from addTag or from the
 * fractional x/y in its TagInfo, and setTagPosition turns that position into the touch square and
 * the measured boxes that onDraw, hit testing and hasTagOutsideBounds all read. The collapsed flag
 * and stateDirty decide whether onDraw paints anything, while collapseTags and expandTags push
 * show or hide states into every item. When touch is enabled, dispatchTouchEvent feeds down, move
 * and up into a small state machine that taps a dot, drags a tag, or reports a tap on a tag body
 * or on empty space to the click listener.
 */
package com.valrabex.bt.view.pimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.rentalor.util.CollectionUtils;
import com.rentalor.util.DebugLog;
import com.rentalor.util.DensityUtils;
import com.valrabex.bt.bean.pimage.TagInfo;
import com.valrabex.bt.callback.Codes;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签视图。
 **/
public class TagView extends View implements Codes {

    /* ==== 常量与监听器 ==== */
    private static final float TOUCH_SLOP = 10.0f;      // 触摸移动判定阈值

    private final int baseOffset = 0;
    /**
     * Radius of the red centre dot. It is painted over a white disc of radius padding, so the
     * white shows as a ring padding − dotRadius wide (2dp).
     */
    private final int dotRadius = DensityUtils.dp2px(4.0F);     // 点半径
    /**
     * padding has several jobs: it is the radius of the white disc behind the dot, the margin kept
     * around the dot in every layout box, and half the half-side of the touch square, which spans
     * 2 × padding each way.
     */
    private final int padding = DensityUtils.dp2px(6.0F);       // 内边距
    private final int gap = DensityUtils.dp2px(2.0F);           // 与线的间距
    /**
     * Upper and lower bubble rows sit 2 × lineLength above or below the dot, and each connector
     * adds lineLength horizontally.
     */
    private final int lineLength = DensityUtils.dp2px(20.0F);   // 线长度
    /**
     * Radius of the small ring drawn where a connector meets its bubble. The ring always spans 2 ×
     * ringRadius to the left of the connector's end.
     */
    private final int ringRadius = DensityUtils.dp2px(3.0F);    // 圆环半径
    private final int innerRadius = DensityUtils.dp2px(2.0F);   // 内点半径
    private final int spacing = DensityUtils.dp2px(2.0F);       // 间距
    /**
     * Height of every bubble. The arrow triangle and the rounded end each take halfTagHeight of
     * width, so a bubble is text width + tagHeight wide.
     */
    private final int tagHeight = DensityUtils.dp2px(26.0F);    // 标签高度
    private final int halfTagHeight = tagHeight / 2;            // 标签半高

    /**
     * Called at the end of every onDraw pass that draws, with the live tags list itself rather
     * than a copy.
     */
    public TagListener listener;                // 绘制完成后的回调
    public TagClickListener clickListener;      // 点击标签/空白处的回调
    /**
     * Draw order is list order, so later items paint over earlier ones. onTouchDown scans in
     * reverse so that the topmost tag wins a hit.
     */
    ArrayList<TagItem> tags = new ArrayList<TagItem>(); // 标签列表
    /**
     * Set only by an animated collapseTags or expandTags on a non-empty list. While it is set,
     * onDraw keeps drawing even when collapsed is false, so a hide animation can play; resetStates
     * restores every item and clears it before the next state change.
     */
    boolean stateDirty;                         // 状态是否被改变 若改变 则需重置

    /**
     * Defaults to false, so until setTagsEnabled(true) is called every touch goes straight to
     * View's own handling.
     */
    private boolean touchEnabled;               // 是否启用触摸
    private boolean debugDraw;                  // Debug模式绘制边框

    private Paint bgPaint;                      // 红色填充画笔
    private Paint innerDotPaint;                // 内点填充画笔（白色）
    private Paint connectorPaint;               // 引线画笔（半透明黑）
    private Paint outerDotPaint;                // 斜线与箭头画笔（半透明黑，圆角）
    private Paint textPaint;                    // 文字画笔（白色）
    private Paint borderPaint;                  // Debug边框画笔

    private boolean tapCandidate;               // 记录一次落在空白处的按下 用于后续 Up 判定点空白
    /**
     * When true, onDraw draws the tags. It starts true, and showTags sets it through collapseTags.
     */
    private boolean collapsed = true;
    /**
     * Last pointer position, used as the origin for drag deltas. onTouchMove advances it after
     * each applied move, so deltas are incremental.
     */
    private float touchX;
    private float touchY;
    /**
     * Read only when a TagItem is created, so a change affects later additions, not existing tags.
     */
    private boolean selectable;                 // 创建标签项时传入的标记
    /**
     * A single handler shared by every TagItem this view creates.
     */
    private TagEventListener eventHandler;      // 事件处理器
    /**
     * Set on a down that hits a tag's touch square or bounds. It is cleared on cancel, on an
     * unhandled up, and on the next down.
     */
    private TagItem selectedTag;                // 当前选中/触摸的标签
    /**
     * Offset from a bubble's vertical centre to its text baseline, computed once in initPaints.
     */
    private int textBaseline;                   // 文字基线
    /**
     * Created once, by the first ensureBounds call that sees a non-zero size. Later size changes
     * do not update it.
     */
    private RectF viewBounds;                   // 本视图边界（延迟初始化）

    /**
     * Both constructors build the paints and the shared event handler. Nothing is measured here
     * because width and height are still zero; tags are placed on the first draw.
     */
    public TagView(Context context) {
        super(context);
        initPaints();
        eventHandler = new TagEventHandler(this);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
        eventHandler = new TagEventHandler(this);
    }

    /* ==== 公共API ==== */

    /**
     * 设置回调
     */
    public void setListener(TagListener listener) {
        this.listener = listener;
    }

    public void setTagClickListener(TagClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 设置是否可触摸
     */
    public void setTagsEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    /**
     * 重置指定标签的状态
     */
    public boolean updateTag(TagInfo info) {
        boolean result = false;
        // Null or style-none infos return false without touching the list.
        if (info != null && !info.isStyleNone()) {
            TagItem tagItem = null;
            for (int i = 0; i < tags.size(); i++) {
                // Matched by identity, not equals, so the caller must pass the same TagInfo
                // instance that is in the list; an equal copy is not found.
                if (info == tags.get(i).info) {
                    tagItem = tags.get(i);
                    break;
                }
            }
            if (tagItem != null) {
                // The item is reset and then put into the SHOWING state, the same state addTag
                // gives a new tag, and a redraw is requested.
                tagItem.reset();
                TagItem.setState(tagItem, TagItem.STATE_SHOWING);
                invalidate();
                result = true;
            }
        }
        return result;
    }

    /**
     * 添加标签
     */
    public boolean addTag(TagInfo info, int x, int y) {
        if (info == null || info.isStyleNone()) {
            return false;
        }
        // x and y are view pixels. When positionTag later finds no bounds for the item,
        // setTagPosition measures it there and stores the position back into info as fractions of
        // the view size.
        TagItem tagItem = new TagItem(info, x, y, selectable);
        TagItem.setState(tagItem, TagItem.STATE_SHOWING);
        TagItem.setEventHandler(tagItem, eventHandler);
        // ArrayList.add always returns true, so a non-null, non-none info always yields true.
        boolean result = tags.add(tagItem);
        invalidate();
        return result;
    }

    /**
     * 批量设置标签
     */
    public boolean setTags(List<TagInfo> list, boolean isAnimationEnable) {
        boolean result = false;
        if (DebugLog.isEnabled()) {
            DebugLog.debug(TagView.class.getSimpleName(), "tagInfoList = " + list);
        }
        // An equal, same-size, non-empty list leaves the current items and their animation states
        // untouched and returns false. An empty list never counts as the same, so it always clears
        // the view.
        if (isSameTagList(list)) {
            if (DebugLog.isEnabled()) {
                DebugLog.debug(TagView.class.getSimpleName(), "checkTagInfoList the same");
            }
        } else {
            // resetStates also clears stateDirty. Without that, when isAnimationEnable is false, a
            // leftover hide flag would make onDraw draw the new items anyway.
            resetStates();
            tags.clear();
            if (!CollectionUtils.isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    // These items get no pixel coordinates here. positionTag places them on first
                    // draw from the fractional x/y in each TagInfo, or skips them when those are
                    // unset.
                    TagItem tagItem = new TagItem(list.get(i), selectable);
                    TagItem.setEventHandler(tagItem, eventHandler);
                    tags.add(tagItem);
                }
            }
            // Because collapsed = true is the drawn state, passing false builds the items but
            // leaves them undrawn until collapseTags or showTags is called.
            collapsed = isAnimationEnable;
            invalidate();
            result = true;
        }
        return result;
    }

    /**
     * 获取标签数量
     */
    public int getTagCount() {
        return tags == null ? 0 : tags.size();
    }

    /**
     * Only affects TagItems created afterwards by addTag or setTags.
     */
    public void setAddTagEnabled(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * 移除标签
     */
    public boolean removeTag(TagInfo tag) {
        boolean result = false;
        if (tag != null) {
            for (int i = 0; i < tags.size(); i++) {
                // Identity comparison, as in updateTag. At most the first matching item is
                // removed, and a redraw happens only if one was.
                if (tags.get(i).info == tag) {
                    tags.remove(i);
                    result = true;
                    break;
                }
            }
            if (result) {
                invalidate();
            }
            return result;
        }
        return result;
    }

    /**
     * 折叠标签
     */
    public void collapseTags(boolean animate) {
        // Tags are already in the drawn state, so the call returns without changing any item.
        if (collapsed) {
            return;
        }
        // Restores items left mid-animation by an earlier animated call, and clears stateDirty
        // before the new states are assigned.
        resetStates();
        for (int i = 0; i < tags.size(); i++) {
            if (animate) {
                // With animate, each item enters SHOWING; otherwise each goes straight to
                // STATE_NONE.
                TagItem.setState(tags.get(i), TagItem.STATE_SHOWING);
            } else {
                TagItem.setState(tags.get(i), TagItem.STATE_NONE);
            }
        }
        collapsed = true;
        // stateDirty is set only when there is something to animate. While it is set, the next
        // collapse, expand or setTags first restores every item.
        if (animate && !CollectionUtils.isEmpty(tags)) {
            stateDirty = true;
        } else {
            stateDirty = false;
        }
        invalidate();
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    /**
     * 标签是否正在显示（collapsed 为 true 时绘制标签）
     */
    public boolean isTagsShown() {
        // Returns the same flag as isCollapsed.
        return collapsed;
    }

    /**
     * 显示标签（collapseTags 把标签切到绘制状态）
     */
    public void showTags(boolean animate) {
        // Showing is collapseTags, since collapsed = true is the state in which onDraw draws.
        collapseTags(animate);
    }

    /**
     * 隐藏标签（expandTags 把标签切到不绘制状态）
     */
    public void hideTags(boolean animate) {
        // Hiding is expandTags, which sets collapsed to false so onDraw stops drawing once no hide
        // animation remains.
        expandTags(animate);
    }

    /**
     * Items are restored only when the last collapse or expand was animated. In every case
     * stateDirty ends false.
     */
    public void resetStates() {
        if (stateDirty) {
            for (int i = 0; i < tags.size(); i++) {
                TagItem.restoreState(tags.get(i), true);
            }
        }
        stateDirty = false;
    }

    /**
     * 展开标签
     */
    public void expandTags(boolean animate) {
        // Already hidden, so the call returns without changing any item.
        if (!collapsed) {
            return;
        }
        resetStates();
        for (int i = 0; i < tags.size(); i++) {
            if (animate) {
                // An animated hide puts every item in HIDING and sets stateDirty below. This keeps
                // onDraw painting the items while collapsed is false.
                TagItem.setState(tags.get(i), TagItem.STATE_HIDING);
            } else {
                TagItem.setState(tags.get(i), TagItem.STATE_NONE);
            }
        }
        collapsed = false;
        if (animate && !CollectionUtils.isEmpty(tags)) {
            stateDirty = true;
        } else {
            stateDirty = false;
        }
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean result;
        // With touch off, or before the view has a non-zero size, events go to View's handling
        // without any hit testing.
        if (!touchEnabled || !ensureBounds()) {
            result = super.dispatchTouchEvent(event);
        } else {
            float x = event.getX();
            float y = event.getY();
            boolean handled = false;
            // getAction() keeps pointer-index bits, so secondary-pointer down and up actions fall
            // into default and are ignored here.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    handled = onTouchDown(x, y);
                    break;
                case MotionEvent.ACTION_UP:
                    handled = onTouchUp(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    handled = onTouchMove(x, y);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // Cancel drops the selection. handled stays false, so super also receives the
                    // event.
                    cancelTouch();
                    break;
                default:
                    break;
            }
            // Any event not consumed still reaches super, for example a move on a tapped dot, or
            // an up that is neither a tap nor a click.
            result = handled ? true : super.dispatchTouchEvent(event);
        }
        return result;
    }

    /**
     * 获取所有标签信息
     */
    public ArrayList<TagInfo> getTags() {
        // The new list holds the same TagInfo objects. Changes to an info affect the view, but
        // adding to or removing from the returned list does not.
        ArrayList<TagInfo> infos = new ArrayList<TagInfo>(tags.size());
        for (int i = 0; i < tags.size(); i++) {
            infos.add(tags.get(i).info);
        }
        return infos;
    }

    /**
     * 标签是否越界
     */
    public boolean hasTagOutsideBounds() {
        boolean result = false;
        // Returns true as soon as one tag's bounds are not wholly inside the view rectangle. It
        // relies on viewBounds having been set by ensureBounds during an earlier draw or touch.
        if (!CollectionUtils.isEmpty(tags)) {
            for (int i = 0; i < tags.size(); i++) {
                if (!viewBounds.contains(tags.get(i).bounds)) {
                    return true;
                }
            }
            return result;
        }
        return result;
    }

    /* ==== 绘制主流程 ==== */

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Records the view rectangle on the first draw with a non-zero size.
        ensureBounds();
        // Drawing is skipped only when tags are in the hidden state and no animated hide is still
        // pending.
        if (!collapsed && !stateDirty) {
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            TagItem tagItem = tags.get(i);
            // Each item is positioned lazily here, so tags set before layout are placed with the
            // real width and height.
            drawTagItem(canvas, tagItem);
        }
        // 绘制完成回调
        if (listener != null) {
            // Runs after every pass that reached the loop, even when the list is empty.
            listener.onTagsDrawn(tags);
        }
    }

    /**
     * 确定标签位置，无坐标时返回 false
     */
    private boolean positionTag(TagItem tagItem) {
        boolean result = true;
        // Items whose bounds are already measured keep their position. setTagPosition is what
        // fills bounds, and a drag moves them through it.
        if (!tagItem.hasBounds()) {
            if (tagItem.isPositionUnset()) {
                // With neither a pixel position nor fractions, the tag is skipped (false) and not
                // drawn this pass.
                if (tagItem.info.isXYNone()) {
                    result = false;
                } else {
                    // Fractions are scaled by the current size. For example, x 0.25 in an 800 px
                    // wide view places the dot at 200.
                    TagView.this.setTagPosition(tagItem, tagItem.info.getX() * getWidth(),
                            tagItem.info.getY() * getHeight(), false);
                }
            } else {
                // Pixel coordinates kept on the item, such as those from addTag, are measured as
                // they are.
                TagView.this.setTagPosition(tagItem, tagItem.x, tagItem.y, false);
            }
        }
        return result;
    }

    /**
     * 绘制单个标签项
     */
    private void drawTagItem(Canvas canvas, TagItem tagItem) {
        boolean positioned = positionTag(tagItem);
        // Hidden items draw nothing, not even the debug outline.
        if (positioned && !tagItem.isHidden()) {
            drawDebugBounds(canvas, tagItem);
            drawByStyle(canvas, tagItem);
        }
    }

    private void drawDebugBounds(Canvas canvas, TagItem tagItem) {
        // Outlines both the full tag bounds and the dot's touch square in red.
        if (debugDraw) {
            canvas.drawRect(tagItem.bounds, borderPaint);
            canvas.drawRect(tagItem.touchRect, borderPaint);
        }
    }

    private void drawByStyle(Canvas canvas, TagItem tagItem) {
        // Styles are tested one, two, three in order. An info matching none of them draws nothing.
        if (tagItem.info.isStyleOne()) {
            drawStyleOne(canvas, tagItem);
        } else if (tagItem.info.isStyleTwo()) {
            drawStyleTwo(canvas, tagItem);
        } else if (tagItem.info.isStyleThree()) {
            drawStyleThree(canvas, tagItem);
        }
    }

    /* 样式一：单文本（带箭头） */
    private void drawStyleOne(Canvas canvas, TagItem tagItem) {
        // Style one is a single bubble to the right or left of the dot, with its arrow tip padding
        // + spacing from the dot centre.
        boolean takeRight = tagItem.info.isStyleOneRight();
        // While animating, the clip shows only clipWidth pixels of the bounds, measured from the
        // edge on the dot's side, so the tag is revealed outward from the dot.
        if (tagItem.isAnimating()) {
            canvas.save();
            if (tagItem.info.isStyleOneRight()) {
                canvas.clipRect(tagItem.bounds.left, tagItem.bounds.top,
                        tagItem.bounds.left + tagItem.clipWidth, tagItem.bounds.bottom);
            } else {
                canvas.clipRect(tagItem.bounds.right - tagItem.clipWidth, tagItem.bounds.top,
                        tagItem.bounds.right, tagItem.bounds.bottom);
            }
            drawDotPair(canvas, tagItem);
            // At 1 px per dp, with padding 6 and spacing 2, a right-facing tag at x 100 puts the
            // arrow tip at 108.
            drawArrowBubble(canvas, takeRight ? (int) tagItem.x + padding + spacing : (int) tagItem.x
                    - (padding + spacing), (int) tagItem.y, tagItem.info.getText1(), tagItem.width2, takeRight);
            canvas.restore();
        } else {
            drawDotPair(canvas, tagItem);
            drawArrowBubble(canvas, takeRight ? (int) tagItem.x + padding + spacing : (int) tagItem.x
                    - (padding + spacing), (int) tagItem.y, tagItem.info.getText1(), tagItem.width2, takeRight);
        }
    }

    /* 样式二：双文本布局 */
    private void drawStyleTwo(Canvas canvas, TagItem tagItem) {
        // RightAll places both bubbles on the right: text1 above the dot and text2 below it.
        if (tagItem.info.isStyleTwoRightAll()) {
            if (tagItem.isAnimating()) {
                canvas.save();
                // The clip grows from bounds.left, which is padding behind the dot, toward the
                // right.
                canvas.clipRect(tagItem.bounds.left, tagItem.bounds.top, tagItem.bounds.left + tagItem.clipWidth,
                        tagItem.bounds.bottom);
                drawDotPair(canvas, tagItem);
                drawFirstText(canvas, tagItem, tagItem.info.getText1(), tagItem.width1, true);
                drawTertiaryText(canvas, tagItem, tagItem.info.getText2(), tagItem.width3, true);
                canvas.restore();
            } else {
                drawDotPair(canvas, tagItem);
                drawFirstText(canvas, tagItem, tagItem.info.getText1(), tagItem.width1, true);
                drawTertiaryText(canvas, tagItem, tagItem.info.getText2(), tagItem.width3, true);
            }
        } else if (tagItem.info.isStyleTwoLeftAll()) {
            // LeftAll mirrors RightAll, with the clip growing from bounds.right toward the left.
            if (tagItem.isAnimating()) {
                canvas.save();
                canvas.clipRect(tagItem.bounds.right - tagItem.clipWidth, tagItem.bounds.top, tagItem.bounds.right,
                        tagItem.bounds.bottom);
                drawDotPair(canvas, tagItem);
                drawFirstText(canvas, tagItem, tagItem.info.getText1(), tagItem.width1, false);
                drawTertiaryText(canvas, tagItem, tagItem.info.getText2(), tagItem.width3, false);
                canvas.restore();
            } else {
                drawDotPair(canvas, tagItem);
                drawFirstText(canvas, tagItem, tagItem.info.getText1(), tagItem.width1, false);
                drawTertiaryText(canvas, tagItem, tagItem.info.getText2(), tagItem.width3, false);
            }
        } else if (tagItem.info.isStyleTwoRightTop()) {
            // RightTop sends text2 up to the right and text1 down to the left. width1 was measured
            // from text2 in measureStyleTwo to match. The clip is centred on the dot, clipWidth
            // each way, because this tag spreads to both sides.
            if (tagItem.isAnimating()) {
                canvas.save();
                canvas.clipRect(tagItem.x - tagItem.clipWidth, tagItem.bounds.top, tagItem.x + tagItem.clipWidth,
                        tagItem.bounds.bottom);
                drawDotPair(canvas, tagItem);
                drawFirstText(canvas, tagItem, tagItem.info.getText2(), tagItem.width1, true);
                drawTertiaryText(canvas, tagItem, tagItem.info.getText1(), tagItem.width3, false);
                canvas.restore();
            } else {
                drawDotPair(canvas, tagItem);
                drawFirstText(canvas, tagItem, tagItem.info.getText2(), tagItem.width1, true);
                drawTertiaryText(canvas, tagItem, tagItem.info.getText1(), tagItem.width3, false);
            }
        } else if (tagItem.info.isStyleTwoLeftTop()) {
            // LeftTop sends text1 up to the left and text2 down to the right, with the same
            // centred clip.
            if (tagItem.isAnimating()) {
                canvas.save();
                canvas.clipRect(tagItem.x - tagItem.clipWidth, tagItem.bounds.top, tagItem.x + tagItem.clipWidth,
                        tagItem.bounds.bottom);
                drawDotPair(canvas, tagItem);
                drawFirstText(canvas, tagItem, tagItem.info.getText1(), tagItem.width1, false);
                drawTertiaryText(canvas, tagItem, tagItem.info.getText2(), tagItem.width3, true);
                canvas.restore();
            } else {
                drawDotPair(canvas, tagItem);
                drawFirstText(canvas, tagItem, tagItem.info.getText1(), tagItem.width1, false);
                drawTertiaryText(canvas, tagItem, tagItem.info.getText2(), tagItem.width3, true);
            }
        }
    }

    /* 样式三：三文本布局 */
    private void drawStyleThree(Canvas canvas, TagItem tagItem) {
        // RightAll for three texts: text1 in the upper row, text2 level with the dot, text3 in the
        // lower row, all on the right.
        if (tagItem.info.isStyleThreeRightAll()) {
            if (tagItem.isAnimating()) {
                canvas.save();
                canvas.clipRect(tagItem.bounds.left, tagItem.bounds.top, tagItem.bounds.left + tagItem.clipWidth,
                        tagItem.bounds.bottom);
                drawDotPair(canvas, tagItem);
                drawFirstText(canvas, tagItem, tagItem.info.getText1(), tagItem.width1, true);
                drawSecondaryText(canvas, tagItem, tagItem.info.getText2(), tagItem.width2, true);
                drawTertiaryText(canvas, tagItem, tagItem.info.getText3(), tagItem.width3, true);
                canvas.restore();
            } else {
                drawDotPair(canvas, tagItem);
                drawFirstText(canvas, tagItem, tagItem.info.getText1(), tagItem.width1, true);
                drawSecondaryText(canvas, tagItem, tagItem.info.getText2(), tagItem.width2, true);
                drawTertiaryText(canvas, tagItem, tagItem.info.getText3(), tagItem.width3, true);
            }
        } else if (tagItem.info.isStyleThreeLeftAll()) {
            if (tagItem.isAnimating()) {
                canvas.save();
                canvas.clipRect(tagItem.bounds.right - tagItem.clipWidth, tagItem.bounds.top, tagItem.bounds.right,
                        tagItem.bounds.bottom);
                drawDotPair(canvas, tagItem);
                drawFirstText(canvas, tagItem, tagItem.info.getText1(), tagItem.width1, false);
                drawSecondaryText(canvas, tagItem, tagItem.info.getText2(), tagItem.width2, false);
                drawTertiaryText(canvas, tagItem, tagItem.info.getText3(), tagItem.width3, false);
                canvas.restore();
            } else {
                drawDotPair(canvas, tagItem);
                drawFirstText(canvas, tagItem, tagItem.info.getText1(), tagItem.width1, false);
                drawSecondaryText(canvas, tagItem, tagItem.info.getText2(), tagItem.width2, false);
                drawTertiaryText(canvas, tagItem, tagItem.info.getText3(), tagItem.width3, false);
            }
        } else if (tagItem.info.isStyleThreeRightSingle()) {
            // RightSingle puts only the middle bubble (text3) on the right. text1 goes up-left and
            // text2 down-left, in the same order as the widths measured in measureStyleThree.
            if (tagItem.isAnimating()) {
                canvas.save();
                canvas.clipRect(tagItem.x - tagItem.clipWidth, tagItem.bounds.top, tagItem.x + tagItem.clipWidth,
                        tagItem.bounds.bottom);
                drawDotPair(canvas, tagItem);
                drawFirstText(canvas, tagItem, tagItem.info.getText1(), tagItem.width1, false);
                drawSecondaryText(canvas, tagItem, tagItem.info.getText3(), tagItem.width2, true);
                drawTertiaryText(canvas, tagItem, tagItem.info.getText2(), tagItem.width3, false);
                canvas.restore();
            } else {
                drawDotPair(canvas, tagItem);
                drawFirstText(canvas, tagItem, tagItem.info.getText1(), tagItem.width1, false);
                drawSecondaryText(canvas, tagItem, tagItem.info.getText3(), tagItem.width2, true);
                drawTertiaryText(canvas, tagItem, tagItem.info.getText2(), tagItem.width3, false);
            }
        } else if (tagItem.info.isStyleThreeLeftSingle()) {
            // LeftSingle puts only the middle bubble (text1) on the left. text2 goes up-right and
            // text3 down-right.
            if (tagItem.isAnimating()) {
                canvas.save();
                canvas.clipRect(tagItem.x - tagItem.clipWidth, tagItem.bounds.top, tagItem.x + tagItem.clipWidth,
                        tagItem.bounds.bottom);
                drawDotPair(canvas, tagItem);
                drawFirstText(canvas, tagItem, tagItem.info.getText2(), tagItem.width1, true);
                drawSecondaryText(canvas, tagItem, tagItem.info.getText1(), tagItem.width2, false);
                drawTertiaryText(canvas, tagItem, tagItem.info.getText3(), tagItem.width3, true);
                canvas.restore();
            } else {
                drawDotPair(canvas, tagItem);
                drawFirstText(canvas, tagItem, tagItem.info.getText2(), tagItem.width1, true);
                drawSecondaryText(canvas, tagItem, tagItem.info.getText1(), tagItem.width2, false);
                drawTertiaryText(canvas, tagItem, tagItem.info.getText3(), tagItem.width3, true);
            }
        }
    }

    /* ==== 文本绘制工具方法 ==== */

    /**
     * 绘制第一行文本
     */
    private void drawFirstText(Canvas canvas, TagItem tagItem, String text, int width, boolean drawRightToLeft) {
        float startX, startY, endX, endY;

        // true draws on the right. The slanted line starts just outside the red dot, padding + gap
        // above the centre, and ends padding + lineLength out and 2 × lineLength up, where
        // drawBubble continues horizontally. At 1 px per dp, a dot at (100, 100) gives a line from
        // (104, 92) to (126, 60).
        if (drawRightToLeft) {
            // 右侧绘制
            startX = tagItem.x + dotRadius;
            startY = tagItem.y - padding - gap;
            endX = tagItem.x + padding + lineLength;
            endY = tagItem.y - lineLength * 2;
        } else {
            // 左侧绘制
            startX = tagItem.x - dotRadius;
            startY = tagItem.y - padding - gap;
            endX = tagItem.x - padding - lineLength;
            endY = tagItem.y - lineLength * 2;
        }

        // The slanted line uses outerDotPaint. The horizontal connector inside drawBubble uses
        // connectorPaint.
        canvas.drawLine(startX, startY, endX, endY, outerDotPaint);
        drawBubble(canvas, (int) endX, (int) endY, text, width, drawRightToLeft);
    }

    private void drawTertiaryText(Canvas canvas, TagItem tagItem, String text, int width, boolean drawRightToLeft) {
        float startX, startY, endX, endY;

        // Mirror of drawFirstText below the dot. The x values are the same and the y offsets
        // change sign, so this bubble row sits 2 × lineLength under the centre.
        if (drawRightToLeft) {
            startX = tagItem.x + dotRadius;
            startY = tagItem.y + padding + gap;
            endX = tagItem.x + padding + lineLength;
            endY = tagItem.y + lineLength * 2;
        } else {
            startX = tagItem.x - dotRadius;
            startY = tagItem.y + padding + gap;
            endX = tagItem.x - padding - lineLength;
            endY = tagItem.y + lineLength * 2;
        }

        canvas.drawLine(startX, startY, endX, endY, outerDotPaint);
        drawBubble(canvas, (int) endX, (int) endY, text, width, drawRightToLeft);
    }

    private void drawSecondaryText(Canvas canvas, TagItem tagItem, String text, int width, boolean drawRightToLeft) {
        // The middle row has no slanted line. Its horizontal connector starts padding + gap from
        // the dot centre, at the dot's own y.
        int offset = padding + gap;
        int centerX = drawRightToLeft ? (int) tagItem.x + offset : (int) tagItem.x - offset;
        drawBubble(canvas, centerX, (int) tagItem.y, text, width, drawRightToLeft);
    }

    /**
     * 绘制点对（白色外圈+红色内点）
     */
    private void drawDotPair(Canvas canvas, TagItem tagItem) {
        // Order matters: the white disc of radius padding is drawn first and the smaller red dot
        // on top, which leaves a white ring.
        canvas.drawCircle(tagItem.x, tagItem.y, padding, innerDotPaint);
        canvas.drawCircle(tagItem.x, tagItem.y, dotRadius, bgPaint);
    }

    /**
     * 绘制横线、小圆环与箭头气泡
     */
    private void drawBubble(Canvas canvas, int cx, int cy, String text, int textWidth, boolean drawRightToLeft) {
        // The connector runs lineLength from (cx, cy) toward the bubble side and ends at tipX.
        drawConnector(canvas, cx, cy, drawRightToLeft);
        int tipX = drawRightToLeft ? cx + lineLength : cx - lineLength;
        // With mirror false, the ring always spans tipX − 2 × ringRadius to tipX. That is why the
        // left-side recX also subtracts 2 × ringRadius: the arrow tip then sits spacing beyond the
        // ring on either side.
        drawDot(canvas, tipX, cy, false);
        int recX = drawRightToLeft ? tipX + spacing : tipX - ringRadius * 2 - spacing;
        drawArrowBubble(canvas, recX, cy, text, textWidth, drawRightToLeft);
    }

    /* 绘制小圆环（外圆+白色内点） */
    private void drawDot(Canvas canvas, float x, float y, boolean mirror) {
        // mirror true would centre the ring to the right of x instead. drawBubble always passes
        // false.
        float centerX = mirror ? x + ringRadius : x - ringRadius;
        canvas.drawCircle(centerX, y, ringRadius, connectorPaint);
        canvas.drawCircle(centerX, y, innerRadius, innerDotPaint);
    }

    private void drawConnector(Canvas canvas, float x, float y, boolean mirror) {
        float endX = mirror ? x + lineLength : x - lineLength;
        canvas.drawLine(x, y, endX, y, connectorPaint);
    }

    private void drawArrowBubble(Canvas canvas, int x, int y, String text, int textWidth, boolean rightToLeft) {
        // 绘制箭头三角形
        Path arrow = new Path();
        // The triangle's apex is at (x, y), pointing back toward the dot. Its base is
        // halfTagHeight away and tagHeight tall, so it matches the bubble's full height.
        arrow.moveTo(x, y);
        if (rightToLeft) {
            arrow.lineTo(x + halfTagHeight, y - halfTagHeight);
            arrow.lineTo(x + halfTagHeight, y + halfTagHeight);
        } else {
            arrow.lineTo(x - halfTagHeight, y - halfTagHeight);
            arrow.lineTo(x - halfTagHeight, y + halfTagHeight);
        }
        arrow.close();
        // The CornerPathEffect on outerDotPaint rounds the triangle's corners.
        canvas.drawPath(arrow, outerDotPaint);

        // 绘制气泡背景
        if (rightToLeft) {
            // The body rectangle covers textWidth after the triangle, and a half-disc of radius
            // halfTagHeight centred on its far edge rounds the end. With tagHeight 26 and
            // textWidth 50 at 1 px per dp and x 100, the body runs from 113 to 163 and the arc
            // reaches 176.
            float rightEdge = x + textWidth + halfTagHeight;
            canvas.drawRect(new RectF(x + halfTagHeight, y - halfTagHeight, rightEdge, y + halfTagHeight),
                    connectorPaint);
            // Start −90° with sweep 180° draws the right half of the circle. useCenter true fills
            // it as a wedge, so it joins the rectangle without a gap.
            canvas.drawArc(new RectF(rightEdge - halfTagHeight, y - halfTagHeight, rightEdge + halfTagHeight, y
                    + halfTagHeight), -90, 180, true, connectorPaint);
            // The text starts where the body starts and sits on the baseline offset computed in
            // initPaints.
            canvas.drawText(text, x + halfTagHeight, y + textBaseline, textPaint);
        } else {
            float leftEdge = x - textWidth - halfTagHeight;
            canvas.drawRect(new RectF(leftEdge, y - halfTagHeight, x - halfTagHeight, y + halfTagHeight),
                    connectorPaint);
            // Start −270° (the same as 90°, straight down) sweeping 180° clockwise covers the left
            // half of the circle.
            canvas.drawArc(new RectF(leftEdge - halfTagHeight, y - halfTagHeight, leftEdge + halfTagHeight, y
                    + halfTagHeight), -270, 180, true, connectorPaint);
            canvas.drawText(text, leftEdge, y + textBaseline, textPaint);
        }
    }

    /* ==== 测量与布局工具方法 ==== */

    /**
     * 测量 Style One
     */
    private void measureStyleOne(TagItem tagItem) {
        // The text width is truncated to int. Style one's bounds are exactly its single text box.
        tagItem.width2 = (int) textPaint.measureText(tagItem.info.getText1());
        layoutTextRect(tagItem, tagItem.info.isStyleOneRight());
        tagItem.bounds.set(tagItem.textBox);
        tagItem.boundsWidth = tagItem.bounds.width();
    }

    /**
     * 测量 Style Two
     */
    private void measureStyleTwo(TagItem tagItem) {
        // Each branch measures the texts in the same order its matching draw branch passes them,
        // then unions the upper-row box and the lower-row box into bounds.
        if (tagItem.info.isStyleTwoRightAll()) {
            tagItem.width1 = (int) textPaint.measureText(tagItem.info.getText1());
            tagItem.width3 = (int) textPaint.measureText(tagItem.info.getText2());
            layoutLeftBox(tagItem, true);
            layoutOuterBox(tagItem, true);
            tagItem.bounds.setEmpty();
            tagItem.bounds.union(tagItem.bubbleBox);
            tagItem.bounds.union(tagItem.outerBox);
            tagItem.boundsWidth = tagItem.bounds.width();
        } else if (tagItem.info.isStyleTwoLeftAll()) {
            tagItem.width1 = (int) textPaint.measureText(tagItem.info.getText1());
            tagItem.width3 = (int) textPaint.measureText(tagItem.info.getText2());
            layoutLeftBox(tagItem, false);
            layoutOuterBox(tagItem, false);
            tagItem.bounds.setEmpty();
            tagItem.bounds.union(tagItem.bubbleBox);
            tagItem.bounds.union(tagItem.outerBox);
            tagItem.boundsWidth = tagItem.bounds.width();
        } else if (tagItem.info.isStyleTwoRightTop()) {
            tagItem.width1 = (int) textPaint.measureText(tagItem.info.getText2());
            tagItem.width3 = (int) textPaint.measureText(tagItem.info.getText1());
            layoutLeftBox(tagItem, true);
            layoutOuterBox(tagItem, false);
            tagItem.bounds.setEmpty();
            tagItem.bounds.union(tagItem.bubbleBox);
            tagItem.bounds.union(tagItem.outerBox);
            // For a tag spread to both sides, boundsWidth is the reach from the dot to the far
            // edge of the wider side. For example, when the upper-right text is wider (width1 >
            // width3), it is bounds.right − x, which matches the clip of x ± clipWidth in
            // drawStyleTwo.
            tagItem.boundsWidth = tagItem.width1 > tagItem.width3 ? tagItem.bounds.right - tagItem.x
                    : tagItem.x - tagItem.bounds.left;
        } else if (tagItem.info.isStyleTwoLeftTop()) {
            tagItem.width1 = (int) textPaint.measureText(tagItem.info.getText1());
            tagItem.width3 = (int) textPaint.measureText(tagItem.info.getText2());
            layoutLeftBox(tagItem, false);
            layoutOuterBox(tagItem, true);
            tagItem.bounds.setEmpty();
            tagItem.bounds.union(tagItem.bubbleBox);
            tagItem.bounds.union(tagItem.outerBox);
            tagItem.boundsWidth = tagItem.width3 > tagItem.width1 ? tagItem.bounds.right - tagItem.x
                    : tagItem.x - tagItem.bounds.left;
        }
    }

    /**
     * 测量 Style Three
     */
    private void measureStyleThree(TagItem tagItem) {
        // Style three also unions the middle-row textBox, so bounds covers all three rows.
        if (tagItem.info.isStyleThreeRightAll()) {
            tagItem.width1 = (int) textPaint.measureText(tagItem.info.getText1());
            tagItem.width2 = (int) textPaint.measureText(tagItem.info.getText2());
            tagItem.width3 = (int) textPaint.measureText(tagItem.info.getText3());
            layoutLeftBox(tagItem, true);
            layoutRightBox(tagItem, true);
            layoutOuterBox(tagItem, true);
            tagItem.bounds.setEmpty();
            tagItem.bounds.union(tagItem.bubbleBox);
            tagItem.bounds.union(tagItem.textBox);
            tagItem.bounds.union(tagItem.outerBox);
            tagItem.boundsWidth = tagItem.bounds.width();
        } else if (tagItem.info.isStyleThreeLeftAll()) {
            tagItem.width1 = (int) textPaint.measureText(tagItem.info.getText1());
            tagItem.width2 = (int) textPaint.measureText(tagItem.info.getText2());
            tagItem.width3 = (int) textPaint.measureText(tagItem.info.getText3());
            layoutLeftBox(tagItem, false);
            layoutRightBox(tagItem, false);
            layoutOuterBox(tagItem, false);
            tagItem.bounds.setEmpty();
            tagItem.bounds.union(tagItem.bubbleBox);
            tagItem.bounds.union(tagItem.textBox);
            tagItem.bounds.union(tagItem.outerBox);
            tagItem.boundsWidth = tagItem.bounds.width();
        } else if (tagItem.info.isStyleThreeRightSingle()) {
            tagItem.width1 = (int) textPaint.measureText(tagItem.info.getText1());
            tagItem.width2 = (int) textPaint.measureText(tagItem.info.getText3());
            tagItem.width3 = (int) textPaint.measureText(tagItem.info.getText2());
            layoutLeftBox(tagItem, false);
            layoutRightBox(tagItem, true);
            layoutOuterBox(tagItem, false);
            tagItem.bounds.setEmpty();
            tagItem.bounds.union(tagItem.bubbleBox);
            tagItem.bounds.union(tagItem.textBox);
            tagItem.bounds.union(tagItem.outerBox);
            // topWidth is the wider of the two rows on the left. Whichever side is wider, the
            // middle row on the right or the left rows, decides the reach from the dot.
            float topWidth = tagItem.bubbleBox.width() > tagItem.outerBox.width() ? tagItem.bubbleBox.width()
                    : tagItem.outerBox.width();
            tagItem.boundsWidth = tagItem.textBox.width() > topWidth ? tagItem.bounds.right - tagItem.x
                    : tagItem.x - tagItem.bounds.left;
        } else if (tagItem.info.isStyleThreeLeftSingle()) {
            tagItem.width1 = (int) textPaint.measureText(tagItem.info.getText2());
            tagItem.width2 = (int) textPaint.measureText(tagItem.info.getText1());
            tagItem.width3 = (int) textPaint.measureText(tagItem.info.getText3());
            layoutLeftBox(tagItem, true);
            layoutRightBox(tagItem, false);
            layoutOuterBox(tagItem, true);
            tagItem.bounds.setEmpty();
            tagItem.bounds.union(tagItem.bubbleBox);
            tagItem.bounds.union(tagItem.textBox);
            tagItem.bounds.union(tagItem.outerBox);
            float topWidth = tagItem.bubbleBox.width() > tagItem.outerBox.width() ? tagItem.bubbleBox.width()
                    : tagItem.outerBox.width();
            // Mirror of RightSingle: here the upper and lower rows are on the right and the middle
            // row is on the left.
            tagItem.boundsWidth = topWidth > tagItem.textBox.width() ? tagItem.bounds.right - tagItem.x
                    : tagItem.x - tagItem.bounds.left;
        }
    }

    private void layoutTextRect(TagItem tagItem, boolean rightToLeft) {
        // totalWidth adds padding behind the dot, padding + spacing up to the arrow tip, and
        // tagHeight for the arrow and the rounded end. At 1 px per dp that is 6 + 6 + 2 + 26 = 40,
        // so a 50 px text at x 100 gives a box from 94 to 184.
        int totalWidth = padding + padding + spacing + tagHeight;
        if (rightToLeft) {
            tagItem.textBox.set(tagItem.x - padding, tagItem.y - tagHeight / 2, tagItem.x - padding
                    + totalWidth + tagItem.width2, tagItem.y + tagHeight / 2);
        } else {
            tagItem.textBox.set(tagItem.x - totalWidth - tagItem.width2, tagItem.y - tagHeight / 2,
                    tagItem.x + padding, tagItem.y + tagHeight / 2);
        }
    }

    private void layoutRightBox(TagItem tagItem, boolean rightToLeft) {
        // Adds gap + lineLength for the middle row's connector. The right edge comes to x +
        // padding + gap + lineLength + spacing + tagHeight + width2, the same reach that
        // drawSecondaryText and drawBubble paint.
        int totalWidth = padding + padding + gap + lineLength + spacing + tagHeight;
        if (rightToLeft) {
            tagItem.textBox.set(tagItem.x - padding, tagItem.y - tagHeight / 2, tagItem.x - padding
                    + totalWidth + tagItem.width2, tagItem.y + tagHeight / 2);
        } else {
            tagItem.textBox.set(tagItem.x - totalWidth - tagItem.width2, tagItem.y - tagHeight / 2,
                    tagItem.x + padding, tagItem.y + tagHeight / 2);
        }
    }

    private void layoutLeftBox(TagItem tagItem, boolean rightToLeft) {
        // The upper-row box runs from padding behind the dot to the end of the bubble, padding + 2
        // × lineLength + spacing + tagHeight + width1 out. Vertically it runs from the bubble's
        // top, 2 × lineLength + halfTagHeight above the dot, down to padding below it, so the dot
        // is included.
        if (rightToLeft) {
            tagItem.bubbleBox.set(tagItem.x - padding, tagItem.y - lineLength * 2 - halfTagHeight,
                    tagItem.x + padding + lineLength * 2 + spacing + tagHeight + tagItem.width1,
                    tagItem.y + padding);
        } else {
            tagItem.bubbleBox.set(tagItem.x - padding - padding - lineLength * 2 - spacing - tagHeight
                    - tagItem.width1, tagItem.y - lineLength * 2 - halfTagHeight, tagItem.x + padding,
                    tagItem.y + padding);
        }
    }

    private void layoutOuterBox(TagItem tagItem, boolean rightToLeft) {
        if (rightToLeft) {
            // The lower-row box mirrors layoutLeftBox in y. It runs from padding above the dot
            // down to the bubble's bottom, 2 × lineLength + halfTagHeight below.
            tagItem.outerBox.set(tagItem.x - padding, tagItem.y - padding, tagItem.x + padding
                    + lineLength * 2 + spacing + tagHeight + tagItem.width3, tagItem.y + lineLength * 2
                    + halfTagHeight);
        } else {
            tagItem.outerBox.set(tagItem.x - padding * 2 - lineLength * 2 - spacing - tagHeight - tagItem.width3,
                    tagItem.y - padding, tagItem.x + padding, tagItem.y + lineLength * 2
                    + halfTagHeight);
        }
    }

    /* ==== 布局与动画辅助 ==== */

    /**
     * 更新标签位置与对应测量数据
     */
    private void setTagPosition(TagItem tagItem, float x, float y, boolean withAnimation) {
        // Both positionTag and moveTag place tags through here, so the touch square and every
        // measured box follow the dot.
        tagItem.x = x;
        tagItem.y = y;
        // 记录相对位置（比例）
        tagItem.info.setX(x / getWidth());
        // With the line above, the position is stored as fractions of the current size; for
        // example, x 200 in an 800 px view stores 0.25. This is what positionTag scales back for
        // items built from their info.
        tagItem.info.setY(y / getHeight());
        // 点的触摸区域
        tagItem.touchRect.set(tagItem.x - padding * 2, tagItem.y - padding * 2, tagItem.x + padding * 2, tagItem.y
                + padding * 2);
        // 按样式测量
        if (tagItem.info.isStyleOne()) {
            // The touch square set above spans 2 × padding each way (24 dp across). Measuring runs
            // last because every box is derived from x and y.
            measureStyleOne(tagItem);
        } else if (tagItem.info.isStyleTwo()) {
            measureStyleTwo(tagItem);
        } else if (tagItem.info.isStyleThree()) {
            measureStyleThree(tagItem);
        }
    }

    private void moveTag(TagItem tag, float dx, float dy) {
        // Moves by a pixel delta and re-measures every box at the new spot.
        setTagPosition(tag, tag.x + dx, tag.y + dy, false);
    }

    /**
     * 判断当前列表是否与历史相同
     */
    private boolean isSameTagList(List<TagInfo> list) {
        boolean tag = false;
        // Compares with equals, in order. An empty input, a size mismatch or the first unequal
        // pair gives false.
        if (!CollectionUtils.isEmpty(list) && tags.size() == list.size()) {
            int i = 0;
            while (true) {
                if (i >= tags.size()) {
                    tag = true;
                    break;
                }
                if (!tags.get(i).info.equals(list.get(i))) {
                    break;
                }
                i++;
            }
        }
        return tag;
    }

    public int getTagPadding() {
        return padding;
    }

    /* ==== 触摸处理 ==== */

    private boolean onTouchDown(float x, float y) {
        // A new press starts with no empty-space tap pending.
        tapCandidate = false;
        // 默认无选中
        if (selectedTag != null) {
            // An up that was handled returns before clearing selectedTag, so it can still be set
            // here; it is released before the new hit test.
            selectedTag.release();
            selectedTag = null;
        }
        // Newest first, the reverse of draw order, so the tag painted on top is hit first.
        // Animating items cannot be hit.
        for (int i = tags.size() - 1; i >= 0; i--) {
            TagItem item = tags.get(i);
            if (item.isAnimating()) {
                continue;
            }
            // Within one item the dot's square is tested before the body. A dot hit arms a tap and
            // never drags; a body hit arms a drag, which becomes a click if the finger stays
            // within the slop.
            if (item.touchRect.contains(x, y)) {
                this.selectedTag = item;
                this.touchX = x;
                this.touchY = y;
                this.selectedTag.tapped = true;
                this.selectedTag.dragArmed = false;
                return true;
            } else if (item.bounds.contains(x, y)) {
                this.selectedTag = item;
                this.touchX = x;
                this.touchY = y;
                this.selectedTag.tapped = false;
                this.selectedTag.dragArmed = true;
                return true;
            }
        }
        // 点击空白处 用于手势判定
        this.touchX = x;
        this.touchY = y;
        tapCandidate = true;
        return true;

    }

    private boolean onTouchMove(float x, float y) {
        boolean consumed = true;
        if (selectedTag == null) {
            if (tapCandidate) {
                float dx = x - this.touchX;
                float dy = y - this.touchY;
                // TOUCH_SLOP is in raw pixels, not dp. Moving more than 10 px on either axis
                // cancels the empty-space tap.
                if (Math.abs(dx) > TOUCH_SLOP || Math.abs(dy) > TOUCH_SLOP) {
                    tapCandidate = false;
                }
            }
        } else if (selectedTag.dragArmed) {
            // The first move past the slop drags by the full distance from the down point; for
            // example, 12 px to the right moves the tag 12 px at once. It then switches to moved,
            // and later moves follow the finger.
            float dx = x - this.touchX;
            float dy = y - this.touchY;
            if (Math.abs(dx) > TOUCH_SLOP || Math.abs(dy) > TOUCH_SLOP) {
                moveTag(selectedTag, dx, dy);
                invalidate();
                this.touchX = x;
                this.touchY = y;
                selectedTag.dragArmed = false;
                selectedTag.moved = true; // 标记发生了拖动
            }
        } else if (selectedTag.moved) {
            // After that first step, every move applies its delta at once, with no slop.
            float dx = x - this.touchX;
            float dy = y - this.touchY;
            moveTag(selectedTag, dx, dy);
            invalidate();
            this.touchX = x;
            this.touchY = y;
        } else {
            // A dot that was tapped ignores movement. Returning false lets the move reach super.
            consumed = false;
        }
        return consumed;
    }

    private boolean onTouchUp(float x, float y) {
        boolean handled = false;
        // After a drag (moved) neither branch below matches, so the up ends unhandled.
        if (selectedTag != null) {
            // 轻触 点 才走点击逻辑（未移动）
            if (selectedTag.tapped && selectedTag.touchRect.contains(x, y)) {
                // A dot tap counts only if the finger lifts inside the same square. The tag is
                // then put into DISMISSING.
                selectedTag.confirmTap();
                TagItem.setState(selectedTag, TagItem.STATE_DISMISSING);
                invalidate();
                handled = true;
            } else if (selectedTag.dragArmed && selectedTag.bounds.contains(x, y)) {
                // 轻触标签主体（未拖动）→ 回调点击
                if (clickListener != null) {
                    // dragArmed is still true only when no move passed the slop, so this is a
                    // plain tap on the tag body, reported with its info.
                    clickListener.onTagSelected(selectedTag.info);
                }
                handled = true;
            }
            selectedTag.release();
            // Handled ups return here, before the reset below. selectedTag stays set until the
            // next onTouchDown releases it.
            if (handled) {
                return true;
            }
        } else {
            // 点击空白处（未命中任何 TagItem）
            if (tapCandidate) {
                // tapCandidate survives only while the finger stays within TOUCH_SLOP, so a swipe
                // over empty space reports nothing. The coordinates are truncated to int pixels.
                if (clickListener != null) {
                    clickListener.onAddTagClick((int) x, (int) y);
                }
                tapCandidate = false;
            }
        }
        // 重置状态
        selectedTag = null;
        touchY = 0;
        touchY = 0;
        return handled;
    }

    /**
     * Releases any selection without firing a callback.
     */
    private void cancelTouch() {
        if (selectedTag != null) {
            selectedTag.release();
        }
        selectedTag = null;
        touchY = 0;
        touchY = 0;
    }

    /* ==== 初始化与边界 ==== */

    private void initPaints() {
        // 红色填充画笔
        bgPaint = new Paint();
        // Red fill for the centre dot.
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(Color.RED);

        // 内圈填充（白色）
        innerDotPaint = new Paint(bgPaint);
        // Copies bgPaint's anti-alias and fill settings and changes only the colour. It paints the
        // white disc and the ring's inner dot.
        innerDotPaint.setColor(Color.WHITE);

        // 引线/气泡画笔（半透明黑）
        connectorPaint = new Paint();
        // Shared by the connectors, the rings and the bubble bodies.
        connectorPaint.setAntiAlias(true);
        connectorPaint.setStyle(Paint.Style.FILL);
        connectorPaint.setColor(0x99000000);
        // The stroke width sets the thickness of lines drawn with this paint and with the copy
        // below.
        connectorPaint.setStrokeWidth(DensityUtils.dp2px(1.0F));

        // Same colour and width, plus rounded path corners for the arrow triangles.
        outerDotPaint = new Paint(connectorPaint);
        outerDotPaint.setPathEffect(new CornerPathEffect(DensityUtils.dp2px(1.0F)));

        // 文字画笔（白色）
        textPaint = new Paint();
        // The text size fixes the widths that the measureStyle methods compute, so bubble size
        // follows it.
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DensityUtils.dp2px(10.0F));

        // 文本基线（用于文字垂直对齐）
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Turns top and bottom into positive distances from the baseline; top is normally negative
        // because it lies above the baseline.
        if (fm.top < 0) {
            fm.top = -fm.top;
        }
        if (fm.bottom < 0) {
            fm.bottom = -fm.bottom;
        }
        // Half of (top extent − bottom extent) moves the baseline below the bubble's centre so the
        // text looks vertically centred. For example, top 11 and bottom 3 put the baseline 4 px
        // under cy.
        textBaseline = (int) ((fm.top - fm.bottom) / 2);

        // 调试边框
        borderPaint = new Paint();
        // Thin red outline used only by drawDebugBounds.
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1.0f);
        borderPaint.setColor(Color.RED);
    }

    /**
     * 惰性计算视图边界
     */
    private boolean ensureBounds() {
        // Built once. While the view has no size this returns false, and touch handling is skipped
        // until layout.
        if (viewBounds == null) {
            if (getWidth() > 0 && getHeight() > 0) {
                viewBounds = new RectF(0f, 0f, getWidth(), getHeight());
            } else {
                return false;
            }
        }
        return true;
    }
}
