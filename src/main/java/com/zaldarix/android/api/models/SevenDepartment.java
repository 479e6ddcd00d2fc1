package com.zaldarix.android.api.models;

import android.util.Log;

import com.zaldarix.android.api.ZaldaRixAPI;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages company departments
 *
 */
public class SevenDepartment extends SevenBase {

    private static final long serialVersionUID = -6325941138906057541L;

    private static final String TAG = "### SevenDepartment";

    private String name;
    private Integer locationId;
    /**
     * Defaults to true, and stays true when the response has no "users_schedule_type" object.
     */
    private Boolean appearOnSchedule = true;

    public SevenDepartment() {

        this.setModelEndpoint("/departments");
    }

    /**
     * Transform a Department to a JSONObject
     * @return JSONObject representing a Department
     * @throws JSONException
     */
    public JSONObject toJSONObject() throws JSONException {

        JSONObject departmentObject = new JSONObject();

        // org.json drops a key whose value is null, so an unsaved department produces no "id" key.
        departmentObject.put("id", this.id);
        departmentObject.put("name", this.name);
        departmentObject.put("location_id", this.locationId);

        // Appear on schedule is contained on a nested JSON.
        JSONObject appearOnScheduleObject = new JSONObject();
        appearOnScheduleObject.put("appear_on_schedule", this.appearOnSchedule);
        // The server expects appear_on_schedule nested inside "users_schedule_type" rather than at
        // the top level.
        departmentObject.put("users_schedule_type", appearOnScheduleObject);

        return departmentObject;
    }

    /**
     * Generate a Department from a JSON Object
     * @param departmentObj
     * @return Inflated SevenDepartment
     * @throws JSONException
     */
    public static SevenDepartment fromJSONObject(JSONObject departmentObj) throws JSONException {

        SevenDepartment department = new SevenDepartment();

        department.setId(departmentObj.getInt("id"));
        department.setName(departmentObj.getString("name"));
        department.setLocationId(departmentObj.getInt("location_id"));
        // Appear on schedule is contained on a nested JSON, which may be missing.
        JSONObject scheduleTypeObj = departmentObj.optJSONObject("users_schedule_type");
        if (null != scheduleTypeObj) {
            // Accepts either a boolean or a number. For example, 1 gives true and 0 gives false.
            // If the key is missing, the result is false.
            department.setAppearOnSchedule(scheduleTypeObj.optBoolean("appear_on_schedule", scheduleTypeObj.optInt("appear_on_schedule", 0) != 0));
        }

        return department;
    }

    /**
     * Parse a zaldarix JSON array into an arrayList of
     * Departments
     * @param departmentArray Response payload for departments
     * @return Parsed ArrayList of Departments
     */
    public static ArrayList<SevenDepartment> fromJSONArray(JSONArray departmentArray) {

        ArrayList<SevenDepartment> departments = new ArrayList<>();

        try {
            for (int i = 0; i < departmentArray.length(); i++) {
                departments.add(
                        SevenDepartment.fromJSONObject(
                                departmentArray.getJSONObject(i)
                        )
                );
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to parse department array: " + e.getMessage());
            e.printStackTrace();
        }

        return departments;
    }

    /**
     * Get all departments for the company
     * @param requestParams
     * @return SevenResponseObject with loaded departments
     */
    public static SevenResponseObject<SevenDepartment> all(HashMap<String, Object> requestParams) {
        SevenResponseObject<SevenDepartment> srObj = new SevenResponseObject<SevenDepartment>();
        try {
            String mURL = ZaldaRixAPI.getInstance().buildURL("/departments", true);
            srObj = ZaldaRixAPI.getInstance().load(mURL, "GET", requestParams);

            JSONObject jsonObject = srObj.getRawResponseObject();
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            ArrayList<SevenDepartment> loadedObjs = new ArrayList<SevenDepartment>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Unlike fromJSONArray input, each list entry here is wrapped under "department".
                JSONObject depObj = jsonArray.getJSONObject(i).getJSONObject("department");
                loadedObjs.add(SevenDepartment.fromJSONObject(depObj));
            }

            srObj.setLoadedObjects(loadedObjs);
        } catch (Exception e) {
            // A failure is only logged at debug level, and srObj is returned without loaded
            // objects.
            Log.d(TAG,"Failed to parse locations: "+e.getMessage());
        }

        return srObj;
    }

    /**
     *  Save Department to backend. If department has
     *  an Id, this will TRY to update a department in the
     *  backend, otherwise, a department will be created
     *
     * @return SevenResponseObject with updated department
     */
    public SevenResponseObject<SevenDepartment> save() {

        SevenResponseObject<SevenDepartment> srObj = new SevenResponseObject<SevenDepartment>();
        try {
            // Only a null id means create. An id of 0 sends a PUT to "/departments/0".
            boolean isForCreate = this.getId() == null;

            ZaldaRixAPI api = ZaldaRixAPI.getInstance();
            String apiMethod = isForCreate ? "POST" : "PUT";
            String modelEndpoint = isForCreate ? "/departments" : "/departments/" + this.getId();
            String mURL = api.buildURL(modelEndpoint, true);

            // Build request payload.
            JSONObject depObj = new JSONObject();
            depObj.put("location_id", this.getLocationId());
            depObj.put("name", this.getName());
            depObj.put("users_schedule_type", new JSONObject().put("appear_on_schedule", this.appearOnSchedule()));

            HashMap<String, Object> requestParams = new HashMap<>();
            requestParams.put("department", depObj);

            srObj = api.load(mURL, apiMethod, requestParams);

            // Take the saved department's id from the response
            try {
                // Expects "data.department" to be an array and takes the id from its first
                // element. If that shape is missing, the id stays as it was and no loaded object
                // is set, but srObj is still returned.
                this.setId(srObj.getRawResponseObject().getJSONObject("data").getJSONArray("department").getJSONObject(0).getInt("id"));
                srObj.setLoadedObject(this);
            } catch (JSONException e2) {
                Log.e(TAG, "Failed to extract department id: " + e2.getMessage());
                e2.printStackTrace();
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to save department: "+e.getMessage());
            e.printStackTrace();
        }


        return srObj;
    }

    public String getName() {

        return name;
    }

    public void setName(String name) {

        this.name = name;
    }
    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {

        this.locationId = locationId;
    }

    public Boolean appearOnSchedule() {
        return appearOnSchedule;
    }

    public void setAppearOnSchedule(Boolean appearOnSchedule) {
        this.appearOnSchedule = appearOnSchedule;
    }
}
