// Stand-in for the Baidu location SDK's LocationClient (not served by any registry).
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Locates with Android's own LocationManager: after start() it takes the newest last-known fix of
 * the providers its mode allows, on the main thread, once and then every scan span until stop().
 * With an address asked for, Android's Geocoder fills it in. Coordinates are handed on as the
 * LocationManager gives them (no conversion to the coordinate type set).
 */
public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(locateTask);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locateTask);
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        result.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        List<String> providers = new ArrayList<String>();
        if (option.locationMode != LocationClientOption.LocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (option.locationMode != LocationClientOption.LocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        for (String provider : providers) {
            try {
                // Only cached fixes are read. Unlike the Baidu client, nothing asks the device for
                // a new position, so a device with no cached fix reports 62 every time.
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (fix == null || last.getTime() > fix.getTime())) {
                    fix = last;
                }
            } catch (SecurityException e) {
                // no permission for this provider: it gives no fix
            } catch (IllegalArgumentException e) {
                // no such provider on this device
            }
        }
        // A missing permission, a missing provider and no cached fix all end as 62; the Baidu SDK
        // reports some failures with other codes.
        if (fix == null) {
            result.locType = 62;
            return result;
        }
        result.locType = LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? 61 : 161;
        result.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(fix.getTime()));
        result.latitude = fix.getLatitude();
        result.longitude = fix.getLongitude();
        result.radius = fix.getAccuracy();
        result.speed = fix.getSpeed() * 3.6f;
        result.direction = fix.getBearing();
        result.satelliteNumber = fix.getExtras() != null ? fix.getExtras().getInt("satellites") : 0;
        if (option.isNeedAddress) {
            try {
                // Android's Geocoder is used here, not Baidu's service; without a geocoding
                // backend the address fields stay null.
                List<Address> addresses = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    result.province = address.getAdminArea();
                    result.city = address.getLocality();
                    result.district = address.getSubLocality();
                    result.addrStr = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
                }
            } catch (IOException e) {
                // no geocoding service: the address stays unknown
            }
        }
        return result;
    }
}
