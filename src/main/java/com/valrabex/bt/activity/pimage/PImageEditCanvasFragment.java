/*
 * Drives the square editing canvas of a photo: a base image that filters can replace, a sticker
 * layer, a tag layer and a fading tag hint overlay. bindView must run first, because it unpacks
 * the bitmap and side length and looks up the views that every other method uses. Tags are added
 * or edited by launching PImageEditTagEditActivity; the result comes back through
 * onActivityResult, which uses editingTag and tagX/tagY as they were set just before the launch.
 * saveImage flattens the photo and stickers into one 900-pixel-wide JPEG.
 */
package com.valrabex.bt.activity.pimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.ui.ViewWithArgsController;
import com.rentalor.util.BitmapUtil;
import com.rentalor.util.DebugLog;
import com.rentalor.util.Dimens;
import com.rentalor.util.FileUtil;
import com.rentalor.util.StringUtils;
import com.rentalor.util.ToastUtil;
import com.rentalor.util.ViewUtils;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.StringIds;
import com.valrabex.bt.ViewIds;
import com.valrabex.bt.bean.pimage.StickerInfo;
import com.valrabex.bt.bean.pimage.StickerPackage;
import com.valrabex.bt.bean.pimage.TagEditInfo;
import com.valrabex.bt.bean.pimage.TagInfo;
import com.valrabex.bt.dialog.StickerPackageDialog;
import com.valrabex.bt.dialog.StickerSelectListener;
import com.valrabex.bt.helper.PImageDataFactory;
import com.valrabex.bt.view.pimage.StickerView;
import com.valrabex.bt.view.pimage.TagClickListener;
import com.valrabex.bt.view.pimage.TagFrameView;
import com.valrabex.lib.analytics.StatsReporter;
import com.nineoldandroids.animation.ValueAnimator;

