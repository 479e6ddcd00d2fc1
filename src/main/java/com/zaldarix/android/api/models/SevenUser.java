/*
 * Models a user account for a remote API and maps it to and from JSON. The static methods all,
 * search, retrieve and requestPasswordReset send requests through the ZaldaRixAPI singleton. They
 * turn the returned "data" payload into objects, reading a nested "user" object plus its sibling
 * "location", "department" and "role" arrays. The instance methods save, saveLDR, saveProfileImage
 * and deactivate send this user's state keyed by its id and parse the server's reply.
 * fromJSONObject and toJSONObject are the two halves of the wire mapping, and toJSONObject adds
 * employment fields only when the signed-in user is privileged. Each network method wraps its
 * request and parsing in a catch-all that logs the error and returns whatever response it holds at
 * that moment, so callers must check the loaded object rather than expect an exception.
 */
package com.zaldarix.android.api.models;

import android.util.Log;

import com.zaldarix.android.api.ZaldaRixAPI;
import com.zaldarix.android.api.enums.SevenUserType;
import com.zaldarix.android.api.enums.SevenWageType;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The id read by save, saveLDR, saveProfileImage and deactivate comes from SevenBase. A null id is
 * what makes save create the user with POST instead of updating it with PUT.
 */
public class SevenUser extends SevenBase {

    /**
     * Fixed ids given to the placeholder users built by createOpenShiftUser (-1) and
     * createAccountWideOpenShiftUser (-2). Callers can compare a user's id against these to
     * recognise a placeholder.
     */
    public static final int OPEN_SHIFT_USER_ID = -1;
    public static final int OPEN_SHIFT_ACCOUNT_WIDE_USER_ID = -2;

    private static final long serialVersionUID = 5281870693503704597L;
    private static final String TAG = "### SevenUser";

    private Integer companyId;
    private SevenCompany company;
    private SevenPermission permission;
    /**
     * These defaults only matter for users built with the constructor, because fromJSONObject
     * replaces all three from the payload. The privileged branch of toJSONObject dereferences
     * userType, wageType and skillLevel directly, so none of them may be set to null.
     */
    private SevenUserType userType = SevenUserType.EMPLOYEE;
    private String firstName;
    private String lastName;
    private String profileImageURL;
    private String homePhone;
    private String mobilePhone;
    private String email;
    private String notes;
    private String employeeId;
    private SevenSkillLevel skillLevel = SevenSkillLevel.BEGINNER;
    private String maxWeeklyHours;
    private Double hourlyWage;
    private String hireDate;
    private String birthDate;
    private SevenWageType wageType = SevenWageType.HOURLY;
    private String address;
    private String city;
    private String provState;
    private String postalZip;
    private String invited;
    private String inviteAccepted;
    private String inviteExpiry;
    private String referralCode;
    private String lastLogin;
    private Boolean active;
    private Integer identityId;
    private String pronouns;

    /**
     * This field has no default. Its getters return a primitive boolean, so reading it before a
     * setter or fromJSONObject assigns it throws NullPointerException when the null is unboxed.
     */
    private Boolean appearAsEmployee;

    /**
     * The notification preferences default to true for a user built locally. fromJSONObject
     * overwrites every one of them with the server's value, and toJSONObject sends all of them
     * back.
     */
    private Boolean smsMeSchedules = true;
    private Boolean smsMeShiftPool = true;
    private Boolean smsMeTimeOffRequests = true;
    private Boolean smsMeGlobalMessages = true;
    private Boolean emailMeSchedules = true;

    private Boolean emailMeShiftPool = true;
    private Boolean emailMeTimeOff = true;
    private Boolean emailMeAvailabilityChanges = true;
    private Boolean mobileMeShiftPoolRequests = true;
    private Boolean emailMeShiftPoolRequests = true;

    private Boolean emailMeNewWallPosts = true;
    private Boolean emailMeLogbookPosts = true;
    private Boolean mobileMeWallPosts = true;
    private Boolean mobileMeLogbookPosts = true;

    /**
     * These four start as null and their getters unbox to boolean, so each must be assigned before
     * it is read. fromJSONObject assigns the first three. emailLoginInfo is only ever set through
     * setEmailLoginInfo or setShouldEmailLoginInfo, and while it is null, toJSONObject leaves the
     * key out.
     */
    private Boolean pushEnabled;
    private Boolean notifyOvertimeRisk;
    private Boolean notifyOvertimeActual;
    private Boolean emailLoginInfo;
    /**
     * This flag is neither read from the payload nor sent by toJSONObject. It lives only on this
     * object and changes only through its setter.
     */
    private Boolean sevenPunchesLoginStatus = false;

    /**
     * The lists start empty rather than null, so save and hasSalesOrLaborIntegration can iterate a
     * freshly built user. The getters return the live list, and the setters store the caller's
     * list as given, so edits made through either show up in the next save.
     */
    private ArrayList<SevenLocation> locations = new ArrayList<>();
    private ArrayList<SevenDepartment> departments = new ArrayList<>();
    private ArrayList<SevenRole> roles = new ArrayList<>();

    /**
     * Only setHasChanged writes this flag. Neither the parsing nor the saving code here touches
     * it, so any tracking of edits is left to callers.
     */
    private boolean hasChanged = false;


    public SevenUser() {
        setModelEndpoint("/users");
    }

