/*
 * Sends one feedback answer, identified by a Type, as a POST to "/feedback" through the
 * ZaldaRixAPI singleton.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import com.zaldarix.android.api.ZaldaRixAPI;

import java.util.HashMap;

public class SevenFeedback extends SevenBase {

    private static final String TAG = SevenFeedback.class.getSimpleName();
    private static final long serialVersionUID = 3648920490956835297L;

    public enum Type {
        MY_SHIFTS_EMPLOYEE_WEEKLY_REPORT("my_shifts/employee_weekly_report");

        /**
         * Sent as the "name" parameter in save instead of the constant's Java name.
         */
        String asString;

        Type(String string) {
            this.asString = string;
        }
    }

    public Type name;
    public boolean response;
    public String comments;

    public SevenFeedback() {
    }

    /**
     * A null name throws inside the try, so the error is only logged and an empty response is
     * returned without a request.
     */
    public SevenResponseObject <SevenFeedback> save() {
        SevenResponseObject <SevenFeedback> response = new SevenResponseObject<>();
        try {
            ZaldaRixAPI api = ZaldaRixAPI.getInstance();
            String url = api.buildURL("/feedback", true);

            HashMap<String, Object> params = new HashMap<>();
            params.put("name", name.asString);
            // The local variable response hides the field, so this.response is needed to send the
            // boolean answer.
            params.put("response", this.response);
            params.put("comments", comments);

            response = api.load(url, "POST", params);

        } catch (Exception e) {
            Log.e(TAG, "Failed to save feedback: " + e.getMessage());
        }
        return response;
    }
}
