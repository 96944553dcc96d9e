/*
 * Handles the JSON reply of the house detail request and fills the detail screen from it. onStart
 * shows the loading dialog and each ending callback closes it, with both failure callbacks also
 * showing a short toast. When ResponseUtils.isFailed returns true for the response, the JSON is
 * parsed into a new HouseDetail on the screen. The handler then copies that detail into the
 * screen's views and its sellInfo record, builds facility lists for the two config grids and
 * finally shows the related rooms. For any other response it shows the response's emsg as a long
 * toast.
 */
package com.dordezo.detail;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.Toast;

import com.dordezo.adapter.HouseImagePagerAdapter;
import com.dordezo.broker.reward.R;
import com.dordezo.model.FacilityItem;
import com.dordezo.model.HouseDetail;
import com.dordezo.utils.CommonUtils;
import com.dordezo.utils.ImageLoaderHelper;
import com.dordezo.utils.ResponseUtils;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

final class HouseDetailResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler {
    final HouseInformationZoom zoom;
    /**
     * Loading dialog shown for the whole request; onStart opens it and each of the three ending
     * callbacks closes it.
     */
    private final Dialog dialog;

    HouseDetailResponseHandler(HouseInformationZoom zoom, Dialog dialog) {
        super();
        this.zoom = zoom;
        this.dialog = dialog;
    }

