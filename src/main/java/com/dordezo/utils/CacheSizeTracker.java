/*
 * Keeps a running byte total and file count for one cache directory, and evicts the least recently
 * recorded files to stay under both limits. The constructor starts a CacheScanner thread to fill
 * the counters. createEntry and getFile map a key to its file, put registers a written file after
 * evicting, and remove deletes one key's file. The counters are atomics and fileTimes is a
 * synchronized map, so several threads may call in.
 */
package com.dordezo.utils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Tracks the total bytes and file count of one directory. When either limit would be exceeded, it
 * evicts the file with the oldest recorded time. A file absent from fileTimes is never evicted.
 */
public final class CacheSizeTracker {
	protected File directory;
	/**
	 * maxSize is in bytes and maxCount in files; both are fixed at construction.
	 */
	final long maxSize;
	final int maxCount;
	final AtomicLong currentSize;
	final AtomicInteger fileCount;
	/**
	 * Maps each tracked file to the time last recorded for it. Eviction uses these values, not the
	 * file system's lastModified.
	 */
	final Map<File, Long> fileTimes;
	
	final FileCache owner;

	CacheSizeTracker(final FileCache owner, File directory, final long maxSize, final int maxCount) {
		this.owner = owner;
		this.fileTimes = Collections.synchronizedMap(new HashMap<File, Long>());
		this.directory = directory;
		this.maxSize = maxSize;
		this.maxCount = maxCount;
		currentSize = new AtomicLong();
		fileCount = new AtomicInteger();
		// The directory scan runs on its own thread. Until it finishes, currentSize and fileCount
		// read 0 and fileTimes may be partial.
		new Thread(new CacheScanner(this)).start();
	}

	/**
	 * Sets the file's lastModified and its fileTimes entry to the same time without changing
	 * currentSize or fileCount. The file need not exist yet.
	 */
	final File createEntry(String key) {
		File cacheEntry = getFile(key);
		Long now = System.currentTimeMillis();
		cacheEntry.setLastModified(now);
		fileTimes.put(cacheEntry, now);
		return cacheEntry;
	}

	final File getFile(String key) {
		// The file name is the decimal hashCode of the key, e.g. "a" gives "97". Keys with equal
		// hashCode share one file.
		return new File(directory, new StringBuilder().append(key.hashCode()).toString());
	}

	/**
	 * Returns the bytes freed, or 0 when nothing is tracked.
	 */
	final long evictOldest() {
		if (fileTimes.isEmpty()) {
			return 0L;
		} else {
			Set<Entry<File, Long>> entries = fileTimes.entrySet();
			File leastRecent;
			// Iterating a synchronizedMap needs the map's own lock; without it a concurrent put
			// can throw ConcurrentModificationException.
			synchronized (fileTimes) {
				leastRecent = null;
				Long oldestTime = null;
				Iterator<Entry<File, Long>> iterator = entries.iterator();
				while (true) {
					if (!iterator.hasNext())
						break;
					Entry<File, Long> entry = iterator.next();
					if (leastRecent != null) {
						Long lastModified = entry.getValue();
						// A strict less-than keeps the first entry seen on a tie. With times
						// A=300, B=100 and C=200, the scan ends on B.
						if (lastModified < oldestTime) {
							leastRecent = entry.getKey();
							oldestTime = lastModified;
						}
					} else {
						leastRecent = entry.getKey();
						oldestTime = entry.getValue();
					}
				}
			}
			// Length is read first because a deleted file reports 0. The entry is dropped even when
			// the file is already gone, so it is not picked again.
			long size = leastRecent.length();
			fileTimes.remove(leastRecent);
			return leastRecent.delete() ? size : 0L;
		}
	}

	// 超出数量或大小上限时先淘汰最旧的文件，再登记新文件
	static void put(CacheSizeTracker cache, File file) {
		// Example: with maxCount 3 and fileCount 3, one pass evicts a file and the count drops to
		// 2, then the add below brings it back to 3.
		int count = cache.fileCount.get();
		// Each pass evicts one file and lowers the count even when nothing was tracked, so this
		// loop always ends.
		while (count + 1 > cache.maxCount) {
			long freed = cache.evictOldest();
			cache.currentSize.addAndGet(-freed);
			count = cache.fileCount.addAndGet(-1);
		}
		// The slot is reserved before the size check.
		cache.fileCount.addAndGet(1);
		long length = file.length();
		long size = cache.currentSize.get();
		// Stops once nothing tracked is left, e.g. for a file larger than maxSize.
		while (size + length > cache.maxSize && !cache.fileTimes.isEmpty()) {
			long freed = cache.evictOldest();
			size = cache.currentSize.addAndGet(-freed);
		}
		// The new file's bytes are added even when that file alone exceeds maxSize.
		cache.currentSize.addAndGet(length);
		Long now = System.currentTimeMillis();
		file.setLastModified(now);
		cache.fileTimes.put(file, now);
	}

	/**
	 * Reads only the file length; the cache argument is unused.
	 */
	static long sizeOf(CacheSizeTracker cache, File file) {
		return file.length();
	}

	static boolean remove(CacheSizeTracker cache, String key) {
		// Returns false when no file exists for the key. A deleted file gives back its size and
		// its slot.
		File file = cache.getFile(key);
		long length = file.length();
		cache.fileTimes.remove(file);
		if (!file.delete())
			return false;
		cache.currentSize.addAndGet(-length);
		cache.fileCount.addAndGet(-1);
		return true;
	}
}
