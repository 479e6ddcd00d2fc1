/*
 * Wraps a Session so the signed-in user's profile, notification flags, company data and location,
 * department and role lists can be read and changed through the Seven* model types, and saved to
 * the API. Simple properties read and write session.user directly. A setter changes nothing on the
 * server until saveProfile, saveNotificationSettings or saveLdrAssignments builds a request body
 * from the current values. Structured values go through JSON: Gson serializes the session objects,
 * org.json parses the text, and the Seven* fromJSON factories build the results. The list setters
 * run the same path in reverse. Getters rebuild their results from fresh JSON on every call, so
 * editing a returned object leaves the session unchanged unless it is assigned back through a
 * setter.
 */
package com.zaldarix.android.api.models

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zaldarix.android.api.ZaldaRixAPI
import com.zaldarix.android.api.enums.AccountStatus
import com.zaldarix.android.api.enums.IntegrationType
import com.zaldarix.android.api.enums.SevenUserType
import com.zaldarix.android.api.enums.SkillLevel
import com.zaldarix.android.api.enums.UserType
import com.zaldarix.android.api.utils.AccountStatusConverter
import com.zaldarix.android.api.utils.DayOfWeekConverter
import com.zaldarix.android.api.utils.IntegrationTypeConverter
import com.zaldarix.android.api.utils.LegacyModelUtil
import com.zaldarix.android.api.utils.LocalDateConverter
import com.zaldarix.android.api.utils.LocalTimeConverter
import com.zaldarix.android.api.utils.SkillLevelConverter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * The session is kept by reference and every property reads it live, so two instances built on the
 * same session see each other's changes.
 */
class AuthorizedUser(private val session: Session) {
    /**
     * Every JSON conversion in this class uses this one instance. Fields of the threeten time
     * types and of the three registered enums are therefore written and read by the same
     * converters in both directions, on the getter path and in the list setters.
     */
    private val gson: Gson = GsonBuilder()
            .registerTypeAdapter(LocalTime::class.java, LocalTimeConverter())
            .registerTypeAdapter(LocalDate::class.java, LocalDateConverter())
            .registerTypeAdapter(DayOfWeek::class.java, DayOfWeekConverter())
            .registerTypeAdapter(AccountStatus::class.java, AccountStatusConverter())
            .registerTypeAdapter(SkillLevel::class.java, SkillLevelConverter())
            .registerTypeAdapter(IntegrationType::class.java, IntegrationTypeConverter()).create()

    /**
     * Read-only, and used to build the /users/ URL of every save call below.
     */
    val id: Int
        get() = session.user.id

    var firstName: String
        get() = session.user.firstName
        set(value) {
            session.user.firstName = value
        }

    var lastName: String
        get() = session.user.lastName
        set(value) {
            session.user.lastName = value
        }

    var email: String
        get() = session.user.email
        set(value) {
            session.user.email = value
        }

    var mobilePhone: String
        get() = session.user.mobilePhone
        set(value) {
            session.user.mobilePhone = value
        }

    var profileImageURL: String
        get() = session.user.profileImageUrl
        set(value) {
            session.user.profileImageUrl = value
        }

    /**
     * Converts by API value rather than by enum constant, so this relies on UserType and
     * SevenUserType sharing the same api values.
     */
    val userType: SevenUserType
        get() = SevenUserType.fromApiValue(session.user.userType.apiValue)

    val referralCode: String
        get() = session.user.referralCode

    /**
     * An exact match only: a manager or assistant manager is neither an employee nor an employer
     * here.
     */
    val isEmployee: Boolean
        get() = session.user.userType == UserType.EMPLOYEE

    val isEmployer: Boolean
        get() = session.user.userType == UserType.EMPLOYER

    /**
     * Employer, manager and assistant manager give true; employee and every other type give false.
     */
    val isPrivileged: Boolean
        get() = when (session.user.userType) {
            UserType.EMPLOYER, UserType.MANAGER, UserType.ASSISTANT_MANAGER -> true
            else -> false
        }

    /**
     * A separate stored flag, not derived from userType, so an employer can have it set to true.
     */
    fun appearAsEmployee(): Boolean = session.user.appearAsEmployee

