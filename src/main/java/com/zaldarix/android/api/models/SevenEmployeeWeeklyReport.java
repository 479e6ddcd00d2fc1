/*
 * Holds one employee's totals for a week (hours, pay, shift counts and tips), fetched from the
 * weekly stats endpoint. retrieve sends the week and user id through the ZaldaRixAPI singleton. It
 * then hands the "data" object to fromJSONObject and stores the result as the response's single
 * loaded object. Parse and network errors are logged and swallowed, so callers must check fields
 * for null rather than expect an exception.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import com.zaldarix.android.api.ZaldaRixAPI;
import com.zaldarix.android.api.utils.DateTimeHelper;
import com.zaldarix.android.api.utils.LocaleUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data structure holding an employee's weekly report
 */
public class SevenEmployeeWeeklyReport extends SevenBase {
    private static final long serialVersionUID = -2129742382011003467L;
    private static final String TAG = "EmployeeWeeklyReport";

    /**
     * Every figure is nullable: null means the key was absent, or parsing stopped before reaching
     * it.
     */
    public Double hoursWorked;
    public Double hoursScheduled;
    public Double payEarned;
    public Double payScheduled;
    public Integer shiftsWorked;
    public Integer shiftsScheduled;
    public Double tipsEarned;
    /**
     * Parsed from a string by LocaleUtil, presumably for formatting the pay figures.
     */
    public Locale locale;

    /**
     * Never throws and never returns null; on bad input it returns a partly filled report.
     */
    public static SevenEmployeeWeeklyReport fromJSONObject(JSONObject jsonObject) {

        SevenEmployeeWeeklyReport weeklyReport = new SevenEmployeeWeeklyReport();

        try {
            // has() is true even for a JSON null value, and getDouble then throws, which skips
            // every assignment after this one.
            weeklyReport.hoursWorked = jsonObject.has("hours_worked") ? jsonObject.getDouble("hours_worked") : null;
            weeklyReport.hoursScheduled = jsonObject.has("hours_scheduled") ? jsonObject.getDouble("hours_scheduled") : null;
            weeklyReport.payEarned = jsonObject.has("pay_earned") ? jsonObject.getDouble("pay_earned") : null;
            weeklyReport.payScheduled = jsonObject.has("pay_scheduled") ? jsonObject.getDouble("pay_scheduled") : null;
            weeklyReport.shiftsWorked = jsonObject.has("shifts_worked") ? jsonObject.getInt("shifts_worked") : null;
            weeklyReport.shiftsScheduled = jsonObject.has("shifts_scheduled") ? jsonObject.getInt("shifts_scheduled") : null;
            weeklyReport.tipsEarned = jsonObject.has("tips_earned") ? jsonObject.getDouble("tips_earned") : null;
            // The locale key is required. Because it is read last, a missing locale still leaves
            // all the numeric fields set and only locale null.
            weeklyReport.locale = LocaleUtil.convertStringToLocale(jsonObject.getString("locale"));
        } catch (JSONException e) {
            // Fields assigned before the failing key keep their values. For example, if
            // "shifts_worked" is not a number, hoursWorked through payScheduled are kept and the
            // rest stay null.
            Log.e(TAG, "Failed to parse employee weekly report: "+e.getMessage());
        }

        return weeklyReport;
    }

    /**
     * Retrieve an employee's weekly report
     *
     * @param weekToRetrieve Date for which to retrieve the report for
     * @return SevenResponseObject with an employee's weekly report
     */
    public static SevenResponseObject<SevenEmployeeWeeklyReport> retrieve(Calendar weekToRetrieve, int userId) {

        SevenResponseObject<SevenEmployeeWeeklyReport> srObj = new SevenResponseObject<SevenEmployeeWeeklyReport>();

        ZaldaRixAPI api = ZaldaRixAPI.getInstance();
        String mURL = api.buildURL("/weekly_employee_stats", true);
        HashMap<String, Object> requestParams = new HashMap<>();
        // The week is sent as a formatted date string from the given calendar; the server is left
        // to pick the week that contains it.
        requestParams.put("week", DateTimeHelper.getDateStringFromCalendar(weekToRetrieve));
        requestParams.put("user_id", userId);

        try {
            // If load throws, the empty response created above is returned with no loaded object.
            srObj = api.load(mURL, "GET", requestParams);
            // The report fields sit directly inside "data", with no wrapper key.
            JSONObject jsonObject = srObj.getRawResponseObject().getJSONObject("data");
            SevenEmployeeWeeklyReport employeeWeeklyReport = SevenEmployeeWeeklyReport.fromJSONObject(jsonObject);
            srObj.setLoadedObject(employeeWeeklyReport);
        } catch (Exception e) {
            Log.e(TAG, "Failed to retrieve employee weekly report: "+e.getMessage());
        }
        return srObj;
    }

    @Override
    public boolean equals(Object o) {

        // The numeric fields are compared null-safely, so two nulls count as equal. Locale is not
        // part of the comparison.
        return o instanceof SevenEmployeeWeeklyReport &&
                super.equals(this) &&
                (hoursWorked == null ? ((SevenEmployeeWeeklyReport)o).hoursWorked == null : hoursWorked.equals(((SevenEmployeeWeeklyReport)o).hoursWorked)) &&
                (hoursScheduled == null ? ((SevenEmployeeWeeklyReport)o).hoursScheduled == null : hoursScheduled.equals(((SevenEmployeeWeeklyReport)o).hoursScheduled)) &&
                (payEarned == null ? ((SevenEmployeeWeeklyReport)o).payEarned == null : payEarned.equals(((SevenEmployeeWeeklyReport)o).payEarned)) &&
                (payScheduled == null ? ((SevenEmployeeWeeklyReport)o).payScheduled == null : payScheduled.equals(((SevenEmployeeWeeklyReport)o).payScheduled)) &&
                (shiftsWorked == null ? ((SevenEmployeeWeeklyReport)o).shiftsWorked == null : shiftsWorked.equals(((SevenEmployeeWeeklyReport)o).shiftsWorked)) &&
                (shiftsScheduled == null ? ((SevenEmployeeWeeklyReport)o).shiftsScheduled == null : shiftsScheduled.equals(((SevenEmployeeWeeklyReport)o).shiftsScheduled)) &&
                (tipsEarned == null ? ((SevenEmployeeWeeklyReport)o).tipsEarned == null : tipsEarned.equals(((SevenEmployeeWeeklyReport)o).tipsEarned));
    }
}
