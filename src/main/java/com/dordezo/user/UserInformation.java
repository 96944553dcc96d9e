/*
 * Runs the screen where a user views and edits their profile: name, gender, ID certificate number,
 * front and back certificate photos, a self description and a round avatar. initListener wires the
 * click handlers, masks the stored phone number and asks the server for the profile through
 * HttpHelper with ProfileLoadCallback. Pictures come from the gallery or camera via
 * startActivityForResult, and onActivityResult routes them by request code to cropping or straight
 * to uploadImage. UploadManager reports back through the onUpload methods, which post messages to
 * ImageUploadHandler. The click that opens a picker must set uploadType and uploadSide first,
 * because they pick the upload endpoint and form value when the result comes back.
 */
package com.dordezo.user;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dordezo.activity.UserDescActivity;
import com.dordezo.app.HzfApplication;
import com.dordezo.base.BaseActivity;
import com.dordezo.broker.reward.R;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.IdCardValidator;
import com.dordezo.utils.ImageSelectListener;
import com.dordezo.utils.MAlertDialog;
import com.dordezo.utils.SharedPreferencesUtil;
import com.dordezo.utils.ShowPaperImg;
import com.dordezo.utils.StatusBarUtil;
import com.dordezo.utils.UploadManager;
import com.dordezo.view.CircleImageView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

public class UserInformation extends BaseActivity implements View.OnClickListener,ImageSelectListener{
    public static String imagePath;  
    /** sd卡中，照片保存的路径 */  
    public static final String imageDir = Environment.getExternalStorageDirectory()  
            .getAbsolutePath() + "/myimage/";
    SharedPreferencesUtil prefs;
  	HzfApplication app;
  	
  	private RelativeLayout userPhotoLayout;
  	private ImageView backBtn;	//返回
  	private TextView saveText;	//保存
  	private RelativeLayout nameLayout;
  	private RelativeLayout sexLayout;
  	private RelativeLayout paperTypeLayout;
  	private RelativeLayout paperNumLayout;
  	private RelativeLayout descLayout;
  	private ImageView sexIcon;
  	private TextView phoneText;
  	EditText certNumEdit;
  	ImageView certNumEditIcon;
  	ImageView nameEditIcon;  
  	EditText nameEdit;
  	TextView sexText; 
  	TextView descText;
  	ImageView frontPhotoView;
  	ImageView backPhotoView;
  	String certNum;
  	/**
  	 * Holds the masked certificate number last written by setMaskedCertNum; the save handler
  	 * compares the field text with it to tell whether the user typed a new number.
  	 */
  	private StringBuffer maskedCertNum;
  	CircleImageView userPhotoView;  
  	MAlertDialog alertDialog;  
  	/**
  	 * Sent as a decimal string in the save request; it stays 0 until something assigns it.
  	 */
  	int gender;
  	ListView paperListView;
  	ListView sexListView;
   	/**
   	 * Both flags start false, and the save handler refuses to continue until both are true.
   	 */
   	boolean hasFrontPhoto = false;
   	boolean hasBackPhoto = false;
   	

	DisplayImageOptions displayOptions;
	private File photoFile;	//上传图片的文件
	private Bitmap photoBitmap;
	/**
	 * Sent as the "type" form field of an upload: "" for the front photo and "back" for the back.
	 * The avatar click does not reset it, so an avatar upload carries whatever the last
	 * certificate click left (null if none).
	 */
	private String uploadSide;
	private String [] paperOptions = {"查看","选择本地图片","拍照","取消"};
	private String [] sexOptions = {"男","女"};
	private String [] photoSourceOptions = {"选择本地图片","拍照"};
	/**
	 * 1 means avatar, 2 front certificate, 3 back certificate; with -1 or any other value
	 * uploadImage checks the network but starts no upload.
	 */
	int uploadType = -1;
	ImageLoader imageLoader = ImageLoader.getInstance();
	
	/** 照片路径 */
	private String photoPath = "";
	
	Dialog dialog = null;
	
	/**
	 * Receives the upload callbacks as messages (what 2 success, 4 progress, 5 failure) and
	 * handles them in ImageUploadHandler.
	 */
	private Handler handler = new ImageUploadHandler(this);
	
