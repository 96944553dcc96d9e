/*
 * Keeps the clear button and the strength icon in step with the password field. The rating ladder
 * runs on both onTextChanged and afterTextChanged, so a change to the tests must be made in both
 * places.
 */
package com.dordezo.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dordezo.broker.reward.R;
import com.dordezo.utils.RegexValidator;

final class Step3PasswordWatcher implements TextWatcher
{
	final UserRegisterStep3 step;
	
	Step3PasswordWatcher(UserRegisterStep3 step)
	{
		this.step = step;
	}
	
	/**
	 * The first matching test wins. isDigits, isLetters and isInvalidChars give the weak icon, the
	 * two-class checks give the "in" icon, and isAlphanumWithSymbols gives strong. If none matches, the icon keeps its previous
	 * state.
	 */
	@Override
	public void afterTextChanged(Editable text)
	{
		// Below six characters the icon is hidden. INVISIBLE keeps its space, so the layout does
		// not shift. Deleting "abcdef" down to "abcde" hides it here.
		if (text.length() >= 6)
		{
			if ((RegexValidator.isDigits(text.toString()))
					|| (RegexValidator.isLetters(text.toString()))
					|| (RegexValidator.isInvalidChars(text.toString())))
			{
				this.step.pwdJudgeIcon.setVisibility(View.VISIBLE);
				this.step.pwdJudgeIcon
						.setImageDrawable(this.step.getResources().getDrawable(
								R.drawable.weak));
			}
			else if ((RegexValidator.isAlphanumeric(text.toString()))
					|| (RegexValidator.isLettersWithSymbols(text.toString()))
					|| (RegexValidator.isDigitsWithSymbols(text.toString())))
			{
				this.step.pwdJudgeIcon.setVisibility(View.VISIBLE);
				this.step.pwdJudgeIcon.setImageDrawable(this.step.getResources()
						.getDrawable(R.drawable.in));
			}
			else if (RegexValidator.isAlphanumWithSymbols(text.toString()))
			{
				this.step.pwdJudgeIcon.setVisibility(View.VISIBLE);
				this.step.pwdJudgeIcon.setImageDrawable(this.step.getResources()
						.getDrawable(R.drawable.strong));
			}
		}
		else
		{
			this.step.pwdJudgeIcon.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}
	
	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count)
	{
		// An empty field restores the hint and hides the clear button. The icon is hidden
		// afterwards by afterTextChanged, since length 0 is below 6.
		if (TextUtils.isEmpty(text))
		{
			this.step.pwdEdit.setHint("由6-16位字母、数字或符号组成");
			this.step.clearBtn.setVisibility(View.INVISIBLE);
		}
		else
		{
			this.step.clearBtn.setVisibility(View.VISIBLE);
			this.step.clearBtn.setImageDrawable(this.step.getResources()
					.getDrawable(R.drawable.search_clear_pressed));
			// The same first-match rating as in afterTextChanged. For lengths 1 to 5 this method
			// leaves the icon alone, and hiding it is left to afterTextChanged.
			if (text.length() >= 6)
			{
				if ((RegexValidator.isDigits(text.toString()))
						|| (RegexValidator.isLetters(text.toString()))
						|| (RegexValidator.isInvalidChars(text.toString())))
				{
					this.step.pwdJudgeIcon.setVisibility(View.VISIBLE);
					this.step.pwdJudgeIcon.setImageDrawable(this.step
							.getResources().getDrawable(R.drawable.weak));
				}
				else if ((RegexValidator.isAlphanumeric(text.toString()))
						|| (RegexValidator.isLettersWithSymbols(text.toString()))
						|| (RegexValidator.isDigitsWithSymbols(text.toString())))
				{
					this.step.pwdJudgeIcon.setVisibility(View.VISIBLE);
					this.step.pwdJudgeIcon.setImageDrawable(this.step
							.getResources().getDrawable(R.drawable.in));
				}
				else if (RegexValidator.isAlphanumWithSymbols(text.toString()))
				{
					this.step.pwdJudgeIcon.setVisibility(View.VISIBLE);
					this.step.pwdJudgeIcon.setImageDrawable(this.step
							.getResources().getDrawable(R.drawable.strong));
				}
			}
		}
	}
}
