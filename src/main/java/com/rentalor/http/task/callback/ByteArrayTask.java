package com.rentalor.http.task.callback;

/**
 * @Class : ByteArrayTask
 * @Description : 返回byte[]的任务回调
 */
public interface ByteArrayTask<T> extends TaskCallback<byte[], T>
{
}
