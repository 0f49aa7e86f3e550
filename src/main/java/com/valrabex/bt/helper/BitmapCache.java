package com.valrabex.bt.helper;

import android.graphics.Bitmap;

import com.rentalor.util.StringUtils;

import java.util.HashMap;
import java.util.UUID;

/**
 * Cache bitmaps in memory keyed by UUID string.
 */
public class BitmapCache {

    private static BitmapCache instance;
    private HashMap<String, Bitmap> bitmapMap;

    private BitmapCache() {
        bitmapMap = new HashMap<>();
    }

    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public static void release() {
        if (instance != null) {
            instance.clearCache();
            instance = null;
        }
    }

    private void clearCache() {
        bitmapMap.clear();
        bitmapMap = null;
    }

    /** Get and remove a bitmap from cache by key */
    public Bitmap takeBitmap(String key) {
        return bitmapMap.remove(StringUtils.filterNull(key));
    }

    /** Put a bitmap into cache, return generated key */
    public String putBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        } else {
            String key = UUID.randomUUID().toString();
            bitmapMap.put(key, bitmap);
            return key;
        }
    }
}
