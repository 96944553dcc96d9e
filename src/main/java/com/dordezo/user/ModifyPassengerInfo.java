/*
 * Shows one form that either edits an existing customer or enters a new one, picking the mode from
 * the "addNewCustomer" intent extra. initView binds every view, and initListener must run after it
 * because it fills those views. In edit mode initListener copies the customer's extras into the
 * form; in new mode it marks the required labels and shows the phone input. initData hands this
 * activity to separate listener classes for the picker rows, the rent radio group, the area icons
 * and the save button. The fields gender, job and entireRent hold the server codes that
 * createCustomer and updateCustomer send, not the shown text.
 */
package com.dordezo.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.MAlertDialog;
import com.dordezo.utils.DisplayUtils;
import com.dordezo.utils.OfflineDialog;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改意向人信息
 */
public class ModifyPassengerInfo extends BaseActivity {
	
	/**
	 * The 1-based position of each option is the gender code, so "女" maps to "2".
	 */
	String[] sexOptions = new String[] {"男","女"};
	ListView sexListView;
	String gender;
	
	/**
	 * The save strips "后" from the shown text, so choosing "90后" sends "90".
	 */
	String[] ageOptions = new String[] {"70后","80后","90后","00后"};
	ListView ageListView;
	String ageValue;
	
	/**
	 * The 1-based position of each entry is the job code kept in job, so code "1" stands for the
	 * first entry.
	 */
	String[] jobOptions = new String[] {"计算机/互联网/通信/电子","销售/客服/技术支持","会计/金融/银行/保险","生产/营运/采购/物流","生物/制药/医疗/护理","广告/市场/媒体/艺术","建筑/房地产","人事/行政/高级管理","咨询/法律/教育/科研","服务业","公务员/翻译/其他","学生"};
	ListView jobListView;
	String job;
	
	/**
	 * Holds "1" for 整租, "0" for 合租 and "" for neither, as initListener sets it from the rent type
	 * extra.
	 */
	String entireRent;
	
	/**
	 * Holds the wished-for areas split from the passengerHopeArea extra, one per area row.
	 */
	private String[] hopeAreas;
	
	
	private TextView nameTitleTv,telTitleTv,sexTitleTv;
	private LinearLayout modifyInfoLayout;
	EditText nameEt,telEt,tagsEt;
	TextView sexTv,ageTv,jobTv,telTv;

	private RadioGroup rentRadioGroup;
	RadioButton rentWholeRb, rentShareRb;
	
	ImageView areaIv;
	LinearLayout area1Layout;
	EditText area1Et;
	RelativeLayout area2Layout;
	TextView area2Tv;
	EditText area2Et;
	private ImageView area2Iv;
	RelativeLayout area3Layout;
	TextView area3Tv;
	EditText area3Et;
	private ImageView area3Iv;
	
	EditText priceStartEt, priceEndEt;
	/**
	 * Set only in edit mode, from the passengerId extra, and sent as "id" by updateCustomer.
	 */
	String passengerId;
	
	HzfApplication app;
	MAlertDialog alertDialog;
	Intent intent;
	
	private TextView titleTv;
	private ImageView backBtn;
	private TextView saveTv;

