/*
 * Parses a location's integration links from server JSON, each made of a location id, a settings
 * id and a type string that is compared against TYPE_LABOR and TYPE_SALES.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SevenIntegration extends SevenBase {

    private static final String TAG = SevenRevenueSummary.class.getSimpleName();
    private static final long serialVersionUID = 7584927594610895746L;

    public static final String TYPE_LABOR = "Labor";
    public static final String TYPE_SALES = "Sales";

    public int locationId;
    public int settingsId;
    public String type;

    public SevenIntegration() {

    }

    /**
     * All three keys are required; a missing or mistyped one throws JSONException to the caller.
     */
    public static SevenIntegration fromJSONObject(JSONObject object) throws JSONException {
        SevenIntegration model = new SevenIntegration();
        model.locationId = object.getInt("location_id");
        model.settingsId = object.getInt("settings_id");
        model.type = object.getString("type");
        return model;
    }

    /**
     * Any failure, including a null array or one bad element, is logged and gives an empty list,
     * dropping entries already parsed.
     */
    public static ArrayList<SevenIntegration> fromJSONArray(JSONArray array) {
        try {
            ArrayList<SevenIntegration> models = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                models.add(fromJSONObject(array.getJSONObject(i)));
            }

            return models;
        } catch (Exception e) {
            Log.e(TAG, "Failed to parse integrations: " + e.getMessage());
            return new ArrayList<>();
        }
    }
}
