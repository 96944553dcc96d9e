/*
 * Filters typed password input.
 */
package com.dordezo.user;

import android.text.InputFilter;
import android.text.Spanned;

import com.dordezo.utils.RegexValidator;

final class Step3PasswordInputFilter implements InputFilter
{
	final UserRegisterStep3 step;
	
	Step3PasswordInputFilter(UserRegisterStep3 step)
	{
		this.step = step;
	}
	
	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend)
	{
		// Each check matches only when the whole inserted text is exactly that one character, so
		// typing " " inserts nothing, while pasting "a b" passes unchanged. Returning null keeps
		// the source as typed.
		if (source.toString().equals(" "))
		{
			return source.toString().replace(" ", "");
		}
		if (source.toString().equals("+"))
		{
			return source.toString().replace("+", "");
		}
		if (source.toString().equals("-"))
		{
			return source.toString().replace("-", "");
		}
		if (source.toString().equals(":"))
		{
			return source.toString().replace(":", "");
		}
		// Text that RegexValidator.isChinese accepts is dropped entirely.
		if (RegexValidator.isChinese(source.toString()))
		{
			return "".toString().replace("", "");
		}
		return null;
	}
}
