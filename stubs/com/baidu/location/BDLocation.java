// Stand-in for the Baidu location SDK's BDLocation (not served by any registry).
package com.baidu.location;

/**
 * One located fix. locType: 61 from GPS, 161 from the network, 62 when no fix could be had.
 * Province, city, district and address are null when unknown.
 */
public class BDLocation {
    String time;
    int locType;
    double latitude;
    double longitude;
    float radius;
    float speed;
    int satelliteNumber;
    float direction;
    String addrStr;
    String province;
    String city;
    String district;
    int operators;

    public String getTime() {
        return time;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /** Speed in km/h. */
    public float getSpeed() {
        return speed;
    }

    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    /** Heading in degrees. */
    public float getDirection() {
        return direction;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /** The mobile operator; 0 when unknown. */
    public int getOperators() {
        // Always 0 in these stubs, since LocationClient never sets operators, whereas the Baidu
        // SDK reports the carrier.
        return operators;
    }
}
