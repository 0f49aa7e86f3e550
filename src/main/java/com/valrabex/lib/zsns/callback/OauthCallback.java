package com.valrabex.lib.zsns.callback;

/**
 *  <ul>
 *  <li>Description: 授权回调接口</li>
 *  </ul>
 */
public interface OauthCallback extends ResultCallback
{

}