import java.io.File;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class PImageEditCanvasFragment extends ViewWithArgsController implements
        Animation.AnimationListener, FilterCallback, StickerPackageSelectListener, StickerSelectListener, TagClickListener
{
    /**
     * Source photo passed in at construction; filters are always applied to this bitmap, never to
     * the one currently shown.
     */
    private Bitmap bitmap;
    /**
     * Side length in pixels of the square canvas, used for the root height and for the container's
     * width and height.
     */
    private int size;

    private FrameLayout canvasContainer;
    private ImageView photoView;
    private StickerView stickerView;
    private TagFrameView tagFrameView;

    private StickerPackageDialog stickerDialog;

    /**
     * Tag whose edit screen is open, or null when the pending result should create a new tag at
     * tagX/tagY.
     */
    private TagEditInfo editingTag;
    private int tagX;
    private int tagY;

    /**
     * True between onAnimationStart and onAnimationEnd of a zoom animation, so a zoom call made
     * while one is running is ignored.
     */
    private boolean animating;

    private final int MAX_STICKERS = 5;
    private final int MAX_TAGS = 3;

    private final int OUTPUT_SIZE = 900;

    private int requestCode = 1001;

    /**
     * Index of the filter currently shown; it starts at 0, which means the unfiltered source
     * bitmap.
     */
    private int filterIndex;

    public PImageEditCanvasFragment(Activity c, View v, Bitmap bitmap, int size)
    {
        super(c, v, bitmap, size);
    }

    @Override
    protected void bindView(View v, Object... args)
    {
        // The order bitmap then size must match the extra arguments the constructor passes to
        // super.
        bitmap = (Bitmap) args[0];
        size = (Integer) args[1];
        v.getLayoutParams().height = size;

        canvasContainer = (FrameLayout) v.findViewById(ViewIds.flCanvas);
        // Making the container size by size keeps the canvas square, which the 900 by 900 output
        // size relies on.
        canvasContainer.getLayoutParams().width = size;
        canvasContainer.getLayoutParams().height = size;

        photoView = (ImageView) v.findViewById(ViewIds.ivPhoto);
        photoView.setImageBitmap(bitmap);

        stickerView = (StickerView) v.findViewById(ViewIds.stickerView);
        stickerView.getLayoutParams().height = size;

        tagFrameView = (TagFrameView) v.findViewById(ViewIds.tagFrameView);
        // Adding tags is allowed from the start, while existing tags stay disabled until
        // setTagsEnabled(true) is called.
        tagFrameView.getTagView().setAddTagEnabled(true);
        tagFrameView.getTagView().setTagClickListener(this);
        tagFrameView.getTagView().setTagsEnabled(false);

        tagHintContainer = (FrameLayout) v.findViewById(ViewIds.flTagHint);
        // The hint overlay is made clickable and then hidden; showTagHint fades it in later.
        tagHintContainer.setClickable(true);
        ViewUtils.hideView(tagHintContainer);
        tagHintText = (TextView) v.findViewById(ViewIds.tvTagHint);
    }

    /******************************************* 设置 ***************************************/

    public void setEditMode(boolean editMode)
    {
        // Sticker borders and touch handling are switched together, so stickers can only be moved
        // while their borders are visible.
        stickerView.setBorderVisible(editMode, true);
        stickerView.setTouchEnabled(editMode);
    }

    public void setOnTouchListener(View.OnTouchListener l)
    {
        tagHintContainer.setOnTouchListener(l);
    }

    /******************************************* 标签 ***************************************/

    public boolean hasNoTags()
    {
        return tagFrameView.getTagView().getTagCount() == 0;
    }

    public boolean hasTagOutsideBounds()
    {
        return tagFrameView.getTagView().hasTagOutsideBounds();
    }

    public void setTagsEnabled(boolean enabled)
    {
        tagFrameView.getTagView().setTagsEnabled(enabled);
    }

    public ArrayList<TagInfo> getTags()
    {
        return tagFrameView.getTagView().getTags();
    }

    @Override
    public void onAddTagClick(int x, int y)
    {
        // Clearing editingTag first makes the next matching result create a new tag instead of
        // changing an old one.
        editingTag = null;
        if (tagFrameView.getTagView().getTagCount() >= MAX_TAGS)
        {
            ToastUtil.show("最多添加" + MAX_TAGS + "组标签");
        } else
        {
            // The tap position is stored only when the limit of 3 tags is not yet reached; the
            // statistics event below is sent in both cases.
            PImageEditTagEditActivity.launch(getActivity(), requestCode);
            tagX = x;
            tagY = y;
        }
        StatsReporter.onEvent(getActivity(), "click_Publish_AddTag");
    }

    @Override
    public void onTagSelected(TagInfo tagInfo)
    {
        // The cast requires that every tag in the tag view is a TagEditInfo; a null tagInfo just
        // clears editingTag.
        editingTag = (TagEditInfo) tagInfo;
        if (tagInfo != null)
        {
            PImageEditTagEditActivity.launch(getActivity(), editingTag.getName(), editingTag.getPrice(), editingTag.getDesc(),
                    editingTag.getProductTitle(), editingTag.getProductPrice(), editingTag.getProductUrl(),
                    editingTag.getProductPicUrl(), requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results for other request codes are ignored, so the code set by setRequestCode must
        // match the one the edit screen was launched with.
        if (requestCode == this.requestCode)
        {
            if (data == null)
            {
                // Without result data nothing changes except that the pending edit is dropped.
                editingTag = null;
            } else
            {
                if (DebugLog.isEnabled())
                {
                    DebugLog.debug(getName(), "result code = " + resultCode + ", onImageTagAddActivityResult data = " + data);
                }

                if (resultCode != Activity.RESULT_CANCELED)
                {
                    String name = data.getStringExtra("name");
                    String price = data.getStringExtra("price");
                    String desc = data.getStringExtra("desc");

                    String productTitle = data.getStringExtra("ptitle");
                    String productPrice = data.getStringExtra("pprice");
                    String productUrl = data.getStringExtra("purl");
                    String productPicUrl = data.getStringExtra("ppicurl");

                    // Clearing name, price and description together counts as deleting the tag; if
                    // editingTag is null here, removeTag receives null.
                    if (StringUtils.isEmpty(name) && StringUtils.isEmpty(price) && StringUtils.isEmpty(desc))
                    {
                        tagFrameView.getTagView().removeTag(editingTag);
                    } else
                    {
                        if (!StringUtils.isEmpty(price))
                        {
                            // Only a non-empty price gets the currency sign, so an entered 25 is
                            // stored as ￥25, while an empty price stays empty.
                            price = "￥" + price;
                        }
                        if (editingTag == null)
                        {
                            TagEditInfo tagEditInfo = new TagEditInfo(name, price, desc);
                            tagEditInfo.setProductTitle(productTitle);
                            tagEditInfo.setProductPrice(productPrice);
                            tagEditInfo.setProductUrl(productUrl);
                            tagEditInfo.setProductPicUrl(productPicUrl);
                            // tagX and tagY still hold the position from the last onAddTagClick
                            // that stayed under the limit.
                            tagFrameView.getTagView().addTag(tagEditInfo, tagX, tagY);
                        } else
                        {
                            editingTag.setProductTitle(productTitle);
                            editingTag.setProductPrice(productPrice);
                            editingTag.setProductUrl(productUrl);
                            editingTag.setProductPicUrl(productPicUrl);
                            // Product fields are always copied, but the tag view is redrawn only
                            // when name, price or description differ from the stored text.
                            if (!editingTag.equals(name, price, desc))
                            {
                                editingTag.updateText(name, price, desc);
                                tagFrameView.getTagView().updateTag(editingTag);
                            }
                        }
                    }
                } else
                {
                    // Any result that is not RESULT_CANCELED was handled above; a cancelled edit
                    // removes editingTag from the tag view.
                    tagFrameView.getTagView().removeTag(editingTag);
                }

                editingTag = null;
            }
        }
    }

    /******************************************* 贴纸 ***************************************/

    @Override
    public void onStickerPackageSelected(StickerPackage sp)
    {
        showStickerDialog(sp);
    }

    @Override
    public void onStickerSelected(StickerInfo sticker)
    {
        // The dialog is closed before the limit check, so it also closes when the sticker is
        // rejected.
        dismissStickerDialog();
        try
        {
            if (stickerView.getStickerCount() >= MAX_STICKERS)
            {
                ToastUtil.show("最多添加" + MAX_STICKERS + "张贴纸哦");
            } else
            {
                Bitmap bitmap = null;
                // Icons with the resource scheme are decoded directly with 600 by 600 as size
                // arguments; icons with any other prefix add nothing.
                if (sticker.getIcon().startsWith("resource://"))
                {
                    bitmap = BitmapUtil.decodeUri(sticker.getIcon(), 600, 600);
                } else if (sticker.getIcon().startsWith("http"))
                {
                    // A remote icon is used only if AsyncImageView already has a cached file for
                    // it; otherwise a toast explains the wait or the lack of network and no
                    // sticker is added.
                    File localFile = AsyncImageView.getCacheFile(sticker.getIcon());
                    if (FileUtil.exists(localFile))
                    {
                        bitmap = BitmapUtil.decodeFile(localFile, 600, 600);
                    } else if (Dimens.isNetworkAvailable())
                    {
                        ToastUtil.show("正在下载，请稍候！");
                    } else
                    {
                        ToastUtil.show(StringIds.network_unavailable);
                    }
                }

                if (bitmap != null)
                {
                    stickerView.addSticker(bitmap);
                }
            }

            StatsReporter.onEvent(getActivity(), "click_Publish_AddSticker");
        } catch (Throwable e)
        {
            // Any Throwable is caught, including OutOfMemoryError while decoding; the image memory
            // cache is cleared and a garbage collection is requested.
            e.printStackTrace();
            AsyncImageView.clearMemoryCache();
            System.gc();
        }
    }

    private void showStickerDialog(StickerPackage sp)
    {
        // Closing any open dialog first means at most one sticker dialog is shown at a time.
        dismissStickerDialog();

        stickerDialog = new StickerPackageDialog(getActivity(), sp);
        stickerDialog.setCanceledOnTouchOutside(true);
        stickerDialog.setCancelable(true);
        stickerDialog.setListener(this);
        stickerDialog.setOnCancelListener(new StickerDialogCancelListener(this));

        stickerDialog.show();
    }

    final void dismissStickerDialog()
    {
        if (stickerDialog != null && stickerDialog.isShowing())
        {
            stickerDialog.dismiss();
        }
        // The reference is cleared even when the dialog was already closed, so a later call starts
        // with no dialog.
        stickerDialog = null;
    }

    /******************************************* 放大缩小 ***************************************/

    public void zoomIn()
    {
        if (!animating)
        {
            canvasContainer.startAnimation(createZoomInAnimation());
        }
    }

    public void zoomOut()
    {
        if (!animating)
        {
            canvasContainer.startAnimation(createZoomOutAnimation());
        }
    }

    private Animation createZoomInAnimation()
    {
        // Shrinks from full size to 95% around the view centre; with fill-after the container
        // keeps its final scale once the 250 ms run ends.
        ScaleAnimation anim = new ScaleAnimation(0.95f, 1.0f, 0.95f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setAnimationListener(this);
        anim.setDuration(250);
        anim.setFillAfter(true);

        return anim;
    }

    private Animation createZoomOutAnimation()
    {
        // Mirror of the zoom-in animation: starts at full size and ends at 95% around the centre.
        ScaleAnimation anim = new ScaleAnimation(1.0f, 0.95f, 1.0f, 0.95f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setAnimationListener(this);
        anim.setDuration(250);
        anim.setFillAfter(true);

        return anim;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        animating = true;
    }

    /******************************************* 滤镜 ***************************************/

    @Override
    public Bitmap getScaledBitmap(int size)
    {
        Bitmap bitmap = null;
        if (this.bitmap != null)
        {
            try
            {
                // Returns a size by size copy without bilinear filtering, or null when there is no
                // source or the scaling throws.
                bitmap = Bitmap.createScaledBitmap(this.bitmap, size, size, false);
            } catch (Throwable e)
            {
                AsyncImageView.clearMemoryCache();
                e.printStackTrace();
                System.gc();
            }
        }

        return bitmap;
    }

    @Override
    public void applyFilter(int index)
    {
        if (bitmap != null)
        {
            try
            {
                // Selecting the index already shown does nothing and sends no statistics event, so
                // applying index 0 before any filter has been applied is a no-op.
                if (filterIndex != index)
                {
                    Bitmap filterBitmap;
                    if (index == 0)
                    {
                        filterBitmap = bitmap;
                    } else
                    {
                        filterBitmap = GPUImage.applyFilter(BtApp.getInstance(),
                                PImageDataFactory.createEffect(BtApp.getInstance(), index), bitmap);
                    }
                    if (filterBitmap != null)
                    {
                        // The bitmap displayed until now is recycled unless it is the source; for
                        // example, moving from filter 2 to filter 3 recycles the filter 2 result,
                        // and moving to 0 shows the source and recycles the filter 3 result.
                        Bitmap bgBitmap = ViewUtils.getImageBitmap(photoView);
                        photoView.setImageBitmap(filterBitmap);
                        if (bgBitmap != bitmap)
                        {
                            BitmapUtil.recycle(bgBitmap);
                        }
                        // filterIndex changes only after a non-null result is displayed, so a
                        // failed filter can be retried with the same index.
                        filterIndex = index;
                    }
                    StatsReporter.onEvent(getActivity(), "click_Publish_AddFilter");
                }
            } catch (Throwable e)
            {
                AsyncImageView.clearMemoryCache();
                e.printStackTrace();
                System.gc();
            }
        }
    }

    /******************************************* 回收 ***************************************/

    public void releaseBitmaps()
    {
        // The source bitmap is recycled here, so call this only once the canvas is no longer used.
        ViewUtils.releaseImage(photoView);
        BitmapUtil.recycle(bitmap);
    }

    /******************************************* 生成 ***************************************/

    public boolean saveImage(File file)
    {
        boolean saved = false;
        try
        {
            // The flattened image is the size of the photo view; tags are not drawn into it and
            // are read separately through getTags.
            Bitmap bitmap = Bitmap.createBitmap(photoView.getWidth(), photoView.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A white fill gives transparent areas a white background in the JPEG, which has no
            // alpha.
            canvas.drawColor(Color.WHITE);
            photoView.draw(canvas);
            // Sticker borders are hidden before drawing so the saved image shows only the stickers
            // themselves.
            stickerView.setBorderVisible(false, false);
            stickerView.draw(canvas);

            int originWidth = bitmap.getWidth();
            Matrix matrix = new Matrix();
            // The scale is taken from the width alone; for a 1080-pixel-wide view it is 900 / 1080
            // ≈ 0.833, giving a 900-pixel-wide output, and the height is scaled by the same
            // factor.
            float scale = (float) OUTPUT_SIZE / originWidth;
            matrix.setScale(scale, scale);
            Bitmap outputBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            BitmapUtil.recycle(bitmap);
            // Written as JPEG at quality 95; the method returns false if saving fails or anything
            // above throws.
            saved = BitmapUtil.saveBitmap(outputBitmap, file, 95, Bitmap.CompressFormat.JPEG);
        } catch (Throwable e)
        {
            AsyncImageView.clearMemoryCache();
            if (DebugLog.isEnabled())
            {
                e.printStackTrace();
            }
        }

        return saved;
    }

    public int getOutputWidth()
    {
        return OUTPUT_SIZE;
    }

    public int getOutputHeight()
    {
        return OUTPUT_SIZE;
    }

    public void setRequestCode(int requestCode)
    {
        // Changes both the code used to launch the tag editor and the code onActivityResult
        // accepts.
        this.requestCode = requestCode;
    }

    /******************************************* 标签提示 ***************************************/

    FrameLayout tagHintContainer;
    /**
     * Fields in this group are package-private so the tag hint animation listener classes in this
     * package can reach them.
     */
    TextView tagHintText;
    private ValueAnimator showAnimator;
    private ValueAnimator hideAnimator;

    public void showTagHint()
    {
        // The fade-in starts only when the overlay is not visible and not already fading in; any
        // running fade-out is cancelled first so the two animators never set the alpha at the same
        // time.
        if (tagHintContainer.getVisibility() != View.VISIBLE)
        {
            showAnimator = getShowAnimator();
            if (!showAnimator.isRunning())
            {
                cancelHideAnimator();
                showAnimator.start();
            }
        }
    }

    public void hideTagHint()
    {
        // Mirror of showTagHint: runs only when the overlay is not INVISIBLE and not already
        // fading out, and it cancels a running fade-in first.
        if (tagHintContainer.getVisibility() != View.INVISIBLE)
        {
            hideAnimator = getHideAnimator();
            if (!hideAnimator.isRunning())
            {
                cancelShowAnimator();
                hideAnimator.start();
            }
        }
    }

    private void cancelShowAnimator()
    {
        if (showAnimator != null && showAnimator.isRunning())
        {
            showAnimator.cancel();
        }
    }

    private void cancelHideAnimator()
    {
        if (hideAnimator != null && hideAnimator.isRunning())
        {
            hideAnimator.cancel();
        }
    }

    private ValueAnimator getShowAnimator()
    {
        // Created once and reused; it animates from 0 to 1 over 300 ms with a decelerating curve.
        if (showAnimator == null)
        {
            showAnimator = new ValueAnimator();
            showAnimator.setInterpolator(new DecelerateInterpolator());
            showAnimator.setFloatValues(0f, 1f);
            showAnimator.setDuration(300);
            showAnimator.addListener(new TagHintShowAnimListener(this));
            showAnimator.addUpdateListener(new TagHintShowAlphaListener(this));
        }
        return showAnimator;
    }

    private ValueAnimator getHideAnimator()
    {
        if (hideAnimator == null)
        {
            // Created once and reused; it animates from 1 to 0 over 300 ms with a decelerating
            // curve.
            hideAnimator = new ValueAnimator();
            hideAnimator.setInterpolator(new DecelerateInterpolator());
            hideAnimator.setFloatValues(1f, 0f);
            hideAnimator.setDuration(300);
            hideAnimator.addListener(new TagHintHideAnimListener(this));
            hideAnimator.addUpdateListener(new TagHintHideAlphaListener(this));
        }
        return hideAnimator;
    }
}
