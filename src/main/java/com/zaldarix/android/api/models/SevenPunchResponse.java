/*
 * Wraps a v1 envelope so callers reach its "data" object directly; initFrom is the only
 * constructor path shown.
 */
package com.zaldarix.android.api.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply to a legacy time clock punch: the "data" object of the v1 envelope.
 */
public class SevenPunchResponse {

    public JSONObject data;

    /**
     * Throws when the response has no JSON body or no "data" object.
     */
    public static SevenPunchResponse initFrom(SevenResponseObject<?> response) throws JSONException {
        // The raw response has no JSON body at all when this is null.
        JSONObject body = response.getRawResponseObject();
        if (body == null) {
            throw new JSONException("No response body");
        }
        SevenPunchResponse punchResponse = new SevenPunchResponse();
        // getJSONObject throws JSONException if "data" is missing or is not an object, so a built
        // response always has non-null data.
        punchResponse.data = body.getJSONObject("data");
        return punchResponse;
    }
}
