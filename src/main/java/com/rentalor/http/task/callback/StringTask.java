package com.rentalor.http.task.callback;

/**
 * @Class : StringTask
 * @Description : 返回String的任务回调
 */
public interface StringTask<T> extends TaskCallback<String, T>
{

	/**
	 * 判断T是否有效
	 * 
	 * @param t
	 * @return T是否有效
	 */
	boolean isValid(T t);

}
