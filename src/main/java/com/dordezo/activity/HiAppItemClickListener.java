/*
 * Opens a recommended app's link when a row of the hi list is tapped. The URL is read from the
 * row's tv_hiAppUrl text view, parsed into a Uri and started as an ACTION_VIEW intent from
 * OtherAppRecommend.
 */
package com.dordezo.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dordezo.broker.reward.R;

final class HiAppItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final OtherAppRecommend activity;

	HiAppItemClickListener(OtherAppRecommend recommend) {
		this.activity = recommend;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
		Uri uri = Uri.parse(((TextView) itemView.findViewById(R.id.tv_hiAppUrl)).getText().toString());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		this.activity.startActivity(intent);
	}
}
