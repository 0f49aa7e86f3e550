/*
 * Receives Xiaomi push callbacks and manages push registration, topics and the user alias.
 * startPushService registers and subscribes to topics, but only in the main process, and it
 * installs a debug logger. Data messages are parsed into MiPushMsg on the callback thread. They
 * are then posted through a main-looper Handler so that MainAct.launchFromPush runs on the main
 * thread. The alias helpers read the stored user from BtApp settings, and the version topic helper
 * keeps the stored version name in step with the subscribed topic.
 */
package com.valrabex.bt.push;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.rentalor.util.PackageUtils;
import com.rentalor.util.DebugLog;
import com.rentalor.util.StringUtils;
import com.valrabex.BanTang.bean.User;
import com.valrabex.bt.BtApp;
import com.valrabex.bt.activity.main.MainAct;
import com.valrabex.bt.helper.LoginState;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * Description : 小米推送服务。
 * <p>
 * 调试模式下通过 Logger.setLogger(Context context, LoggerInterface newLogger) 打开日志。
 * </p>
 */
public class MiPushReceiver extends PushMessageReceiver {


    /**
     * 消息主体体，主要用于回调主线程中去。
     */
    static class MiPushMsgObj {
        /**
         * Context of the receive callback, passed on to MainAct.launchFromPush.
         */
        Context context;
        /**
         * Parsed message body. It is null when fastjson yields no object.
         */
        MiPushMsg entity;

        @Override
        public String toString() {
            return entity == null ? "null" : entity.toString();
        }

    }

    /**
     * Bound to the main looper, so handleMessage runs on the main thread whatever thread
     * onReceiveMessage was called on. Each receiver instance has its own handler.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            onReceiveMiPushEntity((MiPushMsgObj) msg.obj);
        }

    };

    /**
     * Silently drops a missing holder, context or entity, so a body that parses to null ends here
     * instead of reaching MainAct.
     */
    final void onReceiveMiPushEntity(MiPushMsgObj $entity) {
        if ($entity == null || $entity.context == null || $entity.entity == null) {
            return;
        }
        MainAct.launchFromPush($entity.context, $entity.entity);
    }

    /**
     * 登录后将userId绑定给小米推送。
     */
    public static void setAliasUserIdIfLogin(Context context) {
        User userEntity = BtApp.getAppSettings().getUser();
        // Binds the alias and the notice_list topic only for a logged-in user; otherwise nothing
        // is sent.
        if (userEntity.isLogin()) {
            MiPushClient.setAlias(context, userEntity.getUser_id(), null);
            MiPushClient.subscribe(context, "notice_list", null);
        }
    }

