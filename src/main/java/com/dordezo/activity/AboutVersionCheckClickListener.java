/*
 * Starts an update check from the About screen: each click builds a new VersionCheckUtils, stores
 * it in the activity's versionChecker field and calls checkUpdate(true).
 */
package com.dordezo.activity;

import android.view.View;

import com.dordezo.utils.VersionCheckUtils;

final class AboutVersionCheckClickListener implements android.view.View.OnClickListener {

	final AboutHizufangActivity activity;

	AboutVersionCheckClickListener(AboutHizufangActivity aboutActivity) {
		this.activity = aboutActivity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.versionChecker = new VersionCheckUtils(this.activity);
		this.activity.versionChecker.checkUpdate(true);
	}
}
