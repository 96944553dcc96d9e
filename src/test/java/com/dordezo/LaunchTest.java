/*
 * Drives the app from its launch screen under Robolectric and checks where it leads. launch()
 * builds LaunchActivity, waits until it has started another activity and returns that one. Each
 * test therefore begins on whatever screen the launch routing chose: the welcome pager when
 * nothing is stored, and the main screen after signIn().
 */
package com.dordezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.dordezo.activity.LaunchActivity;
import com.dordezo.broker.MainActivity;
import com.dordezo.broker.WelcomeActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.fragment.HomeFragment;
import com.dordezo.fragment.PassengerManageFragment;
import com.dordezo.fragment.UserSettingFragment;
import com.dordezo.house.HouseFragment;
import com.dordezo.user.UserLogin;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppTestBase {

	private Activity launch() throws Exception {
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
		// The hand-off happens asynchronously. peekNextStartedActivity leaves the intent queued,
		// so next() can still consume it.
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return next(launch);
	}

	@Test
	public void firstRunShowsWelcomeWhoseStartOpensLogin() throws Exception {
		Activity welcome = launch();
		assertEquals(WelcomeActivity.class, welcome.getClass());
		((ViewPager) welcome.findViewById(R.id.viewpage)).setCurrentItem(2);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		click(welcome, R.id.tv_start);
		assertEquals(UserLogin.class, next(welcome).getClass());
		assertEquals("no", pref("fistFlag"));
	}

	@Test
	public void storedTokenOpensMainScreenWithFourTabsAndSavesTheMonitor() throws Exception {
		signIn();
		MainActivity main = (MainActivity) launch();
		// The main screen writes these preferences after a background fetch, so the test waits for
		// "new" before reading either value.
		waitFor(() -> !pref("new").isEmpty());
		// the seed holds two customers not yet seen
		assertEquals("2", pref("newCustomer"));
		assertEquals("1", pref("new"));
		int[] tabs = { R.id.rl_tab_home, R.id.rl_tab_house, R.id.rl_tab_passenger, R.id.rl_tab_mine };
		Class<?>[] pages = { HomeFragment.class, HouseFragment.class, PassengerManageFragment.class, UserSettingFragment.class };
		for (int i = 0; i < tabs.length; i++) {
			click(main, tabs[i]);
			for (Fragment page : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
				// After each tab tap, exactly one fragment may be visible: the one at the same
				// index in pages.
				assertEquals(page.getClass().getName(), pages[i] == page.getClass(), page.isVisible());
			}
		}
		assertFalse(main.isFinishing());
		assertTrue(main.findViewById(R.id.center_layout).isShown());
	}
}
