// Stand-in for the JPush SDK's BasicPushNotificationBuilder (not served by any registry).
package cn.jpush.android.api;

import android.content.Context;

/** How a pushed notification looks: its status-bar icon, Notification flags and defaults. */
public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;
    final Context context;

    public BasicPushNotificationBuilder(Context context) {
        this.context = context;
    }
}
