package com.dordezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dordezo.broker.MainActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.detail.HouseInformationZoom;

import org.json.JSONObject;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class HouseTest extends AppTestBase {

	@Test
	public void rewardListFromHousesTabOpensDetail() throws Exception {
		MainActivity main = housesTab();
		ListView list = (ListView) main.findViewById(R.id.lv_house);
		assertEquals("建外SOHO 一居室", rowText(list, 0, R.id.tv_house_address));
		list.performItemClick(list.getChildAt(0), 0, 0);
		Activity detail = next(main);
		assertTrue(detail instanceof HouseInformationZoom);
		waitFor(() -> text(detail, R.id.tv_price).equals("6800"));
	}

	// ---- helpers

	/** Logs the seed broker in through the stand-in and stores the token as the login screen does. */
	private void login() throws Exception {
		JSONObject reply = new JSONObject(send("/offer/user/login", "phone=13800138000&pwd=123456"));
		saveUser(reply.getJSONObject("offerInfo").getString("token"));
	}

	private String send(String path, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
			return s.useDelimiter("\\A").next();
		}
	}

	private MainActivity housesTab() throws Exception {
		login();
		MainActivity main = start(MainActivity.class, null);
		click(main, R.id.rl_tab_house);
		waitFor(() -> {
			ListView list = (ListView) main.findViewById(R.id.lv_house);
			return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 1;
		});
		layout(main);
		return main;
	}

	private static void layout(Activity activity) {
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
	}

	private static String rowText(ListView list, int row, int id) {
		View view = list.getAdapter().getView(row, null, list);
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static String text(Activity activity, int id) {
		TextView view = (TextView) activity.findViewById(id);
		return view == null ? "" : view.getText().toString();
	}
}
