/*
 * Shows the detail screen for one listed room: initView binds the layout's views, initListener
 * reads the room identifiers from the launching Intent, adjusts the header for a translucent
 * status bar and requests the room detail over HTTP, and initData attaches the scroll, click and
 * page listeners. The views bound in initView are used by initListener, so initView must run
 * first. The static helpers take the activity as their first argument and read or fill its fields:
 * the static map image, the list of other rooms in the same listing, nearby subway search, and the
 * WeChat and QQ share paths.
 */
package com.dordezo.detail;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dordezo.adapter.HouseImagePagerAdapter;
import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.model.FacilityItem;
import com.dordezo.model.HouseDetail;
import com.dordezo.model.OtherRoom;
import com.dordezo.model.SellInfo;
import com.dordezo.utils.ActivityStack;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.ImageLoaderHelper;
import com.dordezo.utils.StatusBarUtil;
import com.dordezo.view.CircleImageView;
import com.dordezo.view.LoadingDialog;
import com.dordezo.view.ScrollViewX;
import com.dordezo.view.ShareDialog;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;

public class HouseInformation extends BaseActivity {

	/**
	 * Overwritten in initListener by the "flag" extra, which can be null, so any read must check
	 * for null or emptiness first.
	 */
	private String flag = "";
	private ImageView backButton;
	private ImageView shareButton;
	private TextView sellIdText;
	String sellId;
	private RelativeLayout headView;
	String roomId;

	ImageButton expandCollapseButton;

	private Button focusButton;
	private LinearLayout landloadHintLayout;
	private String fromType;
	private String esId;

	HzfApplication app;
	IWXAPI wxApi;
	private QQAuth qqAuth;
	Tencent tencent;
	QQShare qqShare = null;

	boolean isLoaded = false;

	private RelativeLayout actionBar;

	/**
	 * Read from the "position" Intent extra, defaulting to 0 when the extra is absent.
	 */
	int position;

	TextView roomCountText;
	TextView roomTitleText;
	TextView roomTypeText;

	TextView checkInText;

	TextView floorText;
	TextView orientationText;

	TextView fitmentTypeText;
	TextView roomUseText;

	TextView configText;

	TextView featureHintText;
	TextView featureText;

	TextView agencyTypeText;
	TextView agencyNameText;
	TextView agencyGroupText;
	TextView priceText;
	TextView payTypeText;
	TextView roomText;
	TextView entireRentText;
	TextView areaText;

	TextView noConfigText;

	ExpandableTextView descriptionText; // 房源描述

	TextView currentNumberText;
	TextView totalNumberText;

	TextView addressText;
	TextView agencyIntroduce;

	ViewPager headPager;
	ImageView mapImage;
	private ImageView qrImage;
	CircleImageView headImage;

	GridView configGrid;
	GridView publicConfigGrid;

	ScrollViewX scrollView;
	LinearLayout houseConfigLayout;
	LinearLayout publicConfigLayout;
	private LinearLayout priceInfoLayout;
	LinearLayout otherBedroomLayout;

	RelativeLayout otherRoomLayout;

	LinearLayout nearSubwayLayout;
	TextView subwayNameText;
	TextView distanceKmText;

	ArrayList<FacilityItem> otherRoomList = new ArrayList<FacilityItem>();
	ArrayList<FacilityItem> otherRooms;

	HouseImagePagerAdapter photoAdapter;
	ImageItemAdapter shareHandler;
	FacilityAdapter mapHandler;

	/**
	 * Filled in initListener with the sellid, roomId and esId Intent extras.
	 */
	SellInfo requestParams = new SellInfo();

	HouseDetail houseImages = new HouseDetail();

	/**
	 * Stays null until searchNearbySubway runs; each call replaces it with a new PoiSearch
	 * instance.
	 */
	PoiSearch poiSearch = null;
	LatLng location;

	String nearestSubway = "";
	String nearestStation = "";

	// 两点间的直线距离（米）
	static int getDistance(HouseInformation information, LatLng from, LatLng to) {
		// DistanceUtil returns metres as a double, and the cast truncates toward zero, so 1234.9 m
		// becomes 1234.
		return (int) DistanceUtil.getDistance(from, to);
	}

