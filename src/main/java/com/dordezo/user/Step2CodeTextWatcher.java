package com.dordezo.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dordezo.broker.reward.R;

final class Step2CodeTextWatcher implements TextWatcher
{
	final UserRegisterStep2 step;
	
	Step2CodeTextWatcher(UserRegisterStep2 step)
	{
		this.step = step;
	}
	
	@Override
	public void afterTextChanged(Editable text)
	{
	}
	
	@Override
	public void beforeTextChanged(CharSequence text, int start, int before, int count)
	{
	}
	
	/**
	 * This runs on every edit, so the clear button tracks the field. INVISIBLE keeps the
	 * button's space in the layout.
	 */
	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count)
	{
		if (TextUtils.isEmpty(text))
		{
			step.codeEdit.setHint("输入验证码");
			step.clearBtn.setVisibility(View.INVISIBLE);
		}
		else
		{
			step.clearBtn.setVisibility(View.VISIBLE);
			step.clearBtn.setImageDrawable(step.getResources().getDrawable(R.drawable.search_clear_pressed));
		}
	}
}
