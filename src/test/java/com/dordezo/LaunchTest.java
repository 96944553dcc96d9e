package com.dordezo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dordezo.activity.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends AppTestBase {

	@Test
	public void firstRunShowsWelcome() throws Exception {
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Activity welcome = next(launch);
		assertEquals("com.dordezo.broker.WelcomeActivity", welcome.getClass().getName());
	}
}
