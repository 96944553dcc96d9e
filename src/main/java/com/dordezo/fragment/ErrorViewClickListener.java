/*
 * Click listener for the passenger list's error view. It asks PassengerManageFragment to load
 * again, after first resetting the fragment's page field.
 */
package com.dordezo.fragment;

import android.view.View;

final class ErrorViewClickListener implements View.OnClickListener {

	final PassengerManageFragment owner;

	ErrorViewClickListener(PassengerManageFragment fragment) {
		this.owner = fragment;

	}

	@Override
	public final void onClick(View view) {
		// Retries from page 1, so the list is rebuilt when the response arrives.
		this.owner.page = 1;
		this.owner.loadPassengers(this.owner.page);
	}
}
