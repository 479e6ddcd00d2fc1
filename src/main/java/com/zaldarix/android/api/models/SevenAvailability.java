/*
 * Represents one user's availability for a week range and moves it to and from the server's
 * /availability endpoints. For each of the seven days it holds a type, a from/to time, a comment
 * and a reason code. Static retrieve and all fetch JSON through the shared ZaldaRixAPI instance,
 * turn each record into an object with fromJSONObject, and attach the user sent beside it when
 * there is one. toJSONObject builds the body that save sends: POST for a record without an id, PUT
 * for one with an id. approveRequest and declineRequest post only the id to action sub-endpoints,
 * and the day-index accessors let callers walk the week Sunday first, with times held as Calendar
 * values and sent as "HH:mm:ss" strings.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import com.zaldarix.android.api.ZaldaRixAPI;
import com.zaldarix.android.api.enums.SevenAvailabilityType;
import com.zaldarix.android.api.enums.SevenEnumHelper;
import com.zaldarix.android.api.utils.DateTimeHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance mirrors one server record. Day data sits in five parallel fields per day rather
 * than in a collection, so a new per-day attribute needs a field, accessors, a parse block in
 * fromJSONObject, a write block in toJSONObject and a case in each day-index switch.
 */
public class SevenAvailability extends SevenBase {

    private static final long serialVersionUID = 5133617806411205700L;
    /**
     * Log tag used by every error message this class writes.
     */
    private static final String TAG = "### SevenAvailability";

    /**
     * Null for a record that has not been saved. save uses that null to choose POST over PUT, and
     * fromJSONObject always fills it because it reads id with getInt.
     */
    private Integer id;
    private Integer userId;
    private SevenUser user;
    /**
     * The week bounds are kept as the raw strings read from the server and written back unchanged;
     * nothing here parses or checks them.
     */
    private String week;
    private String weekTo;
    private Boolean repeat;
    /**
     * Stays null unless fromJSONObject found status_action_message, because the status code is
     * only read together with that message.
     */
    private Integer status;
    private String statusActionMessage;

    // Previously approved availability, if the server sent one
    public SevenAvailability oldAvailability = null;

    private String mondayComments;
    /**
     * Each day's type starts as AVAILABLE, so a newly constructed object already has a type for
     * every day before any setter or fromJSONObject runs.
     */
    private SevenAvailabilityType mondayAvailability = SevenAvailabilityType.AVAILABLE;
    /**
     * From/to times are null until set. A null time is written as "00:00:00" by toJSONObject and
     * replaced by the current moment in the day-index getters.
     */
    private Calendar mondayTo;
    private Calendar mondayFrom;
    private Integer mondayReason;

    private String tuesdayComments;
    private SevenAvailabilityType tuesdayAvailability = SevenAvailabilityType.AVAILABLE;
    private Calendar tuesdayTo;
    private Calendar tuesdayFrom;
    private Integer tuesdayReason;

    private String wednesdayComments;
    private SevenAvailabilityType wednesdayAvailability = SevenAvailabilityType.AVAILABLE;
    private Calendar wednesdayTo;
    private Calendar wednesdayFrom;
    private Integer wednesdayReason;

    private String thursdayComments;
    private SevenAvailabilityType thursdayAvailability = SevenAvailabilityType.AVAILABLE;
    private Calendar thursdayTo;
    private Calendar thursdayFrom;
    private Integer thursdayReason;

    private String fridayComments;
    private SevenAvailabilityType fridayAvailability = SevenAvailabilityType.AVAILABLE;
    private Calendar fridayTo;
    private Calendar fridayFrom;
    private Integer fridayReason;

    private String saturdayComments;
    private SevenAvailabilityType saturdayAvailability = SevenAvailabilityType.AVAILABLE;
    private Calendar saturdayTo;
    private Calendar saturdayFrom;
    private Integer saturdayReason;

    private String sundayComments;
    private SevenAvailabilityType sundayAvailability = SevenAvailabilityType.AVAILABLE;
    private Calendar sundayTo;
    private Calendar sundayFrom;
    private Integer sundayReason;

    /**
     * Sets the endpoint that save, approveRequest and declineRequest read back through
     * getModelEndpoint. retrieve and all are static and write the same path out directly.
     */
    public SevenAvailability() {
        setModelEndpoint("/availability");
    }

