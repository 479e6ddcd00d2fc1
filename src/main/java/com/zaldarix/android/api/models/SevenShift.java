/*
 * Maps a shift between the server's JSON and a Java object, and sends the shift requests through
 * the ZaldaRixAPI singleton: list, fetch, save, split, give away and take back. In list and fetch
 * responses each shift is wrapped with its user, role and station, which parseShiftFromDataObject
 * attaches; only the shift part is required. toJSONObject builds the body that save sends and
 * leaves out optional fields that are null. Every network method catches its exceptions and
 * returns a SevenResponseObject, and only all and retrieve put parsed shifts on it.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import com.zaldarix.android.api.ZaldaRixAPI;
import com.zaldarix.android.api.enums.OpenShiftOfferType;
import com.zaldarix.android.api.enums.SevenEnumHelper;
import com.zaldarix.android.api.enums.SevenShiftPoolOfferType;
import com.zaldarix.android.api.enums.SevenShiftStatus;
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

public class SevenShift extends SevenBase {

    private static final String TAG = "### SevenShift";
    private static final long serialVersionUID = 1799798346436550617L;
    private Date startDate;
    private Date endDate;

    private Boolean close;
    private Boolean businessDecline;
    private Boolean isOpen;
    private Boolean isDraft;
    private Boolean isDeleted;
    private Date lastPublished;
    private Integer locationId;
    private Integer roleId;
    private Integer userId;
    private String notes;
    /**
     * getId, setId and save use this field.
     */
    private Integer id;
    private SevenShiftStatus status;
    private Integer stationNumber;
    private Integer departmentId;
    private SevenRole role;
    private SevenUser user;
    private OpenShiftOfferType openShiftOfferType;
    private SevenStation station;
    /**
     * This value is not read from JSON; it stays 0 unless setConflictCount is called.
     */
    private int conflictCount = 0;

    public SevenShift() {
        super();
        setModelEndpoint("/shifts");
    }

    /**
     * Every key except last_published is read with get*, so one missing or mistyped key throws
     * JSONException. The key bd fills businessDecline, station fills stationNumber, and the status
     * int becomes a SevenShiftStatus via SevenEnumHelper.
     */
    public static SevenShift fromJSONObject(JSONObject shiftObject) throws JSONException {
        SevenShift aShift = new SevenShift();
        aShift.setId(shiftObject.getInt("id"));
        aShift.setClose(shiftObject.getBoolean("close"));
        aShift.setBusinessDecline(shiftObject.getBoolean("bd"));
        aShift.setIsOpen(shiftObject.getBoolean("open"));
        aShift.setIsDraft(shiftObject.getBoolean("draft"));
        aShift.setIsDeleted(shiftObject.getBoolean("deleted"));
        aShift.setLocationId(shiftObject.getInt("location_id"));
        aShift.setUserId(shiftObject.getInt("user_id"));
        aShift.setRoleId(shiftObject.getInt("role_id"));
        aShift.setStatus(SevenEnumHelper.intToShiftStatus(shiftObject.getInt("status")));
        aShift.setNotes(shiftObject.getString("notes"));
        aShift.setDepartmentId(shiftObject.getInt("department_id"));
        aShift.setStationNumber(shiftObject.getInt("station"));
        // Start and end are stored through the setters, so DateTimeHelper.zeroSeconds is applied
        // to them.
        aShift.setStartDate(DateTimeHelper.getDateAndTimeFromString(shiftObject.getString("start")));
        aShift.setEndDate(DateTimeHelper.getDateAndTimeFromString(shiftObject.getString("end")));
        // When last_published is missing, optString returns the null fallback, and that null is
        // passed to the date helper.
        aShift.setLastPublished(DateTimeHelper.getDateAndTimeFromString(shiftObject.optString("last_published",null)));
        aShift.setOpenShiftOfferType(OpenShiftOfferType.CREATOR.fromApiValue(shiftObject.getInt("open_offer_type")));
        return aShift;
    }

    /**
     * Builds the body that save wraps under "shift"; the id is left out because save puts it in
     * the URL. status, draft, location_id, department_id, start and end are always written, and
     * the other fields only when they are non-null. With org.json, a null value passed to put
     * drops the key.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject shiftData = new JSONObject();
        shiftData.put("status", SevenEnumHelper.shiftStatusToInt(getStatus()));
        shiftData.put("draft", isDraft);
        shiftData.put("location_id", getLocationId());
        shiftData.put("department_id", getDepartmentId());
        if (getRoleId() != null) {
            shiftData.put("role_id", getRoleId());
        }
        // A station of 0 or below is treated as none and omitted; for example, 3 is sent and 0 is
        // not.
        if (this.stationNumber != null && this.stationNumber > 0) {
            shiftData.put("station", getStationNumber());
        }
        // Locale.US keeps the digits the same whatever the device locale, and the device's default
        // time zone applies. HH is 24-hour, so 3:15 pm is written as 15:15:00. SimpleDateFormat is
        // not thread-safe, so it is created per call.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // startDate and endDate must be set before this runs, because format is applied to them
        // directly.
        shiftData.put("start", dateFormat.format(startDate));
        shiftData.put("end", dateFormat.format(endDate));
        if (userId != null) {
            shiftData.put("user_id", userId);
        }
        if (isOpen != null) {
            shiftData.put("open", isOpen);
        }
        if (openShiftOfferType != null) {
            shiftData.put("open_offer_type", openShiftOfferType.getApiValue());
        }
        if (close != null) {
            shiftData.put("close", close);
        }
        if (businessDecline != null) {
            shiftData.put("bd", businessDecline);
        }
        if (notes != null) {
            shiftData.put("notes", notes);
        }
        return shiftData;
    }

    /**
     * Passes params to load and parses each element with parseShiftFromDataObject. One element
     * that throws ends the loop and keeps the shifts parsed before it. The error is only logged,
     * not stored on the response.
     */
    public static SevenResponseObject<SevenShift> all(HashMap<String, Object> params) {
        SevenResponseObject<SevenShift> res = new SevenResponseObject<>();
        ArrayList<SevenShift> items = new ArrayList<>();
        try {
            String urlString = ZaldaRixAPI.getInstance().buildURL("/shifts", true);
            res = ZaldaRixAPI.getInstance().load(urlString, "GET", params);
            JSONArray data = res.getRawResponseObject().getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject objectFromData = data.getJSONObject(i);
                SevenShift theShift = parseShiftFromDataObject(objectFromData);
                if (theShift != null) {
                    items.add(theShift);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to parse: " + e.getMessage());
            e.printStackTrace();
        }

        res.setLoadedObjects(items);
        return res;
    }

    /**
     * Expects data to be a single wrapper object, shaped like one list element. Any failure leaves
     * the loaded object null and is logged without a stack trace; nothing is stored on the
     * response.
     */
    public static SevenResponseObject<SevenShift> retrieve(Integer shiftId, HashMap<String, Object> params) {
        SevenResponseObject<SevenShift> res = new SevenResponseObject<>();
        SevenShift theShift = null;
        try {
            String urlString = "/shifts/" + shiftId;
            urlString = ZaldaRixAPI.getInstance().buildURL(urlString, true);
            res = ZaldaRixAPI.getInstance().load(urlString, "GET", params);
            JSONObject dataObject = res.getRawResponseObject().getJSONObject("data");
            theShift = parseShiftFromDataObject(dataObject);
        } catch (Exception e) {
            Log.e(TAG, "Failed to retrieve shift: " + e.getMessage());
        }
        res.setLoadedObject(theShift);
        return res;
    }

    /**
     * Errors from the shift part propagate to the caller. User and role are each optional: a parse
     * failure in either is logged and leaves that field null. The role must carry every key that
     * SevenRole.fromJSONObject requires.
     */
    private static SevenShift parseShiftFromDataObject(JSONObject dataObject) throws JSONException {
        SevenShift theShift = SevenShift.fromJSONObject(dataObject.getJSONObject("shift"));
        try {
            theShift.setUser(SevenUser.fromJSONObject(dataObject.getJSONObject("user")));
        } catch (Exception e) {
            Log.e(TAG, "Failed to parse user: " + e.getMessage());
            e.printStackTrace();
        }
        try {
            theShift.setRole(SevenRole.fromJSONObject(dataObject.getJSONObject("role")));
        } catch (Exception e) {
            Log.e(TAG, "Failed to parse role: " + e.getMessage());
            e.printStackTrace();
        }
        // optJSONObject returns null when station is missing or is not an object, so the shift is
        // kept without a station. An exception from SevenStation.fromJSONObject still propagates.
        JSONObject stationObject = dataObject.optJSONObject("station");
        if (stationObject != null) {
            theShift.setStation(SevenStation.fromJSONObject(stationObject));
        }
        return theShift;
    }

    /**
     * Sends the shift id, the offer type as a string, the status as an int, and the comments.
     * offer_id is added only when the offer type is not EVERYONE, so offerId is ignored in that
     * case. The response is returned without parsing, and this shift's fields are left unchanged.
     */
    public SevenResponseObject<SevenShift> giveAway(SevenShiftPoolOfferType offerType, SevenShiftStatus offerStatus, Object offerId, String offerComments) {
        SevenResponseObject<SevenShift> res = new SevenResponseObject<>();
        try {
            String urlString = ZaldaRixAPI.getInstance().buildURL("/shifts/give_away/", true);
            String method = "POST";
            HashMap<String, Object> params = new HashMap<>();
            params.put("shift_id", getId());
            params.put("offer_type", SevenEnumHelper.shiftPoolOfferTypeToString(offerType));
            params.put("status", SevenEnumHelper.shiftStatusToInt(offerStatus));
            params.put("comments", offerComments);
            if (offerType != SevenShiftPoolOfferType.EVERYONE) {
                params.put("offer_id", offerId);
            }
            // If anything before or during load throws, the caller gets the empty response created
            // at the start, with nothing stored on it.
            res = ZaldaRixAPI.getInstance().load(urlString, method, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Sends only the shift id. As with giveAway, the response is returned unparsed and errors are
     * only printed.
     */
    public SevenResponseObject<SevenShift> takeBack() {
        SevenResponseObject<SevenShift> res = new SevenResponseObject<>();
        try {
            String urlString = ZaldaRixAPI.getInstance().buildURL("/shifts/take_back/", true);
            String method = "POST";
            HashMap<String, Object> params = new HashMap<>();
            params.put("shift_id", getId());
            res = ZaldaRixAPI.getInstance().load(urlString, method, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * A null id means POST /shifts, otherwise PUT /shifts/{id}. The new id is not read from the
     * response, so getId still returns null after a create. An exception from toJSONObject, such
     * as a null start date, is caught here and yields an empty response.
     */
    public SevenResponseObject<SevenShift> save() {
        SevenResponseObject<SevenShift> res = new SevenResponseObject<>();
        try {
            boolean isNewObject = false;
            if (getId() == null) {
                isNewObject = true;
            }

            String endPoint = isNewObject ? "/shifts" : "/shifts/" + getId();
            String urlString = ZaldaRixAPI.getInstance().buildURL(endPoint, true);
            HashMap<String, Object> params = new HashMap<>();
            params.put("shift", this.toJSONObject());
            String method = isNewObject ? "POST" : "PUT";
            res = ZaldaRixAPI.getInstance().load(urlString, method, params);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Failed to save shift: " + e.getMessage());
        }
        return res;
    }

    /**
     * This method is static, so it needs only the shift id and the two times. Both times pass
     * through DateTimeHelper.zeroSeconds and are sent as time strings under starting_at and
     * ending_at, inside a "shift" object.
     */
    public static SevenResponseObject<SevenShift> splitShift(Integer shiftId, Calendar startTime, Calendar endTime) {
        SevenResponseObject<SevenShift> res = new SevenResponseObject<>();

        try {
            String urlString = ZaldaRixAPI.getInstance().buildURL("/shifts/split", true);
            String method = "POST";
            startTime = DateTimeHelper.zeroSeconds(startTime);
            endTime = DateTimeHelper.zeroSeconds(endTime);
            JSONObject shiftData = new JSONObject();
            shiftData.put("id", shiftId);
            shiftData.put("starting_at", DateTimeHelper.getTimeStringFromCalendar(startTime));
            shiftData.put("ending_at", DateTimeHelper.getTimeStringFromCalendar(endTime));

            HashMap<String, Object> params = new HashMap<>();
            params.put("shift", shiftData);

            res = ZaldaRixAPI.getInstance().load(urlString, method, params);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Failed to split shift: " + e.getMessage());
        }
        return res;
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer theId) {
        this.id = theId;
    }

    public Date getStartDate() {
        return startDate;
    }

    /**
     * Every assignment passes through zeroSeconds, so getStartDate returns the processed value
     * rather than the Date passed in; setEndDate works the same way.
     */
    public void setStartDate(Date startDate) {
        this.startDate = DateTimeHelper.zeroSeconds(startDate);
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = DateTimeHelper.zeroSeconds(endDate);
    }

    /**
     * Returns the close flag, which toJSONObject writes as "close" only when it is non-null.
     */
    public Boolean isCL() {
        return close;
    }

    public void setClose(Boolean close) {
        this.close = close;
    }

    /**
     * Returns businessDecline, which is read from and written to the "bd" key.
     */
    public Boolean isBD() {
        return businessDecline;
    }

    public void setBusinessDecline(Boolean businessDecline) {
        this.businessDecline = businessDecline;
    }

    public Boolean isOpen() {
        return isOpen;
    }

    public void setIsOpen(Boolean isOpen) {
        this.isOpen = isOpen;
    }

    public Boolean isDraft() {
        return isDraft;
    }

    public void setIsDraft(Boolean isDraft) {
        this.isDraft = isDraft;
    }

    public Boolean isDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Date getLastPublished() {
        return lastPublished;
    }

    public void setLastPublished(Date lastPublished) {
        this.lastPublished = lastPublished;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public SevenUser getUser() {
        return user;
    }

    public void setUser(SevenUser user) {
        this.user = user;
    }

    public Integer getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Integer departmentId) {
        this.departmentId = departmentId;
    }

    public SevenShiftStatus getStatus() {
        return this.status;
    }

    public void setStatus(SevenShiftStatus status) {
        this.status = status;
    }

    public Integer getStationNumber() {
        return this.stationNumber;
    }

    public void setStationNumber(Integer station) {
        this.stationNumber = station;
    }

    public SevenRole getRole() {
        return this.role;
    }

    public SevenStation getStation() {
        return this.station;
    }

    public void setStation(SevenStation station) {
        this.station = station;
    }

    public void setRole(SevenRole role) {
        this.role = role;
    }

    public int getConflictCount() {
        return this.conflictCount;
    }

    public void setConflictCount(int conflictCount) {
        this.conflictCount = conflictCount;
    }

    public OpenShiftOfferType getOpenShiftOfferType() {
        return this.openShiftOfferType;
    }

    public void setOpenShiftOfferType(OpenShiftOfferType offerType) {
        this.openShiftOfferType = offerType;
    }

}
