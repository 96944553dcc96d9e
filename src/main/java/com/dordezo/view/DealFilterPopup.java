/*
 * Wraps a PopupWindow of six filter rows that all report to one click listener, which tells them
 * apart by view id. It opens with the first row highlighted; select and unselect recolour one
 * row's label only, so the caller must unselect the previous row itself.
 */
package com.dordezo.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dordezo.broker.reward.R;

/**
 * The deal status filter shown under the filter icon. Every option row goes to the given
 * listener; the selected one shows in the highlight colour.
 */
public class DealFilterPopup {
	private View contentView;
	private PopupWindow popupWindow;

	public DealFilterPopup(Activity context, View.OnClickListener listener) {
		// Inflating with no parent ignores the root's layout params; the popup's wrap_content size
		// applies instead.
		contentView = LayoutInflater.from(context).inflate(R.layout.popup_deal_filter, null);
		int[] ids = { R.id.linear_all, R.id.linear_status, R.id.linear_status1, R.id.linear_status2,
				R.id.linear_status3, R.id.linear_status4 };
		for (int id : ids) {
			contentView.findViewById(id).setOnClickListener(listener);
			unselect(id);
		}
		select(R.id.linear_all);
		// Focusable, with a background and outside touch on, so a tap outside or the back key
		// closes it.
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		popupWindow.showAtLocation(parent, gravity, x, y);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}

	public void select(int viewId) {
		setOptionColor(viewId, R.color.search_text_color);
	}

	public void unselect(int viewId) {
		setOptionColor(viewId, R.color.slategrey);
	}

	private void setOptionColor(int viewId, int colorRes) {
		// Every row must be a LinearLayout whose first child is a TextView, or the casts throw.
		TextView label = (TextView) ((LinearLayout) contentView.findViewById(viewId)).getChildAt(0);
		label.setTextColor(contentView.getResources().getColor(colorRes));
	}
}
