/*
 * Maps an HTTP status code to a user-facing message, with a generic network-error text for any
 * code the table does not cover.
 */
package com.dordezo.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class ErrorMessages {

	/**
	 * The table is rebuilt on every call, and many entries repeat the generic text, so only 400,
	 * 401, 404 to 410 and 500 get their own wording.
	 */
	public static String getErrorMessage(final int code) {
		Map<Integer, String> errorResponse = new HashMap<Integer, String>();

		errorResponse.put(400, "错误请求");
		errorResponse.put(401, "未授权");
		errorResponse.put(402, "网络异常,请检查网络后重试...");
		errorResponse.put(403, "网络异常,请检查网络后重试...");
		errorResponse.put(404, "找不到服务器");
		errorResponse.put(405, "不允许此方法 ");
		errorResponse.put(406, "不可接受 ");
		errorResponse.put(407, "需要代理身份验证");
		errorResponse.put(408, "请求超时");
		errorResponse.put(409, "冲突");
		errorResponse.put(410, "服务器");
		errorResponse.put(411, "网络异常,请检查网络后重试...");
		errorResponse.put(412, "网络异常,请检查网络后重试...");
		errorResponse.put(413, "网络异常,请检查网络后重试...");
		errorResponse.put(414, "网络异常,请检查网络后重试...");
		errorResponse.put(415, "网络异常,请检查网络后重试...");
		errorResponse.put(416, "网络异常,请检查网络后重试...");
		errorResponse.put(417, "网络异常,请检查网络后重试...");
		errorResponse.put(500, "内部服务器错误");
		errorResponse.put(501, "网络异常,请检查网络后重试...");
		errorResponse.put(502, "网络异常,请检查网络后重试...");
		errorResponse.put(503, "网络异常,请检查网络后重试...");
		errorResponse.put(504, "网络异常,请检查网络后重试...");
		errorResponse.put(505, "网络异常,请检查网络后重试...");

		String msg = "";
		// get returns null for an absent key, which isEmpty treats as empty, so 999 falls through
		// to the generic text while 404 returns its own entry.
		if (!TextUtils.isEmpty(errorResponse.get(code)))
			msg = errorResponse.get(code);
		else
			msg = "网络异常,请检查网络后重试...";
		return msg;
	}

}
