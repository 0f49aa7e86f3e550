package com.rentalor.asyncimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.LruCache;

import com.rentalor.util.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * AsyncImageView的加载引擎: 线程池中下载/解码, 内存(LRU)与磁盘两级缓存, 按URL分发加载监听
 *
 * 支持的地址: http(s)://, 本地文件路径(/或file://), thumbnails://媒体库图片id, resource://资源id
 */
public class AsyncImageLoader {

    /**
     * decode() checks these in order: thumbnails, resource, local path. Anything else is treated
     * as a network address.
     */
    static final String SCHEME_THUMBNAIL = "thumbnails://";
    static final String SCHEME_RESOURCE = "resource://";
    static final String SCHEME_FILE = "file://";

    private static final int TIMEOUT = 15000;

    /**
     * 一次加载请求的结果回调(主线程)
     */
    interface Callback {
        void onLoaded(Request request, Bitmap bitmap, boolean fromCache);
    }

    static final class Request {
        final String url;
        final int width;
        final int height;
        final boolean cacheEnabled;
        final boolean forceRefresh;
        final String group;
        final BitmapProcessor processor;
        final ImageLoadListener listener;
        final Callback callback;
        /**
         * Volatile because cancel() sets it on the main thread while a worker reads it during
         * decode and download.
         */
        volatile boolean canceled;
        Future<?> future;

        Request(String url, int width, int height, boolean cacheEnabled, boolean forceRefresh, String group,
                BitmapProcessor processor, ImageLoadListener listener, Callback callback) {
            this.url = url;
            this.width = width;
            this.height = height;
            this.cacheEnabled = cacheEnabled;
            this.forceRefresh = forceRefresh;
            this.group = group;
            this.processor = processor;
            this.listener = listener;
            this.callback = callback;
        }

        String key() {
            return cacheKey(url, width, height);
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Three fixed threads with an unbounded queue, so submit never rejects. allowCoreThreadTimeOut
     * lets idle threads exit after 30 seconds.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());
    private final LruCache<String, Bitmap> memoryCache;
    private final Map<String, Set<String>> groupKeys = new HashMap<String, Set<String>>();
    private final Map<String, List<ImageLoadListener>> urlListeners = new HashMap<String, List<ImageLoadListener>>();
    private Context appContext;