    /**
     * 只在主进程中初始化推送。
     *
     * @param $context
     * @return 当前进程是否为主进程
     */
    private static boolean shouldInit(Context $context) {
        // Any exception, including one from a null process list, falls through to return false, so
        // push is then not started.
        try {
            ActivityManager mActivityManager = (ActivityManager) $context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfos = mActivityManager.getRunningAppProcesses();
            String mainProcessName = $context.getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                // A match needs both this process's pid and a process name equal to the package
                // name, which is the name of the default main process; a secondary process such as
                // "pkg:push" fails the name test.
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private String simpleTag() {
        return getClass().getSimpleName();
    }

    public static void startPushService(Context context) {
        // Registration must come before the topic and alias calls, and the whole block is skipped
        // outside the main process so the SDK is set up once per app.
        if (shouldInit(context)) {
            MiPushClient.registerPush(context, LoginState.miPushAppId, LoginState.miPushAppKey);
            MiPushClient.subscribe(context, "all", null);
            subscribeVersionName(context);
            setAliasUserIdIfLogin(context);
        }
        //调试模式下打开log
        if (DebugLog.isEnabled()) {
            Logger.setLogger(context, new LoggerInterface() {
                @Override
                public void setTag(String tag) {
                    // ignore
                }

                @Override
                public void log(String content, Throwable t) {
                    DebugLog.debug("mi push Content: " + content);
                    DebugLog.debug("mi push Throwable: " + t.getMessage());
                }

                @Override
                public void log(String content) {
                    DebugLog.debug("mi push " + content);
                }
            });
        }
    }

    public static void stopPushService(Context context) {
        MiPushClient.unregisterPush(context);
    }

    private static void subscribeVersionName(Context context) {
        String currentVersionName = PackageUtils.getVersionName();
        String oldVersionName = BtApp.getAppSettings().getMipushVersionName();
        // Example: stored "2.1", current "2.2" unsubscribes "2.1", stores "2.2", then subscribes
        // "2.2". With an empty stored name, nothing is unsubscribed or stored, but the current
        // name is still subscribed.
        if (!StringUtils.isEmpty(oldVersionName) && !oldVersionName.equals(currentVersionName)) {
            MiPushClient.unsubscribe(context, oldVersionName, null);
            BtApp.getAppSettings().setMipushVersionName(currentVersionName);
        }
        if (!StringUtils.isEmpty(currentVersionName)) {
            MiPushClient.subscribe(context, currentVersionName, null);
        }

    }

    /**
     * 在退出登录后要将userId解绑。
     *
     * @param context
     */
    public static void unsetAliasUserIdIfLogin(Context context) {
        User userEntity = BtApp.getAppSettings().getUser();
        // Mirrors setAliasUserIdIfLogin. It needs the user still marked as logged in, so it must
        // run before the login state is cleared.
        if (userEntity.isLogin()) {
            MiPushClient.unsetAlias(context, userEntity.getUser_id(), null);
            MiPushClient.unsubscribe(context, "notice_list", null);
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        if (DebugLog.isEnabled()) {
            DebugLog.debug(simpleTag(), "onCommandResult message = " + message);
        }
        if (message != null) {
            String command = message.getCommand();
            if ("register".equals(command)) {
                if (DebugLog.isEnabled()) {
                    DebugLog.debug(simpleTag(), "onCommandResult COMMAND_REGISTER " + (message.getResultCode() == 0L ? "success" : "failed"));
                }
            } else if ("subscribe-topic".equals(command)) {
                if (DebugLog.isEnabled()) {
                    DebugLog.debug(simpleTag(), "onCommandResult COMMAND_SUBSCRIBE_TOPIC " + (message.getResultCode() == 0L ? "success" : "failed"));
                    // Lists every topic the SDK currently holds for this app, which shows whether
                    // "all", "notice_list" and the version topic took effect.
                    DebugLog.debug(simpleTag(), "onCommandResult ALLTOPIC = " + MiPushClient.getAllTopic(context));
                }
            }
        }
    }

    @Override
    public void onReceiveMessage(Context context, MiPushMessage message) {
        if (DebugLog.isEnabled()) {
            DebugLog.debug(simpleTag(), "onReceiveMessage message = " + message);
        }
        if (message != null) {
            try {
                if (DebugLog.isEnabled()) {
                    Log.d(simpleTag(), "onReceiveMessage message content = " + message.getContent());
                }
                MiPushMsgObj msgObj = new MiPushMsgObj();
                msgObj.context = context;
                // The content is expected to be a JSON object with type, extend and title keys,
                // and unknown keys are ignored by fastjson. A parse failure is caught below and
                // the message is dropped.
                MiPushMsg miPushMsg = JSON.parseObject(message.getContent(), MiPushMsg.class);
                msgObj.entity = miPushMsg;
                // obtainMessage reuses a pooled Message. The holder travels in obj and is unpacked
                // in handleMessage.
                Message handlerMsg = mHandler.obtainMessage();
                handlerMsg.obj = msgObj;
                mHandler.sendMessage(handlerMsg);
            } catch (final Exception e) {
                if (DebugLog.isEnabled()) {
                    DebugLog.error(simpleTag(), "onReceiveMessage pase json error = " + e.getMessage());
                }
            }
        }
    }

}
