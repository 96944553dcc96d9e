// Stand-in for the Baidu map SDK's SDKInitializer (not served by any registry).
package com.baidu.mapapi;

import android.content.Context;

/** The stand-in map SDK needs no set-up: nothing to load or register. */
public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
