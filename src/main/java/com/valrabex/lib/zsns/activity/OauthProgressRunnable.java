/*
 * Runnable that OauthChromeClient posts when the OAuth page reaches full progress; its run method
 * does nothing, so the post has no visible effect.
 */
package com.valrabex.lib.zsns.activity;

class OauthProgressRunnable implements Runnable
{
   
   final OauthChromeClient chromeClient;
   /** <ul>
    * <li>Description: 构造函数</li>
    * </ul> */
   OauthProgressRunnable(OauthChromeClient chromeClient)
   {
      super();
      this.chromeClient = chromeClient;
   }
   
   @Override
   public void run()
   {
      // 页面加载完成后不做处理
   }
   
}
