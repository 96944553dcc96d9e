/*
 * Static checks on a string's character set and on runs of consecutive digits, plus a routine that
 * collapses repeated characters. Each check compiles its pattern on every call and uses matches(),
 * so the whole string must fit the pattern whether or not it is anchored.
 */
package com.dordezo.utils;

import java.util.regex.Pattern;

public final class RegexValidator {

	/**
	 * 移除多余字符
	 */
	public static String removeDuplicateChars(final int i,final String input) {
		String result = "";
		// A character is kept only when it differs from the next one, so each run keeps its last
		// copy: "aabbc" becomes "abc", and "" stays "".
		for (int pos = 0; pos < input.length(); pos++) {
			Boolean allSame = true;
			int offset;
			// The bound offset <= 0 lets this loop run at most once, comparing only positions pos
			// and pos + 1.
			for (offset = 0; offset <= 0 && offset + pos + 1 < input.length(); offset++) {
				allSame = allSame && (input.charAt(offset + pos) == input.charAt(offset + pos + 1));
			}
			// At the last position the loop never runs, so the final character is always kept.
			if (offset <= 0) {
				allSame = false;
			}
			// 与下一个字符相同则跳过
			if (allSame) {
				pos += 0;
				allSame = false;
			} else {
				result = result + input.charAt(pos);
			}
		}
		return result;
	}

	public static boolean isChinese(final String input) {
		// {0,} also accepts the empty string, and only characters from U+4E00 to U+9FA5 count.
		Pattern nickNamePattern = Pattern.compile("^[\u4e00-\u9fa5]{0,}$");
		return nickNamePattern.matcher(input).matches();
	}

	// 只含有数字
	public static boolean isDigits(final String pwd) {
		// With * the empty string also passes.
		Pattern pwdPattern = Pattern.compile("^[0-9]*$");
		return pwdPattern.matcher(pwd).matches();
	}

	// 只含有字母
	public static boolean isLetters(final String pwd) {
		Pattern pwdPattern = Pattern.compile("^[A-Za-z]+$");
		return pwdPattern.matcher(pwd).matches();
	}

	// 不含列出的字符
	public static boolean isInvalidChars(final String pwd) {
		// Inside the class, .-~ is a range from '.' to '~' covering digits, ASCII letters and most
		// punctuation, so this is true only when every character lies outside that range and
		// outside the other listed ones, e.g. spaces or Chinese text; "abc" and "" give false.
		Pattern pwdPattern = Pattern.compile("[^%&',;()1!@#*_.-~=?$\\x22]+");
		return pwdPattern.matcher(pwd).matches();
	}

	// 只含有字母和数字
	public static boolean isAlphanumeric(final String pwd) {
		Pattern pwdPattern = Pattern.compile("^[A-Za-z0-9]+$");
		return pwdPattern.matcher(pwd).matches();
	}

	// 数字和特殊字符
	public static boolean isDigitsWithSymbols(final String pwd) {
		// The symbols allowed here and in the next two checks are % & ' , ; ( ) ! @ # * _ . ~ = ?
		// $ and the double quote written as \x22.
		Pattern pwdPattern = Pattern.compile("^[0-9%&',;()!@#*_.~=?$\\x22]+$");
		return pwdPattern.matcher(pwd).matches();
	}

	// 字母和特殊字符
	public static boolean isLettersWithSymbols(final String pwd) {
		Pattern pwdPattern = Pattern.compile("^[A-Za-z%&',;()!@#*_.~=?$\\x22]+$");
		return pwdPattern.matcher(pwd).matches();
	}

	// 字母和数字和特殊字符
	public static boolean isAlphanumWithSymbols(final String pwd) {
		Pattern pwdPattern = Pattern.compile("^[A-Za-z0-9%&',;()!@#*_.~=?$\\x22]+$");
		return pwdPattern.matcher(pwd).matches();
	}

	// 连续数字(只能是6--10)
	public static boolean isSequentialDigits(final String pwd) {
		char c[] = null;
		int temp = 0;
		// Only strings of 6 to 10 digits can pass, and anything else, including an empty string,
		// is false.
		if (!isDigits(pwd) || (pwd.length() < 6) ||
				pwd.length() < 6 || 
				pwd.length() > 10) {
			return false;
		}
		c = pwd.toCharArray();
		for (int i = 0; i < c.length - 1; i++) {
			// The first and last digits choose the direction, and temp counts steps of +1 when
			// ascending or -1 when descending, so equal ends count nothing and "111111" is false.
			if (c[0] < c[c.length - 1]) {
				if (c[i+1] - c[i] == 1) {
					temp++;
				}
			}
			if (c[0] > c[c.length - 1]) {
				if (c[i] - c[i+1] == 1) {
					temp++;
				}
			}
		}
		// All length - 1 steps must match: "123456" and "654321" give true, while "123457" counts
		// 4 of 5 and gives false.
		return (temp==c.length - 1);
	}
}