    // Network failure
    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        dialog.dismiss();
        // Duration 0 is Toast.LENGTH_SHORT, the same duration used by the server-error toast
        // below.
        Toast.makeText(zoom, "\u7F51\u7EDC\u4E0D\u7ED9\u529B\u554A", 0).show();
    }

    // Server error
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // The base handler gets the failure first; the dialog is then closed and a fixed message
        // is shown.
        super.onFailure(statusCode, headers, responseString, throwable);
        dialog.dismiss();
        Toast.makeText(zoom, "\u670D\u52A1\u5668\u51FA\u5DEE\u4E86...", 0).show();
    }

    // Request started
    @Override
    public void onStart() {
        super.onStart();
        dialog.show();
    }

    // Response received
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // Unlike the failure paths, the dismiss here is guarded by isShowing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // The branch that fills the page runs when ResponseUtils.isFailed returns true; the else
        // branch at the end reads emsg instead.
        if (ResponseUtils.isFailed(response)) {
            // A fresh HouseDetail replaces any earlier one. Every later read on this screen then
            // sees this response, including the click listeners that test isMark.
            zoom.detailInfo = new HouseDetail();
            zoom.detailInfo.fillFromJson(response);

            // A null or empty description falls back to a fixed message, and both branches indent
            // the text with six leading spaces.
            if (TextUtils.isEmpty(zoom.detailInfo.desc)) {
                zoom.descriptionText.setText("      -_- ! \u623F\u4E1C\u4EC0\u4E48\u4E5F\u6CA1\u8BF4");
            } else {
                zoom.descriptionText.setText("      " + zoom.detailInfo.desc);
            }

            // With no images the counter shows 1 (0 + 1), while 3 images show 3.
            if (zoom.detailInfo.imgs.size() == 0) {
                int count = 1 + zoom.detailInfo.imgs.size();
                zoom.totalNumber.setText(String.valueOf(count));
            } else {
                zoom.totalNumber.setText(new StringBuilder().append(zoom.detailInfo.imgs.size()).toString());
            }

            // sellInfo gathers copies of listing fields from the detail; more of them are copied
            // further down, between the view updates.
            zoom.sellInfo.communityName = zoom.detailInfo.communityName;
            zoom.sellInfo.checkIn = zoom.detailInfo.checkIn;
            zoom.sellInfo.checkTime = zoom.detailInfo.checkTime;
            zoom.sellInfo.depositFee = zoom.detailInfo.depositFee;
            // The map image gets the raw position strings, while the subway search gets them
            // parsed by parseDoubleSafe.
            HouseInformationZoom.loadMapImage(zoom, zoom.detailInfo.positionX, zoom.detailInfo.positionY);
            HouseInformationZoom.searchNearbySubway(zoom, CommonUtils.parseDoubleSafe(zoom.detailInfo.positionX), CommonUtils.parseDoubleSafe(zoom.detailInfo.positionY));
            // With no positionX the nearby-subway row is hidden (8 is View.GONE), even though the
            // search above has already been started.
            if (TextUtils.isEmpty(zoom.detailInfo.positionX)) {
                zoom.nearSubwayLayout.setVisibility(8);
            }

            zoom.sellInfo.payType = zoom.detailInfo.payType;
            // The image URL is built from the first image name only; with no images, imageUrl
            // keeps whatever value it held before.
            if (zoom.detailInfo.imgs.size() != 0) {
                zoom.sellInfo.imageUrl = (new StringBuilder
                        ("http://b.rental.example/uploads/mobi/mid/")).append((String)zoom.detailInfo.imgs.get(0)).toString();
            }

            zoom.sellInfo.price = zoom.detailInfo.price;
            zoom.sellInfo.contact = zoom.detailInfo.contact;
            // gender 1 selects one fixed label, and any other value selects the other.
            if (zoom.detailInfo.gender == 1) {
                zoom.sellInfo.gender = "\u7537";
            } else {
                zoom.sellInfo.gender = "\u5973";
            }
            // The agent block is filled only when houseType equals "ES", ignoring case; houseType
            // must be non-null here.
            if (zoom.detailInfo.houseType.equalsIgnoreCase("ES")) {
                ImageLoaderHelper imageLoader = new ImageLoaderHelper();
                imageLoader.displayManImage((new StringBuilder
                        ("http://b.rental.example/offer")).append(zoom.detailInfo.icons).toString(), zoom.agentAvatar);
                zoom.agencyIntroduce.setText(zoom.detailInfo.contact);
                // The actor text is shown after a "/" prefix.
                zoom.agencyType.setText((new StringBuilder
                        ("/")).append(zoom.detailInfo.actor).toString());
                // An empty agencyGroup hides its view rather than showing blank text.
                if (TextUtils.isEmpty(zoom.detailInfo.agencyGroup)) {
                    zoom.agencyGroup.setVisibility(8);
                } else {
                    zoom.agencyGroup.setText(zoom.detailInfo.agencyGroup);
                }
                // The intro is shown after nine leading spaces.
                zoom.agencyName.setText((new StringBuilder
                        ("         ")).append(zoom.detailInfo.intro).toString());
            }

            // The entireRent code picks the rent type label. "2" gives one of two labels depending
            // on whether roomId is set, while "1" and "0" each give their own label. Any other
            // code leaves rentType as it was, and entireRent must be non-null.
            if (zoom.detailInfo.entireRent.equals("2")) {
                if (!TextUtils.isEmpty(zoom.roomId)) {
                    zoom.sellInfo.rentType = "\u5408\u79DF";
                } else {
                    zoom.sellInfo.rentType = "\u6574\u79DF(\u53EF\u5408\u79DF)";
                }
            } else if (zoom.detailInfo.entireRent.equals("1")) {
                zoom.sellInfo.rentType = "\u6574\u79DF";
            } else if (zoom.detailInfo.entireRent.equals("0")) {
                zoom.sellInfo.rentType = "\u5408\u79DF";
            }

            zoom.addressText.setText(zoom.detailInfo.communityName);
            // roomType is shown only for code "0", or for code "2" when roomId is set; otherwise
            // the view keeps its previous text.
            if (!TextUtils.isEmpty(zoom.detailInfo.roomType)) {
                if (zoom.detailInfo.entireRent.equals("0")) {
                    zoom.roomType.setText(zoom.detailInfo.roomType);
                }
                if (zoom.detailInfo.entireRent.equals("2")) {
                    if (!TextUtils.isEmpty(zoom.roomId)) {
                        zoom.roomType.setText(zoom.detailInfo.roomType);
                    }
                }
            }

            zoom.roomText.setText(zoom.detailInfo.room);
            zoom.priceText.setText(zoom.detailInfo.price);
            // payType is shown wrapped in parentheses.
            zoom.payType.setText((new StringBuilder
                    ("(")).append(zoom.detailInfo.payType).append(")").toString());
            // This line reads the rentType set above, so the rent-type block must stay ahead of
            // it.
            zoom.entireRent.setText(zoom.sellInfo.rentType);
            // area is turned into a string and followed by a fixed unit symbol.
            zoom.areaText.setText((new StringBuilder
                    (String.valueOf(zoom.detailInfo.area))).append("\u33A1").toString());
            zoom.fitmentType.setText(zoom.detailInfo.fitmentType);
            zoom.orientation.setText(zoom.detailInfo.orientation);
            zoom.floor.setText(zoom.detailInfo.floor);
            // Setting "" when roomUse is empty clears any text the view already had.
            if (!TextUtils.isEmpty(zoom.detailInfo.roomUse)) {
                zoom.roomUse.setText(zoom.detailInfo.roomUse);
            } else {
                zoom.roomUse.setText("");
            }
            zoom.checkIn.setText(zoom.detailInfo.checkIn);
            // A missing feature hides both the feature text and its hint label.
            if (!TextUtils.isEmpty(zoom.detailInfo.feature)) {
                zoom.featureText.setText(zoom.detailInfo.feature);
            } else {
                zoom.featureText.setVisibility(8);
                zoom.featureHint.setVisibility(8);
            }
            // The pager adapter is built over the same imgs list that gave the counter above.
            zoom.photoAdapter = new HouseImagePagerAdapter(zoom, zoom.detailInfo.imgs);
            zoom.headPager.setAdapter(zoom.photoAdapter);
            zoom.headPager.setFocusable(true);
            // The pager moves to position only when the image count is at least position.
            if (zoom.detailInfo.imgs.size() >= zoom.position) {
                zoom.headPager.setCurrentItem(zoom.position);
            }
            // imageList collects the house-level settings and photoList the room-level ones, and
            // both are rebuilt on every successful response.
            zoom.imageList = new ArrayList<FacilityItem>();
            zoom.photoList = new ArrayList<FacilityItem>();
            // A setting is added unless its value is "0" or empty, and since equals runs first,
            // every setting field must be non-null. The item keeps the raw value, so a wifi value
            // "1" adds a wifi item carrying "1". Items are added in the fixed order of these
            // checks.
            if (!zoom.detailInfo.houseSettings.wifi.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.houseSettings.wifi)) {
               zoom.imageList.add(new FacilityItem(R.drawable.icon_wifi, "wifi", zoom.detailInfo.houseSettings.wifi));
            }

            if (!zoom.detailInfo.houseSettings.computerDesk.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.houseSettings.computerDesk)) {
               zoom.imageList.add(new FacilityItem(R.drawable.icon_computer_desk, "\u7535\u8111\u684C", zoom.detailInfo.houseSettings.computerDesk));
            }
            if (!zoom.detailInfo.houseSettings.heater.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.houseSettings.heater)) {
               zoom.imageList.add(new FacilityItem(R.drawable.icon_heater, "\u70ED\u6C34\u5668", zoom.detailInfo.houseSettings.heater));
            }
            if (!zoom.detailInfo.houseSettings.oven.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.houseSettings.oven)) {
               zoom.imageList.add(new FacilityItem(R.drawable.icon_oven, "\u70E4\u7BB1", zoom.detailInfo.houseSettings.oven));
            }
            if (!zoom.detailInfo.houseSettings.microwave.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.houseSettings.microwave)) {
               zoom.imageList.add(new FacilityItem(R.drawable.icon_microwave, "\u5FAE\u6CE2\u7089", zoom.detailInfo.houseSettings.microwave));
            }
            if (!zoom.detailInfo.houseSettings.bed.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.houseSettings.bed)) {
               zoom.imageList.add(new FacilityItem(R.drawable.bed_gray, "\u5E8A", zoom.detailInfo.houseSettings.bed));
            }
            if (!zoom.detailInfo.houseSettings.wardrobe.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.houseSettings.wardrobe)) {
               zoom.imageList.add(new FacilityItem(R.drawable.cabinet_gray, "\u8863\u67DC", zoom.detailInfo.houseSettings.wardrobe));
            }
            if (!zoom.detailInfo.houseSettings.airCondition.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.houseSettings.airCondition)) {
               zoom.imageList.add(new FacilityItem(R.drawable.air_condition_gray, "\u7A7A\u8C03", zoom.detailInfo.houseSettings.airCondition));
            }
            if (!zoom.detailInfo.houseSettings.freezer.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.houseSettings.freezer)) {
               zoom.imageList.add(new FacilityItem(R.drawable.freezer_gray, "\u51B0\u7BB1", zoom.detailInfo.houseSettings.freezer));
            }
            if (!zoom.detailInfo.houseSettings.sofa.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.houseSettings.sofa)) {
               zoom.imageList.add(new FacilityItem(R.drawable.safo_gray, "\u6C99\u53D1", zoom.detailInfo.houseSettings.sofa));
            }
            if (!zoom.detailInfo.houseSettings.washer.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.houseSettings.washer)) {
               zoom.imageList.add(new FacilityItem(R.drawable.washing_gray, "\u6D17\u8863\u673A", zoom.detailInfo.houseSettings.washer));
            }
            if (!zoom.detailInfo.houseSettings.tv.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.houseSettings.tv)) {
               zoom.imageList.add(new FacilityItem(R.drawable.tv_gray, "\u7535\u89C6\u673A", zoom.detailInfo.houseSettings.tv));
            }
            if (!zoom.detailInfo.houseSettings.desk.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.houseSettings.desk)) {
               zoom.imageList.add(new FacilityItem(R.drawable.book_nor_gray, "\u4E66\u684C", zoom.detailInfo.houseSettings.desk));
            }
            if (!zoom.detailInfo.houseSettings.diningTable.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.houseSettings.diningTable)) {
               zoom.imageList.add(new FacilityItem(R.drawable.dining_table, "\u9910\u684C", zoom.detailInfo.houseSettings.diningTable));
            }

            // The room's own settings follow the same rule and the same item order, going into
            // photoList.
            if (!zoom.detailInfo.roomSettings.wifi.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.roomSettings.wifi)) {
               zoom.photoList.add(new FacilityItem(R.drawable.icon_wifi,"wifi",zoom.detailInfo.roomSettings.wifi));
            }
            if (!zoom.detailInfo.roomSettings.computerDesk.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.roomSettings.computerDesk)) {
               zoom.photoList.add(new FacilityItem(R.drawable.icon_computer_desk,"\u7535\u8111\u684C",zoom.detailInfo.roomSettings.computerDesk));
            }
            if (!zoom.detailInfo.roomSettings.heater.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.roomSettings.heater)) {
               zoom.photoList.add(new FacilityItem(R.drawable.icon_heater,"\u70ED\u6C34\u5668",zoom.detailInfo.roomSettings.heater));
            }
            if (!zoom.detailInfo.roomSettings.oven.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.roomSettings.oven)) {
               zoom.photoList.add(new FacilityItem(R.drawable.icon_oven,"\u70E4\u7BB1",zoom.detailInfo.roomSettings.oven));
            }
            if (!zoom.detailInfo.roomSettings.microwave.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.roomSettings.microwave)) {
               zoom.photoList.add(new FacilityItem(R.drawable.icon_microwave,"\u5FAE\u6CE2\u7089",zoom.detailInfo.roomSettings.microwave));
            }
            if (!zoom.detailInfo.roomSettings.bed.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.roomSettings.bed)) {
               zoom.photoList.add(new FacilityItem(R.drawable.bed_gray,"\u5E8A",zoom.detailInfo.roomSettings.bed));
            }
            if (!zoom.detailInfo.roomSettings.wardrobe.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.roomSettings.wardrobe)) {
               zoom.photoList.add(new FacilityItem(R.drawable.cabinet_gray,"\u8863\u67DC",zoom.detailInfo.roomSettings.wardrobe));
            }
            if (!zoom.detailInfo.roomSettings.airCondition.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.roomSettings.airCondition)) {
               zoom.photoList.add(new FacilityItem(R.drawable.air_condition_gray,"\u7A7A\u8C03",zoom.detailInfo.roomSettings.airCondition));
            }
            if (!zoom.detailInfo.roomSettings.freezer.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.roomSettings.freezer)) {
               zoom.photoList.add(new FacilityItem(R.drawable.freezer_gray,"\u51B0\u7BB1",zoom.detailInfo.roomSettings.freezer));
            }
            if (!zoom.detailInfo.roomSettings.sofa.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.roomSettings.sofa)) {
               zoom.photoList.add(new FacilityItem(R.drawable.safo_gray,"\u6C99\u53D1",zoom.detailInfo.roomSettings.sofa));
            }
            if (!zoom.detailInfo.roomSettings.washer.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.roomSettings.washer)) {
               zoom.photoList.add(new FacilityItem(R.drawable.washing_gray,"\u6D17\u8863\u673A",zoom.detailInfo.roomSettings.washer));
            }
            if (!zoom.detailInfo.roomSettings.tv.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.roomSettings.tv)) {
               zoom.photoList.add(new FacilityItem(R.drawable.tv_gray,"\u7535\u89C6\u673A",zoom.detailInfo.roomSettings.tv));
            }
            if (!zoom.detailInfo.roomSettings.desk.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.roomSettings.desk)) {
               zoom.photoList.add(new FacilityItem(R.drawable.book_nor_gray,"\u4E66\u684C",zoom.detailInfo.roomSettings.desk));
            }
            if (!zoom.detailInfo.roomSettings.diningTable.equals("0") && !TextUtils.isEmpty(zoom.detailInfo.roomSettings.diningTable)) {
               zoom.photoList.add(new FacilityItem(R.drawable.dining_table,"\u9910\u684C",zoom.detailInfo.roomSettings.diningTable));
            }

            // houseDetailTask adapts photoList (room settings) for configGrid, and roomDetailTask
            // adapts imageList (house settings) for publicConfigGrid, as wired below.
            zoom.houseDetailTask = new ImagePreviewAdapter(zoom, zoom.photoList, zoom);
            zoom.roomDetailTask = new ImageGridAdapter(zoom, zoom.imageList, zoom);
            // With no room items configText is hidden. With no house items publicConfigLayout is
            // hidden, and house items without room items show it (0 is View.VISIBLE).
            if (zoom.photoList.size() == 0) {
                zoom.configText.setVisibility(8);
            }
            if (zoom.imageList.size() == 0) {
                zoom.publicConfigLayout.setVisibility(8);
            } else {
                if (zoom.photoList.size() == 0) {
                    zoom.publicConfigLayout.setVisibility(0);
                }
            }
            // The expand button stays only when there are room items and either more than 4 of
            // them or at least one house item. For example, 3 room items and 0 house items hide
            // it, while 2 room items and 1 house item keep it.
            if (zoom.photoList.size() > 4 || zoom.imageList.size() != 0) {
                if (zoom.photoList.size() == 0) {
                    zoom.expandCollapseButton.setVisibility(8);
                }
            } else {
                zoom.expandCollapseButton.setVisibility(8);
            }
            // Any room items set the expand icon and show houseConfigLayout.
            if (zoom.photoList.size() != 0) {
                zoom.expandCollapseButton.setImageDrawable(zoom.getResources().getDrawable(R.drawable.ic_expand_large_holo_light));
                zoom.houseConfigLayout.setVisibility(0);
            }
            // noConfigText appears only when both lists are empty.
            if (zoom.photoList.size() == 0 && zoom.imageList.size() == 0) {
                zoom.noConfigText.setVisibility(0);
            }
            zoom.configGrid.setAdapter(zoom.houseDetailTask);
            zoom.publicConfigGrid.setAdapter(zoom.roomDetailTask);
            // A transparent ColorDrawable removes the press highlight from both grids.
            zoom.configGrid.setSelector(new ColorDrawable(0));
            zoom.publicConfigGrid.setSelector(new ColorDrawable(0));
            // This runs only after all the views above have been filled from this response.
            zoom.updateRewardState();
            // referHouse is read last. If it is missing or not an array, the JSONException is only
            // printed, and everything filled above stays in place.
            try {
                HouseInformationZoom.showOtherRooms(zoom, response.getJSONArray("referHouse"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // The server's emsg is shown as a long toast; if the key is missing, the exception is
            // only printed.
            try {
                Toast.makeText(zoom, response.getString("emsg"), Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
