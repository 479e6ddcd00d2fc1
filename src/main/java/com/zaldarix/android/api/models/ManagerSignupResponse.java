/*
 * Holds the three ids returned by a manager signup. fromJSONObject reads them from required
 * integer keys, and a missing or non-numeric key makes getInt throw JSONException to the caller.
 */
package com.zaldarix.android.api.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagerSignupResponse {

    public int companyId;
    public int locationId;
    public int userId;

    public static ManagerSignupResponse fromJSONObject(JSONObject signupObject) throws JSONException {
        ManagerSignupResponse response = new ManagerSignupResponse();

        response.companyId = signupObject.getInt("company_id");
        response.locationId = signupObject.getInt("location_id");
        response.userId = signupObject.getInt("user_id");

        return response;
    }
}
