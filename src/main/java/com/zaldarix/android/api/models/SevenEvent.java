/*
 * Models a calendar event and its round trips to the "/events" API. fromJSONObject and
 * toJSONObject map between the object and the server's event JSON, using DateTimeHelper for dates
 * and times and keeping the colour as a bare hex string. The static all and loadDatesInRange fetch
 * through the ZaldaRixAPI singleton and unpack its "data" array, while save and delete act on one
 * instance and pick the URL and HTTP method from its id. Every network method catches its own
 * exceptions, logs them and returns the response it holds, so callers must inspect the response
 * instead of expecting a throw.
 */
package com.zaldarix.android.api.models;

import android.graphics.Color;
import android.util.Log;

import com.zaldarix.android.api.ZaldaRixAPI;
import com.zaldarix.android.api.utils.DateTimeHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SevenEvent extends SevenBase {

    private static final String TAG = "### SevenEvent";
    private static final long serialVersionUID = -5121705033516664716L;

    /**
     * Hex digits without the leading '#', used as the fallback in getColourValue and as the value
     * sent when no colour is set.
     */
    private static final String DEFAULT_EVENT_COLOR = "4896EC";

    private String description;
    private String colour;
    private String title;

    private boolean isMultiDayEvent;

    private Calendar startTime, endTime;
    private Calendar startDate, endDate;

    /**
     * Starts empty, so an event with no locations sends an empty array in save and keeps an empty
     * list when all finds no "location".
     */
    private ArrayList<Integer> locationIds = new ArrayList<Integer>();

    public SevenEvent () {
        setModelEndpoint("/events");
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public void setStartTime(Calendar startTime) {
        this.startTime = DateTimeHelper.zeroSeconds(startTime);
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public void setEndTime(Calendar endTime) {
        this.endTime = DateTimeHelper.zeroSeconds(endTime);
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    public boolean isMultiDayEvent() {
        return isMultiDayEvent;
    }

    public void setIsMultiDayEvent(boolean isMultiDayEvent) {
        this.isMultiDayEvent = isMultiDayEvent;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public ArrayList<Integer> getLocationIds() {
        return locationIds;
    }

    public void setLocationIds(ArrayList<Integer> locationIds) {
        this.locationIds = locationIds;
    }
    
    /**
     * Prefixes '#' and lets Color.parseColor turn the digits into an ARGB int, so "FF0000" gives
     * opaque red. A null or malformed colour, such as "#null" or "#12", makes parseColor throw,
     * and the default colour is parsed instead.
     */
    public int getColourValue () {
    	try {
    		return Color.parseColor("#" + colour);
    	} catch (Exception e) {
            Log.e(TAG, "Failed to parse colour: " + colour);
            return Color.parseColor("#" + DEFAULT_EVENT_COLOR);
    	}
    }

    /**
     * Returns null for null input; a missing or mistyped key makes a getter throw JSONException to
     * the caller. Location ids are not in this JSON and stay empty here.
     */
    public static SevenEvent fromJSONObject (JSONObject object) throws JSONException {
        if (object == null)
            return null;

        SevenEvent obj = new SevenEvent();
        obj.id = object.getInt("id");
        obj.setTitle(object.getString("title"));
        obj.setDescription(object.getString("description"));
        obj.setStartDate(DateTimeHelper.getDateCalendarFromString(object.getString("date")));
        // Times are taken as parsed, without zeroing the seconds
        obj.startTime = DateTimeHelper.getTimeCalendarFromString(object.getString("start"));
        obj.setEndDate(DateTimeHelper.getDateCalendarFromString(object.getString("end_date")));
        obj.endTime = DateTimeHelper.getTimeCalendarFromString(object.getString("end"));
        obj.setIsMultiDayEvent(object.getBoolean("is_multi_day"));
        obj.setColour(object.getString("color"));
        return obj;
    }
    
    /**
     * Holds only the editable fields: the id travels in the URL built by save, and location ids
     * are sent beside this object, not inside it.
     */
    public JSONObject toJSONObject () throws JSONException {
    	JSONObject obj = new JSONObject();
    	obj.put("title", this.title);
    	obj.put("description", this.description);
    	obj.put("date", DateTimeHelper.getDateStringFromCalendar(this.startDate));
    	obj.put("start", DateTimeHelper.getTimeStringFromCalendar(this.startTime));
    	obj.put("end_date", DateTimeHelper.getDateStringFromCalendar(this.endDate));
    	obj.put("end", DateTimeHelper.getTimeStringFromCalendar(this.endTime));

        // A null colour is replaced by the default, so the server always receives a "color" value.
        if (colour == null) {
            obj.put("color", DEFAULT_EVENT_COLOR);
        } else {
            obj.put("color", this.colour);
        }

    	return obj;
    }

    private JSONArray getLocationIdsAsArray () {
        JSONArray array = new JSONArray();
        for (Integer id: locationIds)
            array.put(id);
        return array;
    }

    /**
     * GETs "/events" with the caller's parameters and expects each "data" element to wrap the
     * event under "event", with an optional "location" array of objects that carry "id". If
     * loading or parsing throws, setLoadedObjects is skipped, so one bad element discards the
     * whole list; the response is then the one from load, or the fresh one if load itself failed.
     */
    public static SevenResponseObject <SevenEvent> all (HashMap <String, Object> passedParams) {
        SevenResponseObject <SevenEvent> response = new SevenResponseObject <SevenEvent> ();
        try {
            String url = ZaldaRixAPI.getInstance().buildURL("/events", true);
            response = ZaldaRixAPI.getInstance().load(url, "GET", passedParams);

            JSONArray arr = response.getRawResponseObject().getJSONArray("data");
            ArrayList <SevenEvent> events = new ArrayList <SevenEvent> ();
            JSONObject obj;
            SevenEvent event;

            for (int i = 0; i < arr.length(); i++) {
                obj = arr.getJSONObject(i);
                event = SevenEvent.fromJSONObject(obj.getJSONObject("event"));
                // isNull is true both for a missing key and for JSON null, so either keeps the
                // event's default empty id list.
                if (! obj.isNull("location")) {
                    ArrayList <Integer> locationIds = new ArrayList <Integer> ();
                    JSONArray locations = obj.getJSONArray("location");
                    for (int j = 0; j < locations.length(); j++) {
                        locationIds.add(locations.getJSONObject(j).getInt("id"));
                    }
                    event.setLocationIds(locationIds);
                }
                events.add(event);
            }

            response.setLoadedObjects(events);
        } catch (Exception e) {
            Log.e(TAG, "Failed to load events: " + e.getMessage());
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Passes the two bounds unchanged as "date[gte]" and "date[lte]" to "/events/dates" and
     * collects each "data" element as a string; on error it logs and returns without loaded
     * objects.
     */
    public static SevenResponseObject<String> loadDatesInRange(String from, String to) {
        SevenResponseObject <String> response = new SevenResponseObject <String> ();
        try{
            String url = ZaldaRixAPI.getInstance().buildURL("/events/dates", true);
            HashMap <String, Object> params = new HashMap<String, Object>();
            params.put("date[gte]", from);
            params.put("date[lte]", to);
            ArrayList<String> data = new ArrayList<>();
            response = ZaldaRixAPI.getInstance().load(url, "GET", params);
            JSONArray arr = response.getRawResponseObject().getJSONArray("data");
            for (int i = 0; i < arr.length(); i++) {
                data.add(arr.getString(i));
            }
            response.setLoadedObjects(data);
        } catch (Exception e) {
            Log.e(TAG, "Failed to load event dates: " + e.getMessage());
            e.printStackTrace();
        }
        return response;
    }

    /**
     * A null id marks an unsaved event, which is POSTed to "/events"; otherwise it is PUT to
     * "/events/{id}", so id 42 gives "/events/42". The body pairs the event JSON under "event"
     * with the location id array under "location". The reply is not read here, so this object's id
     * is not updated.
     */
    public SevenResponseObject <SevenEvent> save () {
    	SevenResponseObject <SevenEvent> response = new SevenResponseObject <SevenEvent> ();
    	try {
            boolean isEventNew = getId() == null ? true : false;
            String endPoint = "/events";

            if (! isEventNew)
            	endPoint += "/" + getId();

            String url = ZaldaRixAPI.getInstance().buildURL(endPoint, true);
            HashMap <String, Object> postParams = new HashMap <String, Object> ();
            postParams.put("event", this.toJSONObject());
            postParams.put("location", this.getLocationIdsAsArray());

            String method = isEventNew ? "POST" : "PUT";
            response = ZaldaRixAPI.getInstance().load(url, method, postParams);;

    	} catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Failed to save event: " + e.getMessage());
        }
    	return response;
    }

    @Override
    public SevenResponseObject delete() {
        SevenResponseObject response = new SevenResponseObject();
        try {
            // A null or non-positive id means the event was never saved; the throw is caught
            // below, so no request is made and the empty response is returned.
            if (this.id == null || this.id < 1) {
                throw new Exception("Invalid message ID. Is this a fresh object?");
            }

            // Appends the id to the endpoint the constructor registered with setModelEndpoint.
            String endpoint = getModelEndpoint() + "/" + this.id;

            String url = ZaldaRixAPI.getInstance().buildURL(endpoint, true);
            HashMap <String, Object> params = new HashMap <String, Object> ();
            // The DELETE also carries the event's start date, formatted by DateTimeHelper, as
            // "start_date".
            params.put("start_date", DateTimeHelper.getDateStringFromCalendar(this.startDate));
            response = ZaldaRixAPI.getInstance().load(url, "DELETE", params);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Failed to delete event: " + e.getMessage());
        }
        return response;
    }
}
