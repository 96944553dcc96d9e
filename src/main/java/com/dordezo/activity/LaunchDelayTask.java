package com.dordezo.activity;

final class LaunchDelayTask implements Runnable {

    final LaunchActivity activity;

	LaunchDelayTask(LaunchActivity mainActivity) {
        activity = mainActivity;
    }

	/**
	 * Keeps the activity until run, then calls its launchNext.
	 */
	@Override
	public void run() {
		activity.launchNext();
	}
}
