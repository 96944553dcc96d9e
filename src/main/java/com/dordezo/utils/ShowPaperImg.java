package com.dordezo.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dordezo.app.HzfApplication;
import com.dordezo.broker.reward.R;
import com.dordezo.view.ZoomImageView;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.d_2;
import com.nostra13.universalimageloader.core.e_2;

public class ShowPaperImg extends Activity{
	private HzfApplication app;
	
	Intent intent;
	com.nostra13.universalimageloader.core.f imageLoader = com.nostra13.universalimageloader.core.f.a();
	d_2 displayOptions;
	
	ZoomImageView image;
	MAlertDialog alertDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.showimage);
		app = (HzfApplication)getApplication();
		
		this.alertDialog = new MAlertDialog(ShowPaperImg.this);
		
		this.displayOptions = new e_2().a(R.drawable.loading)
				.b(R.drawable.im_nocontent).c(R.drawable.im_nocontent)
				.a(true).b(true).d(com.nostra13.universalimageloader.core.a.g.d).a();
		
		this.image = (ZoomImageView) this.findViewById(R.id.iv_showimg);
		this.image.activity = ShowPaperImg.this;
		
		intent=getIntent();
		
		RequestParams params = new RequestParams();
		params.b("phone", app.getUserPhone());
		params.b("token", app.getToken());
		HttpHelper.request("http://b.rental-service.example/offer/user/getOfferInfo", params, new OfferInfoHandler(ShowPaperImg.this));
	}
}
