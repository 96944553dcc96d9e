/*
 * Input filter for the password field that drops a typed space, plus sign, minus sign or colon,
 * and anything RegexValidator.isChinese accepts.
 */
package com.dordezo.user;

import android.text.InputFilter;
import android.text.Spanned;

import com.dordezo.utils.RegexValidator;

final class PwdInputFilter implements InputFilter {
    final UserModifyPwd owner;
    PwdInputFilter(UserModifyPwd pwd) {
        this.owner = pwd;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Each match returns an empty string, which removes the input. null keeps the input
        // unchanged, and a match must equal the whole inserted text, so "a b" pasted at once
        // passes.
        return source.toString().equals(" ") ? source.toString().replace(" ", "") : (source.toString().equals("+") ? source.toString().replace("+", "") : (source.toString().equals("-") ? source.toString().replace("-", "") : (source.toString().equals(":") ? source.toString().replace(":", "") : (RegexValidator.isChinese(source.toString()) ? "".toString().replace("", "") : null))));
    }
}
