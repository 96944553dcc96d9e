/*
 * Single shared uploader of local images: upload puts the form fields and the file into a
 * multipart request sent through HttpHelper and reports start, success or failure to an
 * ImageSelectListener together with a number for that upload. The listener is captured when upload
 * begins, so setting another one later only affects later uploads.
 */
package com.dordezo.utils;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片上传：文件和参数以 multipart 表单提交，服务器返回 code 为 0 时 url 为图片地址
 */
public final class UploadManager {
	private static UploadManager instance;

	private ImageSelectListener uploadListener;
	private int uploadId;

	public static synchronized UploadManager getInstance() {
		if (instance == null) {
			instance = new UploadManager();
		}
		return instance;
	}

	public void setUploadListener(ImageSelectListener listener) {
		this.uploadListener = listener;
	}

	/**
	 * @param path 本地图片路径
	 * @param fileKey 文件的表单字段名
	 * @param url 上传地址
	 * @param param 其余表单字段
	 */
	public void upload(String path, String fileKey, String url, HashMap<String, String> param) {
		// Numbers start at 1 and rise by one per call: the first upload is 1, the next 2.
		final int id = ++uploadId;
		final ImageSelectListener listener = uploadListener;
		RequestParams params = new RequestParams();
		// param must not be null; its entries go in as plain text fields.
		for (Map.Entry<String, String> entry : param.entrySet()) {
			params.put(entry.getKey(), entry.getValue());
		}
		try {
			params.put(fileKey, new File(path), "image/jpeg");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// A missing file is reported at once, inside this call, with no start callback before
			// it.
			listener.onUploadFailed(id);
			return;
		}
		HttpHelper.request(url, params, new JsonHttpResponseHandler() {
			@Override
			public void onStart() {
				listener.onUploadProgress(id);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				// An HTTP success whose code is not 0 still counts as a failure.
				if (response.optInt("code") == 0) {
					listener.onUploadSuccess(id, response.optString("url"));
				} else {
					listener.onUploadFailed(id);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				listener.onUploadFailed(id);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				listener.onUploadFailed(id);
			}
		});
	}
}