    var pushEnabled: Boolean
        get() = session.user.pushEnabled
        set(value) {
            session.user.pushEnabled = value
        }

    var isSmsMeSchedules: Boolean
        get() = session.user.smsMeSchedules
        set(smsMeSchedules) {
            session.user.smsMeSchedules = smsMeSchedules
        }

    var isSmsMeShiftPool: Boolean
        get() = session.user.smsMeShiftPool
        set(value) {
            session.user.smsMeShiftPool = value
        }

    var smsMeTimeOffRequests: Boolean
        get() = session.user.smsMeTimeOffRequests
        set(smsMeTimeOffRequests) {
            session.user.smsMeTimeOffRequests = smsMeTimeOffRequests
        }

    var isSmsMeGlobalMessages: Boolean
        get() = session.user.smsMeGlobalMessages
        set(smsMeGlobalMessages) {
            session.user.smsMeGlobalMessages = smsMeGlobalMessages
        }

    var isEmailMeSchedules: Boolean
        get() = session.user.emailMeSchedules
        set(value) {
            session.user.emailMeSchedules = value
        }

    var isEmailMeShiftPool: Boolean
        get() = session.user.emailMeShiftPool
        set(value) {
            session.user.emailMeShiftPool = value
        }

    var isEmailMeTimeOff: Boolean
        get() = session.user.emailMeTimeOff
        set(value) {
            session.user.emailMeTimeOff = value
        }

    var isEmailMeAvailabilityChanges: Boolean
        get() = session.user.emailMeAvailabilityChanges
        set(value) {
            session.user.emailMeAvailabilityChanges = value
        }

    /**
     * Backed by smsMeShiftPoolRequests and sent as "sms_me_shiftpool_requests", despite the
     * "mobile" in its name.
     */
    var isMobileMeShiftPoolRequests: Boolean
        get() = session.user.smsMeShiftPoolRequests
        set(value) {
            session.user.smsMeShiftPoolRequests = value
        }

    var isEmailMeShiftPoolRequests: Boolean
        get() = session.user.emailMeShiftPoolRequests
        set(value) {
            session.user.emailMeShiftPoolRequests = value
        }

    /**
     * Backed by emailMeMessaging, and sent by saveNotificationSettings under the key
     * "email_me_new_wall_posts".
     */
    var isEmailMeNewWallPosts: Boolean
        get() = session.user.emailMeMessaging
        set(value) {
            session.user.emailMeMessaging = value
        }

    /**
     * Backed by smsMeMessaging, and sent under the key "mobile_me_wall_posts".
     */
    var mobileMeWallPosts: Boolean
        get() = session.user.smsMeMessaging
        set(value) {
            session.user.smsMeMessaging = value
        }

    var emailMeLogbookPosts: Boolean
        get() = session.user.emailMeLogbookPosts
        set(value) {
            session.user.emailMeLogbookPosts = value
        }

    var mobileMeLogbookPosts: Boolean
        get() = session.user.smsMeLogbookPosts
        set(value) {
            session.user.smsMeLogbookPosts = value
        }

    var emailMeLatePunchIn: Boolean
        get() = session.user.emailMeLatePunchIn
        set(value) {
            session.user.emailMeLatePunchIn = value
        }

    var mobileMeLatePunchIn: Boolean
        get() = session.user.smsMeLatePunchIn
        set(value) {
            session.user.smsMeLatePunchIn = value
        }

    var notifyOvertimeRisk: Boolean
        get() = session.user.notifyOvertimeRisk
        set(value) {
            session.user.notifyOvertimeRisk = value
        }

    var notifyOvertimeActual: Boolean
        get() = session.user.notifyOvertimeActual
        set(value) {
            session.user.notifyOvertimeActual = value
        }

    /**
     * Builds the company from four separate session parts on each call.
     */
    val company: SevenCompany
        get() {
            val company = SevenCompany.fromJSONObject(JSONObject(gson.toJson(session.company)))
            // Plan, features and addons are assigned after parsing, so they replace whatever
            // fromJSONObject set on those fields from the company JSON.
            company.plan = SevenPlan.fromJSONObject(JSONObject(gson.toJson(session.plan)))
            company.features = SevenFeatures.fromJSONArray(JSONArray(gson.toJson(session.features)))
            company.addons = SevenAddons.fromJSONObject(JSONObject(gson.toJson(session.addons)))
            return company
        }

