/*
 * Handles a tap in the job list dialog: shows the tapped row's text in the activity's job label,
 * stores a job code in its job field, then closes the dialog.
 */
package com.dordezo.user;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dordezo.broker.reward.R;

final class JobItemClickListener implements AdapterView.OnItemClickListener
{
	final ModifyPassengerInfo activity;
	
	private final Dialog dialog;
	
	JobItemClickListener(ModifyPassengerInfo activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		TextView jobTv = (TextView) view.findViewById(R.id.tv_job_context);
		// An empty row falls back to a fixed default label with code "1".
		if (jobTv.getText().equals(""))
		{
			this.activity.jobTv.setText("计算机/互联网/通信/电子");
			this.activity.job = "1";
		}
		else
		{
			this.activity.jobTv.setText(jobTv.getText());
			
			int itemId = (int) this.activity.jobListView.getItemIdAtPosition(position);
			// The code is the item id plus one, set only when the id lies within jobOptions: id 2
			// gives "3", and an out-of-range id leaves job unchanged.
			for (int j = 0; j < this.activity.jobOptions.length; ++j)
			{
				if (itemId == j)
				{
					this.activity.job = String.valueOf(itemId + 1);
				}
			}
		}
		this.dialog.dismiss();
	}
}
