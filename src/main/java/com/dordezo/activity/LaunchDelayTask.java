package com.dordezo.activity;

final class LaunchDelayTask implements Runnable {

    final LaunchActivity activity;

	LaunchDelayTask(LaunchActivity mainActivity) {
        activity = mainActivity;
    }

	/**
	 * Keeps the activity until run, then routes it to the next screen.
	 */
	@Override
	public void run() {
		LaunchActivity.routeToNextScreen(activity);
	}
}
