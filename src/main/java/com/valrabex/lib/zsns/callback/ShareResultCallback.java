package com.valrabex.lib.zsns.callback;

/** <ul>
 * <li>Description: 分享事件侦听器</li>
 * </ul> */
public interface ShareResultCallback extends ShareCallback
{
   
}
