package com.dordezo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dordezo.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** Starts the backend stand-in on a free loopback port and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/** The seed broker of stubs/backend-data.json. */
	protected static final String PHONE = "13800138000";
	protected static final String PASSWORD = "123456";
	protected BackendServer server;

	@Before
	public void startServer() throws Exception {
		server = new BackendServer(0);
		server.start();
		System.setProperty("hzf.server", server.baseUrl());
	}

	@After
	public void stopServer() {
		System.clearProperty("hzf.server");
		server.stop();
	}

	protected static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper, its clock going on, until the condition holds (replies come from loopj's threads). */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	/** Signs the seed broker in through the stand-in and stores the keys the app's login stores; returns the token. */
	protected String signIn() throws Exception {
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl()
				+ "/offer/user/login?phone=" + PHONE + "&pwd=" + PASSWORD).openConnection();
		java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
		org.json.JSONObject offerInfo = new org.json.JSONObject(in.next()).getJSONObject("offerInfo");
		in.close();
		Map<String, String> values = new HashMap<String, String>();
		values.put("userPhone", PHONE);
		values.put("auth", offerInfo.getString("auth"));
		values.put("userName", offerInfo.optString("name"));
		values.put("userHeadImage", offerInfo.optString("icon"));
		new com.dordezo.utils.SharedPreferencesUtil(context()).saveAll(values);
		saveUser(offerInfo.getString("token"));
		return offerInfo.getString("token");
	}

	protected static void saveUser(String token) {
		Map<String, String> values = new HashMap<String, String>();
		values.put("token", token);
		values.put("fistFlag", "no");
		new com.dordezo.utils.SharedPreferencesUtil(context()).saveAll(values);
	}

	protected static String pref(String key) {
		return new com.dordezo.utils.SharedPreferencesUtil(context()).getString(key);
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The next activity the given one started, created and resumed. */
	protected static Activity next(Activity from) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertTrue("no activity started", intent != null);
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	protected static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		assertTrue("no view " + id, view != null);
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