	// 搜索附近3公里内的地铁站
	static void searchNearbySubway(HouseInformation information, double latitude, double longitude) {
		// A new PoiSearch is created per call and stored on the activity, and the listener is
		// given the activity so that search results can be written back into its fields.
		information.poiSearch = PoiSearch.newInstance();
		PoiSearchResultListener listener = new PoiSearchResultListener(information);
		information.poiSearch.setOnGetPoiSearchResultListener(listener);
		LatLng center = new LatLng(latitude, longitude);
		// Searches for the keyword "地铁" within 3000 m of the point, returning at most 10 results
		// per page; LatLng takes latitude first.
		information.poiSearch.searchNearby(new PoiNearbySearchOption().location(center).pageCapacity(10).keyword("地铁")
				.radius(3000));
	}

	static void shareToQQ(HouseInformation information, Bundle bundle) {
		// Each share runs on its own new thread, so the caller's thread is not held up while the
		// QQ call runs.
		new Thread(new QqShareTask(information, bundle)).start();
	}

	// 加载百度静态地图
	static void loadStaticMap(HouseInformation information, String latitude, String longitude) {
		// Both coordinates fall back to "0" only when both are empty; if only one is empty, the
		// URL gets an empty component, so latitude "31.2" with an empty longitude gives
		// center=,31.2.
		if (TextUtils.isEmpty(latitude) && TextUtils.isEmpty(longitude)) {
			latitude = "0";
			longitude = "0";
		}
		DisplayMetrics metrics = new DisplayMetrics();
		information.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		StringBuilder builder = new StringBuilder();
		builder.append("http://api.map.baidu.com/staticimage?");
		builder.append("width=600&");
		builder.append("height=350&");
		// The URL puts longitude before latitude, so latitude 39.9 with longitude 116.4 gives
		// center=116.4,39.9, and the marker is placed at the same point.
		builder.append("center=").append(longitude + "," + latitude).append("&");
		builder.append("markers=").append(longitude + "," + latitude).append("&");
		builder.append("zoom=16").append("&markerStyles=l,,0xFF0000,0xff0000");
		new ImageLoaderHelper().displayMapImage(builder.toString(), information.mapImage);
	}

