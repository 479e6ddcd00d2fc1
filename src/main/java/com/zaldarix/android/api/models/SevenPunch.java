/*
 * Models a single time-clock punch and sends punches to the server, either one at a time to the
 * punch clock endpoint or as a batch of offline punches. toJSONObject and the single save build
 * the same set of fields, with the punch time formatted through DateTimeHelper in UTC. Both save
 * methods get the shared ZaldaRixAPI instance, log request failures instead of rethrowing them,
 * and return a response object in every case.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import com.zaldarix.android.api.ZaldaRixAPI;
import com.zaldarix.android.api.utils.DateTimeHelper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SevenPunch extends SevenBase {

    private static final long serialVersionUID = 1636649619379839455L;
    private static final String TAG = SevenPunch.class.getSimpleName();

    /**
     * The fields are public and set directly by callers; both save paths read them as they are at
     * the moment of the call.
     */
    public String employeeId;
    public String groupSha;
    public int departmentId;
    public int roleId;
    public boolean isBreak;
    public boolean isPunchOut;
    public Double tips;
    public int breakId;
    public Calendar time;
    public String healthCheckResponseId;

    public SevenPunch() {
        super();
    }

    /**
     * org.json drops a key whose value is null, so a punch without tips or without a health check
     * response id is serialised without those keys.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject data = new JSONObject()
                .put("employee_id", this.employeeId)
                .put("group", this.groupSha)
                .put("department_id", this.departmentId)
                .put("role_id", this.roleId)
                .put("break", this.isBreak)
                .put("punch_out", this.isPunchOut)
                .put("tips", this.tips)
                .put("custom_break_id", this.breakId)
                .put("time", DateTimeHelper.getDateAndTimeStringFromCalendar(this.time, "UTC"))
                .put("health_check_response_id", this.healthCheckResponseId);
        return data;
    }

    /**
     * If load throws, the pre-built empty response is kept and returned, so callers learn of
     * failure from isSuccess and the response code, not from an exception.
     * SevenPunchResponse.initFrom then runs on whichever response is held, and a JSONException
     * from it is only logged, which leaves the loaded object unset.
     */
    public static SevenResponseObject<SevenPunchResponse> save(SevenPunch punch){
        ZaldaRixAPI sevenAPI = ZaldaRixAPI.getInstance();
        String url = sevenAPI.buildURL("/time_punch_clock", true);

        // Unlike toJSONObject, this map keeps null values such as unset tips, and they are passed
        // to load as they are.
        HashMap<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("employee_id", punch.employeeId);
        parameters.put("group", punch.groupSha);
        parameters.put("department_id", punch.departmentId);
        parameters.put("role_id", punch.roleId);
        parameters.put("break", punch.isBreak);
        parameters.put("punch_out", punch.isPunchOut);
        parameters.put("tips", punch.tips);
        parameters.put("custom_break_id", punch.breakId);
        parameters.put("time", DateTimeHelper.getDateAndTimeStringFromCalendar(punch.time, "UTC"));
        parameters.put("health_check_response_id", punch.healthCheckResponseId);

        JSONObject json = new JSONObject(parameters);
        SevenResponseObject response = new SevenResponseObject<SevenPunch>();
        try {
            response = sevenAPI.load(url, "POST", parameters);
        } catch (Exception e) {
            Log.e(TAG, "Failed to save punch: " + e.getMessage());
        }
        try {
            response.setLoadedObject(SevenPunchResponse.initFrom(response));
        } catch( JSONException e) {
            Log.e(TAG, "Failed to parse punch response: " + e.getMessage());
        }

        return response;
    }

    /**
     * A punch whose serialisation throws is logged and left out, while the rest are still sent; an
     * empty list sends an empty offline_punches array. The response is returned as load produced
     * it, and no loaded object is parsed into it.
     */
    public static SevenResponseObject save(List<SevenPunch> punches) {
        ZaldaRixAPI sevenAPI = ZaldaRixAPI.getInstance();
        String url = sevenAPI.buildURL("/time_punches/sync_offline_punches", true);

        JSONArray dataList = new JSONArray();
        for(SevenPunch punch: punches) {
            try {
                dataList.put(punch.toJSONObject());
            } catch (JSONException e) {
                Log.e(TAG, "Failed to parse punch: " + e.getMessage());
            }
        }


        HashMap<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("offline_punches", dataList);

        SevenResponseObject response = new SevenResponseObject<Boolean>();
        try {
            response = sevenAPI.load(url, "POST", parameters);
        } catch (Exception e) {
            Log.e(TAG, "Failed to save punches: " + e.getMessage());
        }

        return response;
    }

}
