/*
 * HTTP task listener for the user-info request. onTaskResponse parses the String body into a
 * UserResponse, and onTaskResult applies that parsed object to the activity. Failure, abort and
 * the pre-step do nothing, and shouldIgnoreResult never drops a result.
 */
package com.valrabex.lib.zsns.activity;

import com.rentalor.http.task.listener.HttpTaskListener;
import com.valrabex.lib.zsns.response.UserResponse;

/**
 * <ul>
 * <li>Description: 请求新浪用户信息回调对象</li>
 * </ul>
 */
class EditInfoCallback implements HttpTaskListener
{
   final EditActivity activity;
   /** <ul>
    * <li>Description: 构造函数</li>
    * </ul> */
   EditInfoCallback(EditActivity activity)
   {
      super();
      this.activity = activity;
   }

   @Override
   public UserResponse onTaskResponse(Object json)
   {
      // The cast expects the task to deliver the body as a String; any other type throws
      // ClassCastException.
      return parseEntry((String)json);
   }
   
   @Override
   public void onTaskResult(Object userResponse)
   {
      applyResult((UserResponse)userResponse);
   }
   
   @Override
   public void onTaskFailed(int errorCode)
   {
   }
   
   @Override
   public void onTaskAbort()
   {
   }
   
   @Override
   public void onTaskPre()
   {
   }
   
   UserResponse parseEntry(String json)
   {
      UserResponse response = new UserResponse();
      response.parse(json);
      return response;
   }

   boolean shouldIgnore(UserResponse userResponse)
   {
      return false;
   }
   
   void applyResult(UserResponse userResponse)
   {
      // A response that arrives after the activity has begun finishing is dropped, so views that
      // are being torn down are not touched.
      if(activity.isFinishing())
      {
         return;
      }
      // Only a valid response updates the account nickname and the name field; an invalid one
      // leaves both unchanged.
      if(userResponse.isValid())
      {
         activity.sinaAccount.setNickName(userResponse.getScreenName());
         activity.nameText.setText(userResponse.getScreenName());
      }
   }
   
   @Override
   public boolean shouldIgnoreResult(Object param)
   {
      return shouldIgnore((UserResponse)param);
   }

}
