/*
 * Handles a tap on a call history row. It stores the row's phone, record and id TextViews on the
 * activity so the option dialog's actions can read them. It then toggles that row's selected flag
 * and refreshes the adapter.
 */
package com.dordezo.detail;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dordezo.broker.reward.R;

final class CallItemClickListener implements AdapterView.OnItemClickListener {
	final CallHistory history;
	
	CallItemClickListener(CallHistory history) {
		this.history = history;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// These fields are overwritten on every tap, so the dialog actions read the most recently
		// tapped row.
		history.textOne = (TextView) view.findViewById(R.id.call_tel_tv);
		history.textTwo = (TextView) view.findViewById(R.id.record_tv);
		history.textThree = (TextView) view.findViewById(R.id.call_id_tv);
		history.callNumber = history.textThree.getText().toString();
		// Clicking a selected row only deselects it; otherwise showOptionDialog runs and the row becomes
		// selected.
		if (history.records.get(position).selected) {
			history.records.get(position).selected = false;
		} else {
			// 录音
			history.showOptionDialog();
			// The dismiss listener set next receives this position and flips the flag back when
			// the dialog closes.
			history.records.get(position).selected = true;
			// 为最新的dialog设置dismiss之后的处理
			history.dialog.setOnDismissListener(new CallItemDismissListener(this, position));
		}
		history.adapter.notifyDataSetChanged();
	}
}
