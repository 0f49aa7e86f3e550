/*
 * Persists the Sina login session and share data in a private SharedPreferences file named "sina".
 * obtain builds a new wrapper on each call, and each setter commits at once, so any later instance
 * sees the values. saveLogin writes token, uid and expiry. isLoggedIn needs a non-empty token and
 * an expiry later than now. clear resets the token, uid, expiry and nickname, but keeps the share
 * text and image URI.
 */
package com.valrabex.lib.zsns.storage;

import android.content.Context;
import android.content.SharedPreferences;

/** <ul>
 * <li>Description: 用于存储Access Token每个session期间有效。</li>
 * </ul> */
public class SinaSessionStore
{
   /**
    * Backing file for every key below; the getters fall back to an empty string or 0 when a key is
    * missing.
    */
   private SharedPreferences preferences;
   
   /** KEY : 存储Access Token */
   private final String accessTokenKey     = "accessToken";
   
   /** KEY : 存储Access Token的过期时间 */
   private final String expiresTimeKey     = "expiresTime";
   
   /** KEY : 存储用户名 */
   private final String nickNameKey        = "nickName";
   
   /** KEY : 存储用户ID */
   private final String uidKey             = "uid";
   
   /** KEY : 分享的图片 */
   private final String imageUriKey     = "imageUri";
   
   /** KEY : 分享的文本 */
   private final String shareTextKey     = "shareText";
   
   /**
    * <ul>
    * <li>Description: 构造函数，生成存储实例</li>
    * <li>@param applicationContext
    * <li>@param name</li>
    * </ul>
    */
   private SinaSessionStore(Context applicationContext, String name)
   {
      // MODE_PRIVATE limits the file to the calling application.
      preferences = applicationContext.getSharedPreferences(name,
            Context.MODE_PRIVATE);
   }
   
   public static SinaSessionStore obtain(Context c)
   {
      // Every call opens the same "sina" file, so separate instances read and write the same data.
      return new SinaSessionStore(c, "sina");
   }
   
   /**
    * <ul>
    * <li>Description: 获取存储在SharedPreferences中的Token</li>
    * <li>@return</li>
    * </ul>
    */
   public String getAccessToken()
   {
      return preferences.getString(accessTokenKey, "");
   }
   
   /**
    * <ul>
    * <li>Description: 设置Access Token的有效期</li>
    * <li>@param expiresIn</li>
    * </ul>
    */
   public void setExpiresIn(long expiresIn)
   {
      // expiresIn is taken as seconds and turned into an absolute millisecond deadline; for
      // example, 3600 stores the current time plus 3,600,000.
      preferences.edit()
            .putLong(expiresTimeKey, System.currentTimeMillis() + expiresIn
                  * 1000).commit();
   }
   
   /**
    * <ul>
    * <li>Description: 设置Access Token</li>
    * <li>@param token</li>
    * </ul>
    */
   public void setAccessToken(String token)
   {
      // commit writes synchronously on the calling thread before returning.
      preferences.edit().putString(accessTokenKey, token).commit();
   }
   
   public void saveLogin(String token, String uid, long expiresIn)
   {
      // Each setter commits on its own, so the three values are written one after another, not in
      // one edit.
      setAccessToken(token);
      setUid(uid);
      setExpiresIn(expiresIn);
   }
   
   public String getUid()
   {
      return preferences.getString(uidKey, "");
   }
   
   public void setUid(String uid)
   {
      preferences.edit().putString(uidKey, uid).commit();
   }
   
   public long getExpiresTime()
   {
      return preferences.getLong(expiresTimeKey, 0);
   }
   
   /** <ul>
    * <li>Description: 设置用户名</li>
    * <li>@param nickName</li>
    * </ul> */
   public void setNickName(String nickName)
   {
      preferences.edit().putString(nickNameKey, nickName).commit();
   }
   
   /** <ul>
    * <li>Description: 获取用户名</li>
    * <li>@return</li>
    * </ul> */
   public String getNickName()
   {
      return preferences.getString(nickNameKey, "");
   }
   
   public void setShareText(String shareText)
   {
      preferences.edit().putString(shareTextKey, shareText).commit();
   }
   
   /** <ul>
    * <li>Description: 清空本地Session</li>
    * </ul> */
   public void clear()
   {
      setAccessToken("");
      setUid("");
      // Passing 0 stores the current time as the deadline, so isLoggedIn reports false from then
      // on.
      setExpiresIn(0);
      setNickName("");
   }

   public void setImageUri(String imageUri)
   {
      preferences.edit().putString(imageUriKey, imageUri).commit();
   }

   public boolean isLoggedIn()
   {
      String accessToken = getAccessToken();
      // A missing or cleared token returns false before the expiry is read.
      if (accessToken.length() == 0)
      {
         return false;
      }
      long currentTime = System.currentTimeMillis();
      long expectTime = getExpiresTime();
      // The comparison is strict, so at the exact deadline millisecond the session already counts
      // as expired.
      return currentTime < expectTime;
   }
   
   public String getShareText()
   {
      return preferences.getString(shareTextKey, "");
   }
   
   public String getImageUri()
   {
      return preferences.getString(imageUriKey, "");
   }
}
