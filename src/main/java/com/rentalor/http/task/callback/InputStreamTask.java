package com.rentalor.http.task.callback;

import java.io.InputStream;

/**
 * @Class : InputStreamTask
 * @Description : 返回InputStream的任务回调
 */
public interface InputStreamTask<T> extends TaskCallback<InputStream, T>
{

}
