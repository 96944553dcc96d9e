// Stand-in for the Umeng analytics SDK's MobclickAgent (not served by any registry).
package com.umeng.analytics;

import android.content.Context;

/** Usage statistics are not collected: both calls do nothing. */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