    val permission: SevenPermission
        get() = SevenPermission.fromJSONObject(JSONObject(gson.toJson(session.permission)))

    /**
     * The getter attaches integrations to their locations by id. For example, with locations 1 and
     * 2 and integrations whose locationIds are 2, 2 and 5, location 2 receives two integrations,
     * location 1 receives none and the one for 5 is dropped.
     */
    var locations: ArrayList<SevenLocation>
        get() {
            val locations = SevenLocation.fromJSONArray(JSONArray(gson.toJson(session.locations)))
            val integrations = SevenIntegration.fromJSONArray(JSONArray(gson.toJson(session.integrations)))
            // An integration that belongs to none of the locations is skipped.
            for (integration in integrations) {
                // firstOrNull returns null when an integration's locationId matches no location,
                // so an orphan integration is skipped rather than making the whole getter fail.
                val location = locations.firstOrNull { it.id == integration.locationId } ?: continue
                location.integrations.add(integration)
            }
            return locations
        }
        set(locations) {
            // Clearing first makes the setter a full replacement rather than an append. An empty
            // list leaves the session with no locations.
            session.locations.clear()
            for (sevenLocation in locations) {
                // Each SevenLocation is turned into its JSON form and read back by Gson as a
                // Location, so only fields that both toJSONObject and Location share survive the
                // trip.
                val location = gson.fromJson<com.zaldarix.android.api.models.Location>(sevenLocation.toJSONObject().toString(), com.zaldarix.android.api.models.Location::class.java)
                session.locations.add(location)
            }
        }

    var departments: ArrayList<SevenDepartment>
        get() {
            val departments = SevenDepartment.fromJSONArray(JSONArray(gson.toJson(session.departments)))
            return departments
        }
        set(departments) {
            // Same replace-then-rebuild pattern as locations, with no integrations to attach.
            session.departments.clear()
            for (sevenDepartment in departments) {
                val department = gson.fromJson<com.zaldarix.android.api.models.Department>(sevenDepartment.toJSONObject().toString(), com.zaldarix.android.api.models.Department::class.java)
                session.departments.add(department)
            }
        }

    var roles: ArrayList<SevenRole>
        get() {
            val roles = SevenRole.fromJSONArray(JSONArray(gson.toJson(session.roles)))
            return roles
        }
        set(roles) {
            // Same replace-then-rebuild pattern; roles are converted one by one through
            // toJSONObject and Gson.
            session.roles.clear()
            for (sevenRole in roles) {
                val role = gson.fromJson<com.zaldarix.android.api.models.Role>(sevenRole.toJSONObject().toString(), com.zaldarix.android.api.models.Role::class.java)
                session.roles.add(role)
            }
        }

    /**
     * Reads the missingPunchAlertsEnabled setting from the time-clocking settings; no separate
     * late-punch setting is consulted.
     */
    val isFeatureLatePunchAlertsEnabled: Boolean
        get() = session.companySettings.timeClockingSettings.missingPunchAlertsEnabled

    /**
     * Returns false when the session has no integrations at all.
     */
    fun hasLaborIntegration(): Boolean = session.integrations.any { it.type == IntegrationType.LABOR }

    fun hasSalesOrLaborIntegration(): Boolean = session.integrations.any { it.type == IntegrationType.LABOR || it.type == IntegrationType.SALES }

