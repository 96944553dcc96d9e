/*
 * Builds a fixed-layout alert dialog in builder style. build inflates the layout, hides every part
 * and creates a dialog that back presses and outside touches cannot cancel. The setters fill in
 * texts and attach wrapped click listeners but only raise flags. show then decides from those
 * flags which parts become visible. Calls must go build, then setters, then show, because the
 * views are null before build and visibility is applied only in show.
 */
package com.dordezo.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordezo.broker.reward.R;

/**
 * 自定义弹出对话框
 */
public class MAlertDialog {
	private Context context;
	Dialog dialog;
	private LinearLayout layout;
	private TextView titleView, messageView;
	private Button negativeButton, positiveButton;
	private ImageView lineView;
	private Display display;
	/**
	 * Set by the setters and read only in show; once true they stay true for this instance.
	 */
	private boolean titleSet = false, messageSet = false, positiveSet = false, negativeSet = false;

	public boolean dismissable = false;

	private View contentView;

	public MAlertDialog(Context context) {
		this.context = context;
		// display stays null for a null context, and build then fails when it reads the width.
		if (context != null) {
			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            display = windowManager.getDefaultDisplay();
        }
	}

	public final MAlertDialog build() {
		contentView = LayoutInflater.from(this.context).inflate(R.layout.view_alertdialog, null);
		// 获取自定义Dialog布局中的控件
		layout = (LinearLayout) contentView.findViewById(R.id.lLayout_bg);
		titleView = (TextView) contentView.findViewById(R.id.txt_title);
		titleView.setVisibility(View.GONE);
		messageView = (TextView) contentView.findViewById(R.id.txt_msg);
		messageView.setVisibility(View.GONE);
		negativeButton = (Button) contentView.findViewById(R.id.btn_neg);
		negativeButton.setVisibility(View.GONE);
		positiveButton = (Button) contentView.findViewById(R.id.btn_pos);
		positiveButton.setVisibility(View.GONE);
		lineView = (ImageView) contentView.findViewById(R.id.img_line);
		lineView.setVisibility(View.GONE);

		// 定义Dialog布局和参数
		dialog = new Dialog(this.context, R.style.AlertDialogStyle);
		dialog.setContentView(contentView);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);

		// The width is 80% of the display, so a 1080 px display gives 864 px; the height wraps the
		// content.
		layout.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT));

		return this;
	}

	public final MAlertDialog setTitle(String title) {
		this.titleSet = true;
		// An empty string falls back to a default text, and any other value is passed on as is.
		if ("".equals(title)) {
			titleView.setText("标题");
		} else {
			titleView.setText(title);
		}
		return this;
	}

	public final MAlertDialog setMessage(String msg) {
		this.messageSet = true;
		if ("".equals(msg)) {
			messageView.setText("内容");
		} else {
			messageView.setText(msg);
		}
		return this;
	}

	public final MAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
		this.positiveSet = true;
		if ("".equals(text)) {
			positiveButton.setText("确定");
		} else {
			positiveButton.setText(text);
		}
		// The caller's listener is wrapped rather than set directly on the button.
		positiveButton.setOnClickListener(new DialogConfirmListener(this, listener));
		return this;
	}

	public final MAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
		this.negativeSet = true;
		if ("".equals(text)) {
			negativeButton.setText("取消");
		} else {
			negativeButton.setText(text);
		}
		negativeButton.setOnClickListener(new DialogCancelListener(this, listener));
		return this;
	}

	public final void show() {
		// Any exception while configuring or showing is swallowed, so show never throws to its
		// caller.
		try {
			// 设置标题和内容项是否可用
			if (this.titleSet || this.messageSet) {
				if (this.titleSet) {
					titleView.setVisibility(View.VISIBLE);
				}
				if (this.messageSet) {
					messageView.setVisibility(View.VISIBLE);
				}
			} else {
				titleView.setText("提示");
				titleView.setVisibility(View.VISIBLE);
			}

			// 设置按钮后一种状态必须要有
			if (this.positiveSet || this.negativeSet) {
				// 设置按钮的样式
				if (this.positiveSet && this.negativeSet) {
					// 同时与一个按钮的区别在于右下角
					positiveButton.setVisibility(View.VISIBLE);
					positiveButton.setBackgroundResource(R.drawable.alertdialog_right_selector);
					// 与两个按钮的区别在于左下角
					negativeButton.setVisibility(View.VISIBLE);
					negativeButton.setBackgroundResource(R.drawable.alertdialog_left_selector);
					// 在两个按钮中间有条竖线
					lineView.setVisibility(View.VISIBLE);
				}
				if (this.positiveSet && !this.negativeSet) {
					positiveButton.setVisibility(View.VISIBLE);
					positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
				}
				if (!this.positiveSet && this.negativeSet) {
					negativeButton.setVisibility(View.VISIBLE);
					negativeButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
				}
			} else {
				// 默认点击后销毁对话框
				positiveButton.setText("确定");
				positiveButton.setVisibility(View.VISIBLE);
				positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
				positiveButton.setOnClickListener(new DialogDismissListener(this));
			}
			// 显示对话框
			dialog.show();
		} catch (Exception e) {
		}
	}

	public final void dismiss() {
		// Does nothing before build, while dialog is still null, or when the dialog is not
		// showing.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
