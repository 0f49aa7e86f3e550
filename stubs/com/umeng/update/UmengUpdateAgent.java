/*
 * Stand-in for com.umeng.update.UmengUpdateAgent (Umeng update SDK: asks Umeng's servers for a newer apk). update()
 * asks the host of its own setting, updateHost (tests and the start point it at the API server stand-in), for the
 * newest version (api/check_app_update) and answers the update listener on the main thread: UpdateStatus.Yes with an
 * UpdateResponse when its version code is above the app's, No otherwise, Timeout when the host can't be asked; with
 * auto popup on, a found update shows showUpdateDialog. The stand-in downloads nothing: the dialog's update button
 * opens the new version's link.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class UmengUpdateAgent {

    private static boolean updateOnlyWifi = true;
    private static boolean updateAutoPopup = true;
    private static UmengUpdateListener updateListener;
    private static UmengDownloadListener downloadListener;
    private static UmengDialogButtonListener dialogListener;

    /** the update server (protocol, host and port, ending in "/"); none set: the check can't be made */
    public static volatile String updateHost;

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
        final Context app = context.getApplicationContext();
        final UmengUpdateListener listener = updateListener;
        final boolean popup = updateAutoPopup;
        new Thread(() -> {
            UpdateResponse response = check(app);
            int status = response == null ? UpdateStatus.Timeout
                    : response.hasUpdate ? UpdateStatus.Yes : UpdateStatus.No;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.onUpdateReturned(status, response);
                if (popup && status == UpdateStatus.Yes) showUpdateDialog(context, response);
            });
        }, "umeng-update").start();
    }

    /** the newest version the update host names, compared with the app's version code; null when it can't be asked */
    private static UpdateResponse check(Context context) {
        try {
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            URL url = new URL(updateHost + "api/check_app_update?package=" + context.getPackageName()
                    + "&version_code=" + versionCode);
            try (InputStream in = url.openStream()) {
                JSONObject newest = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                UpdateResponse response = new UpdateResponse();
                response.hasUpdate = newest.optInt("version_code") > versionCode;
                response.version = newest.optString("version");
                response.updateLog = newest.optString("update_log");
                response.path = newest.optString("path");
                return response;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** shows the found update: its version and what it changes; update opens its link */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + response.version)
                .setMessage(response.updateLog)
                .setPositiveButton("立即更新", (dialog, which) -> context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(response.path)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)))
                .setNegativeButton("以后再说", null)
                .show();
    }
}
