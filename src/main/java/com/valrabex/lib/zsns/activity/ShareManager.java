/*
 * Starts Sina Weibo authorization or sharing and relays the outcome to one static ResultCallback.
 * Each start call first claims that listener slot and returns if it is already taken, so only one
 * flow runs at a time. Here the slot is freed only when the network check fails; otherwise it
 * stays set until clearListener runs. Authorization uses the Weibo client's SSO screen when the
 * client is installed, and the web OAuth activity otherwise.
 */
package com.valrabex.lib.zsns.activity;

import android.app.Activity;

import com.rentalor.context.ExApplication;
import com.rentalor.util.Dimens;
import com.valrabex.lib.zsns.callback.OauthCallback;
import com.valrabex.lib.zsns.callback.ResultCallback;
import com.valrabex.lib.zsns.callback.ShareResultCallback;
import com.valrabex.lib.zsns.storage.SinaSessionStore;
import com.valrabex.lib.zsns.storage.TencentSessionStore;

/**
 * <ul>
 * <li>Description: 分享管理器</li>
 * </ul>
 */
public class ShareManager
{
   /**
    * Null means idle; any non-null value makes new start calls return at once.
    */
   private static ResultCallback listener;
   
   /** <ul>
    * <li>Description: 触发失败回调</li>
    * <li>@param errorCode</li>
    * </ul> */
   protected static void notifyError(int errorCode)
   {
      // Does nothing when no listener is set, so callbacks that arrive after clearing are dropped.
      if (listener != null)
      {
         listener.onError(errorCode);
      }
   }
   
   /**
    * <ul>
    * <li>Description: 开始授权
    * <li>@param activity
    * <li>@param consumerKey
    * <li>@param appSecret
    * <li>@param redirectUrl
    * <li>@param defaultOauthActivityClass
    * <li>@param oauthCallback</li>
    * </ul>
    */
   public static void startOauth(Activity activity, String consumerKey,
         String appSecret, String redirectUrl,
         Class<? extends OauthActivity> defaultOauthActivityClass,
         OauthCallback oauthCallback)
   {
      // A call made while another flow holds the slot is dropped, and its own callback is never
      // told.
      if (hasListener())
      {
         return;
      }
      setListener(oauthCallback);
      if (Dimens.isNetworkAvailable())
      {
         if(Dimens.isWeiboInstalled())
         {
            // The flag is true here and false in startShare. That flag is the only difference
            // between the two authorization launches.
            SinaWeiboSsoActivity.start(activity, consumerKey, redirectUrl, true);
         }
         else
         {
            OauthActivity.startDefault(activity, consumerKey, appSecret,
                  redirectUrl, true, defaultOauthActivityClass);
         }
      }
      else
      {
         // -1 is reported when the network check fails. The slot is then freed so a later call can
         // start.
         notifyError(-1);
         clearListener();
      }
      
   }
   
   /** <ul>
    * <li>Description: 开始分享，已登录时直接进入编辑页面，否则先授权</li>
    * </ul> */
   public static void startShare(Activity activity, String consumerKey, String appSecret, String redirectUrl,
         String shareText, String imageUri,
         Class<? extends OauthActivity> defaultOauthActivityClass,
         Class<? extends EditActivity> editActivityClass,
         ShareResultCallback shareResultCallback)
   {
      if (hasListener())
      {
         return;
      }
      setListener(shareResultCallback);
      if (!Dimens.isNetworkAvailable())
      {
         notifyError(-1);
         clearListener();
         return;
      }
      // Text and image are stored before the login check, so they are saved on both branches.
      SinaSessionStore sessionStore = SinaSessionStore.obtain(activity);
      sessionStore.setShareText(shareText);
      sessionStore.setImageUri(imageUri);
      if (sessionStore.isLoggedIn())
      {
         // With a stored login, authorization is skipped and the edit screen opens directly.
         EditActivity.startWithClass(activity,
               editActivityClass);
      }
      else
      {
         if(Dimens.isWeiboInstalled())
         {
            SinaWeiboSsoActivity.start(activity, consumerKey, redirectUrl, false);
         }
         else
         {
            OauthActivity.startDefault(activity, consumerKey, appSecret, redirectUrl, false,
                  defaultOauthActivityClass);
         }
      }
   }
   
   public static boolean isLoggedIn()
   {
      return SinaSessionStore.obtain(ExApplication.getAppContext())
            .isLoggedIn();
   }
   
   public static void logout()
   {
      // Clears only the stored Sina session; a registered listener stays in place.
      SinaSessionStore.obtain(ExApplication.getAppContext()).clear();
   }
   
   /** <ul>
    * <li>Description: 将当前事件侦听器置空</li>
    * </ul> */
   protected static void clearListener()
   {
      setListener(null);
   }
   
   /** <ul>
    * <li>Description: 触发成功回调</li>
    * </ul> */
   protected static void notifySuccess()
   {
      // Leaves the listener set, so clearListener must still run before another flow can start.
      if (listener != null)
      {
         listener.onSuccess();
      }
   }
   
   /** <ul>
    * <li>Description: 设置事件侦听器</li>
    * <li>@param listener</li>
    * </ul> */
   private static void setListener(ResultCallback listener)
   {
      ShareManager.listener = listener;
   }
   
   /** <ul>
    * <li>Description: 判断事件侦听器是否存在</li>
    * <li>@return</li>
    * </ul> */
   private static boolean hasListener()
   {
      return listener != null;
   }
   
   public static void logoutTencent()
   {
      // Clears only the Tencent session store, which uses the preferences file named "tencent".
      TencentSessionStore.obtain(ExApplication.getAppContext()).clear();
   }
}
