/*
 * Holds the logged-in account's settings and feature switches, read once from a JSON response by
 * fromJSONObject. Nearly every field is written only there, since the class exposes getters but no
 * setters for them. Plan, features and addons are the exception: fromJSONObject does not fill
 * them, so callers must attach them through their setters. Several JSON keys differ from the
 * getter names, for example "wall_page" feeds hasMessaging and "contact_page" feeds getContacts.
 */
package com.zaldarix.android.api.models;

import com.zaldarix.android.api.enums.AccountStatusLegacy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for managing company/account information for the logged in user
 *
 */
public class SevenCompany extends SevenBase {

    private static final long serialVersionUID = -6287407581927198364L;
    /**
     * This private id is separate from the inherited one. fromJSONObject writes to it and getId
     * reads from it, so a setId from the base class does not change what getId returns.
     */
    private Integer id;
    private String name;
    private String country;
    private Integer startWeekOn;
    /**
     * These false defaults only matter for instances that were not built by fromJSONObject,
     * because it overwrites every one of these flags.
     */
    private Boolean usingEvents = false;
    private Boolean weeklyAvailability = false;
    private Boolean employeeAvailability = false;
    private Boolean notifyWithShifts = false;
    private Boolean contacts = false;
    private Boolean hasMessaging = false;
    private Boolean shiftPool = false;
    private Boolean shiftPoolRequiresApproval = false;
    private Boolean shiftSplitting = false;
    private Boolean privateScheduling = false;
    private Boolean wageBasedRoles = false;
    private Boolean overtimeAlerts = false;
    private AccountStatusLegacy status;
    /**
     * fromJSONObject replaces this empty string with null when the key is absent or JSON null.
     */
    private String signupSource = "";
    /**
     * Plan, features and addons are never filled from the company JSON; they stay null until set
     * separately.
     */
    private SevenPlan plan;
    private SevenFeatures features;
    private SevenAddons addons;

    @Override
    public Integer getId() {

        return this.id ;
    }

    public String getName() {

        return name;
    }

    public String getCountry() {

        return country;
    }

    public Boolean getUsingEvents() {

        return usingEvents;
    }

    public Boolean getWeeklyAvailability() {

        return weeklyAvailability;
    }

    public Boolean getEmployeeAvailability() {

        return employeeAvailability;
    }

    public Boolean getContacts() {

        return contacts;
    }

    /**
     * Whether account should have access to messaging
     * @return true if messaging enabled in account
     */
    public Boolean hasMessaging() {

        // Value comes from the "wall_page" key.
        return this.hasMessaging;
    }

    public Boolean getShiftPool() {

        return shiftPool;
    }

    public Boolean getPrivateScheduling() {

        return this.privateScheduling;
    }

    public Integer getStartWeekOn() {

        return startWeekOn;
    }

    public Boolean getShiftPoolRequiresApproval() {

        return this.shiftPoolRequiresApproval;
    }

    public Boolean getShiftSplitting() {

        return this.shiftSplitting;
    }

    public Boolean getNotifyWithShifts() {

        return this.notifyWithShifts;
    }

    public String getSignupSource() {

        return this.signupSource;
    }

    public SevenPlan getPlan() {

        return plan;
    }

    public void setPlan(SevenPlan plan) {

        this.plan = plan;
    }

    public SevenFeatures getFeatures() {

        return features;
    }

    public void setFeatures(SevenFeatures features) {

        this.features = features;
    }

    public SevenAddons getAddons() {

        return addons;
    }

    public void setAddons(SevenAddons addons) {

        this.addons = addons;
    }

    public Boolean hasWageBasedRoles() {

        return this.wageBasedRoles;
    }

    public Boolean getOvertimeAlerts() {

        return this.overtimeAlerts;
    }

    public AccountStatusLegacy getStatus() {

        return status;
    }

    /**
     * Retrieves a company using the required JSON data for a
     * zaldarix API success response
     *
     * @param jsonObject response data for a company
     * @return Inflated {@link SevenCompany} model
     * @throws org.json.JSONException
     */
    public static SevenCompany fromJSONObject(JSONObject jsonObject) throws JSONException {

        // Every key read with getInt or getBoolean is required, and a missing or wrongly typed one
        // throws JSONException. Only "ot_alerts" and "signup_utm_source" may be absent. For
        // ot_alerts, true gives true, 1 gives true through the integer fallback, and absent gives
        // false.
        SevenCompany aCompany = new SevenCompany();
        aCompany.id = jsonObject.getInt("id");
        aCompany.name = jsonObject.getString("name");
        aCompany.country = jsonObject.getString("country");
        aCompany.startWeekOn = jsonObject.getInt("start_week_on");
        aCompany.usingEvents = jsonObject.getBoolean("using_events");
        aCompany.weeklyAvailability = jsonObject.getBoolean("weekly_availability");
        aCompany.notifyWithShifts = jsonObject.getBoolean("notify_with_shifts");
        aCompany.privateScheduling = jsonObject.getBoolean("private_scheduling");
        aCompany.employeeAvailability = jsonObject.getBoolean("employee_availability");
        // Value comes from "contact_page", not a key named after the field.
        aCompany.contacts = jsonObject.getBoolean("contact_page");
        aCompany.shiftPool = jsonObject.getBoolean("shift_pool");
        aCompany.shiftPoolRequiresApproval = jsonObject.getBoolean("shift_pool_require_approval");
        aCompany.shiftSplitting = jsonObject.getBoolean("shift_splitting");
        aCompany.hasMessaging = jsonObject.getBoolean("wall_page");
        aCompany.wageBasedRoles = jsonObject.getBoolean("wage_based_roles");
        // ot_alerts may be missing or sent as a number, so don't fail on it
        aCompany.overtimeAlerts = jsonObject.optBoolean("ot_alerts", jsonObject.optInt("ot_alerts", 0) != 0);
        // The status number is used as an index into the enum's declaration order, so 0 maps to
        // the first constant. A number outside the enum's range throws
        // ArrayIndexOutOfBoundsException, which this method does not catch.
        aCompany.status = AccountStatusLegacy.values()[jsonObject.getInt("status")];
        // isNull is also true for a missing key, so both absent and null give a null signup
        // source.
        aCompany.signupSource = (jsonObject.isNull("signup_utm_source")) ? null : jsonObject.getString("signup_utm_source");
        return aCompany;
    }
}
