package com.valrabex.lib.zsns.callback;

/**
 *  <ul>
 *  <li>Description: 分享回调接口</li>
 *  </ul>
 */
public interface ShareCallback extends ResultCallback
{

}
