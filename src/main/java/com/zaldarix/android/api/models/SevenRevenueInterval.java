/*
 * Parses one time slice of revenue data, holding actual and projected sales, labor, labor ratio
 * and spmh values together with the slice's day, start and end. fromJSONObject fills the numbers
 * from JSON, and DateTimeHelper turns the date strings into Calendar values. equals compares two
 * intervals field by field.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import com.zaldarix.android.api.utils.DateTimeHelper;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class SevenRevenueInterval extends SevenBase {

    private static final long serialVersionUID = -7451104087413051955L;
    private static final String TAG = SevenRevenueInterval.class.getSimpleName();

    public int actualSales;
    public int projectedSales;
    public int actualLabor;
    public int projectedLabor;
    public double actualLaborRatio;
    public double projectedLaborRatio;
    public int actualSpmh;
    public int projectedSpmh;

    public Calendar day;
    public Calendar start;
    public Calendar end;

    /**
     * Fields are read in order, and a missing or unconvertible key stops the parse there, so later
     * fields keep their defaults of 0 or null. getInt truncates a decimal, so an actual_sales of
     * 1250.9 is stored as 1250. actualLaborRatio is read from the key labor_ratio, not
     * actual_labor_ratio.
     */
    public static SevenRevenueInterval fromJSONObject(JSONObject json) {
        SevenRevenueInterval interval = new SevenRevenueInterval();

        try {
            interval.actualSales = json.getInt("actual_sales");
            interval.projectedSales = json.getInt("projected_sales");
            interval.actualLabor = json.getInt("actual_labor");
            interval.projectedLabor = json.getInt("projected_labor");
            interval.actualLaborRatio = json.getDouble("labor_ratio");
            interval.projectedLaborRatio = json.getDouble("projected_labor_ratio");
            interval.actualSpmh = json.getInt("actual_spmh");
            interval.projectedSpmh = json.getInt("projected_spmh");

            interval.day = DateTimeHelper.getDateCalendarFromString(json.getString("day"));
            interval.start = DateTimeHelper.getDateAndTimeCalendarFromString(json.getString("start"));
            interval.end = DateTimeHelper.getDateAndTimeCalendarFromString(json.getString("end"));
        } catch (JSONException e) {
            Log.e(TAG, "Failed to parse revenue interval: " + e.getMessage());
        }

        return interval;
    }

    /**
     * Two intervals are equal only when all three Calendar values match under Calendar.equals and
     * every figure matches exactly, with the ratios compared by ==. Any other type of object falls
     * back to the inherited equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof SevenRevenueInterval) {
            SevenRevenueInterval second = (SevenRevenueInterval)o;

            return this.day.equals(second.day)
                    && this.start.equals(second.start)
                    && this.end.equals(second.end)
                    && this.actualSales == second.actualSales
                    && this.projectedSales == second.projectedSales
                    && this.actualLabor == second.actualLabor
                    && this.projectedLabor == second.projectedLabor
                    && this.actualLaborRatio == second.actualLaborRatio
                    && this.projectedLaborRatio == second.projectedLaborRatio
                    && this.actualSpmh == second.actualSpmh
                    && this.projectedSpmh == second.projectedSpmh;
        }
        return super.equals(o);
    }
}
