/*
 * Static helpers for lenient number parsing, a short horizontal shake animation, and handing a
 * phone number to the system SMS composer or dialer.
 */
package com.dordezo.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public final class CommonUtils {
	private static AlertDialog alertDialog = null;

	/**
	 * Parses through double so decimal text is accepted and truncated toward zero: "3.9" gives 3
	 * and "-2.7" gives -2, while null, empty or unparseable text gives 0.
	 */
	public static int parseIntSafe(final String num) {
		int temp = 0;
		if (!TextUtils.isEmpty(num))
			try {
				temp = (int)Double.parseDouble(num);
				return temp;
			} catch (NumberFormatException e) {
			}
		return temp;
	}

	/**
	 * Returns 0.0 rather than null for null, empty or unparseable text, so callers can unbox the
	 * result without a check.
	 */
	public static Double parseDoubleSafe(final String num) {
		Double tmp = 0.0D;
		if (!TextUtils.isEmpty(num))
			try {
				tmp = Double.parseDouble(num);
				return tmp;
			} catch (NumberFormatException e) {
			}
		return tmp;
	}

	/**
	 * Translates from 0 to 10 pixels on X, and CycleInterpolator(2) turns that into two full
	 * back-and-forth swings within the 310 ms duration.
	 */
	public static Animation createShakeAnimation(final int counts ,final int fromX) {
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		translateAnimation.setInterpolator(new CycleInterpolator(2));
		translateAnimation.setDuration(310L);
		return translateAnimation;
	}

  public static void sendSms(final Context context ,final String number, final String content) {
    // ACTION_SENDTO with an smsto: URI opens a messaging app with the number filled in and
    // sms_body as the draft text, and the user still has to send it.
    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
    intent.putExtra("sms_body", content);
    context.startActivity(intent);
  }

	/**
	 * ACTION_DIAL only opens the dialer with the number entered, and nothing is called until the
	 * user presses call.
	 */
	public static void dial(final String phoneBack ,final Activity activity) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + phoneBack));
		activity.startActivity(intent);
	}
}
