/*
 * Rates the new password while it is typed and shows a weak, medium or strong icon. It also keeps
 * the clear button in step with the field. Each edit runs onTextChanged first and then
 * afterTextChanged, and both apply the same rating.
 */
package com.dordezo.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dordezo.broker.reward.R;
import com.dordezo.utils.RegexValidator;

final class PasswordStrengthWatcher implements TextWatcher {
    final UserForgetStep3 activity;

    PasswordStrengthWatcher(UserForgetStep3 activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Below 6 characters the icon is hidden. At 6 or more, the checks run in the order weak,
        // medium, strong, and the first group that matches sets the icon. If no group matches, the
        // icon keeps whatever state it had before.
        if (editable.length() >= 6) {
            if (RegexValidator.isDigits(editable.toString()) || RegexValidator.isLetters(editable.toString()) || RegexValidator.isInvalidChars(editable.toString())) {
                activity.pwdJudgeIcon.setVisibility(View.VISIBLE);
                activity.pwdJudgeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.weak));
            } else if (RegexValidator.isAlphanumeric(editable.toString()) || RegexValidator.isLettersWithSymbols(editable.toString()) || RegexValidator.isDigitsWithSymbols(editable.toString())) {
                activity.pwdJudgeIcon.setVisibility(View.VISIBLE);
                activity.pwdJudgeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.in));
            } else if (RegexValidator.isAlphanumWithSymbols(editable.toString())) {
                activity.pwdJudgeIcon.setVisibility(View.VISIBLE);
                activity.pwdJudgeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.strong));
            }
        } else {
            activity.pwdJudgeIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * The icon set here is confirmed or hidden again by afterTextChanged. Unlike afterTextChanged,
     * this method does not touch the icon for text shorter than 6 characters.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Empty text restores the 6-16 character hint, hides the clear button and skips the rating
        // entirely.
        if (TextUtils.isEmpty(charSequence)) {
            activity.pwdInput.setHint("由6-16位字母、数字或符号组成");
            activity.clearButton.setVisibility(View.INVISIBLE);
            return;
        }
        activity.clearButton.setVisibility(View.VISIBLE);
        activity.clearButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.search_clear_pressed));
        // This rating repeats afterTextChanged on the same text, so the two stay consistent as
        // long as both branches are edited together.
        if (charSequence.length() >= 6) {
            if (RegexValidator.isDigits(charSequence.toString()) || RegexValidator.isLetters(charSequence.toString()) || RegexValidator.isInvalidChars(charSequence.toString())) {
                activity.pwdJudgeIcon.setVisibility(View.VISIBLE);
                activity.pwdJudgeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.weak));
            } else if (RegexValidator.isAlphanumeric(charSequence.toString()) || RegexValidator.isLettersWithSymbols(charSequence.toString()) || RegexValidator.isDigitsWithSymbols(charSequence.toString())) {
                activity.pwdJudgeIcon.setVisibility(View.VISIBLE);
                activity.pwdJudgeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.in));
            } else if (RegexValidator.isAlphanumWithSymbols(charSequence.toString())) {
                activity.pwdJudgeIcon.setVisibility(View.VISIBLE);
                activity.pwdJudgeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.strong));
            }
        }
    }
}