	/**
	 * Re-encodes as JPEG and steps quality down by 10 until the encoded size, in whole kilobytes,
	 * is at most 100. The first pass repeats quality 100 because the step comes after compress;
	 * e.g. 300 KB tries 100, 90, 80 and so on. The bytes are decoded back into a new Bitmap of the
	 * same pixel size, so only the JPEG loss changes.
	 */
	private static  Bitmap compressBitmap(Bitmap bitmap){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int quality = 100;
		// 重新调整压缩质量
		while (baos.toByteArray().length/1024 > 100) {
			baos.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			quality -= 10;
		}
		ByteArrayInputStream is = new ByteArrayInputStream(baos.toByteArray());
		return BitmapFactory.decodeStream(is, null, null);
	}

	/**
	 * Launches the system crop screen for a 1:1, 250x250 JPEG under request code 1003. With
	 * "return-data" the cropped bitmap comes back in the result's "data" extra, which the 1003
	 * branch displays.
	 */
	private void startCrop(Uri uri) {
		// 调用系统裁剪图片
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// 设置裁剪区域的宽高比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// 设置裁剪区域的宽度和高度
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);
		// When storage is mounted, photoFile is pointed at photo.jpg, the crop output that the
		// 1003 branch later uploads; without storage photoFile keeps its previous value.
		if (isSdCardMounted()) {
			photoFile = new File(Environment.getExternalStorageDirectory(),
					"photo.jpg");
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		} else {
			Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT)
					.show();
		}
		intent.putExtra("outputFormat", "JPEG"); // 图片格式
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 1003);	// 裁剪
		
	}
	/**
	 * Uploads the file at path only when an active network reports itself available. This activity
	 * registers as listener on the UploadManager singleton, and the form carries phone, token and
	 * uploadSide; any exception is only printed.
	 */
	private void uploadImage(String path){
		try{
			boolean net = false;
			ConnectivityManager conn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			if(this != null){
				NetworkInfo info = conn.getActiveNetworkInfo();
				if(info != null){
					net = info.isAvailable();
				}
			}
			if(net){
				UploadManager uploadManager = UploadManager.getInstance();
				uploadManager.setUploadListener(this);
				
				HashMap<String,String> hashMap = new HashMap<String,String>();
				hashMap.put("phone",app.getUserPhone());
				hashMap.put("token", app.getToken());
				hashMap.put("type", uploadSide);
				// uploadType chooses the endpoint: 1 goes to the avatar icon upload, 2 or 3 to the
				// credential picture upload, all under the same multipart field name.
				if(uploadType == 1)  uploadManager.upload(path, "UploadForm[fileToUpload]", "https://b.example/offer/user/uploadIcon", hashMap);
				if(uploadType == 2 || uploadType == 3)  uploadManager.upload(path, "UploadForm[fileToUpload]", "https://b.example/offer/user/uploadCredPic", hashMap);
			}else{
				Toast.makeText(this, "网络访问异常",Toast.LENGTH_LONG).show();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	//判断手机中是否存在SD卡  
    private static boolean isSdCardMounted() {  
        if (Environment.getExternalStorageState().equals(  
                Environment.MEDIA_MOUNTED)) {  
            return true;  
        } else {  
            return false;  
        }  
    }  
	/**
	 * Puts both editable fields back into their non-editing look (pencil icon, no cursor, icon not
	 * clickable) before opening the bottom sheet of paperOptions. The sheet and this activity go
	 * to PhotoSourceItemClickListener, which acts on the chosen row.
	 */
	private void showPaperDialog(){
		nameEdit.setCursorVisible(false);
		nameEditIcon.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
		nameEditIcon.setClickable(false);
		certNumEdit.setCursorVisible(false);
		certNumEditIcon.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
		certNumEditIcon.setClickable(false);
		Dialog dialog = new Dialog(this,R.style.ActionSheet2);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.dialog_paper, null);
		// A minimum width far beyond any screen makes the sheet content stretch across the whole
		// dialog width.
		layout.setMinimumWidth(10000);
		paperListView = (ListView) layout.findViewById(R.id.lv_paper);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.dialog_paper_item, paperOptions);
		paperListView.setAdapter(adapter);
		paperListView.setOnItemClickListener(new PhotoSourceItemClickListener(this,dialog));
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.x = 0;
        // With BOTTOM gravity the window sits at the bottom edge, so it shows as an action sheet.
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(params);
        dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(layout);
		dialog.show();
	}

	@Override
	@SuppressLint("CutPasteId")
	protected void initView() {
		// Only inflates the layout and looks up views. Listeners and data come in initListener,
		// which needs these fields already set.
		setContentView(R.layout.activity_user_information);
		
		userPhotoView = (CircleImageView) findViewById(R.id.iv_user_photo);
		userPhotoLayout = (RelativeLayout) findViewById(R.id.relativelayout_person_info_data_user_photo);
		nameEditIcon = (ImageView)findViewById(R.id.iv_person_info_name_img);
		certNumEditIcon = (ImageView) findViewById(R.id.iv_num);
		backBtn = (ImageView) findViewById(R.id.back_btn);
		saveText = (TextView) findViewById(R.id.tv_save);
		phoneText = (TextView) findViewById(R.id.tv_person_info_data_num);		
		nameLayout = (RelativeLayout) findViewById(R.id.rl_user_info_name);
		sexLayout = (RelativeLayout) findViewById(R.id.relativelayout_person_info_data_sex);
		sexIcon = (ImageView) findViewById(R.id.iv_sex);
		paperTypeLayout = (RelativeLayout) findViewById(R.id.relativelayout_person_info_data_papers_type);
		paperNumLayout = (RelativeLayout) findViewById(R.id.relativelayout_person_info_data_papers_num);
		frontPhotoView = (ImageView) findViewById(R.id.iv_paper_front);
		backPhotoView = (ImageView) findViewById(R.id.iv_paper_rev);
		phoneText = (TextView) findViewById(R.id.tv_person_info_data_num);
		nameEdit = (EditText) findViewById(R.id.et_person_name);
		sexText = (TextView) findViewById(R.id.tv_person_info_data_sex);
		certNumEdit = (EditText) findViewById(R.id.et_person_paper_num);
		descLayout = (RelativeLayout) findViewById(R.id.rl_user_desc);
		descText = (TextView) findViewById(R.id.tv_show_user_desc);
		StatusBarUtil.setTransparent(true, this);
	}
	@Override
	protected void initData() {

	}
	@Override
	protected void initListener() {
		// app must be set here before the profile request below and before any uploadImage call,
		// because both read its phone and token.
		app = (HzfApplication) getApplication();
		userPhotoLayout.setOnClickListener(this);
		nameEditIcon.setOnClickListener(this);
		nameEditIcon.setClickable(false);
		certNumEditIcon.setOnClickListener(this);
		certNumEditIcon.setClickable(false);
		backBtn.setOnClickListener(this);
		saveText.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		sexLayout.setOnClickListener(this);
		nameEdit.setOnClickListener(this);
		certNumEdit.setOnClickListener(this);
		paperTypeLayout.setOnClickListener(this);
		paperNumLayout.setOnClickListener(this);
		frontPhotoView.setOnClickListener(this);
		backPhotoView.setOnClickListener(this);
		descLayout.setOnClickListener(this);
		
		prefs = new SharedPreferencesUtil(this);
		String userPhone = prefs.getString("userPhone");
		// Shows the first three and last four digits of an 11-digit number, e.g. "13812345678"
		// becomes "138****5678". A shorter non-empty value would make substring(7, 11) throw.
		if(!TextUtils.isEmpty(userPhone) && userPhone.length() > 0){
			phoneText.setText(userPhone.substring(0, 3) + "****" +userPhone.substring(7, 11));
		}
		// "未设置" is the marker the save handler treats as no gender chosen.
		sexText.setText("未设置");
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading).cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();//配置图片加载及显示选项
		
		alertDialog = new MAlertDialog(UserInformation.this);
		
		nameEdit.setCursorVisible(false);//不显示光标
		nameEditIcon.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
		nameEditIcon.setClickable(false);
		certNumEditIcon.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
		certNumEditIcon.setClickable(false);
		
		RequestParams params = new RequestParams();
    	params.put("phone", app.getUserPhone());
    	params.put("token", app.getToken());
    	// Profile load; ProfileLoadCallback gets this activity so the response can be shown on
    	// this screen.
    	HttpHelper.request(this,"https://b.example/offer/user/getOfferInfo", params, "处理中...", new ProfileLoadCallback(UserInformation.this));
    	
    	maskedCertNum = new StringBuffer();
    	// An "auth" value of "2" is treated as a verified user: the edit icons are hidden and the
    	// certificate field gets VerifiedCertFocusListener instead of CertFocusListener.
    	if(!prefs.getString("auth").equals("2")){
    		certNumEdit.setOnFocusChangeListener(new CertFocusListener(UserInformation.this));
    	}else{
    		nameEditIcon.setVisibility(View.INVISIBLE);
    		sexIcon.setVisibility(View.INVISIBLE);
    		certNumEditIcon.setVisibility(View.INVISIBLE);
    		certNumEdit.setCursorVisible(false);
    		certNumEdit.setOnFocusChangeListener(new VerifiedCertFocusListener(UserInformation.this));
    	}		
	}
	
	//拍照，照片以当前时间命名保存到myimage目录
    public void openCameraForPaper() {
    	
        // Certificate photo by camera: makes the myimage folder if missing, names the file by the
        // current time in milliseconds and keeps its path in photoPath. Request code 0 then
        // uploads it without cropping. Without storage only a toast is shown, but the capture
        // still starts.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Environment.getExternalStorageState().equals(  
                Environment.MEDIA_MOUNTED)) {  
            // 创建目录，这里是外部sd卡下myimage文件夹  
            File fileDir = new File(imageDir);  
            if (!fileDir.exists()) {  
                fileDir.mkdirs();  
            }  
        } else {  
        	Toast.makeText(this, "无法保存上传的头像，请检查SD卡是否挂载",  
                    Toast.LENGTH_SHORT).show();  
        }  
        File file = new File(Environment.getExternalStorageDirectory()  
                + "/myimage/", System.currentTimeMillis() + ".jpg");
        photoPath = file.getPath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));  
        startActivityForResult(intent, 0);
    }
    /**
     * Avatar photo by camera into the fixed photo.jpg (only when storage is mounted), request code
     * 1001, whose result crops that same file.
     */
    public void openCameraForAvatar(){
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (isSdCardMounted()) {
			File f = new File(Environment.getExternalStorageDirectory(),
					"photo.jpg");
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
		}
		startActivityForResult(intent, 1001);
    	
    }
    
    @Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
    	// The description screen returns the edited text under "userDesc".
    	if(requestCode == 2001 && resultCode == RESULT_OK){	// 个人简介
    		descText.setText(data.getStringExtra("userDesc"));
    	}
    	
    	if (requestCode == 1002) { 	// 从相册选择后裁剪
			if (data != null) {
				String path = "";
				Uri uri = data.getData();
				if (uri != null && uri.getScheme().compareTo("file") == 0) {
					path = uri.toString().replace("file://", "");
				} else if (uri != null) {
					// 获得图片的路径
					String[] proj = { MediaStore.Images.Media.DATA };
					@SuppressWarnings("deprecation")
					Cursor cursor = managedQuery(uri,
							proj, null, null, null);
					// 获得图片路径列的索引
					int column_index = cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					// 将光标移至开头 ，这个很重要，不小心很容易引起越界
					if (cursor.moveToFirst()) {
						path = cursor.getString(column_index);
					}
				}
				// startCrop may replace this with photo.jpg when storage is mounted, so the upload
				// then uses the crop output, not the gallery file.
				photoFile = new File(path);
				startCrop(uri);
			}

    	} else if (requestCode == 1001 && resultCode == RESULT_OK) {  	// 拍照后裁剪
        	if (isSdCardMounted()) {
				photoFile = new File(
						Environment.getExternalStorageDirectory(), "photo.jpg");
				startCrop(Uri.fromFile(photoFile));
				
			} else {
				Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT)
						.show();
			}
    	} else if (requestCode == 1003) {  	// 裁剪完成
    		 try {
				// The cropped bitmap comes from the "data" extra that startCrop asked for; a null
				// bitmap skips display and upload.
				photoBitmap = data.getParcelableExtra("data");
				if(photoBitmap != null){
					// requestCode is 1003 inside this branch, so placeId is always 1002 and the
					// block runs whenever a bitmap arrived.
					int placeId = requestCode - 1;
					if (placeId == 1002) {  
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						photoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
						// 大于1M时降低压缩质量
						if (baos.toByteArray().length / 1024 > 1024) {
							baos.reset();
							photoBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
						}
						ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
						BitmapFactory.Options newOpts = new BitmapFactory.Options();
						// A bounds-only decode reads width and height without allocating pixels;
						// the flag is cleared so the next decode is a real one.
						newOpts.inJustDecodeBounds = true;
						BitmapFactory.decodeStream(isBm, null, newOpts);
						newOpts.inJustDecodeBounds = false;
						int w = newOpts.outWidth;
						int h = newOpts.outHeight;
						// 按480x800计算缩放比例
						int be;
						// Sample size scales toward 480 wide or 800 tall: 1000x600 gives 1000/480
						// = 2, 600x1200 gives 1200/800 = 1. A square crop such as 250x250 falls to
						// the else branch and keeps 1.
						if (w > h && w > 480f) {
							be = (int) (newOpts.outWidth / 480f);
						} else if (w < h && h > 800f) {
							be = (int) (newOpts.outHeight / 800f);
						} else {
							be = 1;
						}
						newOpts.inSampleSize = be <= 0 ? 1 : be;
						// The compressed bitmap is only shown; the upload sends the file at
						// photoFile, not these bytes.
						userPhotoView.setImageBitmap(compressBitmap(BitmapFactory.decodeStream(
								new ByteArrayInputStream(baos.toByteArray()), null, newOpts)));
			        	uploadImage(photoFile.getAbsolutePath());
					} 
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    	// Gallery result for a certificate photo. The path is resolved the same way as for the
    	// avatar and uploaded straight away with no crop; uploadType and uploadSide set by the
    	// earlier click pick the endpoint and side.
    	if(requestCode == 1){	// 从相册选择证件照
    		try{
    			if(data != null){ 
    				String avatarPath = "";
    				Uri uri = data.getData(); 
    				if (uri != null && uri.getScheme().compareTo("file") == 0) {
    					avatarPath = uri.toString().replace("file://", "");
    				} else if (uri != null) {
    					// 获得图片的路径
    					String[] proj = { MediaStore.Images.Media.DATA };
    					@SuppressWarnings("deprecation")
						Cursor cursor = managedQuery(uri,
    							proj, null, null, null);
    					// 获得图片路径列的索引
    					int column_index = cursor
    							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
    					// 将光标移至开头 ，这个很重要，不小心很容易引起越界
    					if (cursor.moveToFirst()) {
    						avatarPath = cursor.getString(column_index);
    					}   					
    				}
    				uploadImage(avatarPath);
    			}
    		}catch(Exception e){
    			// Failures here are only printed, so the user sees nothing when the lookup or
    			// upload call throws.
    			System.out.println(e.getMessage());
    		}
    	}else if (requestCode == 0 && resultCode == RESULT_OK) {    		
    		//从相机 完成，要做的事
    		uploadImage(photoPath);
    	}
    	
    }
    
    /**
     * One handler for every clickable view, dispatched by view id.
     */
    @Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.relativelayout_person_info_data_user_photo: //用户头像
				// Set before the picker opens so the upload that follows the avatar result goes to
				// the icon endpoint.
				uploadType = 1;
				final AlertDialog.Builder builder = new AlertDialog.Builder(UserInformation.this)
					.setTitle("设置头像")
					.setItems(photoSourceOptions,new PhotoPickDialogListener(UserInformation.this))
					.setNegativeButton("取消", new DialogDismissListener(UserInformation.this));	
				builder.show();
				break;
			
			case R.id.back_btn:	//返回并关闭
				UserInformation.this.finish();
				UserInformation.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
				break;
			// Checks run in order (name, gender, number, front photo, back photo), and each
			// failure shows one message and stops the save.
			case R.id.tv_save: //保存
				if(TextUtils.isEmpty(nameEdit.getText().toString())){
					alertDialog.build().setMessage("姓名不能为空！").show();
					return;
				}
				if(sexText.getText().toString().equals("未设置")){
					alertDialog.build().setMessage("性别不能为空！").show();
					return;
				}
				if(TextUtils.isEmpty(certNumEdit.getText().toString())){
					alertDialog.build().setMessage("证件号码不能为空！").show();
					return;
				}
				if(!hasFrontPhoto){
					alertDialog.build().setMessage("正面证件照片不能为空！").show();
					return;
				}
				if(!hasBackPhoto){
					alertDialog.build().setMessage("反面证件照片不能为空！").show();
					return;
				}				
				// certNum keeps any earlier value; only when it is empty does it take the field
				// text.
				if(TextUtils.isEmpty(certNum)){
					certNum = certNumEdit.getText().toString();
					System.out.println("cert_num" + certNum);
				}				

				nameEditIcon.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
				nameEdit.setCursorVisible(false);
				nameEditIcon.setClickable(false);
				certNumEdit.setCursorVisible(false);//不显示光标
				certNumEditIcon.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
				certNumEditIcon.setClickable(false);
				// If the field still shows the mask, the number was not changed. The mask would
				// fail ID validation, so the user is only asked to confirm and
				// SavePersonInfoClickListener goes on from there.
				if(maskedCertNum.toString().equals(certNumEdit.getText().toString())){
					alertDialog.build().setPositiveButton("保存", new SavePersonInfoClickListener(UserInformation.this)).setNegativeButton("取消", new SaveCancelClickListener(UserInformation.this)).setMessage("是否保存个人信息？").show();
				}else{
					// An uppercase X check digit is lowercased for validation only, e.g. "...123X"
					// is checked as "...123x"; the request still sends the text as typed.
					if(IdCardValidator.isValid(certNumEdit.getText().toString().replace("X", "x"))){
						RequestParams params = new RequestParams();
						params.put("token", app.getToken());
						params.put("phone", app.getUserPhone());
				    	params.put("name", nameEdit.getText().toString());
				    	params.put("gender", gender + "");
				    	// certType is always sent as "1".
				    	params.put("certType", "1");
				    	params.put("certNum", certNumEdit.getText().toString());
				    	params.put("intro", descText.getText().toString());
				    	HttpHelper.request(this,"https://b.example/offer/user/completePersonInfo", params, "处理中...", new ProfileSaveCallback(UserInformation.this));
					}else{
						alertDialog.build().setMessage("身份证号格式不正确！").show();
					}
				}
				break;
			case R.id.rl_user_info_name:
				nameEdit.setCursorVisible(true);
				nameEdit.setText(nameEdit.getText().toString());
				certNumEdit.setCursorVisible(false);
				certNumEditIcon.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
				certNumEditIcon.setClickable(false);
				break;

			// Verified users cannot edit the name. Others see a hint dialog, the icon becomes a
			// clear button and NameBlurListener watches for focus loss.
			case R.id.et_person_name:
				if(prefs.getString("auth").equals("2")){	
					nameEdit.setEnabled(false);
					nameEdit.setCursorVisible(false);
				}else{
					final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(UserInformation.this).create();
					View view = LayoutInflater.from(UserInformation.this).inflate(R.layout.dialog_user_set_name, null);
					LinearLayout newHelpLayout = (LinearLayout) view.findViewById(R.id.new_help);
					dialog.setView(view);
					dialog.show();
					newHelpLayout.setOnClickListener(new DismissClickListener(UserInformation.this,dialog));
					nameEdit.setCursorVisible(true);//显示光标
					nameEditIcon.setImageDrawable(getResources().getDrawable(R.drawable.search_clear_pressed));
					nameEditIcon.setClickable(true);
					nameEdit.setOnFocusChangeListener(new NameBlurListener(UserInformation.this));
				}
				break;
			// Clears the name; the icon only takes clicks while the name is in editing mode.
			case R.id.iv_person_info_name_img:	//编辑框图标
				nameEdit.setText("");//清空编辑框内容
				break;
			case R.id.relativelayout_person_info_data_sex:
				// Only unverified users get the gender sheet, built like the certificate sheet but
				// listing sexOptions and handled by GenderSelectListener.
				if(!prefs.getString("auth").equals("2")){
					nameEdit.setCursorVisible(false);
					nameEditIcon.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
					nameEditIcon.setClickable(false);
					certNumEdit.setCursorVisible(false);//不显示光标
					certNumEditIcon.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
					certNumEditIcon.setClickable(false);
					Dialog dialog = new Dialog(this,R.style.ActionSheet2);

					LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.dialog_sex, null);
					layout.setMinimumWidth(10000);
					sexListView = (ListView) layout.findViewById(R.id.lv_sex);
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.dialog_sex_item, sexOptions);
					sexListView.setAdapter(adapter);
					sexListView.setOnItemClickListener(new GenderSelectListener(this,dialog));
					WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			        params.x = 0;
			        params.y = -1000;
			        params.gravity = Gravity.BOTTOM;
	
			        dialog.onWindowAttributesChanged(params);
			        dialog.setCanceledOnTouchOutside(true);
					dialog.setContentView(layout);
					dialog.show();
				}
				break;
			case R.id.relativelayout_person_info_data_papers_num:	//证件号码
				// Verified users get the field disabled and filled with the full certNum in place
				// of the mask.
				if(prefs.getString("auth").equals("2")){
					certNumEdit.setEnabled(false);
					certNumEdit.setCursorVisible(false);//不显示光标
					certNumEditIcon.setImageDrawable(getResources().getDrawable(R.drawable.search_clear_pressed));
					certNumEdit.setCursorVisible(true);//显示光标
					certNumEdit.setText(certNum);

				}else{
					certNumEdit.setCursorVisible(true);//显示光标
					nameEdit.setCursorVisible(false);
					nameEditIcon.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
					nameEditIcon.setClickable(false);
					certNumEdit.setText(certNumEdit.getText().toString());
				}	
				break; 		
			case R.id.et_person_paper_num:
				System.out.println("111");
				// Same verified handling as the number row. For unverified users it enters editing
				// mode, and CertBlurListener replaces the focus listener set in initListener.
				if(prefs.getString("auth").equals("2")){
					certNumEdit.setEnabled(false);
					certNumEdit.setCursorVisible(false);//不显示光标
					certNumEditIcon.setImageDrawable(getResources().getDrawable(R.drawable.search_clear_pressed));
					certNumEdit.setCursorVisible(true);//显示光标
					certNumEdit.setText(certNum);

				}else{
					certNumEdit.setCursorVisible(true);//显示光标
					certNumEditIcon.setImageDrawable(getResources().getDrawable(R.drawable.search_clear_pressed));
					certNumEditIcon.setClickable(true);
					certNumEdit.setOnFocusChangeListener(new CertBlurListener(UserInformation.this));
				}
				break;
			case R.id.iv_num:
				certNumEdit.setText("");
				break;
			// Front certificate: side "" and type 2. Verified users only view the stored image in
			// ShowPaperImg; others get the source sheet.
			case R.id.iv_paper_front:
				uploadSide = "";
				uploadType = 2;
				if(prefs.getString("auth").equals("2")){
					Intent intent = new Intent(this,ShowPaperImg.class);
					intent.putExtra("type", "front");
					startActivity(intent);
				}else{
					showPaperDialog();
				}
				break;
			// Back certificate: side "back" and type 3, otherwise the same as the front.
			case R.id.iv_paper_rev:
				uploadSide = "back";
				uploadType = 3;
				if(prefs.getString("auth").equals("2")){
					Intent intent = new Intent(this,ShowPaperImg.class);
					intent.putExtra("type", "rev");
					startActivity(intent);
				}else{
					showPaperDialog();
				}
				break;
			// Opens the description editor with the current text; the result returns through
			// request code 2001.
			case R.id.rl_user_desc:
				Intent intent = new Intent(this,UserDescActivity.class);
				intent.putExtra("userDesc", descText.getText().toString());
				startActivityForResult(intent, 2001);
				break;
		default:
			break;
		}
		
	}
	
	/**
	 * Keeps only the first and last characters with "****" between, e.g. "110101199001011234"
	 * becomes "1****4", and shows that in the field. A null or empty value leaves both the mask
	 * and the field unchanged.
	 */
	public void setMaskedCertNum(String certNum){
		if(!TextUtils.isEmpty(certNum)){
			maskedCertNum.setLength(0);
			maskedCertNum.append(certNum.charAt(0));
			maskedCertNum.append("****");
			maskedCertNum.append(certNum.charAt(certNum.length()-1));
			certNumEdit.setText(maskedCertNum.toString());
		}
	}
	
	@Override
	public void onUploadSuccess(int id, String path) {
		Message msg = Message.obtain();
		msg.what = 2;
		msg.arg1 = id;
		msg.obj = path;
		handler.sendMessage(msg);
	}
	@Override
	public void onUploadProgress(int id) {
		// Reports progress for upload id under what 4; no amount is passed.
		Message msg = Message.obtain();
		msg.what = 4;
		msg.arg1 = id;
		handler.sendMessage(msg);
		
	}
	@Override
	public void onUploadFailed(int id) {
		// Reports failure of upload id under what 5.
		Message msg = Message.obtain();
		msg.what = 5;
		msg.arg1 = id;
		handler.sendMessage(msg);
	}

}