    val locationsWithIntegrations: ArrayList<SevenLocation>
        get() {
            // Keeps only locations that own at least one integration; a location with none is
            // dropped, and an integration pointing at an unknown location is ignored here, as in
            // the locations getter.
            val locationsWithIntegrations = session.locations.filter { location ->
                session.integrations.any { it.locationId == location.id }
            }
            // Only the filtered locations are converted, so the returned list is a subset of what
            // the locations getter gives.
            val sevenLocations = SevenLocation.fromJSONArray(JSONArray(gson.toJson(locationsWithIntegrations)))
            for (sevenLocation in sevenLocations) {
                // Integrations are matched again for each kept location. With integrations at
                // locationIds 3, 3 and 7 and locations 3 and 4, only location 3 is kept, and it
                // carries both integrations for 3.
                val integrations = session.integrations.filter { it.locationId == sevenLocation.id }
                val sevenIntegrations = SevenIntegration.fromJSONArray(JSONArray(gson.toJson(integrations)))
                sevenLocation.integrations.addAll(sevenIntegrations)
            }
            return sevenLocations
        }

    /**
     * Sends only first name, last name, email and mobile phone, taken from the session at call
     * time, so set the properties before calling this.
     */
    fun saveProfile(): SevenResponseObject<Nothing> {
        val hash = hashMapOf<String, Any>(
                "user" to JSONObject(hashMapOf(
                "firstname" to session.user.firstName,
                "lastname" to session.user.lastName,
                "email" to session.user.email,
                "mobile_phone" to session.user.mobilePhone
        )))

        // A PUT to /users/{id}, the same endpoint used by saveNotificationSettings and
        // saveLdrAssignments, each with a different body.
        return ZaldaRixAPI.getInstance().load(ZaldaRixAPI.getInstance().buildURL("/users/" + id, true), "PUT", hash)
    }

    /**
     * Sends every notification flag in one body, so the server gets the current session value for
     * each one, not only the flags that changed.
     */
    fun saveNotificationSettings(): SevenResponseObject<Nothing> {
        val hash = hashMapOf<String, Any>(
                "user" to JSONObject(hashMapOf(
                "sms_me_schedules" to isSmsMeSchedules as Any,
                "sms_me_shiftpool" to isSmsMeShiftPool,
                "sms_me_timeoff_requests" to smsMeTimeOffRequests,
                "sms_me_global_messages" to isSmsMeGlobalMessages,

                "email_me_schedules" to isEmailMeSchedules,
                "email_me_shiftpool" to isEmailMeShiftPool,
                "email_me_timeoff_requests" to isEmailMeTimeOff,
                "email_me_availability_changes" to isEmailMeAvailabilityChanges,

                "sms_me_shiftpool_requests" to isMobileMeShiftPoolRequests,
                "email_me_shiftpool_requests" to isEmailMeShiftPoolRequests,

                "email_me_new_wall_posts" to isEmailMeNewWallPosts,
                "email_me_logbook_posts" to emailMeLogbookPosts,
                "mobile_me_wall_posts" to mobileMeWallPosts,
                "mobile_me_logbook_posts" to mobileMeLogbookPosts,

                "email_me_late_punch_in" to emailMeLatePunchIn,
                "sms_me_late_punch_in" to mobileMeLatePunchIn,

                "notify_ot_risk" to notifyOvertimeRisk,
                "notify_ot_actual" to notifyOvertimeActual
        )))

        return ZaldaRixAPI.getInstance().load(ZaldaRixAPI.getInstance().buildURL("/users/" + id, true), "PUT", hash)
    }

    /**
     * Posts the user id and the base64 image data to /users/photo. The session's profileImageUrl
     * is not updated here.
     */
    fun saveProfileImage(base64ProfileImage: String): SevenResponseObject<String> {
        val hash = hashMapOf<String, Any>("id" to id, "photo" to base64ProfileImage)

        val response = ZaldaRixAPI.getInstance().load<String>(ZaldaRixAPI.getInstance().buildURL("/users/photo", true), "POST", hash)
        try {
            // On success, loadedObject is set to the photo value at data.user.photo in the raw
            // response. If that path is missing, the JSONException is only logged and the response
            // comes back without loadedObject set.
            response.loadedObject = response.rawResponseObject.getJSONObject("data").getJSONObject("user").getString("photo")
        } catch (e: JSONException) {
            Log.e("AuthorizedUser", "Failed to save profile image: " + e.message)
        }

        return response
    }

