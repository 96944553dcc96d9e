/*
 * Single-method callback that receives the parsed JSON body of a reply.
 */
package com.dordezo.utils;

import org.json.JSONObject;

/**
 * 请求成功（code 为 0）时的回调
 */
public interface JsonCallback {
	void onSuccess(JSONObject json);
}
