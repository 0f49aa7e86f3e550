package com.valrabex.lib.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;
import com.valrabex.lib.result.ApiResult;

/**
 * 接口请求的回调: 把服务器返回的json {"status":1, "msg":"", "data":...} 解析为ApiResult,
 * data按responseClass转为bean(数组转为List), 结果有效时回调onTaskResult, 否则onTaskFailed.
 * 
 * parse/isValid/onProgress在任务线程执行, 其余在主线程
 */
public class HttpCallback<T> {

	/**
	 * 接口成功的状态值
	 */
	public static final int STATUS_OK = 1;

	protected Class responseClass;

	public HttpCallback(Class<?> responseClass) {
		this.responseClass = responseClass;
	}

	public Class<?> getResponseClass() {
		return responseClass;
	}

	/**
	 * 请求开始前
	 */
	public void onTaskPre() {
	}

	/**
	 * 解析服务器返回的json
	 */
	@SuppressWarnings("unchecked")
	public ApiResult<T> parse(String json) {
		JSONObject object = JSON.parseObject(json);
		// A null result is passed on, so callers must handle a null ApiResult.
		if (object == null) {
			return null;
		}
		ApiResult<T> result = new ApiResult<T>();
		// A missing status reads as 0.
		result.setState(object.getIntValue("status"));
		result.setMessage(object.getString("msg"));
		result.setData((T) convertData(object.get("data")));
		return result;
	}

	@SuppressWarnings("unchecked")
	protected Object convertData(Object data) {
		// With Object or no class, data stays as fastjson parsed it: JSONObject, JSONArray or a
		// plain value.
		if (data == null || responseClass == null || responseClass == Object.class) {
			return data;
		}
		// Arrays are checked before String, so a String class with array data gives a list of
		// strings.
		if (data instanceof JSONArray) {
			return ((JSONArray) data).toJavaList(responseClass);
		}
		if (responseClass == String.class) {
			// Non-string data is serialized again, so {"a":1} becomes the text {"a":1}.
			return data instanceof String ? data : JSON.toJSONString(data);
		}
		if (data instanceof JSONObject) {
			return ((JSONObject) data).toJavaObject(responseClass);
		}
		// Plain values fall back to fastjson's bean casting.
		return TypeUtils.castToJavaBean(data, responseClass);
	}

	/**
	 * 判断结果是否有效, 默认规则: 状态为成功
	 */
	public boolean isValid(ApiResult<T> result) {
		// A null result, from an unparsable reply, counts as invalid.
		return result != null && result.isSuccess();
	}

	/**
	 * 结果有效时, 在任务线程回调解析出的data
	 */
	public void onProgress(T data) {
	}

	/**
	 * 收到服务器返回(已解析), 先于onTaskResult/onTaskFailed回调
	 */
	public void onTaskResponse(ApiResult<T> response) {
	}

	public void onTaskResult(T data) {
	}

	/**
	 * 联网失败但有之前缓存的有效返回时, 先于onTaskFailed回调缓存的data
	 */
	public void onCacheResult(T data) {
	}

	/**
	 * @param code
	 *            接口返回的status, 或HttpTask.FAILED_*(网络/解析失败)
	 * @param message
	 *            接口返回的msg, 或异常信息
	 */
	public void onTaskFailed(int code, String message) {
	}

	public void onTaskAbort() {
	}
}
