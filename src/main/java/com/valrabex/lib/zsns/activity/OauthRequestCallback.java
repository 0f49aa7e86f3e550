/*
 * HTTP task listener for the OAuth token request. onTaskPre shows progress, and onTaskResponse
 * parses the String body into an OauthTokenResponse. onTaskResult then hides progress and either
 * saves the token, uid and lifetime in SinaSessionStore or reports -3 and finishes. On success the
 * flow ends when onlyOauth is set and otherwise moves on to EditActivity. A failed request also
 * hides progress, reports -3 and finishes.
 */
package com.valrabex.lib.zsns.activity;

import com.rentalor.http.task.listener.HttpTaskListener;
import com.valrabex.lib.zsns.response.OauthTokenResponse;
import com.valrabex.lib.zsns.storage.SinaSessionStore;

/**
 * <ul>
 * <li>Description: 请求新浪授权结果回调对象</li>
 * </ul>
 */
class OauthRequestCallback implements HttpTaskListener
{
   final OauthActivity activity;
   /** <ul>
    * <li>Description: 构造函数</li>
    * </ul> */
   OauthRequestCallback(OauthActivity activity)
   {
      super();
      this.activity = activity;
   }

   @Override
   public OauthTokenResponse onTaskResponse(Object json)
   {
      return parseResponse((String)json);
   }
   
   @Override
   public void onTaskResult(Object oauthTokenResponse)
   {
      handleAuth((OauthTokenResponse)oauthTokenResponse);
   }
   
   @Override
   public void onTaskFailed(int errorCode)
   {
      // Progress is hidden before finishing so the indicator shown in onTaskPre does not stay up
      // on failure.
      activity.hideProgress();
      /** 授权失败 */
      ShareManager.notifyError(-3);
      activity.finish();
   }
   
   @Override
   public void onTaskAbort()
   {
   }
   
   @Override
   public void onTaskPre()
   {
      activity.showProgress();
   }
   
   OauthTokenResponse parseResponse(String json)
   {
      OauthTokenResponse response = new OauthTokenResponse();
      response.parse(json);
      return response;
   }
   
   boolean shouldIgnore(OauthTokenResponse oauthTokenResponse)
   {
      return false;
   }
   
   void handleAuth(OauthTokenResponse oauthTokenResponse)
   {
      activity.hideProgress();
      if (oauthTokenResponse.isValid())
      { /** 授权成功 */
         // The session is saved before branching, so both the auth-only path and the edit path
         // start from a logged-in store; expiresIn is treated as seconds by setExpiresIn.
         SinaSessionStore store = SinaSessionStore.obtain(activity);
         store.saveLogin(oauthTokenResponse.getToken(),
               oauthTokenResponse.getUid(), oauthTokenResponse.getExpiresIn());
         // With onlyOauth set, success is reported and the activity closes. Otherwise EditActivity
         // is started from this activity and finishOauth is called instead of finish.
         if (activity.onlyOauth)
         {
            ShareManager.notifySuccess();
            activity.finish();
         }
         else
         {
            EditActivity.start(activity);
            activity.finishOauth();
         }
      }
      else
      { /** 授权失败 */
         ShareManager.notifyError(-3);
         activity.finish();
      }
   }
   
   @Override
   public boolean shouldIgnoreResult(Object param)
   {
      return shouldIgnore((OauthTokenResponse)param);
   }

}
