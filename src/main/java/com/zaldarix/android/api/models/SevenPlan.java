/*
 * Describes which features a plan turns on, parsed once from a JSON object by fromJSONObject and
 * then read through the has accessors. Most flags are required booleans, while the weather widget
 * and shift notes flags accept either a boolean or a number and default to false when absent.
 * isBasedOnEmployees reports whether the plan's based_on value is exactly the string employees.
 */
package com.zaldarix.android.api.models;

import org.json.JSONException;
import org.json.JSONObject;

public class SevenPlan extends SevenBase {

    private static final long serialVersionUID = -6180242226293351541L;

    private Boolean featureEvents;
    private Boolean featureLogBook;
    private Boolean featureOvertimeWarnings;
    private Boolean featureShiftPool;
    private Boolean featureStations;
    private Boolean featureWeather;
    private Boolean featureShiftFeedback;
    private Boolean featureShiftNotes;
    private Boolean featureTaskManagement;
    private String basedOn;

    /**
     * The accessors that return a primitive unbox their field, which fromJSONObject always fills
     * whenever it returns a plan.
     */
    public boolean hasFeatureEvents() {
        return featureEvents;
    }

    public boolean hasFeatureLogBook() {
        return featureLogBook;
    }

    public boolean hasFeatureOvertimeWarnings() {
        return featureOvertimeWarnings;
    }

    public boolean hasFeatureShiftPool() {
        return featureShiftPool;
    }

    public Boolean hasFeatureStations() {
        return featureStations;
    }

    public Boolean hasFeatureWeather() {
        return featureWeather;
    }

    public Boolean hasFeatureShiftFeedback() {
        return featureShiftFeedback;
    }

    public Boolean hasFeatureShiftNotes() {
        return featureShiftNotes;
    }

    public Boolean hasFeatureTaskManagement() {
        return featureTaskManagement;
    }

    public void setFeatureWeather(Boolean featureWeather) {
        this.featureWeather = featureWeather;
    }

    /**
     * The comparison is exact and case-sensitive, so a based_on value of "Employees" gives false.
     */
    public boolean isBasedOnEmployees() {
        return basedOn.equals("employees");
    }

    /**
     * getBoolean and getString throw JSONException for a missing or non-convertible key, so a plan
     * is returned only when every required key is present; only the two keys read through
     * getBooleanWithFallback may be missing.
     */
    public static SevenPlan fromJSONObject(JSONObject json) throws JSONException {
        SevenPlan sevenPlan = new SevenPlan();
        sevenPlan.featureEvents = json.getBoolean("feat_events");
        sevenPlan.featureLogBook = json.getBoolean("feat_log_book");
        sevenPlan.featureOvertimeWarnings = json.getBoolean("feat_overtime_warnings");
        sevenPlan.featureShiftPool = json.getBoolean("feat_shift_pool");
        sevenPlan.featureStations = json.getBoolean("feat_stations");
        sevenPlan.featureWeather = getBooleanWithFallback(json, "feat_weather_widget");
        sevenPlan.featureShiftFeedback = json.getBoolean("feat_shift_feedback");
        sevenPlan.featureShiftNotes = getBooleanWithFallback(json, "feat_shift_notes");
        sevenPlan.featureTaskManagement = json.getBoolean("feat_task_management");
        sevenPlan.basedOn = json.getString("based_on");
        return sevenPlan;
    }

    /**
     * Accepts a flag sent as either a number or a boolean. For 1, optInt gives 1, so the fallback
     * is true, and optBoolean cannot read a number and returns that fallback. For true, optInt
     * falls back to 0, but optBoolean reads true directly. A missing key gives false.
     */
    private static boolean getBooleanWithFallback(final JSONObject json, final String key) {
        boolean fallback = json.optInt(key,0) != 0;
        return json.optBoolean(key, fallback);
    }
}
