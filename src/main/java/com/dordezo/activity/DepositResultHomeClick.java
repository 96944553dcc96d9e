/*
 * Returns from the deposit result screen to MyAccountInfoActivity with a "result" extra, and
 * finishes the result screen so it does not stay behind.
 */
package com.dordezo.activity;

import android.content.Intent;
import android.view.View;

final class DepositResultHomeClick implements View.OnClickListener {

    final DepositResultActivity activity;

	DepositResultHomeClick(DepositResultActivity mainActivity) {
        activity = mainActivity;
    }

	@Override
	public void onClick(View view) {
        Intent mainIntent = new Intent(activity, MyAccountInfoActivity.class);
        mainIntent.putExtra("result", "result");
        activity.startActivity(mainIntent);
        activity.finish();
	}
}
