/*
 * Launches LaunchActivity under Robolectric, prints the backend's base URL and the first screen's
 * class, waits until that screen starts another activity, then prints the next screen's class and
 * its visible texts by walking its view tree. It asserts nothing and only reports what the app
 * shows.
 */
package com.dordezo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordezo.activity.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does (Application, then LaunchActivity) with the backend stand-in running,
 * and prints the screen it reaches. Run: see README (not part of the test suite).
 */
public class StartApp extends AppTestBase {

	@Test
	public void start() throws Exception {
		Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		System.out.println("backend stand-in: " + server.baseUrl());
		System.out.println("screen: " + launch.getClass().getSimpleName());
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Activity shown = next(launch);
		System.out.println("screen: " + shown.getClass().getSimpleName());
		print(shown.getWindow().getDecorView(), "  ");
	}

	/**
	 * Skips any view that is not VISIBLE together with its whole subtree, and prints every
	 * non-empty TextView, which includes buttons and edit fields. The same indent is passed down
	 * at every depth, so the output is a flat list.
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
