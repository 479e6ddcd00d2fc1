/*
 * Holds a manager signup form and posts it to the signup endpoint in one blocking call through the
 * ZaldaRixAPI singleton. save() copies the public fields into a request map, adds fixed values,
 * sends the map and parses the reply's "data" object into a ManagerSignupResponse.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import com.zaldarix.android.api.ZaldaRixAPI;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagerSignupModel implements Serializable {

    private static final long serialVersionUID = -8756027993963183258L;
    private static final String TAG = ManagerSignupModel.class.getSimpleName();

    public String email;
    public String firstName;
    public String lastName;
    public String mobilePhone;
    public String password;
    public String companyName;
    public String country;
    public String pos;
    public int locationAmount;

    /**
     * Errors are logged, not thrown. If the request itself throws, the empty response object made
     * first is returned. If only parsing fails, the response from load comes back without a loaded
     * object.
     */
    public SevenResponseObject<ManagerSignupResponse> save() {
        SevenResponseObject<ManagerSignupResponse> responseObject = new SevenResponseObject<>();
        ZaldaRixAPI api = ZaldaRixAPI.getInstance();
        String url = api.buildURL("/signup/manager", true);
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("email", email);
        parameters.put("password", password);
        parameters.put("firstname", firstName);
        parameters.put("lastname", lastName);
        parameters.put("mobile_phone", mobilePhone);
        parameters.put("company_name", companyName);
        parameters.put("country", country);
        // The week start, the consent flag and the extras block below are fixed values, not taken
        // from the form fields.
        parameters.put("start_week_on", 1);
        parameters.put("pos", pos);
        parameters.put("location_amount", locationAmount);
        parameters.put("tos_privacy_consent", true);

        try {
            JSONObject extras = new JSONObject();
            extras.put("form_type", "android-app");
            extras.put("utm_source", "mobile-android-app");
            parameters.put("extras", extras);
        } catch (JSONException e) {
            Log.d(TAG, "Failed to include extras in parameters: " + e.getMessage());
        }

        try {
            responseObject = api.load(url, "POST", parameters);
            responseObject.setLoadedObject(ManagerSignupResponse.fromJSONObject(responseObject.getRawResponseObject().getJSONObject("data")));
        } catch (Exception e) {
            Log.e(TAG, "Failed to save manager signup information: " + e.getMessage());
        }

        return responseObject;
    }
}
