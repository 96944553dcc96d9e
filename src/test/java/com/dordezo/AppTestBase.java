/*
 * Robolectric base for tests against a local BackendServer: each test gets a new server before it
 * and a stopped one after, with the hzf.server property pointing at it. Helpers sign in the test
 * broker and store its session in shared preferences, post the test's own form requests, start
 * activities and follow the next one started, click views, read texts, and pump the main looper
 * until a background reply lands.
 */
package com.dordezo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dordezo.backend.BackendServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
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
		// Port 0 asks for any free port; baseUrl then carries the one actually taken.
		server = new BackendServer(0);
		server.start();
		System.setProperty("hzf.server", server.baseUrl());
	}

	@After
	public void stopServer() {
		// The property is cleared first, so no later code picks up this test's address.
		System.clearProperty("hzf.server");
		server.stop();
	}

	protected static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper, its clock going on, until the condition holds (replies come from loopj's threads). */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		// Ten seconds of real time; each pass sleeps 10 ms and moves the looper clock 50 ms, so a
		// post delayed by one second runs after about 20 passes.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	/** Signs the seed broker in through the stand-in and stores the keys the app's login stores; returns the token. */
	protected String signIn() throws Exception {
		// The reply must hold offerInfo with auth and token, or getString throws and the test
		// fails; a missing name or icon is stored as an empty string.
		JSONObject offerInfo = post("/offer/user/login", "phone", PHONE, "pwd", PASSWORD).getJSONObject("offerInfo");
		Map<String, String> values = new HashMap<String, String>();
		values.put("userPhone", PHONE);
		values.put("auth", offerInfo.getString("auth"));
		values.put("userName", offerInfo.optString("name"));
		values.put("userHeadImage", offerInfo.optString("icon"));
		new com.dordezo.utils.SharedPreferencesUtil(context()).saveAll(values);
		// The token and fistFlag go in through saveUser, which tests can also call on their own.
		saveUser(offerInfo.getString("token"));
		return offerInfo.getString("token");
	}

	/** A request of the test's own to the stand-in, as form fields (name, value, ...); returns the parsed reply. */
	protected JSONObject post(String path, String... fields) throws Exception {
		StringBuilder body = new StringBuilder();
		// Fields come in name, value pairs and only values are URL-encoded: post(path, "phone",
		// "138", "pwd", "a b") sends phone=138&pwd=a+b; an odd count throws on the missing value.
		for (int i = 0; i < fields.length; i += 2) {
			body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		// getInputStream throws on an HTTP error status, ending the test with an IOException.
		try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
			// The \A delimiter makes the whole body one token; an empty body throws
			// NoSuchElementException.
			return new JSONObject(scanner.useDelimiter("\\A").next());
		}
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
		// setup runs the activity through create, start and resume, so its views exist on return.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The next activity the given one started, created and resumed. */
	protected static Activity next(Activity from) {
		// Takes the oldest started intent off the application's queue, so each call moves on to
		// the next start.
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
		// Runs what the click posted to the main thread before returning.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text of a TextView under the root; "" when the root holds no view of that id. */
	protected static String text(View root, int id) {
		TextView view = (TextView) root.findViewById(id);
		return view == null ? "" : view.getText().toString();
	}

	protected static String text(Activity activity, int id) {
		// Starts at the decor view, so the whole window is searched.
		return text(activity.getWindow().getDecorView(), id);
	}
}
