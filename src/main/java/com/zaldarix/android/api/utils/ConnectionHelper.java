package com.zaldarix.android.api.utils;

import com.zaldarix.android.api.models.SevenResponseObject;

import org.json.JSONObject;

/**
 * Reads the v1 envelope ({"status", "message", "offset", "limit", "data"}) of a legacy response.
 */
public final class ConnectionHelper {

    private ConnectionHelper() {
    }

    /**
     * A 2xx response whose body has status "success".
     */
    public static boolean isSuccessResponse(SevenResponseObject<?> response) {
        Integer code = response.getResponseCode();
        JSONObject body = response.getRawResponseObject();
        return code != null && code >= 200 && code < 300
                && body != null && "success".equals(body.optString("status"));
    }

    public static Integer extractOffsetFromResponse(SevenResponseObject<?> response) {
        JSONObject body = response.getRawResponseObject();
        return body == null ? 0 : body.optInt("offset", 0);
    }

    public static Integer extractLimitFromResponse(SevenResponseObject<?> response) {
        JSONObject body = response.getRawResponseObject();
        return body == null ? 0 : body.optInt("limit", 0);
    }

    public static String extractMessageFromResponse(SevenResponseObject<?> response) {
        JSONObject body = response.getRawResponseObject();
        return body == null ? "" : body.optString("message", "");
    }
}