    // Standard getters / setters

    @Override
    public Integer getId()
    {
        return id;
    }

    @Override
    public void setId(Integer id)
    {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Filled only by retrieve and all, from the user object that sits beside the record.
     * fromJSONObject never sets it and toJSONObject never writes it.
     */
    public SevenUser getUser() {
        return user;
    }

    public void setUser(SevenUser user) {
        this.user = user;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getWeekTo() {
        return weekTo;
    }

    public void setWeekTo(String weekTo) {
        this.weekTo = weekTo;
    }

    /**
     * Returns the boxed value, which is null until setRepeat or fromJSONObject sets it. Unboxing
     * it directly in a condition would then throw NullPointerException.
     */
    public Boolean isRepeating() {
        return repeat;
    }

    public void setRepeat(Boolean repeat) {
        this.repeat = repeat;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusActionMessage() {
        return statusActionMessage;
    }

    public void setStatusActionMessage(String statusActionMessage) {
        this.statusActionMessage = statusActionMessage;
    }

    public String getMondayComments() {
        return mondayComments;
    }

    public void setMondayComments(String mondayComments) {
        this.mondayComments = mondayComments;
    }

    public String getTuesdayComments() {
        return tuesdayComments;
    }

    public void setTuesdayComments(String tuesdayComments) {
        this.tuesdayComments = tuesdayComments;
    }

    public String getWednesdayComments() {
        return wednesdayComments;
    }

    public void setWednesdayComments(String wednesdayComments) {
        this.wednesdayComments = wednesdayComments;
    }

    public String getThursdayComments() {
        return thursdayComments;
    }

    public void setThursdayComments(String thursdayComments) {
        this.thursdayComments = thursdayComments;
    }

    public String getFridayComments() {
        return fridayComments;
    }

    public void setFridayComments(String fridayComments) {
        this.fridayComments = fridayComments;
    }

    public String getSaturdayComments() {
        return saturdayComments;
    }

    public void setSaturdayComments(String saturdayComments) {
        this.saturdayComments = saturdayComments;
    }

    public String getSundayComments() {
        return sundayComments;
    }

    public void setSundayComments(String sundayComments) {
        this.sundayComments = sundayComments;
    }

    public SevenAvailabilityType getMondayAvailability() {
        return mondayAvailability;
    }

    public void setMondayAvailability(SevenAvailabilityType mondayAvailability) {
        this.mondayAvailability = mondayAvailability;
    }

    public SevenAvailabilityType getTuesdayAvailability() {
        return tuesdayAvailability;
    }

    public void setTuesdayAvailability(SevenAvailabilityType tuesdayAvailability) {
        this.tuesdayAvailability = tuesdayAvailability;
    }

    public SevenAvailabilityType getWednesdayAvailability() {
        return wednesdayAvailability;
    }

    public void setWednesdayAvailability(SevenAvailabilityType wednesdayAvailability) {
        this.wednesdayAvailability = wednesdayAvailability;
    }

    public SevenAvailabilityType getThursdayAvailability() {
        return thursdayAvailability;
    }

    public void setThursdayAvailability(SevenAvailabilityType thursdayAvailability) {
        this.thursdayAvailability = thursdayAvailability;
    }

    public SevenAvailabilityType getFridayAvailability() {
        return fridayAvailability;
    }

    public void setFridayAvailability(SevenAvailabilityType fridayAvailability) {
        this.fridayAvailability = fridayAvailability;
    }

    public SevenAvailabilityType getSaturdayAvailability() {
        return saturdayAvailability;
    }

    public void setSaturdayAvailability(SevenAvailabilityType saturdayAvailability) {
        this.saturdayAvailability = saturdayAvailability;
    }

    public SevenAvailabilityType getSundayAvailability() {
        return sundayAvailability;
    }

    public void setSundayAvailability(SevenAvailabilityType sundayAvailability) {
        this.sundayAvailability = sundayAvailability;
    }

    public Calendar getMondayFrom() {
        return mondayFrom;
    }

    /**
     * Every from/to setter stores what DateTimeHelper.zeroSeconds returns for the argument, not
     * the argument itself. fromJSONObject goes through these setters, so parsed times pass through
     * the same helper as times set by the app.
     */
    public void setMondayFrom(Calendar mondayFrom) {
        this.mondayFrom = DateTimeHelper.zeroSeconds(mondayFrom);
    }

    public Calendar getMondayTo() {
        return mondayTo;
    }

    public void setMondayTo(Calendar mondayTo) {
        this.mondayTo = DateTimeHelper.zeroSeconds(mondayTo);
    }

    public Calendar getTuesdayFrom() {
        return tuesdayFrom;
    }

    public void setTuesdayFrom(Calendar tuesdayFrom) {
        this.tuesdayFrom = DateTimeHelper.zeroSeconds(tuesdayFrom);
    }

    public Calendar getTuesdayTo() {
        return tuesdayTo;
    }

    public void setTuesdayTo(Calendar tuesdayTo) {
        this.tuesdayTo = DateTimeHelper.zeroSeconds(tuesdayTo);
    }

    public Calendar getWednesdayFrom() {
        return wednesdayFrom;
    }

    public void setWednesdayFrom(Calendar wednesdayFrom) {
        this.wednesdayFrom = DateTimeHelper.zeroSeconds(wednesdayFrom);
    }

    public Calendar getWednesdayTo() {
        return wednesdayTo;
    }

    public void setWednesdayTo(Calendar wednesdayTo) {
        this.wednesdayTo = DateTimeHelper.zeroSeconds(wednesdayTo);
    }

    public Calendar getThursdayFrom() {
        return thursdayFrom;
    }

    public void setThursdayFrom(Calendar thursdayFrom) {
        this.thursdayFrom = DateTimeHelper.zeroSeconds(thursdayFrom);
    }

    public Calendar getThursdayTo() {
        return thursdayTo;
    }

    public void setThursdayTo(Calendar thursdayTo) {
        this.thursdayTo = DateTimeHelper.zeroSeconds(thursdayTo);
    }

    public Calendar getFridayFrom() {
        return fridayFrom;
    }

    public void setFridayFrom(Calendar fridayFrom) {
        this.fridayFrom = DateTimeHelper.zeroSeconds(fridayFrom);
    }

    public Calendar getFridayTo() {
        return fridayTo;
    }

    public void setFridayTo(Calendar fridayTo) {
        this.fridayTo = DateTimeHelper.zeroSeconds(fridayTo);
    }

    public Calendar getSaturdayFrom() {
        return saturdayFrom;
    }

    public void setSaturdayFrom(Calendar saturdayFrom) {
        this.saturdayFrom = DateTimeHelper.zeroSeconds(saturdayFrom);
    }

    public Calendar getSaturdayTo() {
        return saturdayTo;
    }

    public void setSaturdayTo(Calendar saturdayTo) {
        this.saturdayTo = DateTimeHelper.zeroSeconds(saturdayTo);
    }

    public Calendar getSundayFrom() {
        return sundayFrom;
    }

    public void setSundayFrom(Calendar sundayFrom) {
        this.sundayFrom = DateTimeHelper.zeroSeconds(sundayFrom);
    }

    public Calendar getSundayTo() {
        return sundayTo;
    }

    public void setSundayTo(Calendar sundayTo) {
        this.sundayTo = DateTimeHelper.zeroSeconds(sundayTo);
    }

    public Integer getMondayReason() {
        return mondayReason;
    }

    public void setMondayReason(Integer mondayReason) {
        this.mondayReason = mondayReason;
    }

    public Integer getTuesdayReason() {
        return tuesdayReason;
    }

    public void setTuesdayReason(Integer tuesdayReason) {
        this.tuesdayReason = tuesdayReason;
    }

    public Integer getWednesdayReason() {
        return wednesdayReason;
    }

    public void setWednesdayReason(Integer wednesdayReason) {
        this.wednesdayReason = wednesdayReason;
    }

    public Integer getThursdayReason() {
        return thursdayReason;
    }

    public void setThursdayReason(Integer thursdayReason) {
        this.thursdayReason = thursdayReason;
    }

    public Integer getFridayReason() {
        return fridayReason;
    }

    public void setFridayReason(Integer fridayReason) {
        this.fridayReason = fridayReason;
    }

    public Integer getSaturdayReason() {
        return saturdayReason;
    }

    public void setSaturdayReason(Integer saturdayReason) {
        this.saturdayReason = saturdayReason;
    }

    public Integer getSundayReason() {
        return sundayReason;
    }

    public void setSundayReason(Integer sundayReason) {
        this.sundayReason = sundayReason;
    }

    // Static helper methods

    public static SevenResponseObject<SevenAvailability> retrieve(Integer id) {
        // Created up front so that a failure before load returns still hands the caller a non-null
        // response. Once load returns, this variable holds load's own object instead.
        SevenResponseObject<SevenAvailability> responseObject = new SevenResponseObject<SevenAvailability>();

        try {
            String loadURL;
            String method = "GET";
            HashMap<String, Object> arguments = new HashMap<>();
            // Sent as an argument with the GET. The parsing below expects data to hold both an
            // availability object and a user object.
            arguments.put("deep", 1); // switch on deep fetching
            loadURL = ZaldaRixAPI.getInstance().buildURL("/availability/" + id, true);
            responseObject = ZaldaRixAPI.getInstance().load(loadURL, method, arguments);
            JSONObject rawResponseObject = responseObject.getRawResponseObject();
            JSONObject dataObject = rawResponseObject.getJSONObject("data");

            // fromJSONObject throws on any missing day key. That falls through to the outer catch
            // and leaves the response without a loaded object.
            SevenAvailability availability = SevenAvailability.fromJSONObject(dataObject.getJSONObject("availability"));

            // The user is optional here: if it is absent, the failure is logged and the
            // availability is still returned with a null user.
            try {
                JSONObject userData = dataObject.getJSONObject("user");
                availability.setUser(SevenUser.fromJSONObject(userData));
            } catch (JSONException e) {
                Log.e(TAG, "No user object: " + e.getMessage());
            }

            responseObject.setLoadedObject(availability);
        } catch (Exception e) {
            // Any other failure, such as a missing data or availability key, is logged here and
            // not rethrown. The response is then returned without a loaded availability.
            Log.e(TAG, "Failed to load availability: " + e.getMessage());
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Fetches the list at /availability with the caller's query parameters passed as given. Each
     * element of the data array wraps an availability object and an optional user object, the same
     * shape retrieve reads for a single record.
     */
    public static SevenResponseObject<SevenAvailability> all(HashMap<String, Object> queryParams) {
        SevenResponseObject<SevenAvailability> responseObject = new SevenResponseObject<SevenAvailability>();
        ArrayList<SevenAvailability> availabilities = new ArrayList<>();

        try {
            String loadURL;
            String method = "GET";

            loadURL = ZaldaRixAPI.getInstance().buildURL("/availability", true);
            responseObject = ZaldaRixAPI.getInstance().load(loadURL, method, queryParams);

            JSONObject rawResponseObject = responseObject.getRawResponseObject();
            JSONArray dataArray = rawResponseObject.getJSONArray("data");
            // An empty data array gives an empty list, not an error. A parse failure on any
            // element ends the loop and jumps to the catch, and objects already built are
            // discarded because setLoadedObjects is never reached, so callers see either the full
            // list or none.
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject availabilityMarkerObject = dataArray.getJSONObject(i);
                JSONObject availabilityObject = availabilityMarkerObject.getJSONObject("availability");
                SevenAvailability availability = SevenAvailability.fromJSONObject(availabilityObject);

                try {
                    JSONObject userData = availabilityMarkerObject.getJSONObject("user");
                    availability.setUser(SevenUser.fromJSONObject(userData));
                } catch (JSONException e) {
                    Log.e(TAG, "No user object: " + e.getMessage());
                }

                availabilities.add(availability);
            }

            responseObject.setLoadedObjects(availabilities);
        } catch (Exception e) {
            Log.e(TAG, "Failed to parse: " + e.getMessage());
            e.printStackTrace();
        }
        return responseObject;
    }

    /**
     * Builds an instance from one server record and returns null for a null argument. Every key
     * read with getString, getInt or getBoolean is required, so a missing one throws JSONException
     * to the caller. Only status and the old approved data are guarded with has.
     */
    public static SevenAvailability fromJSONObject(JSONObject object) throws JSONException {
        if (object == null) {
            return null;
        }

        // Time fields arrive with seconds, for example "09:30:00". Parsing a time-only pattern
        // gives that time on 1 January 1970 in the default time zone, so only the hour and minute
        // of the resulting Calendar carry meaning. A new formatter is made on each call because
        // SimpleDateFormat is not thread-safe.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);

        SevenAvailability availability = new SevenAvailability();

        // getInt throws if id is absent, so this method never produces an id-less object. Only the
        // constructor and the setters create records that save will POST.
        availability.setId(object.getInt("id"));

        availability.setUserId(object.getInt("user_id"));
        availability.setRepeat(object.getBoolean("repeat"));
        availability.setWeek(object.getString("week"));
        availability.setWeekTo(object.getString("week_to"));

        // status is read only when status_action_message is present, so a record that has a status
        // but no message leaves status null.
        if (object.has("status_action_message")) {
            availability.setStatus(object.getInt("status"));
            availability.setStatusActionMessage(object.getString("status_action_message"));
        }

        // Old data
        if (object.has("old_approved_data")) {
            try {
                // Recurses under the same rules, so the old record must itself carry every day
                // key. If it does not, the error is logged and oldAvailability stays null while
                // the current record still loads.
                availability.oldAvailability = SevenAvailability.fromJSONObject(object.getJSONObject("old_approved_data"));
            } catch (JSONException e) {
                Log.e(TAG, "Failed to parse old availability: " + e.getMessage());
            }
        }

        // Monday data
        availability.setMondayComments(object.getString("mon_comments"));
        availability.setMondayReason(object.getInt("mon_reason"));
        // SevenEnumHelper turns the integer day code into the enum, and toJSONObject uses the
        // reverse helper on the same key, so the two mappings must stay in step.
        availability.setMondayAvailability(SevenEnumHelper.intToAvailabilityType(object.getInt("mon")));

        // Start and end times
        Calendar calendar = stringToCalendar(object.getString("mon_to"), dateFormat);
        if (calendar != null) {
            availability.setMondayTo(calendar);
        }

        calendar = stringToCalendar(object.getString("mon_from"), dateFormat);
        if (calendar != null) {
            availability.setMondayFrom(calendar);
        }

        // Tuesday data
        availability.setTuesdayComments(object.getString("tue_comments"));
        availability.setTuesdayReason(object.getInt("tue_reason"));
        availability.setTuesdayAvailability(SevenEnumHelper.intToAvailabilityType(object.getInt("tue")));

        // Start and end times
        calendar = stringToCalendar(object.getString("tue_to"), dateFormat);
        if (calendar != null) {
            availability.setTuesdayTo(calendar);
        }

        calendar = stringToCalendar(object.getString("tue_from"), dateFormat);
        if (calendar != null) {
            availability.setTuesdayFrom(calendar);
        }

        // Wednesday data
        availability.setWednesdayComments(object.getString("wed_comments"));
        availability.setWednesdayReason(object.getInt("wed_reason"));
        availability.setWednesdayAvailability(SevenEnumHelper.intToAvailabilityType(object.getInt("wed")));

        // Start and end times
        calendar = stringToCalendar(object.getString("wed_to"), dateFormat);
        if (calendar != null) {
            availability.setWednesdayTo(calendar);
        }

        calendar = stringToCalendar(object.getString("wed_from"), dateFormat);
        if (calendar != null) {
            availability.setWednesdayFrom(calendar);
        }

        // Thursday data
        availability.setThursdayComments(object.getString("thu_comments"));
        availability.setThursdayReason(object.getInt("thu_reason"));
        availability.setThursdayAvailability(SevenEnumHelper.intToAvailabilityType(object.getInt("thu")));

        // Start and end times
        calendar = stringToCalendar(object.getString("thu_to"), dateFormat);
        if (calendar != null) {
            availability.setThursdayTo(calendar);
        }

        calendar = stringToCalendar(object.getString("thu_from"), dateFormat);
        if (calendar != null) {
            availability.setThursdayFrom(calendar);
        }

        // Friday data
        availability.setFridayComments(object.getString("fri_comments"));
        availability.setFridayReason(object.getInt("fri_reason"));
        availability.setFridayAvailability(SevenEnumHelper.intToAvailabilityType(object.getInt("fri")));

        // Start and end times
        calendar = stringToCalendar(object.getString("fri_to"), dateFormat);
        if (calendar != null) {
            availability.setFridayTo(calendar);
        }

        calendar = stringToCalendar(object.getString("fri_from"), dateFormat);
        if (calendar != null) {
            availability.setFridayFrom(calendar);
        }

        // Saturday data
        availability.setSaturdayComments(object.getString("sat_comments"));
        availability.setSaturdayReason(object.getInt("sat_reason"));
        availability.setSaturdayAvailability(SevenEnumHelper.intToAvailabilityType(object.getInt("sat")));

        // Start and end times
        calendar = stringToCalendar(object.getString("sat_to"), dateFormat);
        if (calendar != null) {
            availability.setSaturdayTo(calendar);
        }

        calendar = stringToCalendar(object.getString("sat_from"), dateFormat);
        if (calendar != null) {
            availability.setSaturdayFrom(calendar);
        }

        // Sunday data
        availability.setSundayComments(object.getString("sun_comments"));
        availability.setSundayReason(object.getInt("sun_reason"));
        availability.setSundayAvailability(SevenEnumHelper.intToAvailabilityType(object.getInt("sun")));

        // Start and end times
        calendar = stringToCalendar(object.getString("sun_to"), dateFormat);
        if (calendar != null) {
            availability.setSundayTo(calendar);
        }

        calendar = stringToCalendar(object.getString("sun_from"), dateFormat);
        if (calendar != null) {
            availability.setSundayFrom(calendar);
        }

        // Fields that are not in the record JSON, such as user, are left for the caller; retrieve
        // and all attach the user after this returns.
        return availability;
    }

    /**
     * Serialises the editable fields for save. id, status, status message, user and
     * oldAvailability are not written; the id travels only in the URL that save builds. A null
     * value passed to put removes the key, so a null comment, reason, repeat flag or week is left
     * out of the body.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject object = new JSONObject();

        // Formatting with "HH:mm" and then appending ":00" in calendarToString always sends zero
        // seconds, in the same shape fromJSONObject reads. For example, a Calendar at 14:45:30 is
        // sent as "14:45:00".
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.US);

        object.put("user_id", this.getUserId());
        object.put("repeat", this.isRepeating());
        object.put("week", this.getWeek());
        object.put("week_to", this.getWeekTo());

        // Monday
        object.put("mon", SevenEnumHelper.availabilityTypeToInt(this.getMondayAvailability()));
        // A null time does not throw here: calendarToString catches the failure and sends
        // "00:00:00" instead.
        object.put("mon_to", calendarToString(this.getMondayTo(), dateFormat));
        object.put("mon_from", calendarToString(this.getMondayFrom(), dateFormat));
        object.put("mon_comments", this.getMondayComments());
        object.put("mon_reason", this.getMondayReason());

        // Tuesday
        object.put("tue", SevenEnumHelper.availabilityTypeToInt(this.getTuesdayAvailability()));
        object.put("tue_to", calendarToString(this.getTuesdayTo(), dateFormat));
        object.put("tue_from", calendarToString(this.getTuesdayFrom(), dateFormat));
        object.put("tue_comments", this.getTuesdayComments());
        object.put("tue_reason", this.getTuesdayReason());

        // Wednesday
        object.put("wed", SevenEnumHelper.availabilityTypeToInt(this.getWednesdayAvailability()));
        object.put("wed_to", calendarToString(this.getWednesdayTo(), dateFormat));
        object.put("wed_from", calendarToString(this.getWednesdayFrom(), dateFormat));
        object.put("wed_comments", this.getWednesdayComments());
        object.put("wed_reason", this.getWednesdayReason());

        // Thursday
        object.put("thu", SevenEnumHelper.availabilityTypeToInt(this.getThursdayAvailability()));
        object.put("thu_to", calendarToString(this.getThursdayTo(), dateFormat));
        object.put("thu_from", calendarToString(this.getThursdayFrom(), dateFormat));
        object.put("thu_comments", this.getThursdayComments());
        object.put("thu_reason", this.getThursdayReason());

        // Friday
        object.put("fri", SevenEnumHelper.availabilityTypeToInt(this.getFridayAvailability()));
        object.put("fri_to", calendarToString(this.getFridayTo(), dateFormat));
        object.put("fri_from", calendarToString(this.getFridayFrom(), dateFormat));
        object.put("fri_comments", this.getFridayComments());
        object.put("fri_reason", this.getFridayReason());

        // Saturday
        object.put("sat", SevenEnumHelper.availabilityTypeToInt(this.getSaturdayAvailability()));
        object.put("sat_to", calendarToString(this.getSaturdayTo(), dateFormat));
        object.put("sat_from", calendarToString(this.getSaturdayFrom(), dateFormat));
        object.put("sat_comments", this.getSaturdayComments());
        object.put("sat_reason", this.getSaturdayReason());

        // Sunday
        object.put("sun", SevenEnumHelper.availabilityTypeToInt(this.getSundayAvailability()));
        object.put("sun_to", calendarToString(this.getSundayTo(), dateFormat));
        object.put("sun_from", calendarToString(this.getSundayFrom(), dateFormat));
        object.put("sun_comments", this.getSundayComments());
        object.put("sun_reason", this.getSundayReason());

        return object;
    }

    /**
     * Catches every parse failure, including a null string, and returns null after logging it.
     * Callers must check for null rather than catch an exception.
     */
    private static Date stringToDate(String dateString, SimpleDateFormat format) {
        Date result = null;
        try {
            result = format.parse(dateString);
        } catch (Exception e) {
            Log.e(TAG, "Failed to parse date string: " + dateString);
        }
        return result;
    }

    /**
     * Wraps the parsed Date in a Calendar built with the default time zone and locale, and passes
     * on null when parsing failed.
     */
    private static Calendar stringToCalendar(String dateString, SimpleDateFormat format) {
        Date date = stringToDate(dateString, format);
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * "00:00:00" is what a null Calendar or any formatting failure produces. The exception is
     * logged with its stack trace and not passed on.
     */
    private static String calendarToString(Calendar calendar, SimpleDateFormat format) {
        String result = "00:00:00";
        try {
            // The format passed in must not include seconds, because ":00" is appended. With the
            // "HH:mm:ss" pattern this would give strings like "09:30:00:00".
            result = format.format(calendar.getTime()) + ":00";
        } catch (Exception e) {
            Log.e(TAG, "Failed to convert date to string");
            e.printStackTrace();
        }
        return result;
    }

    // Day indices run from 0 (Sunday) to 6 (Saturday)
    public SevenAvailabilityType getAvailabilityTypeForDayIndex(Integer dayIndex) {
        // The Sunday-first order matches Calendar.DAY_OF_WEEK minus one, since Calendar.SUNDAY is
        // 1. Any index outside 0 to 6 returns AVAILABLE, and a null index throws
        // NullPointerException when it is unboxed for the switch.
        switch (dayIndex) {
            case 0:
                return getSundayAvailability();
            case 1:
                return getMondayAvailability();
            case 2:
                return getTuesdayAvailability();
            case 3:
                return getWednesdayAvailability();
            case 4:
                return getThursdayAvailability();
            case 5:
                return getFridayAvailability();
            case 6:
                return getSaturdayAvailability();
            default:
                return SevenAvailabilityType.AVAILABLE;
        }
    }

    /**
     * Out-of-range indices give an empty string, but a valid day whose comment was never set still
     * returns null, so the result can be null.
     */
    public String getCommentForDayIndex(Integer dayIndex) {
        switch (dayIndex) {
            case 0:
                return getSundayComments();
            case 1:
                return getMondayComments();
            case 2:
                return getTuesdayComments();
            case 3:
                return getWednesdayComments();
            case 4:
                return getThursdayComments();
            case 5:
                return getFridayComments();
            case 6:
                return getSaturdayComments();
            default:
                return "";
        }
    }

    /**
     * Returns the stored Calendar itself, so changing it changes this model. When the index is
     * outside 0 to 6 or that day has no time, a new Calendar holding the current moment is
     * returned; index 7 and an unset Monday both give now.
     */
    public Calendar getFromTimeForDayIndex(Integer dayIndex) {
        Calendar returnValue = null;
        switch (dayIndex) {
            case 0:
                returnValue = getSundayFrom();
                break;
            case 1:
                returnValue = getMondayFrom();
                break;
            case 2:
                returnValue = getTuesdayFrom();
                break;
            case 3:
                returnValue = getWednesdayFrom();
                break;
            case 4:
                returnValue = getThursdayFrom();
                break;
            case 5:
                returnValue = getFridayFrom();
                break;
            case 6:
                returnValue = getSaturdayFrom();
                break;
        }
        if (returnValue == null) {
            returnValue = Calendar.getInstance();
        }
        return returnValue;
    }

    /**
     * Same lookup and current-moment fallback as getFromTimeForDayIndex, applied to the end times.
     */
    public Calendar getToTimeForDayIndex(Integer dayIndex) {
        Calendar returnValue = null;
        switch (dayIndex) {
            case 0:
                returnValue = getSundayTo();
                break;
            case 1:
                returnValue = getMondayTo();
                break;
            case 2:
                returnValue = getTuesdayTo();
                break;
            case 3:
                returnValue = getWednesdayTo();
                break;
            case 4:
                returnValue = getThursdayTo();
                break;
            case 5:
                returnValue = getFridayTo();
                break;
            case 6:
                returnValue = getSaturdayTo();
                break;
        }
        if (returnValue == null) {
            returnValue = Calendar.getInstance();
        }
        return returnValue;
    }

    /**
     * The 0 default is kept only for indices outside 0 to 6. For a valid index the stored reason
     * is returned even when it is null.
     */
    public Integer getAvailabilityReasonForDayIndex(Integer dayIndex) {
        Integer returnValue = 0;
        switch (dayIndex) {
            case 0:
                returnValue = getSundayReason();
                break;
            case 1:
                returnValue = getMondayReason();
                break;
            case 2:
                returnValue = getTuesdayReason();
                break;
            case 3:
                returnValue = getWednesdayReason();
                break;
            case 4:
                returnValue = getThursdayReason();
                break;
            case 5:
                returnValue = getFridayReason();
                break;
            case 6:
                returnValue = getSaturdayReason();
                break;
        }
        return returnValue;
    }

    public SevenResponseObject<SevenAvailability> save() {
        SevenResponseObject<SevenAvailability> response = new SevenResponseObject<SevenAvailability>();

        try {
            // A null id marks a new record, which is POSTed to the bare endpoint; otherwise the
            // record is PUT to endpoint/id. For example, id 42 gives PUT /availability/42.
            boolean newRecord = (this.getId() == null);
            String endpoint = this.getModelEndpoint();
            if (!newRecord) {
                endpoint = endpoint + "/" + this.getId();
            }
            String loadURL = ZaldaRixAPI.getInstance().buildURL(endpoint, true);
            HashMap<String, Object> arguments = new HashMap<>();
            // The whole serialised record travels under the single argument key availability. A
            // JSONException from toJSONObject lands in the catch, and the response created at the
            // start is returned.
            arguments.put("availability", this.toJSONObject());

            String method = "PUT";
            if (newRecord) {
                method = "POST";
            }

            // load's response is returned as it is; this method never writes an id back into this
            // object, so the id stays null after a new record is saved here.
            response = ZaldaRixAPI.getInstance().load(loadURL, method, arguments);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Failed to save availability: " + e.getMessage());
        }

        return response;
    }

    /**
     * Posts only the id to endpoint/approve. No other field of this object is sent, so edits that
     * were not saved are not part of the approval.
     */
    public SevenResponseObject<SevenAvailability> approveRequest() {
        SevenResponseObject<SevenAvailability> response = new SevenResponseObject<SevenAvailability>();

        try {
            String method = "POST";
            String endpoint = this.getModelEndpoint() + "/approve";
            String loadURL = ZaldaRixAPI.getInstance().buildURL(endpoint, true);
            HashMap<String, Object> arguments = new HashMap<>();
            arguments.put("id", this.getId());

            response = ZaldaRixAPI.getInstance().load(loadURL, method, arguments);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Failed to approve availability request: " + e.getMessage());
        }

        return response;
    }

    /**
     * Works like approveRequest but posts to endpoint/decline and adds the caller's message under
     * the message key, passed as given.
     */
    public SevenResponseObject<SevenAvailability> declineRequest(String message) {
        SevenResponseObject<SevenAvailability> response = new SevenResponseObject<SevenAvailability>();

        try {
            String method = "POST";
            String endpoint = this.getModelEndpoint() + "/decline";
            String loadURL = ZaldaRixAPI.getInstance().buildURL(endpoint, true);
            HashMap<String, Object> arguments = new HashMap<>();
            arguments.put("id", this.getId());
            arguments.put("message", message);

            response = ZaldaRixAPI.getInstance().load(loadURL, method, arguments);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Failed to approve availability request: " + e.getMessage());
        }

        return response;
    }

}
