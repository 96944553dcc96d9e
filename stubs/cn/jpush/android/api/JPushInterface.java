// Stand-in for the JPush SDK's JPushInterface (not served by any registry).
package cn.jpush.android.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Keeps this device's push settings: the notification builders by id and the alias and tags.
 * setAliasAndTags checks them as the push service does and answers the callback on the main
 * thread: 6002 (timeout) when the device has no network, 6003/6004 for a bad or too long alias,
 * 6005/6006/6007 for a bad or too long tag or too many tags, else 0 with the values stored.
 * A null alias or null tags leave that value as it is.
 */
public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static final Pattern ALIAS = Pattern.compile("[0-9A-Za-z_\\u4e00-\\u9fa5]*");
    private static final Pattern TAG_TEXT = Pattern.compile("[0-9A-Za-z_@!#$&*+=.|\\u4e00-\\u9fa5]+");
    private static final int MAX_BYTES = 40;
    private static final int MAX_TAGS = 1000;

    static boolean debugMode;
    /** The builders set, by id. */
    public static final Map<Integer, BasicPushNotificationBuilder> notificationBuilders =
            new HashMap<Integer, BasicPushNotificationBuilder>();
    /** The alias and tags last set with success. */
    public static volatile String alias;
    public static volatile Set<String> tags;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Only logs the package name in debug mode; the JPush SDK's init starts its push service and
     * registers the device.
     */
    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init " + context.getPackageName());
        }
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        notificationBuilders.put(id, builder);
    }

    /**
     * Checks the values locally, stores them and answers at once; the JPush SDK sends the alias
     * and tags to its server, and the callback follows that server's reply.
     */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
            final TagAliasCallback callback) {
        final int code = check(context, alias, tags);
        if (code == 0) {
            if (alias != null) {
                JPushInterface.alias = alias;
            }
            if (tags != null) {
                JPushInterface.tags = new LinkedHashSet<String>(tags);
            }
        }
        if (debugMode) {
            Log.d(TAG, "setAliasAndTags alias=" + alias + " tags=" + tags + " -> " + code);
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(code, alias, tags);
                }
            });
        }
    }

    private static int check(Context context, String alias, Set<String> tags) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return 6002;
        }
        if (alias != null) {
            if (!ALIAS.matcher(alias).matches()) {
                return 6003;
            }
            if (bytes(alias) > MAX_BYTES) {
                return 6004;
            }
        }
        if (tags != null) {
            if (tags.size() > MAX_TAGS) {
                return 6007;
            }
            for (String tag : tags) {
                if (tag == null || !TAG_TEXT.matcher(tag).matches()) {
                    return 6005;
                }
                if (bytes(tag) > MAX_BYTES) {
                    return 6006;
                }
            }
        }
        return 0;
    }

    private static int bytes(String text) {
        return text.getBytes(Charset.forName("UTF-8")).length;
    }
}
