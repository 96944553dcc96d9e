/*
 * Runs one pass over the tracker's directory, summing file lengths and counting files, storing
 * each file's last-modified time in the tracker's fileTimes map, then setting currentSize and
 * fileCount.
 */
package com.dordezo.utils;

import java.io.File;

final class CacheScanner implements Runnable{
	final CacheSizeTracker cache;

	CacheScanner(CacheSizeTracker cache) {
		this.cache = cache;
	}

	@Override
	public final void run() {
		int size = 0;
		int count = 0;
		File[] cachedFiles = cache.directory.listFiles();
		// listFiles returns null when the directory is missing or cannot be read, and in that case
		// both totals keep their previous values.
		if (cachedFiles != null) {
			int length = cachedFiles.length;
			for (int i = 0; i < length; i++) {
				File cachedFile = cachedFiles[i];
				size += cachedFile.length();
				count++;
				cache.fileTimes.put(cachedFile, cachedFile.lastModified());
			}
			this.cache.currentSize.set(size);
			this.cache.fileCount.set(count);
		}
	}
}
