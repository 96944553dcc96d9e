/*
 * Handles the JSON reply of the house detail request for the HouseInformation activity, with a
 * progress dialog shown when the request starts and closed by whichever callback ends it. On a
 * reply that ResponseUtils.isFailed accepts, it parses a HouseDetail into activity.houseImages and
 * copies selected fields into activity.requestParams. It also fills the text views, photo pager
 * and agency block, and builds the room and house-wide facility lists behind two grids. Any other
 * reply shows the server's emsg as a toast. It writes activity fields and views directly, so all
 * of them must be assigned before a reply arrives.
 */
package com.dordezo.detail;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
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

final class HouseInfoResponseHandler extends com.loopj.android.http.JsonHttpResponseHandler
{
	private final Dialog dialog;
	final HouseInformation activity;

	HouseInfoResponseHandler(final HouseInformation activity, final Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		// The dialog stays up for the whole request and is closed in onFailure or onSuccess.
		this.dialog.show();
	}

	@Override
	public final void onFailure(final int statusCode, Header[] headers, final Throwable throwable, JSONObject errorResponse)
	{
		// This failure arrives with a JSON body or none. The body is ignored, the dialog is closed
		// and a short network error toast is shown.
		this.dialog.dismiss();
		Toast.makeText(activity, "网络不给力啊", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] header, final String responseString, Throwable throwable)
	{
		// This failure carries a raw string body, for instance a reply that is not JSON. The
		// superclass runs first, then the dialog is closed and a different server error toast is
		// shown.
		super.onFailure(statusCode, header, responseString, throwable);
		this.dialog.dismiss();
		Toast.makeText(activity, "服务器出差了...", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final JSONObject response)
	{
		// The dialog is closed only if it is still showing, so success tolerates a dialog that was
		// already dismissed.
		if(dialog.isShowing())
		{
			dialog.dismiss();
		}

		// The detail is parsed only when ResponseUtils.isFailed returns true; every other reply
		// falls through to the emsg toast at the end.
		if (ResponseUtils.isFailed(response))
		{
			// A fresh HouseDetail replaces any earlier one, so later readers such as the gallery
			// click see this reply's data.
			activity.houseImages = new HouseDetail();
			activity.houseImages.fillFromJson(response);

			// An empty desc shows a fixed placeholder; otherwise the text is indented with six
			// spaces.
			activity.descriptionText.setText(TextUtils.isEmpty(activity.houseImages.desc) ? "      -_- ! 房东什么也没说"
					: ("      " + activity.houseImages.desc));

			// The total count never reads 0: with no images it shows 0 + 1 = "1", and with 3
			// images it shows "3".
			if (activity.houseImages.imgs.size() == 0)
			{
				int position = Integer.valueOf(activity.houseImages.imgs.size() + 1);
				activity.totalNumberText.setText(String.valueOf(position));
			}
			else
			{
				activity.totalNumberText.setText("" + activity.houseImages.imgs.size());
			}

			// requestParams gathers values from the detail (address, check-in, deposit, pay type,
			// image URL, price, contact, gender, rent type) for use outside this handler.
			activity.requestParams.address = activity.houseImages.address;
			activity.requestParams.checkIn = activity.houseImages.checkIn;
			activity.requestParams.checkTime = activity.houseImages.checkTime;
			activity.requestParams.depositFee = activity.houseImages.depositFee;

			// The static map takes the raw coordinate strings, while the subway search takes them
			// parsed by parseDoubleSafe.
			HouseInformation.loadStaticMap(activity, activity.houseImages.positionX, activity.houseImages.positionY);
			HouseInformation.searchNearbySubway(activity, CommonUtils.parseDoubleSafe(activity.houseImages.positionX), CommonUtils.parseDoubleSafe(activity.houseImages.positionY));
			
			// An empty positionX hides the nearby subway row, even though the search above has
			// already been started.
			if(TextUtils.isEmpty(activity.houseImages.positionX))
			{
				activity.nearSubwayLayout.setVisibility(View.GONE);
			}
			
			activity.requestParams.payType = activity.houseImages.payType;
			
			if (activity.houseImages.imgs.size() != 0)
			{
				// Only the first image name is used, appended to a fixed upload path. With no
				// images, imageUrl keeps its previous value.
				activity.requestParams.imageUrl = "http://b.rental.example/uploads/mobi/mid/" + activity.houseImages.imgs.get(0);
			}

			activity.requestParams.price = activity.houseImages.price;
			activity.requestParams.contact = activity.houseImages.contact;

			// Any gender value other than 1 maps to the second label.
			if (activity.houseImages.gender == 1)
			{
				activity.requestParams.gender = "男";
			}
			else
			{
				activity.requestParams.gender = "女";
			}

			// The agency block (head image, contact, actor, group, intro) is filled only when
			// houseType equals "ES", ignoring case. For other types those views are left
			// untouched.
			if(activity.houseImages.houseType.equalsIgnoreCase("ES"))
			{
				new ImageLoaderHelper().displayManImage(activity.houseImages.icons, activity.headImage);
				activity.agencyNameText.setText(activity.houseImages.contact);
				activity.agencyTypeText.setText("/" + activity.houseImages.actor);
				
				// An empty agencyGroup hides its view instead of showing a blank line.
				if(!TextUtils.isEmpty(activity.houseImages.agencyGroup))
				{
					activity.agencyGroupText.setText(activity.houseImages.agencyGroup);
				}
				else
				{
					activity.agencyGroupText.setVisibility(View.GONE);
				}
				
				activity.agencyIntroduce.setText("         " + activity.houseImages.intro);
			}
			
			// rentType follows entireRent. "2" gives the shared label when roomId is set and the
			// whole-with-sharing label otherwise, "1" gives whole, "0" gives shared, and any other
			// value leaves rentType as it was.
			if (activity.houseImages.entireRent.equals("2"))
			{
				if (!TextUtils.isEmpty(activity.roomId))
				{
					/** 合租*/
					activity.requestParams.rentType = "合租";
				}
				else
				{
					/**
					 * 整租
					 */
					activity.requestParams.rentType = "整租(可合租)";
				}
			}
			else if (activity.houseImages.entireRent.equals("1"))
			{
				activity.requestParams.rentType = "整租";
			}
			else if (activity.houseImages.entireRent.equals("0"))
			{
				activity.requestParams.rentType = "合租";
			}

			activity.addressText.setText(activity.houseImages.address);
			
			/** 合租信息*/
			if (!TextUtils.isEmpty(activity.houseImages.roomType))
			{
				// This runs only with a non-empty roomType. The text is set for a shared house
				// ("0"), or for a single room of a type "2" house, meaning roomId is set;
				// otherwise it keeps its old text.
				if (activity.houseImages.entireRent.equals("0"))
				{
					activity.roomTypeText.setText(activity.houseImages.roomType);
				}
				
				/** 合租房源下整租房间信息*/
				if (activity.houseImages.entireRent.equals("2") && !TextUtils.isEmpty(activity.roomId))
				{
					activity.roomTypeText.setText(activity.houseImages.roomType);
				}
			}

			activity.roomText.setText(activity.houseImages.room);

			activity.priceText.setText(activity.houseImages.price);
			activity.payTypeText.setText("(" + activity.houseImages.payType + ")");

			// entireRentText shows the rentType chosen above, so that branch must run before this
			// line.
			activity.entireRentText.setText(activity.requestParams.rentType);
			// A square-metre unit is appended to the area, so "45" becomes "45㎡".
			activity.areaText.setText(activity.houseImages.area + "㎡");
			activity.fitmentTypeText.setText(activity.houseImages.fitmentType);
			activity.orientationText.setText(activity.houseImages.orientation);
			activity.floorText.setText(activity.houseImages.floor);
			
			// An empty roomUse clears the text, while an empty feature below hides both its text
			// and hint views.
			if (!TextUtils.isEmpty(activity.houseImages.roomUse))
			{
				activity.roomUseText.setText(activity.houseImages.roomUse);
			}
			else
			{
				activity.roomUseText.setText("");
			}
			
			activity.checkInText.setText(activity.houseImages.checkIn);
			
			if (!TextUtils.isEmpty(activity.houseImages.feature))
			{
				activity.featureText.setText(activity.houseImages.feature);
			}
			else
			{
				activity.featureText.setVisibility(View.GONE);
				activity.featureHintText.setVisibility(View.GONE);
			}

			// A new pager adapter over imgs is built on each success and replaces the previous
			// one.
			activity.photoAdapter = new HouseImagePagerAdapter(activity, activity.houseImages.imgs);
			activity.headPager.setAdapter(activity.photoAdapter);
			activity.headPager.setFocusable(true);

			// activity.position is applied only when it does not exceed the image count.
			if (activity.houseImages.imgs.size() >= activity.position)
			{
				activity.headPager.setCurrentItem(activity.position);
			}

			// otherRooms and otherRoomList are recreated here; otherRooms holds house-wide
			// facilities. An item is added only when its value is neither "0" nor empty, and the
			// order of the checks is the grid order.
			activity.otherRooms = new ArrayList<FacilityItem>();
			activity.otherRoomList = new ArrayList<FacilityItem>();

			/**
			 * 房源配套信息
			 */
			if (!activity.houseImages.houseSettings.wifi.equals("0") && !TextUtils.isEmpty(activity.houseImages.houseSettings.wifi))
			{
				activity.otherRooms.add(new FacilityItem(R.drawable.icon_wifi, "wifi", activity.houseImages.houseSettings.wifi));
			}
			if (!activity.houseImages.houseSettings.computerDesk.equals("0") && !TextUtils.isEmpty(activity.houseImages.houseSettings.computerDesk))
			{
				activity.otherRooms.add(new FacilityItem(R.drawable.icon_computer_desk, "电脑桌", activity.houseImages.houseSettings.computerDesk));
			}
			if (!activity.houseImages.houseSettings.heater.equals("0") && !TextUtils.isEmpty(activity.houseImages.houseSettings.heater))
			{
				activity.otherRooms.add(new FacilityItem(R.drawable.icon_heater, "热水器", activity.houseImages.houseSettings.heater));
			}
			if (!activity.houseImages.houseSettings.oven.equals("0") && !TextUtils.isEmpty(activity.houseImages.houseSettings.oven))
			{
				activity.otherRooms.add(new FacilityItem(R.drawable.icon_oven, "烤箱", activity.houseImages.houseSettings.oven));
			}
			if (!activity.houseImages.houseSettings.microwave.equals("0") && !TextUtils.isEmpty(activity.houseImages.houseSettings.microwave))
			{
				activity.otherRooms.add(new FacilityItem(R.drawable.icon_microwave, "微波炉", activity.houseImages.houseSettings.microwave));
			}
			if (!activity.houseImages.houseSettings.bed.equals("0") && !TextUtils.isEmpty(activity.houseImages.houseSettings.bed))
			{
				activity.otherRooms.add(new FacilityItem(R.drawable.bed_gray, "床", activity.houseImages.houseSettings.bed));
			}
			if (!activity.houseImages.houseSettings.wardrobe.equals("0") && !TextUtils.isEmpty(activity.houseImages.houseSettings.wardrobe))
			{
				activity.otherRooms.add(new FacilityItem(R.drawable.cabinet_gray, "衣柜", activity.houseImages.houseSettings.wardrobe));
			}
			if (!activity.houseImages.houseSettings.airCondition.equals("0") && !TextUtils.isEmpty(activity.houseImages.houseSettings.airCondition))
			{
				activity.otherRooms.add(new FacilityItem(R.drawable.air_condition_gray, "空调", activity.houseImages.houseSettings.airCondition));
			}
			if (!activity.houseImages.houseSettings.freezer.equals("0") && !TextUtils.isEmpty(activity.houseImages.houseSettings.freezer))
			{
				activity.otherRooms.add(new FacilityItem(R.drawable.freezer_gray, "冰箱", activity.houseImages.houseSettings.freezer));
			}
			if (!activity.houseImages.houseSettings.sofa.equals("0") && !TextUtils.isEmpty(activity.houseImages.houseSettings.sofa))
			{
				activity.otherRooms.add(new FacilityItem(R.drawable.safo_gray, "沙发", activity.houseImages.houseSettings.sofa));
			}
			if (!activity.houseImages.houseSettings.washer.equals("0") && !TextUtils.isEmpty(activity.houseImages.houseSettings.washer))
			{
				activity.otherRooms.add(new FacilityItem(R.drawable.washing_gray, "洗衣机", activity.houseImages.houseSettings.washer));
			}
			if (!activity.houseImages.houseSettings.tv.equals("0") && !TextUtils.isEmpty(activity.houseImages.houseSettings.tv))
			{
				activity.otherRooms.add(new FacilityItem(R.drawable.tv_gray, "电视机", activity.houseImages.houseSettings.tv));
			}
			if (!activity.houseImages.houseSettings.desk.equals("0") && !TextUtils.isEmpty(activity.houseImages.houseSettings.desk))
			{
				activity.otherRooms.add(new FacilityItem(R.drawable.book_nor_gray, "书桌", activity.houseImages.houseSettings.desk));
			}
			if (!activity.houseImages.houseSettings.diningTable.equals("0") && !TextUtils.isEmpty(activity.houseImages.houseSettings.diningTable))
			{
				activity.otherRooms.add(new FacilityItem(R.drawable.dining_table, "餐桌", activity.houseImages.houseSettings.diningTable));
			}
			
			/**
			 * 房间配套信息
			 * 
			 */
			if (!activity.houseImages.roomSettings.wifi.equals("0") && !TextUtils.isEmpty(activity.houseImages.roomSettings.wifi))
			{
				// otherRoomList receives the room-level settings through the same fourteen checks,
				// in the same order, as otherRooms above.
				activity.otherRoomList.add(new FacilityItem(R.drawable.icon_wifi, "wifi", activity.houseImages.roomSettings.wifi));
			}
			if (!activity.houseImages.roomSettings.computerDesk.equals("0") && !TextUtils.isEmpty(activity.houseImages.roomSettings.computerDesk))
			{
				activity.otherRoomList.add(new FacilityItem(R.drawable.icon_computer_desk, "电脑桌", activity.houseImages.roomSettings.computerDesk));
			}
			if (!activity.houseImages.roomSettings.heater.equals("0") && !TextUtils.isEmpty(activity.houseImages.roomSettings.heater))
			{
				activity.otherRoomList.add(new FacilityItem(R.drawable.icon_heater, "热水器", activity.houseImages.roomSettings.heater));
			}
			if (!activity.houseImages.roomSettings.oven.equals("0") && !TextUtils.isEmpty(activity.houseImages.roomSettings.oven))
			{
				activity.otherRoomList.add(new FacilityItem(R.drawable.icon_oven, "烤箱", activity.houseImages.roomSettings.oven));
			}
			if (!activity.houseImages.roomSettings.microwave.equals("0") && !TextUtils.isEmpty(activity.houseImages.roomSettings.microwave))
			{
				activity.otherRoomList.add(new FacilityItem(R.drawable.icon_microwave, "微波炉", activity.houseImages.roomSettings.microwave));
			}
			if (!activity.houseImages.roomSettings.bed.equals("0") && !TextUtils.isEmpty(activity.houseImages.roomSettings.bed))
			{
				activity.otherRoomList.add(new FacilityItem(R.drawable.bed_gray, "床", activity.houseImages.roomSettings.bed));
			}
			if (!activity.houseImages.roomSettings.wardrobe.equals("0") && !TextUtils.isEmpty(activity.houseImages.roomSettings.wardrobe))
			{
				activity.otherRoomList.add(new FacilityItem(R.drawable.cabinet_gray, "衣柜", activity.houseImages.roomSettings.wardrobe));
			}
			if (!activity.houseImages.roomSettings.airCondition.equals("0") && !TextUtils.isEmpty(activity.houseImages.roomSettings.airCondition))
			{
				activity.otherRoomList.add(new FacilityItem(R.drawable.air_condition_gray, "空调", activity.houseImages.roomSettings.airCondition));
			}
			if (!activity.houseImages.roomSettings.freezer.equals("0") && !TextUtils.isEmpty(activity.houseImages.roomSettings.freezer))
			{
				activity.otherRoomList.add(new FacilityItem(R.drawable.freezer_gray, "冰箱", activity.houseImages.roomSettings.freezer));
			}
			if (!activity.houseImages.roomSettings.sofa.equals("0") && !TextUtils.isEmpty(activity.houseImages.roomSettings.sofa))
			{
				activity.otherRoomList.add(new FacilityItem(R.drawable.safo_gray, "沙发", activity.houseImages.roomSettings.sofa));
			}
			if (!activity.houseImages.roomSettings.washer.equals("0") && !TextUtils.isEmpty(activity.houseImages.roomSettings.washer))
			{
				activity.otherRoomList.add(new FacilityItem(R.drawable.washing_gray, "洗衣机", activity.houseImages.roomSettings.washer));
			}
			if (!activity.houseImages.roomSettings.tv.equals("0") && !TextUtils.isEmpty(activity.houseImages.roomSettings.tv))
			{
				activity.otherRoomList.add(new FacilityItem(R.drawable.tv_gray, "电视机", activity.houseImages.roomSettings.tv));
			}
			if (!activity.houseImages.roomSettings.desk.equals("0") && !TextUtils.isEmpty(activity.houseImages.roomSettings.desk))
			{
				activity.otherRoomList.add(new FacilityItem(R.drawable.book_nor_gray, "书桌", activity.houseImages.roomSettings.desk));
			}
			if (!activity.houseImages.roomSettings.diningTable.equals("0") && !TextUtils.isEmpty(activity.houseImages.roomSettings.diningTable))
			{
				activity.otherRoomList.add(new FacilityItem(R.drawable.dining_table, "餐桌", activity.houseImages.roomSettings.diningTable));
			}

			// Room-level items back shareHandler, an ImageItemAdapter for configGrid; house-wide
			// items back mapHandler, a FacilityAdapter for publicConfigGrid. The activity is
			// passed as both owner and Context. Setting shareHandler also enables the expand
			// toggle, which does nothing while it is null.
			activity.shareHandler = new ImageItemAdapter(activity, activity.otherRoomList, activity);
			activity.mapHandler = new FacilityAdapter(activity, activity.otherRooms, activity);

			// configText is hidden when there are no room items.
			if (activity.otherRoomList.size() == 0)
			{
				activity.configText.setVisibility(View.GONE);
			}

			// publicConfigLayout is hidden with no house-wide items and shown with house-wide
			// items but no room items. When both lists have items it is left as is, for the expand
			// toggle to control.
			if (activity.otherRooms.size() == 0)
			{
				activity.publicConfigLayout.setVisibility(View.GONE);
			}
			else if (activity.otherRoomList.size() == 0)
			{
				activity.publicConfigLayout.setVisibility(View.VISIBLE);
			}

			// The expand button hides when there are at most 4 room items and no house-wide items,
			// or no room items at all. For example, 3 room and 0 house items hides it, 3 and 2
			// keeps it, and 0 and 2 hides it.
			if (activity.otherRoomList.size() <= 4 && activity.otherRooms.size() == 0)
			{
				activity.expandCollapseButton.setVisibility(View.GONE);
			}
			else if (activity.otherRoomList.size() == 0)
			{
				activity.expandCollapseButton.setVisibility(View.GONE);
			}

			// With any room items, the button starts on the expand icon and the room facility
			// section is shown.
			if (activity.otherRoomList.size() != 0)
			{
				activity.expandCollapseButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_expand_large_holo_light));
				activity.houseConfigLayout.setVisibility(View.VISIBLE);
			}

			// The no-facility hint appears only when both lists are empty.
			if (activity.otherRoomList.size() == 0 && activity.otherRooms.size() == 0)
			{
				activity.noConfigText.setVisibility(View.VISIBLE);
			}

			activity.configGrid.setAdapter(activity.shareHandler);
			activity.publicConfigGrid.setAdapter(activity.mapHandler);
			// A transparent selector removes the pressed highlight from the grid cells.
			activity.configGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
			activity.publicConfigGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

			try
			{
				// Related houses come from the referHouse array. If it is missing or not an array,
				// the JSONException is printed and skipped, so the final scroll still runs.
				HouseInformation.showOtherRooms(activity, response.getJSONArray("referHouse"));
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}

			// Scrolls back to the top once the content is filled.
			activity.scrollView.smoothScrollTo(0, 0);
		}
		else
		{
			try
			{
				// On the other path the server's emsg is shown as a toast; if emsg is missing, the
				// exception is printed and no message appears.
				Toast.makeText(activity, response.getString("emsg"), Toast.LENGTH_LONG).show();
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
}
