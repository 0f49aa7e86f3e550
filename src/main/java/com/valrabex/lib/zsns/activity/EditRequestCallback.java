/*
 * Receives the HTTP outcome of posting a status from the edit screen. The raw reply is parsed into
 * a StatusResponse, and success or error is then reported through ShareManager. The progress
 * indicator is hidden on both the result path and the failure path. The screen closes on success
 * and on client or server errors.
 */
package com.valrabex.lib.zsns.activity;

import com.rentalor.http.task.HttpTask;
import com.rentalor.http.task.listener.HttpTaskListener;
import com.valrabex.lib.zsns.response.StatusResponse;

/**
 * <ul>
 * <li>Description: 请求新浪发表微博回调对象</li>
 * </ul>
 */
class EditRequestCallback implements HttpTaskListener
{
   final EditActivity activity;
   /** <ul>
    * <li>Description: 构造函数</li>
    * </ul> */
   EditRequestCallback(EditActivity activity)
   {
      super();
      this.activity = activity;
   }

   @Override
   public StatusResponse onTaskResponse(Object json)
   {
      // The raw reply must be a String, or the cast throws ClassCastException.
      return parseResponse((String)json);
   }
   
   @Override
   public void onTaskResult(Object statusResponse)
   {
      handleResult((StatusResponse)statusResponse);
   }
   
   @Override
   public void onTaskFailed(int errorCode)
   {
      activity.hideProgress();
      // A network failure reports -2 and leaves the screen open. Any other failure reports -5, and
      // client or server errors also clear the stored account and close the screen.
      if(errorCode == HttpTask.FAILED_NETWORK)
      {
         ShareManager.notifyError(-2);
      }
      else
      {
         ShareManager.notifyError(-5);
         switch (errorCode)
         {
            case HttpTask.FAILED_CLIENT_ERROR:
            case HttpTask.FAILED_SERVER_ERROR:
               activity.sinaAccount.clear();
               activity.finish();
               break;
         }
      }
   }
   
   @Override
   public void onTaskAbort()
   {
   }
   
   @Override
   public void onTaskPre()
   {
   }
   
   StatusResponse parseResponse(String json)
   {
      StatusResponse response = new StatusResponse();
      response.parse(json);
      return response;
   }
   
   boolean shouldIgnore(StatusResponse statusResponse)
   {
      // Always returns false, so no parsed response is marked to be ignored.
      return false;
   }
   
   void handleResult(StatusResponse statusResponse)
   {
      activity.hideProgress();
      if(statusResponse.isValid())
      {
         ShareManager.notifySuccess();
         activity.finish();
      }
      else
      {
         // For these two codes the stored account is cleared but the screen stays open. Every
         // invalid response passes the server's code itself to the listener.
         switch (statusResponse.getErrorCode())
         {
            
            case 21315:
            case 21327:
               activity.sinaAccount.clear();
               break;
         }
         ShareManager.notifyError(statusResponse.getErrorCode());
      }
   }
   
   @Override
   public boolean shouldIgnoreResult(Object param)
   {
      return shouldIgnore((StatusResponse)param);
   }

}