    /**
     * Calling equals on the enum constant rather than on the field means a null userType yields
     * false instead of throwing.
     */
    public boolean isEmployee() {
        return SevenUserType.EMPLOYEE.equals(userType);
    }

    private boolean isEmployer() {
        return SevenUserType.EMPLOYER.equals(userType);
    }

    private boolean isManager() {
        return SevenUserType.MANAGER.equals(userType);
    }

    private boolean isAssistantManager() {
        return SevenUserType.ASSISTANT_MANAGER.equals(userType);
    }

    /**
     * True for assistant manager, employer or manager. EMPLOYEE and any other user type count as
     * unprivileged. save uses this on the edited user to decide whether to send permissions.
     */
    public boolean isPrivileged() {
        return isAssistantManager() || isEmployer() || isManager();
    }

    /**
     * The field is unboxed on return, so calling this before appearAsEmployee is assigned throws
     * NullPointerException. getAppearAsEmployee reads the same field.
     */
    public boolean appearAsEmployee() {
        return appearAsEmployee;
    }

    public void setSmsMeSchedules(boolean smsMeSchedules) {
        this.smsMeSchedules = smsMeSchedules;
    }

    public boolean getSmsMeSchedules() {
        return smsMeSchedules;
    }

    public void setSmsMeShiftPool(boolean smsMeShiftPool) {
        this.smsMeShiftPool = smsMeShiftPool;
    }

    public boolean getSmsMeShiftPool() {
        return smsMeShiftPool;
    }

    public boolean getAppearAsEmployee() {
        return this.appearAsEmployee;
    }

    public void setAppearAsEmployee(Boolean appearAsEmployee) {
        this.appearAsEmployee = appearAsEmployee;
    }

    public boolean getSmsMeTimeOffRequests() {
        return this.smsMeTimeOffRequests;
    }

    public void setSmsMeTimeOffRequests(Boolean smsMeTimeOffRequests) {
        this.smsMeTimeOffRequests = smsMeTimeOffRequests;
    }

    public boolean getSmsMeGlobalMessages() {
        return this.smsMeGlobalMessages;
    }

    public void setSmsMeGlobalMessages(Boolean smsMeGlobalMessages) {
        this.smsMeGlobalMessages = smsMeGlobalMessages;
    }

    public boolean getEmailMeSchedules() {
        return this.emailMeSchedules;
    }

    public void setEmailMeSchedules(Boolean emailMeSchedules) {
        this.emailMeSchedules = emailMeSchedules;
    }

    public boolean getEmailMeShiftPool() {
        return this.emailMeShiftPool;
    }

    public void setEmailMeShiftPool(Boolean emailMeShiftPool) {
        this.emailMeShiftPool = emailMeShiftPool;
    }

    public boolean getEmailMeTimeOff() {
        return this.emailMeTimeOff;
    }

    public void setEmailMeTimeOff(Boolean emailMeTimeOff) {
        this.emailMeTimeOff = emailMeTimeOff;
    }

    public boolean getEmailMeAvailabilityChanges() {
        return this.emailMeAvailabilityChanges;
    }

    public void setEmailMeAvailabilityChanges(Boolean emailMeAvailabilityChanges) {
        this.emailMeAvailabilityChanges = emailMeAvailabilityChanges;
    }

    public boolean getMobileMeShiftPoolRequests() {
        return this.mobileMeShiftPoolRequests;
    }

    public void setMobileMeShiftPoolRequests(Boolean mobileMeShiftPoolRequests) {
        this.mobileMeShiftPoolRequests = mobileMeShiftPoolRequests;
    }

    public boolean getEmailMeShiftPoolRequests() {
        return this.emailMeShiftPoolRequests;
    }

    public void setEmailMeShiftPoolRequests(Boolean emailMeShiftPoolRequests) {
        this.emailMeShiftPoolRequests = emailMeShiftPoolRequests;
    }

    public boolean getEmailMeNewWallPosts() {
        return this.emailMeNewWallPosts;
    }

    public void setEmailMeNewWallPosts(Boolean emailMeNewWallPosts) {
        this.emailMeNewWallPosts = emailMeNewWallPosts;
    }

    public boolean getEmailMeLogbookPosts() {
        return this.emailMeLogbookPosts;
    }

    public void setEmailMeLogbookPosts(Boolean emailMeLogbookPosts) {
        this.emailMeLogbookPosts = emailMeLogbookPosts;
    }