	/**
	 * 校验后提交新客户
	 */
	static void createCustomer(ModifyPassengerInfo info) {
		// Checks name, then phone, then gender, in that order; the first empty one shows its
		// message and nothing is sent.
		if (TextUtils.isEmpty(info.nameEt.getText().toString())) {
			OfflineDialog.show(info, "请填写客户姓名", DisplayUtils.getDisplay(info));
		} else if (TextUtils.isEmpty(info.telEt.getText().toString())) {
			OfflineDialog.show(info, "请填写客户电话", DisplayUtils.getDisplay(info));
		} else if (TextUtils.isEmpty(info.sexTv.getText().toString())) {
			OfflineDialog.show(info, "请选择客户性别", DisplayUtils.getDisplay(info));
		} else {
			RequestParams params = new RequestParams();
			params.put("token", info.app.getToken());
			params.put("name", info.nameEt.getText().toString());
			params.put("mobile", info.telEt.getText().toString());
			// Sends the gender code, not the text shown in sexTv.
			params.put("gender", info.gender);
			// Removing "后" turns "80后" into "80", and an empty age is sent as an empty string.
			params.put("age", info.ageTv.getText().toString().replace("后", ""));
			params.put("job", info.job);
			params.put("tags", info.tagsEt.getText().toString());
			params.put("entire_rent", info.entireRent);
			// All three area boxes go in under keys "0" to "2", including rows that are hidden and
			// empty, giving text like {"0":"A","1":"","2":""}.
			JSONObject hopeAddr = null;
			try {
				hopeAddr = new JSONObject();
				hopeAddr.put("0", info.area1Et.getText().toString());
				hopeAddr.put("1", info.area2Et.getText().toString());
				hopeAddr.put("2", info.area3Et.getText().toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			params.put("hope_addr", String.valueOf(hopeAddr));
			params.put("hope_price_min", info.priceStartEt.getText().toString());
			params.put("hope_price_max", info.priceEndEt.getText().toString());
			// The request shows "保存中..." while it runs, and PassengerInfoSavedCallback handles the
			// reply.
			HttpHelper.request(info, "https://api.rental.example/offer/customer/create-customer", params,
					"保存中...", new PassengerInfoSavedCallback(info));
		}
	}

	/**
	 * 提交修改后的客户信息
	 */
	static void updateCustomer(ModifyPassengerInfo info) {
		// Unlike createCustomer, nothing is checked here before sending.
		RequestParams params = new RequestParams();
		params.put("id", info.passengerId);
		params.put("token", info.app.getToken());
		params.put("name", info.nameEt.getText().toString());
		// In edit mode the phone is shown read-only in telTv and telEt is hidden, so the number
		// comes from telTv.
		params.put("mobile", info.telTv.getText().toString());
		params.put("gender", info.gender);
		params.put("age", info.ageTv.getText().toString().replace("后", ""));
		params.put("job", info.job);
		params.put("tags", info.tagsEt.getText().toString());
		params.put("entire_rent", info.entireRent);
		JSONObject hopeAddr = null;
		try {
			hopeAddr = new JSONObject();
			hopeAddr.put("0", info.area1Et.getText().toString());
			hopeAddr.put("1", info.area2Et.getText().toString());
			hopeAddr.put("2", info.area3Et.getText().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		params.put("hope_addr", String.valueOf(hopeAddr));
		params.put("hope_price_min", info.priceStartEt.getText().toString());
		params.put("hope_price_max", info.priceEndEt.getText().toString());
		// The reply goes to ModifyPassengerInfoFinisher rather than the create callback.
		HttpHelper.request(info, "https://api.rental.example/offer/customer/update-customer", params,
				"保存中...", new ModifyPassengerInfoFinisher(info));
	}
	
	@Override
	protected final void initView() {
		setContentView(R.layout.activity_modify_user_info);
		nameTitleTv = (TextView)findViewById(R.id.tv_name_title);
		telTitleTv = (TextView)findViewById(R.id.tv_tel_title);
		sexTitleTv = (TextView)findViewById(R.id.tv_sex);
		modifyInfoLayout = (LinearLayout)findViewById(R.id.ll_modifyInfo);
		telEt = (EditText)findViewById(R.id.modify_info_tel_et);
		titleTv = (TextView)findViewById(R.id.tv_title);
		backBtn = (ImageView)findViewById(R.id.back_btn);
		saveTv = (TextView)findViewById(R.id.tv_save);
		nameEt = (EditText)findViewById(R.id.modify_info_name_et);
		telTv = (TextView)findViewById(R.id.modify_info_tel_tv);
		sexLayout = (LinearLayout)findViewById(R.id.modify_info_sex_ll);
		sexTv = (TextView)findViewById(R.id.modify_info_sex_tv);
		ageLayout = (LinearLayout)findViewById(R.id.modify_info_age_ll);
		ageTv = (TextView)findViewById(R.id.modify_info_age_tv);
		jobLayout = (LinearLayout)findViewById(R.id.modify_info_pro_ll);
		jobTv = (TextView)findViewById(R.id.modify_info_pro_tv);
		rentRadioGroup = (RadioGroup)findViewById(R.id.modify_info_rg);
		rentWholeRb = (RadioButton)findViewById(R.id.modify_info_zz_rb);
		rentShareRb = (RadioButton)findViewById(R.id.modify_info_hz_rb);
		tagsEt = (EditText)findViewById(R.id.modify_info_tag_et);
		areaIv = (ImageView)findViewById(R.id.modify_info_area_iv);
		area1Layout = (LinearLayout)findViewById(R.id.modify_info_area1_ll);
		area1Et = (EditText)findViewById(R.id.modify_info_area1_et);
		area2Layout = (RelativeLayout)findViewById(R.id.modify_info_area2_rl);
		area2Tv = (TextView)findViewById(R.id.modify_info_area2_tv);
		area2Et = (EditText)findViewById(R.id.modify_info_area2_et);
		area2Iv = (ImageView)findViewById(R.id.modify_info_area2_iv);
		area3Layout = (RelativeLayout)findViewById(R.id.modify_info_area3_rl);
		area3Tv = (TextView)findViewById(R.id.modify_info_area3_tv);
		area3Et = (EditText)findViewById(R.id.modify_info_area3_et);
		area3Iv = (ImageView)findViewById(R.id.modify_info_area3_iv);
		priceStartEt = (EditText) findViewById(R.id.modify_info_price_start_et);
		priceEndEt = (EditText) findViewById(R.id.modify_info_price_end_et);
	}
	
	@Override
	protected final void initListener() {
		app = (HzfApplication)getApplication();
		alertDialog = new MAlertDialog(this);
		intent = getIntent();
		// A missing or empty "addNewCustomer" extra selects edit mode, and any other value selects
		// new-customer mode.
		if (TextUtils.isEmpty(intent.getStringExtra("addNewCustomer"))) {
			titleTv.setText("修改客户信息");
			telEt.setVisibility(View.GONE);
			modifyInfoLayout.setVisibility(View.VISIBLE);
			passengerId = intent.getStringExtra("passengerId");
			nameEt.setText(intent.getStringExtra("passengerName"));
			telTv.setText(intent.getStringExtra("passengerTel"));
			sexTv.setText(intent.getStringExtra("passengerSex"));
			// The shown gender keeps its 1-based code, as the picker stores it, so a save sends it again.
			for (int i = 0; i < sexOptions.length; i++) {
				if (sexOptions[i].equals(intent.getStringExtra("passengerSex"))) {
					gender = String.valueOf(i + 1);
				}
			}
			// A non-empty age code gets "后" appended for display, so "90" shows as "90后", which a
			// save strips again.
			if (TextUtils.isEmpty(intent.getStringExtra("passengerAge"))) {
				ageTv.setText(intent.getStringExtra("passengerAge"));
			}else {
				ageTv.setText(intent.getStringExtra("passengerAge")+"后");
			}

			tagsEt.setText(intent.getStringExtra("passengerTags"));
			tagsEt.setTextSize(16);
			// In edit mode this extra must be present, because equals is called on it directly.
			if (intent.getStringExtra("passengerRentType").equals("整租")) {
				rentWholeRb.setChecked(true);
				entireRent = "1";
			}else if(intent.getStringExtra("passengerRentType").equals("合租")) {
				rentShareRb.setChecked(true);
				entireRent = "0";
			}else {
				entireRent = "";
			}
			
			// passengerJob is a 1-based index into jobOptions given as a string, so "1" shows
			// jobOptions[0]. An empty value blanks the field; a value with no match leaves it as
			// it was. The code itself is kept as job, which a save sends.
			job = intent.getStringExtra("passengerJob");
			for (int i = 0; i < jobOptions.length; i++) {
				if (TextUtils.isEmpty(intent.getStringExtra("passengerJob"))) {
					jobTv.setText("");
				}else {
					if (intent.getStringExtra("passengerJob").equals(String.valueOf((i+1)))) {
						jobTv.setText(jobOptions[i]);
					}
				}
			}
			if (!TextUtils.isEmpty(intent.getStringExtra("passengerHopeArea"))) {
				hopeAreas = new String[intent.getStringExtra("passengerHopeArea").split(",").length];
				// Splitting on a comma followed by a newline turns "A,\nB" into two entries. One
				// to three entries fill that many boxes and reveal the rows they need, while more
				// than three match none of the checks and fill nothing.
				hopeAreas = intent.getStringExtra("passengerHopeArea").split(",\n");
				if (hopeAreas.length == 1) {
					area1Et.setText(hopeAreas[0]);
				}
				if (hopeAreas.length == 2) {
					area2Layout.setVisibility(View.VISIBLE);
					area1Et.setText(hopeAreas[0]);
					area2Et.setText(hopeAreas[1]);
				}
				if (hopeAreas.length == 3) {
					// INVISIBLE hides the add icon once all three rows are in use but keeps its
					// space in the layout.
					areaIv.setVisibility(View.INVISIBLE);
					area2Layout.setVisibility(View.VISIBLE);
					area3Layout.setVisibility(View.VISIBLE);
					area1Et.setText(hopeAreas[0]);
					area2Et.setText(hopeAreas[1]);
					area3Et.setText(hopeAreas[2]);
				}
			}
			// The extra keys must be spelled exactly as the sending screen wrote them.
			priceStartEt.setText(intent.getStringExtra("passengerStratPrice"));
			priceEndEt.setText(intent.getStringExtra("passengerEndPrice"));
		}else {
			// The asterisks mark the three fields that createCustomer requires, and telEt takes
			// the new phone number in place of the read-only row.
			titleTv.setText("录入新客源");
			nameTitleTv.setText("*姓名");
			telTitleTv.setText("*电话");
			sexTitleTv.setText("*性别");
			telEt.setVisibility(View.VISIBLE);
			modifyInfoLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void initData() {
		// Every listener receives this activity so it can read and change the form's views and
		// code fields.
		backBtn.setOnClickListener(new CancelClickListener(ModifyPassengerInfo.this));
		sexLayout.setOnClickListener(new ModifyPassengerInfoSexClickListener(this));
		ageLayout.setOnClickListener(new ModifyPassengerInfoAgeClickListener(this));
		jobLayout.setOnClickListener(new ModifyPassengerInfoJobClickListener(this));
		rentRadioGroup.setOnCheckedChangeListener(new ModifyPassengerInfoTypeChangeListener(this));
		areaIv.setOnClickListener(new ModifyPassengerInfoAddIntentionListener(this));
		area2Iv.setOnClickListener(new ModifyPassengerInfoIntentionTwoClearListener(this));
		area3Iv.setOnClickListener(new ModifyPassengerInfoIntentionThreeListener(this));
		saveTv.setOnClickListener(new ModifyPassengerInfoAddCustomerListener(this));
	}
	
	private LinearLayout sexLayout;
	/**
	 * Builds a bottom sheet listing sexOptions. Gravity BOTTOM anchors it to the screen's bottom
	 * edge, and the minimum width of 10000 makes the layout stretch to the full width the dialog
	 * allows.
	 */
	public final void showSexDialog() {
		final Dialog dialog = new Dialog(this, R.style.ActionSheet2);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_sex,null);
		layout.setMinimumWidth(10000);
		sexListView = (ListView) layout.findViewById(R.id.lv_sex);
		final ArrayAdapter<String> adapter = new ArrayAdapter<>(ModifyPassengerInfo.this, R.layout.dialog_sex_item, sexOptions);
		sexListView.setAdapter(adapter);
		// The item listener gets the dialog as well as the activity, so it can act on both when a
		// gender is picked.
		sexListView.setOnItemClickListener(new GenderItemClickListener(this, dialog));
		
        Window dlgwin = dialog.getWindow();
        WindowManager.LayoutParams lp = dlgwin.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        // Applies the edited window attributes to the dialog before it is shown.
        dialog.onWindowAttributesChanged(lp);
        // Tapping outside the sheet closes it without changing the current choice.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
	}

	private LinearLayout ageLayout;
	/**
	 * Works like showSexDialog but lists ageOptions and hands picks to AgeItemClickListener.
	 */
	public final void showAgeDialog() {
		final Dialog dialog = new Dialog(this, R.style.ActionSheet2);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_age,null);
		layout.setMinimumWidth(10000);
		ageListView = (ListView) layout.findViewById(R.id.lv_age);
		final ArrayAdapter<String> adapter = new ArrayAdapter<>(ModifyPassengerInfo.this, R.layout.dialog_age_item, ageOptions);
		ageListView.setAdapter(adapter);
		ageListView.setOnItemClickListener(new AgeItemClickListener(this, dialog));
		
        Window dlgwin = dialog.getWindow();
        WindowManager.LayoutParams lp = dlgwin.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
	}


	private LinearLayout jobLayout;
	/**
	 * Works like showSexDialog but lists jobOptions and hands picks to JobItemClickListener.
	 */
	public final void showJobDialog() {
		final Dialog dialog = new Dialog(this, R.style.ActionSheet2);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_job,null);
		layout.setMinimumWidth(10000);
		jobListView = (ListView) layout.findViewById(R.id.lv_job);
		final ArrayAdapter<String> adapter = new ArrayAdapter<>(ModifyPassengerInfo.this, R.layout.dialog_job_item, jobOptions);
		jobListView.setAdapter(adapter);
		jobListView.setOnItemClickListener(new JobItemClickListener(this, dialog));
		
        Window dlgwin = dialog.getWindow();
        WindowManager.LayoutParams lp = dlgwin.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
		
	}
}
