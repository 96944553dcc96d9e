/*
 * Screen that shows an image in a ZoomImageView. onCreate sets the layout, image-loading options
 * and an alert dialog that is not yet built. It then requests offer information with the user's
 * phone and token, and OfferInfoHandler receives the reply along with a reference to this
 * activity.
 */
package com.dordezo.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dordezo.app.HzfApplication;
import com.dordezo.broker.reward.R;
import com.dordezo.view.ZoomImageView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ShowPaperImg extends Activity{
	private HzfApplication app;
	
	Intent intent;
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;
	
	ZoomImageView image;
	MAlertDialog alertDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.showimage);
		app = (HzfApplication)getApplication();
		
		this.alertDialog = new MAlertDialog(ShowPaperImg.this);
		
		// Shows a loading placeholder while fetching and another for empty or failed URIs, caches
		// in memory and on disk, and downsamples by an integer factor.
		this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading)
				.showImageForEmptyUri(R.drawable.im_nocontent).showImageOnFail(R.drawable.im_nocontent)
				.cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
		
		this.image = (ZoomImageView) this.findViewById(R.id.iv_showimg);
		// The zoom view gets a back reference to this activity.
		this.image.activity = ShowPaperImg.this;
		
		intent=getIntent();
		
		// The request carries the phone number and token held by the application object.
		RequestParams params = new RequestParams();
		params.put("phone", app.getUserPhone());
		params.put("token", app.getToken());
		HttpHelper.request("https://b.rental-service.example/offer/user/getOfferInfo", params, new OfferInfoHandler(ShowPaperImg.this));
	}
}
