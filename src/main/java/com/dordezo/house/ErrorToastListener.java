/*
 * Shows a toast that joins a record's name, value and remark when the host activity passes one in;
 * null records are ignored.
 */
package com.dordezo.house;

import com.dordezo.model.SerializableRecord;
import com.dordezo.model.RecordListener;
import com.dordezo.utils.ToastUtils;

/**
 * 监听MainActivity传递给本Fragment的准备数据
 * */
 final class ErrorToastListener implements RecordListener {

	final HouseManageFragment fragment;

	ErrorToastListener(HouseManageFragment houseManageFragment) {
		fragment = houseManageFragment;

	}

	@Override
	public final void onRecordSelected(SerializableRecord record) {
		if (record != null) {
			// The parts are joined with no separator; for example, "a", "b" and "c" give "abc".
			String errorMessage = record.name + record.value + record.remark;
			ToastUtils.show(fragment.getActivity(), errorMessage);
		}

	}
}