    /**
     * The result is unboxed from a field with no default, so this throws on a user built with the
     * constructor until setPushEnabled or fromJSONObject has run.
     */
    public boolean getPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(Boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    public boolean getNotifyOvertimeRisk() {
        return notifyOvertimeRisk;
    }

    public void setNotifyOvertimeRisk(Boolean notifyOvertimeRisk) {
        this.notifyOvertimeRisk = notifyOvertimeRisk;
    }

    public boolean getNotifyOvertimeActual() {
        return notifyOvertimeActual;
    }

    public void setNotifyOvertimeActual(Boolean notifyOvertimeActual) {
        this.notifyOvertimeActual = notifyOvertimeActual;
    }

    public boolean getMobileMeWallPosts() {
        return this.mobileMeWallPosts;
    }

    public void setMobileMeWallPosts(Boolean mobileMeWallPosts) {
        this.mobileMeWallPosts = mobileMeWallPosts;
    }

    public boolean getMobileMeLogbookPosts() {
        return this.mobileMeLogbookPosts;
    }

    public void setMobileMeLogbookPosts(Boolean mobileMeLogbookPosts) {
        this.mobileMeLogbookPosts = mobileMeLogbookPosts;
    }

    /**
     * The same unboxing rule applies here. Since fromJSONObject never sets this field, a user
     * parsed from the server still has it null until a caller sets it.
     */
    public boolean getEmailLoginInfo() {
        return this.emailLoginInfo;
    }

    public void setEmailLoginInfo(Boolean emailLoginInfo) {
        this.emailLoginInfo = emailLoginInfo;
    }

    public boolean getSevenPunchesLoginStatus() {
        return this.sevenPunchesLoginStatus;
    }

    public void setSevenPunchesLoginStatus(Boolean sevenPunchesLoginStatus) {
        this.sevenPunchesLoginStatus = sevenPunchesLoginStatus;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    /**
     * Reads the same field as hasChanged() further down; both names return identical results.
     */
    public boolean isHasChanged() {
        return hasChanged;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public void setCompany(SevenCompany company) {
        this.company = company;
    }

    public SevenCompany getCompany() {
        return company;
    }

    public SevenPermission getPermission() {
        return this.permission;
    }

    public void setPermission(SevenPermission permission) {
        this.permission = permission;
    }

    public SevenUserType getUserType() {
        return userType;
    }

    public void setUserType(SevenUserType userType) {
        this.userType = userType;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * The returned list is the one stored in the user, not a copy, so adding to it changes what
     * save sends in the "location" array.
     */
    public ArrayList<SevenLocation> getLocations() {
        return locations;
    }
    public void setLocations(ArrayList<SevenLocation> locations) {
        this.locations = locations;
    }

    public void setDepartments(ArrayList<SevenDepartment> departments) {
        this.departments = departments;
    }

    public ArrayList<SevenDepartment> getDepartments() {
        return departments;
    }

    public String getProfileImageURL() {
        return profileImageURL;
    }

    public void setProfileImageURL(String profileImageURL) {
        this.profileImageURL = profileImageURL;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public SevenSkillLevel getSkillLevel() {
        return skillLevel;
    }

    public void setSkillLevel(SevenSkillLevel skillLevel) {
        this.skillLevel = skillLevel;
    }

    public String getMaxWeeklyHours() {
        return maxWeeklyHours;
    }

    public void setMaxWeeklyHours(String maxWeeklyHours) {
        this.maxWeeklyHours = maxWeeklyHours;
    }

    /**
     * When it comes from fromJSONObject, this is 0.0 if "hourly_wage" was absent or not a number.
     * A user built locally leaves it null until set.
     */
    public Double getHourlyWage() {
        return hourlyWage;
    }

    public void setHourlyWage(Double hourlyWage) {
        this.hourlyWage = hourlyWage;
    }

    public String getHireDate() {
        return hireDate;
    }

    public void setHireDate(String hireDate) {
        this.hireDate = hireDate;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public SevenWageType getWageType() {
        return wageType;
    }

    public void setWageType(SevenWageType wageType) {
        this.wageType = wageType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvState() {
        return provState;
    }

    public void setProvState(String provState) {
        this.provState = provState;
    }

    public String getPostalZip() {
        return postalZip;
    }

    public void setPostalZip(String postalZip) {
        this.postalZip = postalZip;
    }

    public String getInvited() {
        return invited;
    }

    public void setInvited(String invited) {
        this.invited = invited;
    }

    public String getInviteAccepted() {
        return inviteAccepted;
    }

    public void setInviteAccepted(String inviteAccepted) {
        this.inviteAccepted = inviteAccepted;
    }

    public String getInviteExpiry() {
        return inviteExpiry;
    }

    public void setInviteExpiry(String inviteExpiry) {
        this.inviteExpiry = inviteExpiry;
    }

    public String getReferralCode() {
        return referralCode;
    }

    /**
     * Writes the same emailLoginInfo field as setEmailLoginInfo. Either name controls the
     * "email_login_info" key in toJSONObject.
     */
    public void setShouldEmailLoginInfo(Boolean shouldEmailLoginInfo) {
        this.emailLoginInfo = shouldEmailLoginInfo;
    }

    public ArrayList<SevenRole> getRoles() {
        return roles;
    }

    public void setRoles(ArrayList<SevenRole> roles) {
        this.roles = roles;
    }

    public boolean hasChanged() {
        return this.hasChanged;
    }

    public void setHasChanged(boolean hasChanged) {
        this.hasChanged = hasChanged;
    }

    public String getLastLogin() {
        return this.lastLogin;
    }

    public void setLastLogin(final String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public Boolean getActive() {
        return this.active;
    }

    public void setActive(final Boolean active) {
        this.active = active;
    }

    public Integer getIdentityId() {
        return this.identityId;
    }

    public void setIdentityId(final Integer identityId) {
        this.identityId = identityId;
    }

    public String getPronouns() {
        return this.pronouns;
    }

    public void setPronouns(final String pronouns) {
        this.pronouns = pronouns;
    }

    /**
     * Posts the email address, and the company id when one is given, to the forgot-password
     * endpoint. Each entry in the reply's "data" array holds a "company" object, and these are
     * parsed in order into the loaded objects. Any failure, from the request or from a missing
     * key, is logged and the response is returned without loaded objects.
     */
    public static SevenResponseObject<SevenCompany> requestPasswordReset(String emailAddress, final String companyId) {

        SevenResponseObject response = new SevenResponseObject();

        try {

            final HashMap<String, Object> params = new HashMap<>();
            params.put("email", emailAddress);

            // A null companyId leaves "company_id" out of the request entirely rather than sending
            // a null value.
            if (companyId != null) {
                params.put("company_id", companyId);
            }

            final String requestPasswordResetEndpoint = ZaldaRixAPI.getInstance().buildURL("/users/forgot_password", true);
            response = ZaldaRixAPI.getInstance().load(requestPasswordResetEndpoint, "POST", params);

            // This throws JSONException if "data" is missing or is not an array. The catch below
            // then returns the loaded response with no list attached.
            final JSONArray companies = response.getRawResponseObject().getJSONArray("data");
            final ArrayList<SevenCompany> loadedObjects = new ArrayList<>();

            // An empty array skips the loop but still reaches setLoadedObjects, so callers get an
            // empty list rather than none. For example, a reply with two entries yields two
            // SevenCompany objects in the same order.
            if (companies.length() > 0) {

                for (int index = 0; index < companies.length(); index++) {
                    final JSONObject company = companies.getJSONObject(index).getJSONObject("company");
                    loadedObjects.add(SevenCompany.fromJSONObject(company));
                }

            }

            response.setLoadedObjects(loadedObjects);

        } catch (Exception e) {
            Log.e(TAG, "Failed to reset password: " + e.getMessage());
        }

        return response;
    }

    /**
     * Fetches users with the caller's params passed through unchanged. Each element of the "data"
     * array is turned into a SevenUser carrying its locations, departments and roles. If the
     * request or parsing fails, the response is returned without a user list, either the fresh
     * empty one or whatever load returned.
     */
    public static SevenResponseObject<SevenUser> all(HashMap<String, Object> params) {

        SevenResponseObject response = new SevenResponseObject();

        try {

            String path = "/users";
            String endpoint = ZaldaRixAPI.getInstance().buildURL(path, true);

            response = ZaldaRixAPI.getInstance().load(endpoint, "GET", params);

            // Convert raw response into array of user objects
            JSONArray rawUsers = response.getRawResponseObject().getJSONArray("data");
            ArrayList<SevenUser> users = new ArrayList<>();

            for (int u = 0; u < rawUsers.length(); u++) {

                // Pull out root user object, and parse into a SevenUser object
                JSONObject rawUser = rawUsers.getJSONObject(u);
                // Each array element wraps the user fields under "user", with the related arrays
                // as siblings of that key. That is why the helpers below are handed rawUser and
                // not the inner object.
                SevenUser user = SevenUser.fromJSONObject(rawUser.getJSONObject("user"));
                // The three parse helpers swallow their own errors and return an empty list. A
                // user with a malformed or missing "location" array is still added, just with no
                // locations, rather than aborting the whole list.
                user.setLocations(parseLocations(rawUser));
                user.setDepartments(parseDepartments(rawUser));
                user.setRoles(parseRoles(rawUser));

                users.add(user);
            }

            response.setLoadedObjects(users);

        } catch (Exception e) {
            Log.e(TAG, "Failed to fetchAll users: " + e.getMessage());
        }

        return response;
    }

    /**
     * Returns a plain map rather than a response object. "name" echoes the caller's search term,
     * and "result" holds the parsed users. On any failure "result" keeps the empty list placed
     * below, so callers always find a list there.
     */
    public static HashMap<String, Object> search(HashMap<String, Object> params) {

        HashMap response = new HashMap();
        // This runs before the try, so a null params map throws NullPointerException to the caller
        // instead of being logged.
        response.put("name", params.get("name"));
        response.put("result", new ArrayList());

        try {

            String path = "/users/search";
            String endpoint = ZaldaRixAPI.getInstance().buildURL(path, true);

            SevenResponseObject res = ZaldaRixAPI.getInstance().load(endpoint, "GET", params);

            // Convert raw response into array of user objects
            JSONArray rawUsers = res.getRawResponseObject().getJSONArray("data");
            ArrayList<SevenUser> users = new ArrayList<>();

            for (int u = 0; u < rawUsers.length(); u++) {

                // Pull out root user object, and parse into a SevenUser object
                JSONObject rawUser = rawUsers.getJSONObject(u);
                SevenUser user = SevenUser.fromJSONObject(rawUser.getJSONObject("user"));
                user.setLocations(parseLocations(rawUser));
                user.setDepartments(parseDepartments(rawUser));
                user.setRoles(parseRoles(rawUser));

                users.add(user);
            }

            // Replaces the empty placeholder list only after every element has parsed. An error
            // part-way through leaves "result" empty rather than partly filled.
            response.put("result", users);

        } catch (Exception e) {
            Log.e(TAG, "Failed to search: " + e.getMessage());
        }

        return response;
    }

    /**
     * Loads one user by id, including their locations, departments, roles and permission. For
     * example, externalId 15 requests "/users/15/" with deep=1 and active="0,1".
     */
    public static SevenResponseObject<SevenUser> retrieve(Integer externalId) {

        SevenResponseObject response = new SevenResponseObject();

        try {

            final ZaldaRixAPI zaldaRixApi = ZaldaRixAPI.getInstance();
            final String path = "/users/" + externalId + "/";
            final String endpoint = zaldaRixApi.buildURL(path, true);
            final HashMap<String, Object> params = new HashMap<>();
            params.put("deep", 1);
            params.put("active", "0,1");

            response = zaldaRixApi.load(endpoint, "GET", params);
            // Unlike all and search, "data" here is a single object, not an array, and it carries
            // "user" together with the related arrays and "permission".
            final JSONObject rawUser = response.getRawResponseObject().getJSONObject("data");

            final SevenUser user = SevenUser.fromJSONObject(rawUser.getJSONObject("user"));
            user.setLocations(parseLocations(rawUser));
            user.setDepartments(parseDepartments(rawUser));
            user.setRoles(parseRoles(rawUser));

            // The permission is parsed in its own try, so a missing or malformed "permission"
            // leaves getPermission() null but still returns the user.
            try {
                user.setPermission(SevenPermission.fromJSONObject(rawUser.getJSONObject("permission")));
            } catch (Exception e) {
                Log.e(TAG, "Failed to parse permissions for user: " + e.getMessage());
            }

            response.setLoadedObject(user);

        } catch (Exception e) {
            Log.e(TAG, "Failed to retrieve: " + e.getMessage());
        }

        return response;
    }

    /**
     * Reads the "location" array of a raw user entry into SevenLocation objects. If the key is
     * missing or any element fails to parse, the partial list is discarded and an empty list is
     * returned, so callers never get null.
     */
    private static ArrayList<SevenLocation> parseLocations(JSONObject rawUser) {
        try {
            JSONArray rawLocations = rawUser.getJSONArray("location");
            final ArrayList<SevenLocation> locations = new ArrayList<>();

            for (int index = 0; index < rawLocations.length(); index++) {
                JSONObject jsonObject = rawLocations.getJSONObject(index);
                SevenLocation sevenLocation = SevenLocation.fromJSONObject(jsonObject);
                locations.add(sevenLocation);
            }

            return locations;
        } catch (Exception e) {
            Log.e(TAG, "Failed to parse locations for user: " + e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Follows the same rule as parseLocations for the "department" array: any failure yields an
     * empty list, never null and never a partial list.
     */
    private static ArrayList<SevenDepartment> parseDepartments(JSONObject rawUser) {
        try {
            JSONArray rawDepartments = rawUser.getJSONArray("department");
            final ArrayList<SevenDepartment> departments = new ArrayList<>();

            for (int index = 0; index < rawDepartments.length(); index++) {
                JSONObject jsonObject = rawDepartments.getJSONObject(index);
                SevenDepartment sevenDepartment = SevenDepartment.fromJSONObject(jsonObject);
                departments.add(sevenDepartment);
            }

            return departments;
        } catch (Exception e) {
            Log.e(TAG, "Failed to parse departments for user: " + e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Follows the same rule for the "role" array: any failure returns an empty list.
     */
    private static ArrayList<SevenRole> parseRoles(JSONObject rawUser) {
        try {
            JSONArray rawRoles = rawUser.getJSONArray("role");
            final ArrayList<SevenRole> roles = new ArrayList<>();

            for (int index = 0; index < rawRoles.length(); index++) {
                JSONObject jsonObject = rawRoles.getJSONObject(index);
                SevenRole sevenRole = SevenRole.fromJSONObject(jsonObject);
                roles.add(sevenRole);
            }

            return roles;
        } catch (Exception e) {
            Log.e(TAG, "Failed to parse roles for user: " + e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Builds a user from the inner "user" object and returns null for a null input. Keys read with
     * getString, getInt or getBoolean are required, and any one of them missing or of the wrong
     * type throws JSONException to the caller. Keys read with opt methods fall back to the stated
     * default instead.
     */
    public static SevenUser fromJSONObject(JSONObject jObj) throws JSONException {

        if (jObj == null) {
            return null;
        }

        SevenUser user = new SevenUser();

        user.setId(jObj.getInt("id"));
        user.setFirstName(jObj.getString("firstname"));
        user.setLastName(jObj.getString("lastname"));
        user.setCompanyId(jObj.getInt("company_id"));
        user.setUserType(SevenUserType.fromApiValue(jObj.getInt("user_type_id")));
        user.setProfileImageURL(jObj.getString("photo"));
        user.setHomePhone(jObj.getString("home_phone"));
        user.setMobilePhone(jObj.getString("mobile_phone"));
        user.setEmail(jObj.getString("email"));
        user.setNotes(jObj.getString("notes"));
        user.setAddress(jObj.getString("address"));
        user.setCity(jObj.getString("city"));
        user.setProvState(jObj.getString("prov_state"));
        user.setPostalZip(jObj.getString("postal_zip"));
        // A missing "invited" becomes null. "invite_accepted" and "invite_expiry" below use
        // optString without a fallback, so a missing key there yields an empty string, not null.
        user.setInvited(jObj.optString("invited", null));
        user.setInviteAccepted(jObj.optString("invite_accepted"));
        user.setInviteExpiry(jObj.optString("invite_expiry"));
        user.setAppearAsEmployee(jObj.getBoolean("appear_as_employee"));
        user.setSmsMeGlobalMessages(jObj.getBoolean("sms_me_global_messages"));
        user.setSmsMeSchedules(jObj.getBoolean("sms_me_schedules"));
        user.setSmsMeShiftPool(jObj.getBoolean("sms_me_shiftpool"));
        user.setSmsMeTimeOffRequests(jObj.getBoolean("sms_me_timeoff_requests"));
        user.setEmailMeSchedules(jObj.getBoolean("email_me_schedules"));
        user.setEmailMeShiftPool(jObj.getBoolean("email_me_shiftpool"));
        user.setEmailMeNewWallPosts(jObj.getBoolean("email_me_new_wall_posts"));
        user.setEmailMeTimeOff(jObj.getBoolean("email_me_timeoff_requests"));
        user.setEmailMeAvailabilityChanges(jObj.getBoolean("email_me_availability_changes"));
        // The setter and key names differ here: mobileMeShiftPoolRequests maps to
        // "sms_me_shiftpool_requests", and toJSONObject writes it back under that same key.
        user.setMobileMeShiftPoolRequests(jObj.getBoolean("sms_me_shiftpool_requests"));
        user.setEmailMeShiftPoolRequests(jObj.getBoolean("email_me_shiftpool_requests"));
        user.setPushEnabled(jObj.getBoolean("push"));
        user.setNotifyOvertimeRisk(jObj.getBoolean("notify_ot_risk"));
        user.setNotifyOvertimeActual(jObj.getBoolean("notify_ot_actual"));
        user.setMobileMeWallPosts(jObj.getBoolean("mobile_me_wall_posts"));
        user.setEmailMeLogbookPosts(jObj.getBoolean("email_me_logbook_posts"));
        user.setMobileMeLogbookPosts(jObj.getBoolean("mobile_me_logbook_posts"));
        user.setReferralCode(jObj.optString("referral_code", null));
        user.setHireDate(jObj.optString("hire_date", null));
        user.setBirthDate(jObj.optString("birth_date", null));
        user.setEmployeeId(jObj.getString("employee_id"));
        // Wage type and skill level arrive as API codes, a string and an int respectively, and are
        // turned into enums by their fromApiValue methods. toJSONObject sends them back through
        // asString and asInt.
        user.setWageType(SevenWageType.fromApiValue(jObj.getString("wage_type")));
        user.setHourlyWage(jObj.optDouble("hourly_wage", 0.0));
        user.setSkillLevel(SevenSkillLevel.fromApiValue(jObj.getInt("skill_level")));
        user.setMaxWeeklyHours(jObj.getString("max_weekly_hours"));
        user.setLastLogin(jObj.optString("last_login", null));
        user.setActive(jObj.getBoolean("active"));
        // A missing identity_id is stored as 0, not null, so a parsed user always has a non-null
        // identityId.
        user.setIdentityId(jObj.optInt("identity_id", 0));
        // isNull is true both when "pronouns" is absent and when it holds JSON null. Either case
        // stores null instead of calling getString.
        user.setPronouns(!jObj.isNull("pronouns") ? jObj.getString("pronouns") : null);

        return user;
    }

    /**
     * Serialises the editable fields for save. Putting a null value into an org.json JSONObject
     * removes that key, so fields that are still null are left out of the payload rather than sent
     * as nulls.
     */
    public JSONObject toJSONObject() throws JSONException {

        JSONObject jObj = new JSONObject();
        jObj.put("firstname", firstName);
        jObj.put("lastname", lastName);
        jObj.put("mobile_phone", mobilePhone);
        jObj.put("home_phone", homePhone);
        jObj.put("email", email);
        jObj.put("birth_date", birthDate);

        jObj.put("sms_me_global_messages", smsMeGlobalMessages);
        jObj.put("sms_me_schedules", smsMeSchedules);
        jObj.put("sms_me_shiftpool", smsMeShiftPool);
        jObj.put("sms_me_timeoff_requests", smsMeTimeOffRequests);

        jObj.put("email_me_schedules", emailMeSchedules);
        jObj.put("email_me_shiftpool", emailMeShiftPool);

        jObj.put("email_me_new_wall_posts", emailMeNewWallPosts);

        jObj.put("email_me_timeoff_requests", emailMeTimeOff);
        jObj.put("email_me_availability_changes", emailMeAvailabilityChanges);
        // The mobileMeShiftPoolRequests field is written under "sms_me_shiftpool_requests",
        // mirroring how fromJSONObject reads it.
        jObj.put("sms_me_shiftpool_requests", mobileMeShiftPoolRequests);
        jObj.put("email_me_shiftpool_requests", emailMeShiftPoolRequests);

        jObj.put("email_me_logbook_posts", emailMeLogbookPosts);
        jObj.put("mobile_me_logbook_posts", mobileMeLogbookPosts);

        jObj.put("mobile_me_wall_posts", mobileMeWallPosts);
        jObj.put("email_login_info", emailLoginInfo);

        jObj.put("notify_ot_risk", notifyOvertimeRisk);
        jObj.put("notify_ot_actual", notifyOvertimeActual);

        jObj.put("last_login", lastLogin);
        jObj.put("active", active);
        jObj.put("identity_id", identityId);
        jObj.put("pronouns", pronouns);

        // The check is against the signed-in user, not this one. An employee editing their own
        // profile never sends wage, type, notes or address fields. If no one is signed in, only
        // the personal and notification fields are sent.
        AuthorizedUser authUser = ZaldaRixAPI.getInstance().getAuthorizedUser();

        // Employment details are only sent when the signed-in user is privileged
        if (authUser != null && authUser.isPrivileged()) {
            jObj.put("user_type_id", userType.asInt);
            jObj.put("notes", notes);
            jObj.put("hire_date", hireDate);
            jObj.put("employee_id", employeeId);
            jObj.put("max_weekly_hours", maxWeeklyHours);
            jObj.put("wage_type", wageType.asString);
            jObj.put("hourly_wage", hourlyWage);
            jObj.put("skill_level", skillLevel.asInt);
            jObj.put("address", address);
            jObj.put("city", city);
            jObj.put("prov_state", provState);
            jObj.put("postal_zip", postalZip);
        }

        return jObj;
    }

    /**
     * Save user location, department, and role.
     *
     * @param rawJSON object holding the location, department and role arrays
     * @return A user object from API post
     */
    public SevenResponseObject<SevenUser> saveLDR(JSONObject rawJSON) {

        // If anything below fails, this empty response is what the caller gets back.
        SevenResponseObject response = new SevenResponseObject();

        // This line sits outside the try, so a null rawJSON throws NullPointerException to the
        // caller instead of being logged.
        Log.d("SevenUser", rawJSON.toString());

        try {

            // Build request params
            HashMap<String, Object> params = new HashMap<>();

            // All three arrays must be present in rawJSON. If any is missing, getJSONArray throws
            // before the request is made, and the empty response is returned.
            params.put("location", rawJSON.getJSONArray("location"));
            params.put("department", rawJSON.getJSONArray("department"));
            params.put("role", rawJSON.getJSONArray("role"));

            // Uses this user's current id. A user that has not been saved yet would give the path
            // "/users/null".
            String path = "/users/" + id;
            String endpoint = ZaldaRixAPI.getInstance().buildURL(path, true);

            response = ZaldaRixAPI.getInstance().load(endpoint, "PUT", params);
            JSONObject rawResponse = response.getRawResponseObject();

            // Extract user data from response
            SevenUser loadedObject = null;

            // Reply parsing has its own try, so a malformed reply still returns the server's
            // response, just with no loaded user.
            try {

                JSONObject rawUser = rawResponse.getJSONObject("data");

                loadedObject = SevenUser.fromJSONObject(rawUser.getJSONObject("user"));
                // Unlike retrieve, the arrays go through fromJSONArray with no empty-list
                // fallback. A missing array raises JSONException after loadedObject was assigned,
                // which leaves a user without that list. That user is still set on the response
                // below.
                loadedObject.setLocations(SevenLocation.fromJSONArray(rawUser.getJSONArray("location")));
                loadedObject.setDepartments(SevenDepartment.fromJSONArray(rawUser.getJSONArray("department")));
                loadedObject.setRoles(SevenRole.fromJSONArray(rawUser.getJSONArray("role")));

            } catch (JSONException e) {
                Log.e(TAG, "Failed to parse user object: " + e.getMessage());
            }

            // This is null when "data" or "user" could not be read, because fromJSONObject never
            // ran in that case.
            response.setLoadedObject(loadedObject);

        } catch (Exception e) {
            Log.e(TAG, "Failed to save user LDR: " + e.getMessage());
        }

        return response;
    }

    /**
     * Save user
     *
     * @return an API response that wraps a user object, success status and error messages
     */
    public SevenResponseObject<SevenUser> save() {

        // Creates or updates this user together with its roles, departments, locations and, for
        // privileged users, its permission. The server's reply is parsed into a new SevenUser set
        // as the loaded object, and this instance is not updated.
        SevenResponseObject response = new SevenResponseObject();

        boolean isNewUser = (id == null);

        try {

            // Prepare request params
            HashMap<String, Object> params = new HashMap<>();
            // What toJSONObject includes depends on the signed-in user, so the same user saved
            // from different accounts can send different fields.
            params.put("user", toJSONObject());

            JSONArray roles = new JSONArray();
            JSONArray departments = new JSONArray();
            JSONArray locations = new JSONArray();

            // Loop roles, and get JSON object
            for (SevenRole role : this.roles) {
                roles.put(role.toUserRoleJSONObject());
            }

            // Loop departments, and get JSON object
            for (SevenDepartment department : this.departments) {

                JSONObject deptObject = new JSONObject();
                deptObject.put("id", department.getId());
                // Each department is sent with its location id under "group_id", and only id,
                // group_id and appear_on_schedule are included.
                deptObject.put("group_id", department.getLocationId());
                deptObject.put("appear_on_schedule", department.appearOnSchedule());
                departments.put(deptObject);
            }

            // Loop locations, and get JSON object
            for (SevenLocation location : this.locations) {

                // Locations are sent as bare ids. No other location field reaches the server from
                // here.
                JSONObject locObject = new JSONObject();
                locObject.put("id", location.getId());
                locations.put(locObject);
            }

            params.put("role", roles);
            params.put("department", departments);
            params.put("location", locations);

            // Add permissions for privileged users only
            if (isPrivileged() && this.permission != null) {
                params.put("permission", this.permission.toJSONObject());
            }

            // For example, a new user with id null posts to "/users", while a user with id 42 is
            // sent with PUT to "/users/42".
            String path = (isNewUser) ? "/users" : "/users/" + id;
            String endpoint = ZaldaRixAPI.getInstance().buildURL(path, true);
            String httpMethod = (isNewUser) ? "POST" : "PUT";

            response = ZaldaRixAPI.getInstance().load(endpoint, httpMethod, params);
            JSONObject rawResponse = response.getRawResponseObject();

            // Extract user data from response
            SevenUser loadedObject = null;

            try {

                JSONObject rawUser = rawResponse.getJSONObject("data").getJSONObject("user");
                JSONArray rawLocations = rawResponse.getJSONObject("data").getJSONArray("location");
                JSONArray rawDepartments = rawResponse.getJSONObject("data").getJSONArray("department");
                JSONArray rawRoles = rawResponse.getJSONObject("data").getJSONArray("role");
                // All five parts of the reply are read before any parsing. If "permission" or any
                // of the arrays is missing, loadedObject stays null, even though retrieve would
                // tolerate a missing permission.
                JSONObject rawPermission = rawResponse.getJSONObject("data").getJSONObject("permission");

                // Deserialize user object
                loadedObject = SevenUser.fromJSONObject(rawUser);

                // Parse user LDR
                loadedObject.setLocations(SevenLocation.fromJSONArray(rawLocations));
                loadedObject.setDepartments(SevenDepartment.fromJSONArray(rawDepartments));
                loadedObject.setRoles(SevenRole.fromJSONArray(rawRoles));
                loadedObject.setPermission(SevenPermission.fromJSONObject(rawPermission));

            } catch (JSONException e) {
                Log.e(TAG, "Failed to extract user: " + e.getMessage());
            }

            // The response goes back with a null loaded object whenever the reply could not be
            // fully extracted.
            response.setLoadedObject(loadedObject);

        } catch (Exception e) {
            Log.e(TAG, "Failed to save user: " + e.getMessage());
        }

        return response;
    }

    /**
     * Save user's profile image
     *
     * @param imageURL the photo value sent to the API
     * @return a response wrapping a user with its id and new profile image URL
     */
    public SevenResponseObject<SevenUser> saveProfileImage(String imageURL) {

        // Posts this user's id and the given photo value to the photo endpoint.
        SevenResponseObject response = new SevenResponseObject();

        try {

            HashMap<String, Object> params = new HashMap<>();
            params.put("id", id);
            params.put("photo", imageURL);

            String endpoint = ZaldaRixAPI.getInstance().buildURL("/users/photo", true);
            response = ZaldaRixAPI.getInstance().load(endpoint, "POST", params);

            // Parse user with profile image URL
            SevenUser user = new SevenUser();
            // The loaded object is a fresh SevenUser holding only the returned id and photo. Every
            // other field keeps its constructor default, so it must not be saved in place of this
            // user.
            JSONObject rawResponse = response.getRawResponseObject().getJSONObject("data");
            JSONObject rawUser = rawResponse.getJSONObject("user");
            user.setId(rawUser.getInt("id"));
            user.setProfileImageURL(rawUser.getString("photo"));

            response.setLoadedObject(user);

        } catch (Exception e) {
            Log.e(TAG, "Failed to upload picture: " + e.getMessage());
        }

        return response;
    }

    /**
     * Deactivate user
     *
     * @return a response that indicates that success/failure of request.
     */
    public SevenResponseObject<SevenUser> deactivate() {

        // Sends a DELETE for this user's id. The response carries only the server's status, with
        // no loaded object, and this instance's active flag is left unchanged.
        SevenResponseObject response = new SevenResponseObject();

        try {

            String path = "/users/" + id;
            String endpoint = ZaldaRixAPI.getInstance().buildURL(path, true);
            response = ZaldaRixAPI.getInstance().load(endpoint, "DELETE", null);

        } catch (Exception e) {
            Log.e(TAG, "Failed to deactivate user: " + e.getMessage());
        }

        return response;
    }

    /**
     * Builds an unsaved placeholder with id -1 and the name "Open" "Shift". Other fields keep
     * their constructor defaults, so getters that unbox null fields, such as getPushEnabled, throw
     * on it.
     */
    public static SevenUser createOpenShiftUser() {
        final SevenUser openShiftUser = new SevenUser();
        openShiftUser.setId(OPEN_SHIFT_USER_ID);
        openShiftUser.setFirstName("Open");
        openShiftUser.setLastName("Shift");

        return openShiftUser;
    }

    public static SevenUser createAccountWideOpenShiftUser() {
        final SevenUser openShiftUser = new SevenUser();
        openShiftUser.setId(OPEN_SHIFT_ACCOUNT_WIDE_USER_ID);
        openShiftUser.setFirstName("Open Shift");
        // The last name includes its own leading space and dash. Joining the first and last names
        // directly gives "Open Shift - All Locations".
        openShiftUser.setLastName(" - All Locations");
        return openShiftUser;
    }

    /**
     * Returns true as soon as any assigned location reports a sales or labour integration. With an
     * empty location list, as on a placeholder or a freshly built user, it returns false.
     */
    public boolean hasSalesOrLaborIntegration() {

        for(final SevenLocation location : locations) {
            if(location.hasSalesOrLaborIntegration()) {
                return true;
            }
        }

        return false;
    }

}
