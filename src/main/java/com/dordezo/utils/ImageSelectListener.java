package com.dordezo.utils;

/**
 * 图片上传回调，id 为上传的编号
 */
public interface ImageSelectListener {
	/** 上传成功，path 为服务器返回的图片地址 */
	void onUploadSuccess(int id, String path);

	/** 上传开始进行 */
	void onUploadProgress(int id);

	/** 上传失败 */
	void onUploadFailed(int id);
}
