/*
 * Prefixes stored strings with an expiry stamp and reads it back later. The stamp is 13
 * zero-padded digits of System.currentTimeMillis, a dash, the lifetime in seconds and a space, so
 * "0000000005000-60 abc" means saved at 5000 ms with 60 seconds to live. isStamped recognises that
 * layout, isExpired compares it with the clock, and stripTimestamp returns the text after it.
 */
package com.dordezo.utils;

final class TimestampUtils {

	/**
	 * Returns the index of the first space byte, or -1 when there is none.
	 */
	static int indexOfSpace(final byte[] value, final char ch) {
		int count = value.length;
		for (int i = 0; i < count; i++)
			if (value[i] == ' ')
				return i;
		return -1;
	}

	private static String buildStamp(final int seconds) {
		String temp = new StringBuilder().append(System.currentTimeMillis())
				.toString();
		// Padding to 13 digits fixes the dash at index 13, which is the position isStamped checks.
		while (temp.length() < 13)
			temp = "0" + temp;
		return new StringBuilder().append(temp).append("-").append(seconds)
				.append(' ').toString();
	}

	static String addTimestamp(final int seconds, final String value) {
		return new StringBuilder().append(buildStamp(seconds)).append(value).toString();
	}

	// 时间戳加有效秒数已早于当前时间则过期
	static boolean isExpired(final String value) {
		byte[] data = value.getBytes();
		String[] parts;
		if (isStamped(data)) {
			// Bytes 0 to 12 hold the saved milliseconds, and bytes from 14 up to the first space
			// hold the seconds.
			parts = new String[] { new String(copyRange(data, 0, 13)),
					new String(copyRange(data, 14, indexOfSpace(data, ' '))) };
		} else {
			parts = null;
		}
		if (parts != null && parts.length == 2) {
			String saveTime = parts[0];
			while (saveTime.startsWith("0"))
				saveTime = saveTime.substring(1, saveTime.length());
			long savedAt = Long.valueOf(saveTime);
			long seconds = Long.valueOf(parts[1]);
			// The value is expired once now passes savedAt + seconds * 1000, so "0000000005000-60
			// abc" expires after 65000 ms, and an unstamped value is never expired.
			if (System.currentTimeMillis() > savedAt + seconds * 1000L)
				return true;
		}
		return false;
	}

	private static boolean isStamped(final byte[] value) {
		// The first space must come after index 14, so at least one seconds digit is
		// present.
		return (value != null) && (value.length > 15) && (value[13] == '-')
				&& (indexOfSpace(value, ' ') > 14);
	}

	/**
	 * Copies value[start, end) into a new array of length end - start, leaving the tail as zeros
	 * when value is shorter, and throws IllegalArgumentException when end comes before start.
	 */
	static byte[] copyRange(final byte[] value, final int start, final int end) {
		int length = end - start;
		if (length < 0)
			throw new IllegalArgumentException(start + " > "
					+ end);
		byte[] result = new byte[length];
		System.arraycopy(value, start, result, 0,
				Math.min(value.length - start, length));
		return result;
	}

	static String stripTimestamp(final String value) {
		// Returns the text after the first space only for a stamped value, and null or unstamped
		// strings come back unchanged.
		return value != null && isStamped(value.getBytes())
				? value.substring(value.indexOf(' ') + 1, value.length()) : value;
	}

}
