/*
 * Stand-in for com.umeng.update.UmengUpdateAgent (Umeng update SDK: asks Umeng's servers for a newer apk, which
 * can't be reached from here). update() answers that there is no update (UpdateStatus.No) to the update listener,
 * on the main thread; with no update there is nothing to pop up or download.
 */
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UmengUpdateAgent {

    private static boolean updateOnlyWifi = true;
    private static boolean updateAutoPopup = true;
    private static UmengUpdateListener updateListener;
    private static UmengDownloadListener downloadListener;
    private static UmengDialogButtonListener dialogListener;

    private UmengUpdateAgent() {
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
        updateOnlyWifi = onlyWifi;
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
        updateAutoPopup = autoPopup;
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    public static void setDownloadListener(UmengDownloadListener listener) {
        downloadListener = listener;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
        dialogListener = listener;
    }

    public static void update(Context context) {
        final UmengUpdateListener listener = updateListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                listener.onUpdateReturned(UpdateStatus.No, null);
            }
        });
    }

    /** shows the dialog for a found update; the stand-in never finds one, so there is nothing to show */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }
}
