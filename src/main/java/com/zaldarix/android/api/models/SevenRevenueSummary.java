/*
 * Parses the summary block of a revenue report, holding current and past values for sales, labor,
 * labor ratio and spmh as floats. Each value is read as a double and then narrowed to a float
 * through getFloat.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class SevenRevenueSummary extends SevenBase {

    private static final long serialVersionUID = 8831250043752622350L;
    private static final String TAG = SevenRevenueSummary.class.getSimpleName();

    public float currentActualSales;
    public float currentActualLabor;
    public float pastActualSales;
    public float pastActualLabor;
    public float currentLaborRatio;
    public float pastLaborRatio;
    public float currentSpmh;
    public float pastSpmh;

    /**
     * A missing or non-numeric key stops parsing at that point, so that field and every later
     * field stay at 0.
     */
    public static SevenRevenueSummary fromJSONObject(JSONObject json) {
        SevenRevenueSummary summary = new SevenRevenueSummary();

        try {
            summary.currentActualSales = getFloat(json, "current_actual_sales");
            summary.currentActualLabor = getFloat(json, "current_actual_labor");
            summary.pastActualSales = getFloat(json, "past_actual_sales");
            summary.pastActualLabor = getFloat(json, "past_actual_labor");
            summary.currentLaborRatio = getFloat(json, "current_labor_ratio");
            summary.pastLaborRatio = getFloat(json, "past_labor_ratio");
            summary.currentSpmh = getFloat(json, "current_spmh");
            summary.pastSpmh = getFloat(json, "past_spmh");
        } catch (JSONException e) {
            Log.e(TAG, "Failed to parse revenue summary: " + e.getMessage());
        }

        return summary;
    }

    /**
     * BigDecimal.valueOf uses the double's canonical decimal string, and floatValue then rounds to
     * the nearest float, so 0.1 becomes 0.1f.
     */
    private static float getFloat(JSONObject json, String key) throws JSONException {
        return BigDecimal.valueOf(json.getDouble(key)).floatValue();
    }
}
