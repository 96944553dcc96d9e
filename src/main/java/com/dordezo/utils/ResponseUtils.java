package com.dordezo.utils;

import org.json.JSONObject;

public final class ResponseUtils {
  public static boolean isFailed(final JSONObject localJSONObject) {
    // Only code 1 counts as success. A missing or non-numeric "code" reads as 0 and so counts as
    // failed.
    return localJSONObject.optInt("code") != 1;
  }
}