	// 显示同一房源的其他房间
	static void showOtherRooms(HouseInformation information, JSONArray array) {
		ImageLoaderHelper imageLoader = new ImageLoaderHelper();
		ArrayList<OtherRoom> list = OtherRoom.parseList(array);
		// An empty list hides the whole other-rooms section and the loop below adds nothing;
		// otherwise three rooms show as "共3间".
		if (list.size() == 0) {
			information.otherRoomLayout.setVisibility(View.GONE);
		} else {
			information.roomCountText.setText("共" + list.size() + "间");
		}
		for (int i = 0; i < list.size(); i++) {
			// Each row is inflated with no parent, so its size comes from the LayoutParams passed
			// to addView at the end of the loop.
			View view = LayoutInflater.from(information).inflate(R.layout.house_info_other_bedroom_item, null);
			((TextView) view.findViewById(R.id.tv_roomName)).setText(list.get(i).roomName);
			((TextView) view.findViewById(R.id.tv_roomInfo)).setText(list.get(i).roomInfo);
			((TextView) view.findViewById(R.id.tv_roomPrice)).setText(list.get(i).roomPrice);
			// The image URL is the fixed upload directory with the room's image path appended, so
			// an empty path points at the directory itself.
			imageLoader.displayImage("http://b.housing.example/uploads/mobi/mid/" + list.get(i).imagePath,
					(ImageView) view.findViewById(R.id.iv_roomImage));
			// Only rooms that are for rent become clickable, opening another HouseInformation
			// screen with the same "sellid" and "roomId" extra keys that initListener reads; esId
			// is not passed, so the new screen sends it as null.
			if (list.get(i).forRent) {
				Intent intent = new Intent(information, HouseInformation.class);
				intent.putExtra("sellid", list.get(i).sellId);
				intent.putExtra("roomId", list.get(i).roomId);
				view.setOnClickListener(new StartActivityClickListener(information, intent));
			} else {
				// For a room that is not for rent, the section title changes and the row's price
				// and price hint are hidden; this runs again for every such room.
				information.roomTitleText.setText("房间信息");
				((TextView) view.findViewById(R.id.tv_roomPrice)).setVisibility(View.GONE);
				((TextView) view.findViewById(R.id.tv_roomPriceHint)).setVisibility(View.GONE);
			}
			// Rows are appended in list order, each with wrapped width and the container's full
			// height.
			information.otherBedroomLayout.addView(view, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}
	}

	static boolean isWXAppAvailable(HouseInformation information) {
		// Both checks must pass, so WeChat being installed but without support for the API counts
		// as unavailable.
		return information.wxApi.isWXAppInstalled() && information.wxApi.isWXAppSupportAPI();
	}

	static void shareToQzone(HouseInformation information, Bundle bundle) {
		new Thread(new QzoneShareTask(information, bundle)).start();
	}

	// 分享用的首张房源图片地址，无图片时为空
	static String getShareImageUrl(HouseInformation information) {
		// Uses the first image of the loaded detail, or an empty string when there are no images;
		// imgs must already be non-null.
		return information.houseImages.imgs.size() != 0
				? "http://b.housing.example/uploads/mobi/mid/" + information.houseImages.imgs.get(0) : "";
	}

	static void showConfirmDialog(HouseInformation information) {
		// The listener is bound to this activity so that the chosen share target can use its
		// fields.
		ShareDialog.showShareDialog(information, new HouseShareListener(information));
	}

	@Override
	protected final void initView() {
		// Kept so that initListener can add the user token to the detail request.
		app = (HzfApplication) getApplication();
		// Set before setContentView, so the window is already transparent when the layout is
		// attached.
		StatusBarUtil.setTransparent(true, this);
		// Must come before every findViewById below, which would otherwise return null.
		setContentView(R.layout.house_information);

		scrollView = (ScrollViewX) findViewById(R.id.scroll_view);
		mapImage = (ImageView) findViewById(R.id.iv_map);
		qrImage = (ImageView) findViewById(R.id.iv_qr);
		actionBar = (RelativeLayout) findViewById(R.id.rl_actionBar);
		houseConfigLayout = (LinearLayout) findViewById(R.id.ll_house_configuration);
		publicConfigLayout = (LinearLayout) findViewById(R.id.ll_publicConfig);

		headImage = (CircleImageView) findViewById(R.id.iv_head);

		headPager = (ViewPager) findViewById(R.id.vp_head_image);
		descriptionText = (ExpandableTextView) findViewById(R.id.expand_text_view);
		currentNumberText = (TextView) findViewById(R.id.tv_current_number);
		totalNumberText = (TextView) findViewById(R.id.tv_total_number);
		agencyNameText = (TextView) findViewById(R.id.tv_agencyName);
		addressText = (TextView) findViewById(R.id.tv_house_detail_address);
		subwayNameText = (TextView) findViewById(R.id.tv_subway_name);

		noConfigText = (TextView) findViewById(R.id.tv_noConfigData);

		distanceKmText = (TextView) findViewById(R.id.tv_km);
		agencyIntroduce = (TextView) findViewById(R.id.tv_agencyIntroduce);

		nearSubwayLayout = (LinearLayout) findViewById(R.id.rl_near_subway);

		headView = (RelativeLayout) findViewById(R.id.head_view);

		priceText = (TextView) findViewById(R.id.tv_price);
		agencyTypeText = (TextView) findViewById(R.id.tv_agencyType);
		payTypeText = (TextView) findViewById(R.id.text_payType);
		sellIdText = (TextView) findViewById(R.id.tv_sellId);
		checkInText = (TextView) findViewById(R.id.tv_checkIn);
		entireRentText = (TextView) findViewById(R.id.tv_entireRent);
		areaText = (TextView) findViewById(R.id.text_area);
		roomText = (TextView) findViewById(R.id.tv_room);
		roomCountText = (TextView) findViewById(R.id.tv_roomCount);
		roomTypeText = (TextView) findViewById(R.id.roomType);
		fitmentTypeText = (TextView) findViewById(R.id.text_fitmentType);
		orientationText = (TextView) findViewById(R.id.text_orentation);
		floorText = (TextView) findViewById(R.id.tv_floor);
		agencyGroupText = (TextView) findViewById(R.id.tv_agencyGroup);
		roomUseText = (TextView) findViewById(R.id.tv_roomUse);
		configText = (TextView) findViewById(R.id.tv_config);
		featureText = (TextView) findViewById(R.id.tv_feature);
		featureHintText = (TextView) findViewById(R.id.tv_featureHint);

		roomTitleText = (TextView) findViewById(R.id.tv_roomTitle);
		backButton = (ImageView) findViewById(R.id.back_btn);
		expandCollapseButton = (ImageButton) findViewById(R.id.iv_expand_collapse);
		shareButton = (ImageView) findViewById(R.id.iv_share);

		configGrid = (GridView) findViewById(R.id.gv_config);
		publicConfigGrid = (GridView) findViewById(R.id.gv_publicConfig);

		otherBedroomLayout = (LinearLayout) findViewById(R.id.ll_otherBedroom);

		priceInfoLayout = (LinearLayout) findViewById(R.id.ll_priceOhterInfo);

		otherRoomLayout = (RelativeLayout) findViewById(R.id.rl_otherRoom);

		focusButton = (Button) findViewById(R.id.bt_focus);
		landloadHintLayout = (LinearLayout) findViewById(R.id.ll_landloadHint);
	}

	@SuppressLint("InlinedApi")
	@Override
	protected final void initListener() {
		// 获取微信分享sdk
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		// Registers the app with WeChat so that later share requests through wxApi can be sent.
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		// 获取qqSdk
		qqAuth = QQAuth.createInstance("YOUR_QQ_APP_ID",
				getApplicationContext());
		tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
		// The QQ share object is built on the token held by qqAuth, so qqAuth must be created
		// first.
		qqShare = new QQShare(this, qqAuth.getQQToken());

		// The isEmpty check runs first so that a missing extra never reaches equals; "landload"
		// hides the hint layout.
		flag = getIntent().getStringExtra("flag");
		position = getIntent().getIntExtra("position", 0);
		if (!TextUtils.isEmpty(flag) && flag.equals("landload")) {
			landloadHintLayout.setVisibility(View.GONE);
		}

		// A missing extra becomes "", so later reads of fromType need no null check.
		fromType = getIntent().getStringExtra("fromTypeName");
		if (TextUtils.isEmpty(fromType)) {
			fromType = "";
		}

		// The lowercase "sellid" key matches the extra set by showOtherRooms.
		sellId = getIntent().getStringExtra("sellid");
		roomId = getIntent().getStringExtra("roomId");
		esId = getIntent().getStringExtra("esId");

		requestParams.sellId = sellId;
		requestParams.roomId = roomId;
		requestParams.esId = esId;

		// If the extra is missing, string concatenation shows the text "null" after the label.
		sellIdText.setText("房源编号：" + sellId);

		// 状态栏高度
		if (Build.VERSION.SDK_INT >= 19) {
			// With a translucent status bar, content draws under it, so the action bar is pushed
			// down by the status-bar height and the header is shortened by the same amount.
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			int statusHeight = StatusBarUtil.getStatusBarHeight(this);
			layoutParams.setMargins(0, statusHeight, 0, 0);
			actionBar.setLayoutParams(layoutParams);

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			float density = metrics.density;

			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headView
					.getLayoutParams();

			// Converts 270 dp to pixels, rounding to nearest, and then subtracts the status bar:
			// at density 3 with a 72 px status bar, that is 810 − 72 = 738 px.
			params.height = (int) (density * 270.0f + 0.5f) - statusHeight;
			headView.setLayoutParams(params);
		}

		// The request sends sellId, roomId and the token saved in the application object.
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.put("sellId", sellId);
		params.put("roomId", roomId);
		params.put("token", app.getToken());
		// The loading dialog is passed to the response handler together with the activity, which
		// receives the detail result.
		Dialog dialog = LoadingDialog.create(this, "加载中...");
		HttpHelper.request("https://b.housing.example/offer/search/getHouseDetail",
				params, new HouseInfoResponseHandler(this, dialog));//获取房源详情
	}

	@Override
	protected final void initData() {
		scrollView.setScrollViewListener(new HouseInformationActionListener(this));
		nearSubwayLayout.setOnClickListener(new EmptyClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener(this));
		priceInfoLayout.setOnClickListener(new PhotoGalleryClickListener(this));
		mapImage.setOnClickListener(new MapImageClickListener(this));
		headPager.setOnPageChangeListener(new ImagePageChangeListener(this));
		backButton.setOnClickListener(new FinishClickListener(this));
		expandCollapseButton.setOnClickListener(new FacilityExpandClickListener(this));
		qrImage.setOnClickListener(new NoOpClickListener(this));
		focusButton.setOnClickListener(new RewardClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back finishes this screen through ActivityStack and plays the slide-right animation;
		// returning true consumes the key, so the default back handling does not also run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ActivityStack.getInstance();
			ActivityStack.finishActivity(this);
			overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
			result = true;
		} else {
			// Every other key keeps the default handling.
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The Umeng analytics pause and resume calls are made in pairs with the activity's own
		// lifecycle, so time spent on this screen is recorded.
		MobclickAgent.onPause(this);//记录统计分析要用的代码
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
