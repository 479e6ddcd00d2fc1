/*
 * Models a business location: address fields, a time zone, a shift-feedback flag, open and close
 * times for each weekday, and a list of integrations. fromJSONObject and toJSONObject convert
 * between this object and the server's location JSON, with times passing through DateTimeHelper.
 * all fetches "/locations" and unwraps each entry. save creates or updates one location, then
 * copies the server-assigned id back, so later saves become updates. The integration checks report
 * whether any linked SevenIntegration has the sales or labor type.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import com.zaldarix.android.api.ZaldaRixAPI;
import com.zaldarix.android.api.utils.DateTimeHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SevenLocation extends SevenBase {
    private static final long serialVersionUID = 8913203776916178639L;
    private static final String TAG = "### SevenLocation";

    private String hash;
    private String address;
    private String city;
    private String state;
    private String country;
    /**
     * Times of day parsed from the "*_hours_open" and "*_hours_close" keys; save sends only the
     * close times.
     */
    public Date mondayOpen, mondayClose;
    public Date tuesdayOpen, tuesdayClose;
    public Date wednesdayOpen, wednesdayClose;
    public Date thursdayOpen, thursdayClose;
    public Date fridayOpen, fridayClose;
    public Date saturdayOpen, saturdayClose;
    public Date sundayOpen, sundayClose;
    public String timeZone;
    /**
     * Defaults to false and stays false when the JSON omits "shift_feedback".
     */
    public Boolean hasShiftFeedbackEnabled = false;
    /**
     * fromJSONObject does not fill this list, so it stays empty until setIntegrations is called,
     * and until then every has*Integration check returns false.
     */
    public ArrayList<SevenIntegration> integrations = new ArrayList <> ();

    public SevenLocation () {
        setModelEndpoint("/locations");
    }

    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }

    public String getHash() {
        return hash;
    }
    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getCity() {
        return city;
    }
    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }
    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Returns null for null input. Every key except "shift_feedback" is read with a throwing
     * getter, so JSON that lacks an address field, the time zone or any of the fourteen open or
     * close times fails with JSONException.
     */
    public static SevenLocation fromJSONObject (JSONObject object) throws JSONException {
        if (object == null) {
            return null;
        }

        SevenLocation model = new SevenLocation();
        model.setId(object.getInt("id"));
        model.setAddress(object.getString("address"));
        model.setHash(object.getString("hash"));
        model.setCity(object.getString("city"));
        model.setState(object.getString("state"));
        model.setCountry(object.getString("country"));
        model.timeZone = object.getString("timezone");
        model.mondayClose = DateTimeHelper.getTimeFromString(object.getString("mon_hours_close"));
        model.tuesdayClose = DateTimeHelper.getTimeFromString(object.getString("tue_hours_close"));
        model.wednesdayClose = DateTimeHelper.getTimeFromString(object.getString("wed_hours_close"));
        model.thursdayClose = DateTimeHelper.getTimeFromString(object.getString("thu_hours_close"));
        model.fridayClose = DateTimeHelper.getTimeFromString(object.getString("fri_hours_close"));
        model.saturdayClose= DateTimeHelper.getTimeFromString(object.getString("sat_hours_close"));
        model.sundayClose = DateTimeHelper.getTimeFromString(object.getString("sun_hours_close"));
        model.mondayOpen = DateTimeHelper.getTimeFromString(object.getString("mon_hours_open"));
        model.tuesdayOpen = DateTimeHelper.getTimeFromString(object.getString("tue_hours_open"));
        model.wednesdayOpen = DateTimeHelper.getTimeFromString(object.getString("wed_hours_open"));
        model.thursdayOpen = DateTimeHelper.getTimeFromString(object.getString("thu_hours_open"));
        model.fridayOpen = DateTimeHelper.getTimeFromString(object.getString("fri_hours_open"));
        model.saturdayOpen = DateTimeHelper.getTimeFromString(object.getString("sat_hours_open"));
        model.sundayOpen = DateTimeHelper.getTimeFromString(object.getString("sun_hours_open"));
        // optBoolean falls back to false when the key is absent or its value cannot be read as a
        // boolean.
        model.hasShiftFeedbackEnabled = object.optBoolean("shift_feedback", false);
        return model;
    }

    /**
     * Writes every field, including the id and all fourteen times, under the same keys
     * fromJSONObject reads; integrations are left out.
     */
    public JSONObject toJSONObject () throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("id", getId());
        obj.put("address", this.address);
        obj.put("hash", this.hash);
        obj.put("city", this.city);
        obj.put("state", this.state);
        obj.put("country", this.country);
        obj.put("timezone", this.timeZone);
        obj.put("mon_hours_close", DateTimeHelper.getTimeStringFromDate(this.mondayClose));
        obj.put("tue_hours_close", DateTimeHelper.getTimeStringFromDate(this.tuesdayClose));
        obj.put("wed_hours_close", DateTimeHelper.getTimeStringFromDate(this.wednesdayClose));
        obj.put("thu_hours_close", DateTimeHelper.getTimeStringFromDate(this.thursdayClose));
        obj.put("fri_hours_close", DateTimeHelper.getTimeStringFromDate(this.fridayClose));
        obj.put("sat_hours_close", DateTimeHelper.getTimeStringFromDate(this.saturdayClose));
        obj.put("sun_hours_close", DateTimeHelper.getTimeStringFromDate(this.sundayClose));
        obj.put("mon_hours_open", DateTimeHelper.getTimeStringFromDate(this.mondayOpen));
        obj.put("tue_hours_open", DateTimeHelper.getTimeStringFromDate(this.tuesdayOpen));
        obj.put("wed_hours_open", DateTimeHelper.getTimeStringFromDate(this.wednesdayOpen));
        obj.put("thu_hours_open", DateTimeHelper.getTimeStringFromDate(this.thursdayOpen));
        obj.put("fri_hours_open", DateTimeHelper.getTimeStringFromDate(this.fridayOpen));
        obj.put("sat_hours_open", DateTimeHelper.getTimeStringFromDate(this.saturdayOpen));
        obj.put("sun_hours_open", DateTimeHelper.getTimeStringFromDate(this.sundayOpen));
        obj.put("shift_feedback", this.hasShiftFeedbackEnabled);
        return obj;
    }

    /**
     * Expects bare location objects. Errors are caught, so a failing element stops the loop and
     * the locations parsed before it are returned; the list can be shorter than the array, and a
     * null array gives an empty list.
     */
    public static ArrayList <SevenLocation> fromJSONArray (JSONArray array) {
        ArrayList <SevenLocation> models = new ArrayList <SevenLocation> ();
        try {
            for (int i = 0; i < array.length(); i++) {
                models.add(SevenLocation.fromJSONObject(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to parse location array: " + e.getMessage());
            e.printStackTrace();
        }
        return models;
    }

    /**
     * Unlike fromJSONArray, this expects each element to wrap the location under "location" and
     * lets JSONException escape, so one bad element fails the whole call.
     */
    public static ArrayList <SevenLocation> arrayListFromJSON(JSONArray response) throws JSONException {
        ArrayList <SevenLocation> locations = new ArrayList <SevenLocation> ();
        for (int i = 0; i < response.length(); i++) {
            locations.add(fromJSONObject(response.getJSONObject(i).getJSONObject("location")));
        }
        return locations;
    }

    /**
     * GETs "/locations" with the caller's parameters and unwraps "data" with arrayListFromJSON.
     * Any error is logged at debug level, and the response is returned without loaded objects.
     */
    public static SevenResponseObject<SevenLocation> all (HashMap <String, Object> params) {
        SevenResponseObject <SevenLocation> response = new SevenResponseObject <SevenLocation> ();
        try {

            ZaldaRixAPI api = ZaldaRixAPI.getInstance();
            String url = api.buildURL("/locations", true);

            response = api.load(url, "GET", params);
            JSONArray arr = response.getRawResponseObject().getJSONArray("data");
            response.setLoadedObjects(arrayListFromJSON(arr));

        } catch (Exception e) {
            Log.d(TAG, "Failed: " + e.getMessage());
            e.printStackTrace();
        }
        return response;
    }

    public SevenResponseObject <SevenLocation> save () {
        SevenResponseObject <SevenLocation> response = new SevenResponseObject <SevenLocation> ();
        try {

            // A null id means a new location, POSTed to "/locations"; otherwise it is PUT to
            // "/locations/{id}", so id 12 targets "/locations/12".
            boolean isNew = getId() == null ? true : false;

            ZaldaRixAPI api = ZaldaRixAPI.getInstance();
            String url = api.buildURL(isNew ? "/locations" : "/locations/" + getId(), true);
            String method = isNew ? "POST" : "PUT";

            // The body carries the four address fields and the seven close times only; this method
            // does not send the hash, time zone, open times or feedback flag.
            JSONObject locationObj = new JSONObject();
            locationObj.put("address", address);
            locationObj.put("city", city);
            locationObj.put("state", state);
            locationObj.put("country", country);
            locationObj.put("mon_hours_close", DateTimeHelper.getTimeStringFromDate(mondayClose));
            locationObj.put("tue_hours_close", DateTimeHelper.getTimeStringFromDate(tuesdayClose));
            locationObj.put("wed_hours_close", DateTimeHelper.getTimeStringFromDate(wednesdayClose));
            locationObj.put("thu_hours_close", DateTimeHelper.getTimeStringFromDate(thursdayClose));
            locationObj.put("fri_hours_close", DateTimeHelper.getTimeStringFromDate(fridayClose));
            locationObj.put("sat_hours_close", DateTimeHelper.getTimeStringFromDate(saturdayClose));
            locationObj.put("sun_hours_close", DateTimeHelper.getTimeStringFromDate(sundayClose));

            HashMap <String, Object> params = new HashMap <String, Object> ();
            params.put("location", locationObj);

            response = api.load(url, method, params);
            // Reads "data", then "location", then "id" from the reply and stores it, so after a
            // first save the next save is a PUT. If that path is missing, the error is logged here
            // and the response comes back without this object loaded, even though the request was
            // already made.
            try {
                JSONObject data = response.getRawResponseObject()
                        .getJSONObject("data")
                        .getJSONObject("location");
                setId(data.getInt("id"));
                response.setLoadedObject(this);
            } catch (JSONException e) {
                Log.e(TAG, "Failed to extract location id: " + e.getMessage());
            }

        } catch (Exception e) {
            Log.e(TAG, "Failed to save location: " + e.getMessage());
        }

        return response;
    }

    public ArrayList<SevenIntegration> getIntegrations() {
        return integrations;
    }

    /**
     * Returns true at the first integration whose type exactly equals TYPE_SALES or TYPE_LABOR
     * (case-sensitive); an empty list gives false.
     */
    public boolean hasSalesOrLaborIntegration() {
        for (SevenIntegration integration : integrations) {
            if (integration.type.equals(SevenIntegration.TYPE_SALES)
                    || integration.type.equals(SevenIntegration.TYPE_LABOR)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan, matching TYPE_SALES only.
     */
    public boolean hasSalesIntegration() {
        for (SevenIntegration integration : integrations) {
            if (integration.type.equals(SevenIntegration.TYPE_SALES)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan, matching TYPE_LABOR only.
     */
    public boolean hasLaborIntegration() {
        for (SevenIntegration integration : integrations) {
            if (integration.type.equals(SevenIntegration.TYPE_LABOR)) {
                return true;
            }
        }
        return false;
    }

    public void setIntegrations(ArrayList<SevenIntegration> integrations) {
        this.integrations = integrations;
    }

    /**
     * Returns the address, or null if it was never set.
     */
    @Override
    public String toString() {
        return getAddress();
    }
}
