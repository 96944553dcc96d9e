/*
 * Runs the customer search from a button click. If both the phone and name fields are empty, the
 * phone field shakes. Otherwise SearchPassengerResultActivity starts with both texts as searchTel
 * and searchName, and this screen finishes.
 */
package com.dordezo.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dordezo.utils.CommonUtils;

final class SearchPassengerClickListener implements android.view.View.OnClickListener {

	final SearchPassengerActivity activity;

	SearchPassengerClickListener(SearchPassengerActivity searchActivity) {
		this.activity = searchActivity;
	}

	@Override
	public final void onClick(View view) {
		if(TextUtils.isEmpty(this.activity.telEt.getText().toString())) {
			// A name alone is enough to search, and a phone alone takes the outer else branch, so
			// the shake fires only when both fields are empty.
			if(TextUtils.isEmpty(this.activity.nameEt.getText().toString())) {
				// createShakeAnimation gets 2 and 310, the same values the keyboard search
				// listeners pass.
				this.activity.telEt.startAnimation(CommonUtils.createShakeAnimation(2, 310));
			} else {
				// Unlike the keyboard search listeners, this path does not hide the soft keyboard
				// before starting the result screen.
				Intent searchIntent = new Intent(this.activity, SearchPassengerResultActivity.class);
				searchIntent.putExtra("searchTel", this.activity.telEt.getText().toString());
				searchIntent.putExtra("searchName", this.activity.nameEt.getText().toString());
				this.activity.startActivity(searchIntent);
				this.activity.finish();
			}
		} else {
			Intent intent = new Intent(this.activity, SearchPassengerResultActivity.class);
			intent.putExtra("searchTel", this.activity.telEt.getText().toString());
			intent.putExtra("searchName", this.activity.nameEt.getText().toString());
			this.activity.startActivity(intent);
			this.activity.finish();
		}
	}
}
