/*
 * Checks a Chinese resident ID string by length and digit pattern, then requires a real birth date
 * not after today. For 18 digits it also checks a weighted mod-11 check character.
 */
package com.dordezo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 身份证号校验：18 位（末位校验码，X 写作小写 x）或 15 位老号码
 */
public final class IdCardValidator {
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final char[] CHECK_CODES = { '1', '0', 'x', '9', '8', '7', '6', '5', '4', '3', '2' };

	public static boolean isValid(final String idCard) {
		if (idCard == null) {
			return false;
		}
		if (idCard.length() == 15) {
			// 15 位：6 位地区码 + 6 位出生日期 yyMMdd + 3 位顺序码
			return Pattern.matches("^[1-9][0-9]{14}$", idCard) && isDate("19" + idCard.substring(6, 12));
		}
		if (idCard.length() == 18) {
			// 18 位：6 位地区码 + 8 位出生日期 yyyyMMdd + 3 位顺序码 + 1 位校验码
			if (!Pattern.matches("^[1-9][0-9]{16}[0-9x]$", idCard) || !isDate(idCard.substring(6, 14))) {
				return false;
			}
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
			}
			// Each of the first 17 digits is multiplied by its weight and the products are summed,
			// then sum % 11 indexes CHECK_CODES. A remainder of 2 requires a lowercase x, so an
			// uppercase X fails.
			return CHECK_CODES[sum % 11] == idCard.charAt(17);
		}
		return false;
	}

	private static boolean isDate(final String yyyyMMdd) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// Non-lenient parsing rejects a date such as 19990230 instead of rolling it into March.
		format.setLenient(false);
		try {
			Date date = format.parse(yyyyMMdd);
			return !date.after(new Date());
		} catch (ParseException e) {
			return false;
		}
	}
}
