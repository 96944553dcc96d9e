/*
 * Applies the home-screen info response to HomeFragment: the counts, name, avatar, auth badge and
 * banner pager. Offer fields are saved to prefs first and then read back, so the views show what
 * was stored. Banners are refilled in owner.banners, and the pager is set to a start position
 * before the indicators and page listener are bound again.
 */
package com.dordezo.fragment;

import android.text.TextUtils;

import com.dordezo.banner.BannerPagerAdapter;
import com.dordezo.broker.reward.R;
import com.dordezo.model.BannerItem;
import com.dordezo.utils.ImageLoaderHelper;
import com.dordezo.utils.JsonCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class UserInfoCallback implements JsonCallback {
    final HomeFragment owner;

    UserInfoCallback(HomeFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        // The response must carry info, and info must carry offer: optJSONObject returns null when
        // either is missing, and the next call on it would throw.
        owner.refreshLayout.setRefreshing(false);
        JSONObject info = response.optJSONObject("info");
        owner.agencyView.setText(info.optString("agencyNum"));
        owner.dealView.setText(info.optString("myDealNum"));
        owner.banners.clear();
        JSONObject offer = info.optJSONObject("offer");
        Map<String, String> userInfo = new HashMap<String, String>();
        userInfo.put("auth", offer.optString("auth"));
        userInfo.put("userHeadImage", offer.optString("icon"));
        userInfo.put("userName", offer.optString("name"));
        owner.prefs.saveAll(userInfo);
        new ImageLoaderHelper().displayManImage(owner.prefs.getString("userHeadImage"), owner.photoView);
        if (!TextUtils.isEmpty(owner.prefs.getString("userName"))) {
            owner.userNameView.setText(owner.prefs.getString("userName"));
        } else {
            owner.userNameView.setText("DemoApp");
        }
        // Values "0" to "3" each pick a badge, and any other value falls back to auth_no, as "1"
        // does; UserSettingFragment uses the same table.
        if (owner.prefs.getString("auth").equals("0")) {
            owner.authLabel.setBackground(owner.getResources().getDrawable(R.drawable.auth_none));
        } else if (owner.prefs.getString("auth").equals("1")) {
            owner.authLabel.setBackground(owner.getResources().getDrawable(R.drawable.auth_no));
        } else if (owner.prefs.getString("auth").equals("2")) {
            owner.authLabel.setBackground(owner.getResources().getDrawable(R.drawable.auth_ok));
        } else if (owner.prefs.getString("auth").equals("3")) {
            owner.authLabel.setBackground(owner.getResources().getDrawable(R.drawable.auth_lose));
        } else {
            owner.authLabel.setBackground(owner.getResources().getDrawable(R.drawable.auth_no));
        }
        owner.banners.addAll(BannerItem.parseBanners(info));
        // The adapter holds the banners list itself, so that list must keep its identity. Later
        // responses only notify the adapter.
        if (owner.bannerAdapter == null) {
            owner.pageIndex = 0;
            owner.bannerAdapter = new BannerPagerAdapter(owner.getActivity(), owner.banners);
            owner.bannerAdapter.setLooping(true);
        } else {
            owner.bannerAdapter.notifyDataSetChanged();
        }
        // The pager is set up only when there is at least one banner, and auto-scroll is skipped
        // when there is just one.
        if (owner.bannerPager != null && owner.banners != null && owner.banners.size() != 0) {
            owner.bannerPager.setAdapter(owner.bannerAdapter);
            if (owner.banners.size() != 1) {
                owner.bannerPager.startAutoScroll();
            }
            // The start item is the largest multiple of the banner count not above 1073741823:
            // with 4 banners the remainder is 3, giving 1073741820; with 3 banners the remainder
            // is 0.
            owner.bannerPager.setCurrentItem((1073741823 - 1073741823 % owner.banners.size()));
            owner.initIndicators();
            owner.bindPageChangeListener();
        }
    }
}
