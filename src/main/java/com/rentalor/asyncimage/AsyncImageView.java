package com.rentalor.asyncimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import java.io.File;

/**
 * 异步加载网络(或本地)图片的ImageView: 加载在线程池中进行, 期间显示默认图, 取得后在主线程显示.
 *
 * 内存缓存按所在Context的hashCode分组, Activity销毁时以clearCache(String)清除.
 */
public class AsyncImageView extends ImageView {

    private static AsyncImageLoader loader;

    private AsyncImageLoader.Request request;
    private AsyncImageLoader.Request deferred;
    private boolean circle;
    private boolean fadeInEnabled = true;
    private boolean cacheEnabled = true;
    private boolean recycleEnabled = true;
    private boolean forceRefresh;
    private boolean showLoading = true;
    private boolean autoLoadEnabled;
    private BitmapProcessor bitmapProcessor;
    private ImageLoadListener imageLoadListener;

    public AsyncImageView(Context context) {
        super(context);
        getLoader().init(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getLoader().init(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getLoader().init(context);
    }

    public static synchronized AsyncImageLoader getLoader() {
        if (loader == null) {
            loader = new AsyncImageLoader();
        }
        return loader;
    }

    /**
     * 清除某个分组(Context的hashCode)加载进内存缓存的图片
     */
    public static void clearCache(String group) {
        getLoader().clearGroup(group);
    }

    public static void clearMemoryCache() {
        getLoader().clearMemory();
    }

    /**
     * 切换页面时丢弃排队中的请求, 让新页面的图片先加载
     */
    public static void cancelPendingLoads() {
        getLoader().cancelPending();
    }

    /**
     * url对应的磁盘缓存文件
     */
    public static File getCacheFile(String url) {
        return getLoader().cacheFile(url);
    }

    public static boolean isImageCached(String url) {
        return url != null && getCacheFile(url).exists();
    }

    public static boolean isLocalPath(String url) {
        return url != null && (url.startsWith("/") || url.startsWith(AsyncImageLoader.SCHEME_FILE));
    }

    public void loadImage(String url) {
        load(url, 0, 0, 0, null);
    }

    public void loadImage(String url, int defaultResId) {
        load(url, 0, 0, defaultResId, null);
    }

    public void loadImage(String url, Drawable placeholder) {
        load(url, 0, 0, 0, placeholder);
    }

    /**
     * 按目标尺寸缩小解码
     */
    public void loadImage(String url, int width, int height) {
        load(url, width, height, 0, null);
    }

    public void loadImage(String url, int width, int height, Drawable placeholder) {
        load(url, width, height, 0, placeholder);
    }

    public void loadLocalImage(String path) {
        load(path, getWidth(), getHeight(), 0, null);
    }

    /**
     * 媒体库缩略图, uri形如 thumbnails://id
     */
    public void loadThumbnail(String uri, int width, int height) {
        load(uri, width, height, 0, null);
    }

    public void loadThumbnail(String uri, int width, int height, int defaultResId) {
        load(uri, width, height, defaultResId, null);
    }

    /**
     * 清除当前图片
     *
     * @param cancel 是否同时取消进行中的加载
     */
    public void clearImage(boolean cancel) {
        if (cancel) {
            cancelRequest();
        }
        setImageDrawable(null);
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    public void setFadeInEnabled(boolean enabled) {
        this.fadeInEnabled = enabled;
    }

    public void setCacheEnabled(boolean enabled) {
        this.cacheEnabled = enabled;
    }

    /**
     * 从窗口移除时是否取消未完成的加载
     */
    public void setRecycleEnabled(boolean enabled) {
        this.recycleEnabled = enabled;
    }

    /**
     * 忽略缓存重新下载
     */
    public void setForceRefresh(boolean force) {
        this.forceRefresh = force;
    }

    /**
     * 加载过程中是否显示默认图
     */
    public void setShowLoading(boolean show) {
        this.showLoading = show;
    }

    /**
     * 为true时立即加载; 否则未加入窗口时的加载推迟到加入窗口时
     */
    public void setAutoLoadEnabled(boolean enabled) {
        this.autoLoadEnabled = enabled;
    }

    public void setBitmapProcessor(BitmapProcessor processor) {
        this.bitmapProcessor = processor;
    }

    public void setImageLoadListener(ImageLoadListener listener) {
        this.imageLoadListener = listener;
    }

    private void cancelRequest() {
        getLoader().cancel(request);
        request = null;
        deferred = null;
    }

    private void showDefault(int defaultResId, Drawable placeholder) {
        if (placeholder != null) {
            setImageDrawable(placeholder);
        } else if (defaultResId != 0) {
            setImageResource(defaultResId);
        } else {
            setImageDrawable(null);
        }
    }

    private void load(String newUrl, int width, int height, int defaultResId, Drawable placeholder) {
        cancelRequest();
        if (newUrl == null || newUrl.length() == 0) {
            showDefault(defaultResId, placeholder);
            return;
        }
        AsyncImageLoader l = getLoader();
        if (cacheEnabled && !forceRefresh && bitmapProcessor == null) {
            Bitmap cached = l.getCached(newUrl, width, height);
            if (cached != null) {
                showBitmap(cached, false);
                if (imageLoadListener != null) {
                    imageLoadListener.onImageLoaded(newUrl, true);
                }
                return;
            }
        }
        if (showLoading) {
            showDefault(defaultResId, placeholder);
        }
        AsyncImageLoader.Request req = new AsyncImageLoader.Request(newUrl, width, height, cacheEnabled, forceRefresh,
                String.valueOf(getContext().hashCode()), bitmapProcessor, imageLoadListener, new AsyncImageLoader.Callback() {
                    @Override
                    public void onLoaded(AsyncImageLoader.Request r, Bitmap bitmap, boolean fromCache) {
                        if (r != request) {
                            return;
                        }
                        request = null;
                        if (bitmap != null) {
                            showBitmap(bitmap, fadeInEnabled && !fromCache);
                        }
                    }
                });
        forceRefresh = false;
        request = req;
        if (autoLoadEnabled || getWindowToken() != null) {
            l.submit(req);
        } else {
            deferred = req;
        }
    }

    private void showBitmap(Bitmap bitmap, boolean fadeIn) {
        setImageBitmap(circle ? toCircle(bitmap) : bitmap);
        if (fadeIn) {
            AlphaAnimation anim = new AlphaAnimation(0f, 1f);
            anim.setDuration(300);
            startAnimation(anim);
        }
    }

    private static Bitmap toCircle(Bitmap src) {
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (src.getWidth() != src.getHeight()) {
            android.graphics.Matrix m = new android.graphics.Matrix();
            m.setTranslate(-(src.getWidth() - size) / 2f, -(src.getHeight() - size) / 2f);
            shader.setLocalMatrix(m);
        }
        paint.setShader(shader);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        return out;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (deferred != null) {
            AsyncImageLoader.Request req = deferred;
            deferred = null;
            getLoader().submit(req);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (recycleEnabled && request != null && deferred == null) {
            // 未完成的加载在重新加入窗口时再发起
            getLoader().cancel(request);
            AsyncImageLoader.Request again = new AsyncImageLoader.Request(request.url, request.width, request.height,
                    request.cacheEnabled, request.forceRefresh, request.group, request.processor, request.listener,
                    request.callback);
            request = again;
            deferred = again;
        }
        super.onDetachedFromWindow();
    }
}
