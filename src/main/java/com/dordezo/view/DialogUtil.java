package com.dordezo.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dordezo.broker.reward.R;

/**
 * Bottom share sheet whose four channels report option 0 to 3 (WeChat friend, WeChat moments, QQ,
 * Qzone) to an OptionSelectedCallback.
 */
public final class DialogUtil {
	public static Dialog dialog;

	public static Dialog show(Activity activity, OptionSelectedCallback callback) {
		dialog = new Dialog(activity, R.style.ActionSheet2);
		LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
		layout.findViewById(R.id.btn_weixin).setOnClickListener(new OptionClick1Listener(callback));
		layout.findViewById(R.id.btn_pengyouquan).setOnClickListener(new OptionClick2Listener(callback));
		layout.findViewById(R.id.btn_qq_haoyou).setOnClickListener(new OptionClick3Listener(callback));
		layout.findViewById(R.id.btn_kongjian).setOnClickListener(new OptionClick4Listener(callback));
		layout.findViewById(R.id.ll_message).setVisibility(View.GONE);
		layout.setMinimumWidth(10000);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.x = 0;
		params.y = -1000;
		params.gravity = Gravity.BOTTOM;
		dialog.onWindowAttributesChanged(params);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(layout);
		dialog.show();
		return dialog;
	}
}
