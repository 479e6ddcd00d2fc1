/*
 * Builds a revenue report made of one summary and a list of intervals from the daily_stats
 * endpoint. retrieve sends a GET with the caller's parameters, takes the data object from the raw
 * response and hands it to fromJSONObject. fromJSONObject in turn passes the summary and each
 * interval to their own parsers.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import com.zaldarix.android.api.ZaldaRixAPI;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SevenRevenue extends SevenBase {

    private static final long serialVersionUID = -1149242752061067407L;
    private static final String TAG = SevenRevenue.class.getSimpleName();

    public SevenRevenueSummary summary;
    public ArrayList<SevenRevenueInterval> intervals;

    /**
     * intervals is created before parsing, so it is never null. A missing summary or intervals
     * key, or an entry that is not an object, stops parsing at that point and returns what was
     * read so far; for example, two good intervals followed by a non-object third leave a list of
     * two.
     */
    public static SevenRevenue fromJSONObject(JSONObject json) {
        SevenRevenue revenue = new SevenRevenue();
        revenue.intervals = new ArrayList<SevenRevenueInterval>();

        try {
            revenue.summary = SevenRevenueSummary.fromJSONObject(json.getJSONObject("summary"));

            JSONArray intervals = json.getJSONArray("intervals");
            for (int i = 0; i < intervals.length(); i++) {
                SevenRevenueInterval interval = SevenRevenueInterval.fromJSONObject(intervals.getJSONObject(i));
                revenue.intervals.add(interval);
            }
        } catch (JSONException e) {
            Log.e(TAG, "Failed to parse revenue: " + e.getMessage());
        }

        return revenue;
    }

    /**
     * Any failure, including a missing data key or a body that did not parse to an object, is
     * printed to the console. The response from load, or the empty one if load threw, is then
     * returned without a loaded object.
     */
    public static SevenResponseObject<SevenRevenue> retrieve(HashMap<String, Object> parameters) {
        SevenResponseObject<SevenRevenue> responseObject = new SevenResponseObject<SevenRevenue>();
        try {
            ZaldaRixAPI sevenAPI = ZaldaRixAPI.getInstance();
            String urlString = sevenAPI.buildURL("/daily_stats", true);
            responseObject = sevenAPI.load(urlString, "GET", parameters);

            JSONObject data = responseObject.getRawResponseObject().getJSONObject("data");
            responseObject.setLoadedObject(SevenRevenue.fromJSONObject(data));
        } catch (Exception e){
            System.out.println(e.getMessage());
            e.printStackTrace();
        }
        return responseObject;
    }
}
