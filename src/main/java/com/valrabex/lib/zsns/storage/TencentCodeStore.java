package com.valrabex.lib.zsns.storage;

import android.content.Context;
import android.content.SharedPreferences;

/** <ul>
 * <li>Description: 用于存储腾讯Access Token每个session期间有效。</li>
 * </ul> */
public class TencentCodeStore
{
   private SharedPreferences preferences;
   
   private final String codeKey            = "code";
   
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
   private TencentCodeStore(Context applicationContext, String name)
   {
      preferences = applicationContext.getSharedPreferences(name,
            Context.MODE_PRIVATE);
   }
   
   public static TencentCodeStore obtain(Context c)
   {
      return new TencentCodeStore(c, "tencent");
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
    * <li>Description: 设置Access Token</li>
    * <li>@param token</li>
    * </ul>
    */
   public void setAccessToken(String token)
   {
      preferences.edit().putString(accessTokenKey, token).commit();
   }
   
   public String getUid()
   {
      return preferences.getString(uidKey, "");
   }
   
   public void setUid(String uid)
   {
      preferences.edit().putString(uidKey, uid).commit();
   }
   /** <ul>
    * <li>Description: 获取code</li>
    * </ul> */
   public String getCode()
   {
      return preferences.getString(codeKey, "");
   }
   
   /** <ul>
    * <li>Description: 设置code</li>
    * <li>@param code</li>
    * </ul> */
   public void setCode(String code)
   {
      preferences.edit().putString(codeKey, code).commit();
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
   
   public String getImageurl()
   {
      return preferences.getString(imageurlKey, "");
   }

   public void setImageurl(String imageurl)
   {
      preferences.edit().putString(imageurlKey, imageurl).commit();
   }
   
}