    /**
     * Sends just the ids of the current locations, departments and roles, each read through its
     * getter.
     */
    fun saveLdrAssignments(): SevenResponseObject<SevenUser> {
        val rawLocations = ArrayList<JSONObject?>()
        val rawDepartments = ArrayList<JSONObject?>()
        val rawRoles = ArrayList<JSONObject?>()

        // Each getter call rebuilds its list from JSON, so the locations, departments and roles
        // are each converted once here.
        for (location in locations)
            // The body carries only an id per entry, converted with toInt(); all other location
            // fields are left out.
            rawLocations.add(JSONObject().put("id", location.id.toInt()))
        for (department in departments)
            rawDepartments.add(JSONObject().put("id", department.id.toInt()))
        for (role in roles)
            rawRoles.add(JSONObject().put("id", role.id.toInt()))

        // The keys are singular ("location", "department", "role"), and each maps to an array of
        // id objects, which is empty when the list is empty.
        val hash = hashMapOf<String, Any?>(
                "location" to JSONArray(rawLocations),
                "department" to JSONArray(rawDepartments),
                "role" to JSONArray(rawRoles)
        )

        return ZaldaRixAPI
                .getInstance()
                .load(ZaldaRixAPI.getInstance().buildURL("/users/" + id, true), "PUT", hash)
    }

    fun changePassword(currentPassword: String, newPassword: String): SevenResponseObject<SevenUser> {
        // A default response object that is returned unchanged if the request throws.
        var response = SevenResponseObject<SevenUser>()
        try {
            val args = hashMapOf<String, Any>(
                    "id" to id,
                    "current_password" to currentPassword,
                    "new_password" to newPassword)

            // A POST to /users/change_password carrying the user id and both passwords. Any
            // exception from building or sending the request is caught below.
            response = ZaldaRixAPI.getInstance().load(ZaldaRixAPI.getInstance().buildURL("/users/change_password", true), "POST", args)
        } catch (e: Exception) {
            // The error is only logged, so the caller gets the empty response from above instead
            // of an exception and must tell the two cases apart through the response.
            Log.e("AuthorizedUser", "Failed to change password: " + e.message)
        }

        return response
    }

    /**
     * Copies only id, names, image URL and user type. Every other field keeps the default that
     * SevenUser() gives it.
     */
    fun asMinimalSevenUser(): SevenUser {
        val convertedUser = SevenUser()

        convertedUser.id = id
        convertedUser.setFirstName(firstName)
        convertedUser.setLastName(lastName)
        convertedUser.setProfileImageURL(profileImageURL)
        convertedUser.userType = userType

        return convertedUser
    }

    /**
     * Read straight from the session company, without the JSON conversion the company getter uses.
     */
    fun hasDemo(): Boolean = session.company.hasDemo

    fun asAuthSevenUser(): SevenUser {
        // The legacy converter supplies the base user fields, and the lines after it overwrite the
        // lists, company and permission with the getter results.
        val newUser = LegacyModelUtil.convertToLegacyUser(session.user)

        // Because this goes through the locations getter, each location already carries its
        // matched integrations.
        newUser.setLocations(locations)
        newUser.setDepartments(departments)
        newUser.setRoles(roles)
        newUser.setCompany(company)
        newUser.setPermission(permission)
        // The time-clock login status comes from the company's employeeCanSignIn setting, not from
        // any per-user field.
        newUser.setSevenPunchesLoginStatus(session.companySettings.timeClockingSettings.employeeCanSignIn)
        return newUser
    }

    companion object {
        /**
         * Builds a placeholder session holding only the given user and company ids; names and
         * other strings are empty, flags false, the account status is TRIAL and all lists are
         * empty.
         */
        fun createTempAuthorizedUser(userId: Int, companyId: Int): AuthorizedUser {
            val user = User(id = userId)
            val company = Company(id = companyId, status = AccountStatus.TRIAL)

            // The arguments are positional, so their order must match Session's constructor: user,
            // company, permission, locations, roles, departments, addons, integrations, plan,
            // features and settings. Roles come before departments here.
            val session = Session(user, company, Permission(), ArrayList<Location>(), ArrayList<Role>(), ArrayList<Department>(), Addons(), ArrayList<Integration>(), Plan(), ArrayList<Feature>(), CompanySettings())

            return AuthorizedUser(session)
        }
    }
}
