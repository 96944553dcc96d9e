/*
 * Shows two kinds of dialog. showShareDialog inflates a bottom sheet whose option views each get a
 * click listener wrapping the given OptionSelectedCallback, while show draws a QR code of a detail
 * link built from three ids and shows it in a plain dialog. Each call creates, shows and returns a
 * new Dialog; only the share sheet is also kept in the static field.
 */
package com.dordezo.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dordezo.broker.reward.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public final class ShareDialog {
	/**
	 * Overwritten by every showShareDialog call; the QR dialog is never stored here.
	 */
	public static Dialog dialog;

	/**
	 * 显示分享弹窗
	 */
	public static Dialog showShareDialog(Context context, OptionSelectedCallback listener) {
		dialog = new Dialog(context, R.style.ActionSheet2);
		LinearLayout layout = (LinearLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.dialog_share, null);
		layout.findViewById(R.id.btn_pengyouquan)
				.setOnClickListener(new ShareTimelineClickListener(listener));
		layout.findViewById(R.id.btn_weixin)
				.setOnClickListener(new ShareWeixinClickListener(listener));
		layout.findViewById(R.id.btn_kongjian)
				.setOnClickListener(new ShareQzoneClickListener(listener));
		layout.findViewById(R.id.btn_qq_haoyou)
				.setOnClickListener(new ShareQqClickListener(listener));
        LinearLayout messageLayout = (LinearLayout)layout.findViewById(R.id.ll_message);
        messageLayout.setOnClickListener(new ShareMessageClickListener(listener));
        // The message row is wired like the others but starts hidden, so it takes no space in the
        // sheet.
        messageLayout.setVisibility(View.GONE);
		layout.setMinimumWidth(10000);
		WindowManager.LayoutParams params = dialog.getWindow()
				.getAttributes();
		params.x = 0;
		params.y = -1000;
		params.gravity = Gravity.BOTTOM;
		dialog.onWindowAttributesChanged(params);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(layout);
		dialog.show();
		return dialog;
	}

	/**
	 * 显示房源链接的二维码
	 */
	public static Dialog show(Context context, String sellId, String roomId, String rewardId) {
		Dialog qrDialog = new Dialog(context, R.style.AlertDialogStyle);
		ImageView image = new ImageView(context);
		try {
			// The ids are joined as given, with no escaping; a null id becomes the text "null" in
			// the link.
			BitMatrix matrix = new QRCodeWriter().encode("http://m.rentals.example/detail?sellId=" + sellId + "&roomId="
					+ roomId + "&rewardId=" + rewardId, BarcodeFormat.QR_CODE, 400, 400);
			// The size matches the 400 by 400 matrix, so every get(x, y) is in range; RGB_565 is
			// enough for two colours.
			Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.RGB_565);
			for (int x = 0; x < 400; x++) {
				for (int y = 0; y < 400; y++) {
					bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
				}
			}
			image.setImageBitmap(bitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		qrDialog.setContentView(image);
		qrDialog.setCanceledOnTouchOutside(true);
		qrDialog.show();
		return qrDialog;
	}
}
