/*
 * Switches the password field between plain and masked text, and updates the icon and label to
 * match.
 */
package com.dordezo.user;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.dordezo.broker.reward.R;

/** 显示或者隐藏密码 */
final class Step3TogglePasswordListener implements View.OnClickListener
{
	final UserRegisterStep3 step;
	
	Step3TogglePasswordListener(UserRegisterStep3 step)
	{
		this.step = step;
	}
	
	@Override
	public void onClick(View view)
	{
		// The branch follows the flag's value before the flip. True shows the text, false masks
		// it, and the flag is then inverted, so each click alternates.
		if (this.step.pwdVisible)
		{
			this.step.pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			this.step.switchIcon.setImageDrawable(this.step.getResources().getDrawable(
					R.drawable.showpwd));
			this.step.showPwdText.setText("隐藏密码");
		}
		else
		{
			this.step.pwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
			this.step.switchIcon.setImageDrawable(this.step.getResources().getDrawable(
					R.drawable.hidepwd));
			this.step.showPwdText.setText("显示密码");
		}
		this.step.pwdVisible = (!this.step.pwdVisible);
		this.step.pwdEdit.postInvalidate();
		// Changing the transformation method can move the cursor, so it is put back after the last
		// character.
		CharSequence text = this.step.pwdEdit.getText();
		if ((text instanceof Spannable))
		{
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}
	}
}
