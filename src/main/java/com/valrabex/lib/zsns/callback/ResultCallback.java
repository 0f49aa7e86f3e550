package com.valrabex.lib.zsns.callback;

/**
 *  <ul>
 *  <li>Description: 结果回调接口</li>
 *  </ul>
 */
public interface ResultCallback
{
   public void onError(int errorCode);
   public void onSuccess();
}
