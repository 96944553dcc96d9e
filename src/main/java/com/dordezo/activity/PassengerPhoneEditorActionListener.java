/*
 * Runs the customer search when the keyboard's search action is pressed. If both the phone and
 * name fields are empty, the phone field shakes. Otherwise the soft keyboard is hidden and
 * SearchPassengerResultActivity starts with both texts as searchTel and searchName, and this
 * screen finishes.
 */
package com.dordezo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dordezo.utils.CommonUtils;

final class PassengerPhoneEditorActionListener implements android.widget.TextView.OnEditorActionListener {

	final SearchPassengerActivity activity;

	PassengerPhoneEditorActionListener(SearchPassengerActivity searchActivity) {
		this.activity = searchActivity;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		boolean handled = false;
		// Only IME_ACTION_SEARCH is consumed. Other actions return false, so the editor's default
		// handling still runs.
		if(actionId == EditorInfo.IME_ACTION_SEARCH) {
			if(TextUtils.isEmpty(this.activity.telEt.getText().toString())) {
				// A name alone is enough to search, and a phone alone takes the outer else branch,
				// so the shake fires only when both fields are empty.
				if(TextUtils.isEmpty(this.activity.nameEt.getText().toString())) {
					this.activity.telEt.startAnimation(CommonUtils.createShakeAnimation(2, 310));
				} else {
					((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					// Both extras are put in either branch, even when one holds an empty string;
					// for example, a name-only search sends an empty searchTel.
					Intent intent = new Intent(this.activity, SearchPassengerResultActivity.class);
					intent.putExtra("searchTel", this.activity.telEt.getText().toString());
					intent.putExtra("searchName", this.activity.nameEt.getText().toString());
					this.activity.startActivity(intent);
					this.activity.finish();
				}
			} else {
				((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				Intent intent = new Intent(this.activity, SearchPassengerResultActivity.class);
				intent.putExtra("searchTel", this.activity.telEt.getText().toString());
				intent.putExtra("searchName", this.activity.nameEt.getText().toString());
				this.activity.startActivity(intent);
				this.activity.finish();
			}

			// true is returned for every search action, including the shake case.
			handled = true;
		}

		return handled;
	}
}
