/*
 * Input filter for the password field that drops a few characters as they are typed.
 */
package com.dordezo.user;

import android.text.InputFilter;
import android.text.Spanned;

import com.dordezo.utils.RegexValidator;

final class PasswordInputFilter implements InputFilter {
    final UserForgetStep3 activity;

    PasswordInputFilter(UserForgetStep3 userForgetStep3) {
        activity = userForgetStep3;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning an empty string discards the inserted text, and returning null keeps it. Only
        // a source that is exactly one space, plus, minus or colon, or text that
        // RegexValidator.isChinese accepts, is discarded, so pasted "a b" passes.
        return source.toString().equals(" ") ? source.toString().replace(" ", "") : source.toString().equals("+") ? source.toString().replace("+", "") : source.toString().equals("-") ? source.toString().replace("-", "") : source.toString().equals(":") ? source.toString().replace(":", "") : RegexValidator.isChinese(source.toString()) ? "".toString().replace("", "") : null;
    }
}