    AsyncImageLoader() {
        // The budget is one eighth of the max heap, in KB. For example, a 64 MB heap gives 8192
        // KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        memoryCache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Size is counted in KB to match maxKb. A bitmap under 1 KB counts as 0.
                return value.getRowBytes() * value.getHeight() / 1024;
            }
        };
        executor.allowCoreThreadTimeOut(true);
    }

    void init(Context context) {
        // Only the first non-null context is kept. The application context is preferred so no
        // Activity is held.
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    static String cacheKey(String url, int width, int height) {
        return url + "#" + width + "x" + height;
    }

    /**
     * 监听某个url的加载过程
     */
    public void addListener(String url, ImageLoadListener listener) {
        synchronized (urlListeners) {
            List<ImageLoadListener> list = urlListeners.get(url);
            if (list == null) {
                list = new ArrayList<ImageLoadListener>();
                urlListeners.put(url, list);
            }
            // Adding the same listener twice for a URL has no effect.
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    public void removeListener(String url, ImageLoadListener listener) {
        synchronized (urlListeners) {
            List<ImageLoadListener> list = urlListeners.get(url);
            if (list != null) {
                list.remove(listener);
                if (list.isEmpty()) {
                    urlListeners.remove(url);
                }
            }
        }
    }

    Bitmap getCached(String url, int width, int height) {
        return memoryCache.get(cacheKey(url, width, height));
    }

    /**
     * The group only records keys so clearGroup can evict them. Keys the LRU already dropped stay
     * listed, and removing them later is a no-op.
     */
    void putCached(String group, String key, Bitmap bitmap) {
        memoryCache.put(key, bitmap);
        if (group != null) {
            synchronized (groupKeys) {
                Set<String> keys = groupKeys.get(group);
                if (keys == null) {
                    keys = new HashSet<String>();
                    groupKeys.put(group, keys);
                }
                keys.add(key);
            }
        }
    }

    void clearGroup(String group) {
        Set<String> keys;
        synchronized (groupKeys) {
            // The set is taken out under the lock, and eviction happens outside it. LruCache does
            // its own locking.
            keys = groupKeys.remove(group);
        }
        if (keys != null) {
            for (String key : keys) {
                memoryCache.remove(key);
            }
        }
    }

    void clearMemory() {
        memoryCache.evictAll();
        synchronized (groupKeys) {
            groupKeys.clear();
        }
    }

    /**
     * 丢弃排队中还未开始的请求
     */
    void cancelPending() {
        List<Runnable> dropped = new ArrayList<Runnable>();
        // executor.submit wraps tasks in FutureTask, so each drained entry is a Future. Drained
        // requests never run and never call back.
        executor.getQueue().drainTo(dropped);
        for (Runnable r : dropped) {
            if (r instanceof Future) {
                ((Future<?>) r).cancel(false);
            }
        }
    }

    Request submit(final Request request) {
        // future is set only after submit returns. If cancel runs before that, the canceled flag
        // still stops execute().
        request.future = executor.submit(new Runnable() {
            @Override
            public void run() {
                execute(request);
            }
        });
        return request;
    }

    void cancel(Request request) {
        if (request != null) {
            request.canceled = true;
            if (request.future != null) {
                // cancel(false) does not interrupt a running decode. A running download stops at
                // its next chunk when it sees canceled.
                request.future.cancel(false);
            }
        }
    }

    private void execute(final Request request) {
        if (request.canceled) {
            return;
        }
        Bitmap bitmap = null;
        try {
            bitmap = decode(request);
        } catch (Throwable e) {
            bitmap = null;
        }
        // Only unprocessed bitmaps are cached, keyed by the raw decode. Processed results are
        // never stored.
        if (bitmap != null && request.processor == null && request.cacheEnabled) {
            putCached(request.group, request.key(), bitmap);
        }
        final Bitmap decoded = bitmap;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // 加工器可能改动View(如按图片比例设置尺寸), 在主线程调用
                Bitmap result = decoded != null && request.processor != null
                        ? request.processor.process(request.url, decoded) : decoded;
                // Listeners are told even after cancel; only the callback is skipped. fromCache is
                // always false on this path.
                if (request.listener != null) {
                    request.listener.onImageLoaded(request.url, result != null);
                }
                for (ImageLoadListener l : listenersOf(request.url)) {
                    l.onImageLoaded(request.url, result != null);
                }
                if (!request.canceled && request.callback != null) {
                    request.callback.onLoaded(request, result, false);
                }
            }
        });
    }

    private List<ImageLoadListener> listenersOf(String url) {
        synchronized (urlListeners) {
            List<ImageLoadListener> list = urlListeners.get(url);
            // The list is copied so a listener can add or remove listeners while being notified.
            return list == null ? new ArrayList<ImageLoadListener>() : new ArrayList<ImageLoadListener>(list);
        }
    }

    private Bitmap decode(Request request) throws IOException {
        String url = request.url;
        if (url.startsWith(SCHEME_THUMBNAIL)) {
            long id = Long.parseLong(url.substring(SCHEME_THUMBNAIL.length()));
            return MediaStore.Images.Thumbnails.getThumbnail(appContext.getContentResolver(), id,
                    MediaStore.Images.Thumbnails.MINI_KIND, null);
        }
        if (url.startsWith(SCHEME_RESOURCE)) {
            int resId = Integer.parseInt(url.substring(SCHEME_RESOURCE.length()));
            return BitmapFactory.decodeResource(appContext.getResources(), resId);
        }
        // Local files are decoded in place and never copied into the disk cache.
        if (AsyncImageView.isLocalPath(url)) {
            String path = url.startsWith(SCHEME_FILE) ? url.substring(SCHEME_FILE.length()) : url;
            return decodeFile(new File(path), request.width, request.height);
        }
        File file = cacheFile(url);
        // Network images always go through the disk cache file. forceRefresh downloads again even
        // if the file exists.
        if (request.forceRefresh || !file.exists()) {
            download(request, file);
        }
        return decodeFile(file, request.width, request.height);
    }

    private void download(final Request request, File target) throws IOException {
        final String url = request.url;
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        InputStream in = null;
        OutputStream out = null;
        // The temp name includes the thread id, so two workers fetching the same URL never write
        // the same file. The rename makes the cache file appear only when complete.
        File tmp = new File(target.getPath() + "." + Thread.currentThread().getId() + ".tmp");
        try {
            // A non-2xx response throws before anything is written.
            if (conn.getResponseCode() / 100 != 2) {
                throw new IOException("http " + conn.getResponseCode() + " " + url);
            }
            // This is -1 when the server sends no length. Start is still reported with -1, and
            // progress is then skipped.
            final int total = conn.getContentLength();
            notifyStart(url, total);
            in = conn.getInputStream();
            out = new FileOutputStream(tmp);
            byte[] buf = new byte[8192];
            int n;
            long soFar = 0;
            int lastPercent = -1;
            while ((n = in.read(buf)) != -1) {
                if (request.canceled) {
                    throw new IOException("canceled");
                }
                out.write(buf, 0, n);
                soFar += n;
                if (total > 0) {
                    // Long arithmetic avoids overflow. For example, 8192 of 40960 bytes gives 20.
                    // Posting only on change limits progress posts to about 101.
                    int percent = (int) (soFar * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        notifyProgress(url, percent);
                    }
                }
            }
            out.close();
            out = null;
            if (!tmp.renameTo(target)) {
                throw new IOException("rename failed " + target);
            }
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
            // After a successful rename this is a no-op. After a failure or cancel it removes the
            // partial file.
            tmp.delete();
            conn.disconnect();
        }
    }

    private void notifyStart(final String url, final int total) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ImageLoadListener l : listenersOf(url)) {
                    l.onLoadStart(url, total);
                }
            }
        });
    }

    private void notifyProgress(final String url, final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ImageLoadListener l : listenersOf(url)) {
                    l.onLoadProgress(url, percent);
                }
            }
        });
    }

    /**
     * 按目标尺寸缩小采样解码, 尺寸<=0时按原图
     */
    static Bitmap decodeFile(File file, int width, int height) {
        if (!file.exists()) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), opts);
            int sample = 1;
            // This picks the largest power-of-two sample that keeps both sides at or above the
            // target. For 4000x3000 into 500x500: 2 gives 2000x1500, 4 gives 1000x750, 8 would
            // give a height of 375, so the sample is 4.
            while (opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            // Fresh options clear inJustDecodeBounds, so the second call decodes pixels.
            opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
        }
        return BitmapFactory.decodeFile(file.getPath(), opts);
    }

    File cacheDir() {
        File dir;
        if (appContext != null) {
            dir = new File(appContext.getCacheDir(), "images");
        } else {
            // Used when init() was never given a context.
            dir = StorageUtils.getDirectory("images");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    File cacheFile(String url) {
        // The file name is the 32-character hex MD5 of the URL.
        return new File(cacheDir(), md5(url));
    }

    private static String md5(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] d = md.digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // If MD5 is unavailable, hashCode is used instead, and different URLs may then share a
            // file.
            return String.valueOf(s.hashCode());
        }
    }
}
