/*
 * Keeps JSON values as timestamped text files in a per-process cache directory, with
 * CacheSizeTracker counting each stored file against size and count limits. getInstance hands out
 * one FileCache per directory and process. put stamps the JSON with its save time, drops any old
 * entry, then writes and registers the file. getJSONObject reads it back through readString, which
 * deletes entries that TimestampUtils reports as expired.
 */
package com.dordezo.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class FileCache {
	/**
	 * Every read, write and removal goes through this tracker, which resolves key files and does
	 * the size accounting.
	 */
	private CacheSizeTracker diskStore;
	/**
	 * Map保存 ACache实例
	 */
	private static Map<String, FileCache> instances = new HashMap<String, FileCache>();

	private FileCache(File cacheDir, long sizeLimit, int countLimit) {
		// mkdirs is only tried when the directory is missing, and a directory that still cannot be
		// created aborts construction.
		if (!cacheDir.exists() && !cacheDir.mkdirs()) {
			throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
		}
		this.diskStore = new CacheSizeTracker(this, cacheDir, sizeLimit, countLimit);
	}
	
	/**
	 * 为缓存创建一个实例
	 */
	public static FileCache getInstance(Context ctx) {
		File f = new File(ctx.getCacheDir(), "ACache");
		// Size limit of 50,000,000 with Integer.MAX_VALUE as the count limit, so in practice only
		// the size bound applies.
		return get(f, 50 * 1000 * 1000, Integer.MAX_VALUE);
	}

	private static FileCache get(File cacheDir, long sizeLimit, int countLimit) {
		// For pid 1234 the key ends in "ACache_1234"; a miss creates the instance and stores it
		// under the same key.
		FileCache manager = instances.get(cacheDir.getAbsoluteFile() + getProcessSuffix());
		if (manager == null) {
			manager = new FileCache(cacheDir, sizeLimit, countLimit);
			instances.put(cacheDir.getAbsolutePath() + getProcessSuffix(), manager);
		}
		return manager;
	}
	/**
	 * 返回以当前进程ID结尾的后缀
	 */
    private static String getProcessSuffix() {
        return "_" + android.os.Process.myPid();
    }

	private String readString(String key) {
		// 获取缓存数据
		File file = this.diskStore.createEntry(key);

		if (file.exists()) {
			BufferedReader bufferedreader = null;
			String result = null;
			boolean expired = false;
			try {
				bufferedreader = new BufferedReader(new FileReader(file));
				String cacheString = "";
				// Lines are joined with no separator, so line breaks in the stored text are gone
				// before the timestamp check.
				while (true) {
					String line = bufferedreader.readLine();
					if(line == null)
					{
						if (!TimestampUtils.isExpired(cacheString)) {
							result = TimestampUtils.stripTimestamp(cacheString);
						} else {
							expired = true;
						}
						break;
					}
					else
					{
						cacheString += line;
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (bufferedreader != null) {
					try {
						bufferedreader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			if (expired) {
				// 缓存已过期删除它
				CacheSizeTracker.remove(this.diskStore, key);
			}
			// Null when reading failed or the entry had expired.
			return result;
		}
		return null;
	}

	/**
	 * 读取缓存的 JSONObject
	 */
	public final JSONObject getJSONObject(String key) {
		String JSONString = this.readString(key);
		// A null or unparsable string lands in the catch, so callers get null for missing, expired
		// and malformed entries alike.
		try {
			return new JSONObject(JSONString);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 保存 JSONObject 到 缓存
	 */
	public final void put(String key, JSONObject value, int saveTime) {
		String newValue = TimestampUtils.addTimestamp(saveTime, value.toString());
		// The old entry goes first, so storing a key again does not count its file twice.
		CacheSizeTracker.remove(diskStore, key);
		File file = this.diskStore.getFile(key);
		BufferedWriter bw = null;
		try {
			bw = new BufferedWriter(new FileWriter(file), 1024);
			bw.write(newValue);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bw != null) {
				try {
					bw.flush();
					bw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// This runs in the finally block, so the file is registered with the tracker even when
			// writing threw.
			CacheSizeTracker.put(diskStore, file);
		}
	}
}
