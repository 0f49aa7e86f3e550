package com.valrabex.lib.zsns.storage;

import android.content.Context;
import android.content.SharedPreferences;

/** <ul>
 * <li>Description: 用于存储Access Token每个session期间有效。</li>
 * </ul> */
public class TencentSessionStore
{
   /**
    * Every obtain call creates a new wrapper over the same "tencent" preferences file, so all
    * instances share values.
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
   
   /** KEY : 自定义消息体ID */
   private final String appIdKey           = "appId";
   
   /** KEY : 用户唯一ID */
   private final String openidKey          = "openid";
   
   /** KEY : 自定义消息标题 */
   private final String titleKey           = "title";
   
   /** KEY : 消息链接 */
   private final String urlKey             = "url";
   
   /** KEY : 自定义评论 */
   private final String commentKey         = "comment";
   
   /** KEY : 自定义消息摘要 */
   private final String summaryKey         = "summary";
   
   /** KEY : 定义消息图片 */
   private final String imageurlKey        = "imageurl";
   
   /** KEY : 应用的网址 */
   private final String siteKey           = "site";
   
   /** KEY : 应用的首页 */
   private final String formurlKey         = "formurl";

   /**
    * <ul>
    * <li>Description: 构造函数，生成存储实例</li>
    * <li>@param applicationContext
    * <li>@param name</li>
    * </ul>
    */
   private TencentSessionStore(Context applicationContext, String name)
   {
      // MODE_PRIVATE keeps the file readable by this app only.
      preferences = applicationContext.getSharedPreferences(name,
            Context.MODE_PRIVATE);
   }
   
   public static TencentSessionStore obtain(Context c)
   {
      return new TencentSessionStore(c, "tencent");
   }
   
   /**
    * <ul>
    * <li>Description: 获取存储在SharedPreferences中的Token</li>
    * <li>@return</li>
    * </ul>
    */
   public String getAccessToken()
   {
      // Returns "" when no token has been saved. clear also writes "", so a cleared store and a
      // never-used store look the same.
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
      // expiresIn is in seconds and is stored as an absolute time in milliseconds. For example,
      // 3600 at now = 1,000,000 ms stores 4,600,000. Passing 0 stores the current time, not 0.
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
      // commit writes synchronously. Each setter commits on its own.
      preferences.edit().putString(accessTokenKey, token).commit();
   }
   
   public void saveLogin(String token, String uid, long expiresIn)
   {
      // These are three separate commits, so a failure partway through can leave the token saved
      // without its uid or expiry.
      setAccessToken(token);
      setUid(uid);
      setExpiresIn(expiresIn);
   }
   
   public long getExpiresTime()
   {
      // Returns 0 only when no expiry was ever saved. After clear it holds the time of clearing.
      return preferences.getLong(expiresTimeKey, 0);
   }
   
   public void setUid(String uid)
   {
      preferences.edit().putString(uidKey, uid).commit();
   }
   
   /** <ul>
    * <li>Description: 清空本地Session</li>
    * </ul> */
   public void clear()
   {
      // Only the token, uid, expiry and nickname are reset. openid and the other keys are kept.
      setAccessToken("");
      setUid("");
      setExpiresIn(0);
      setNickName("");
   }
   
   /** <ul>
    * <li>Description: 设置用户名</li>
    * <li>@param nickName</li>
    * </ul> */
   public void setNickName(String nickName)
   {
      preferences.edit().putString(nickNameKey, nickName).commit();
   }
   
   /**
    * <ul>
    * <li>Description: 获取用户openid</li>
    * <li>@return</li>
    * </ul>
    */
   public String getOpenid()
   {
      return preferences.getString(openidKey, "");
   }
   
   /** <ul>
    * <li>Description: 设置用户openid</li>
    * <li>@param nickName</li>
    * </ul> */
   public void setOpenid(String openid)
   {
      preferences.edit().putString(openidKey, openid).commit();
   }
   
   /**
    * <ul>
    * <li>Description: 获取摘要</li>
    * <li>@return</li>
    * </ul>
    */
   public String getSummary()
   {
      return preferences.getString(summaryKey, "");
   }
   
}
