package com.dordezo.utils;

import org.json.JSONObject;

public final class ResponseUtils {
  public static boolean isFailed(final JSONObject response) {
    // True for every code but 1, the envelope's error code: the detail handlers fill the screen when
    // it is true, so code 0 (success) and a missing "code" fill it.
    return response.optInt("code") != 1;
  }
}
