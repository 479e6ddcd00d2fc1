/*
 * Converts between the current API models and the legacy Seven* models. convertToUser copies a
 * SevenUser into a User field by field, parsing numbers, enums and dates along the way. The
 * reverse direction, used by convertToLegacyShift and convertToLegacyUser, serializes the new
 * model with the shared gson instance and passes the resulting JSONObject to the legacy
 * fromJSONObject factory, so both sides must agree on JSON keys and value formats.
 * convertToLegacyShiftPool builds a SevenShiftPool directly and reuses those two JSON conversions
 * for its nested shift and users.
 */
package com.zaldarix.android.api.utils

import com.google.gson.GsonBuilder
import com.zaldarix.android.api.enums.AuthMethods
import com.zaldarix.android.api.enums.OpenShiftOfferType
import com.zaldarix.android.api.enums.ShiftStatus
import com.zaldarix.android.api.enums.SkillLevel
import com.zaldarix.android.api.enums.UserType
import com.zaldarix.android.api.enums.WageType
import com.zaldarix.android.api.models.SevenShift
import com.zaldarix.android.api.models.SevenShiftPool
import com.zaldarix.android.api.models.SevenUser
import com.zaldarix.android.api.models.Shift
import com.zaldarix.android.api.models.ShiftPoolContainer
import com.zaldarix.android.api.models.TimeOffCategoryKey
import com.zaldarix.android.api.models.User
import org.json.JSONObject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime

internal object LegacyModelUtil {

    /**
     * One Gson, built once and shared by every call, whose registered converters fix how date/time
     * values and the listed enums are written, so the JSON that the legacy fromJSONObject
     * factories read carries those converters' formats. setDateFormat only governs java.util.Date
     * values; the threeten types use their registered converters.
     */
    private val gson =
        GsonBuilder()
            .registerTypeAdapter(
                LocalDateTime::class.java,
                LocalDateTimeConverter()
            )
            .registerTypeAdapter(
                LocalDate::class.java,
                LocalDateConverter()
            )
            .registerTypeAdapter(
                ZonedDateTime::class.java,
                ZonedDateTimeConverter()
            )
            .registerTypeAdapter(ShiftStatus::class.java, ShiftStatusConverter())
            .registerTypeAdapter(OpenShiftOfferType::class.java, OpenShiftOfferTypeConverter())
            .registerTypeAdapter(SkillLevel::class.java, SkillLevelConverter())
            .registerTypeAdapter(UserType::class.java, UserTypeConverter())
            .registerTypeAdapter(WageType::class.java, WageTypeConverter())
            .registerTypeAdapter(AuthMethods::class.java, AuthMethodConverter())
            .registerTypeAdapter(TimeOffCategoryKey::class.java, TimeOffCategoryKeyConverter())
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create()

    /**
     * Field names don't map one to one: homePhone becomes phone, the mobileMe* flags become smsMe*
     * flags, and the wall-post flags become the messaging flags. Skill level and user type are
     * read as ints and wage type as a string before their enum lookups, and the date and invite
     * values are parsed by DateTimeHelper.
     */
    fun convertToUser(sevenUser: SevenUser) = User(
        id = sevenUser.id.toInt(),
        employeeId = sevenUser.employeeId,
        companyId = sevenUser.companyId.toInt(),
        skillLevel = SkillLevel.fromApiValue(sevenUser.skillLevel.asInt),
        maxWeeklyHours = sevenUser.maxWeeklyHours,
        hourlyWage = sevenUser.hourlyWage.toDouble(),
        userType = UserType.fromApiValue(sevenUser.userType.asInt),
        firstName = sevenUser.firstName,
        lastName = sevenUser.lastName,
        phone = sevenUser.homePhone,
        mobilePhone = sevenUser.mobilePhone,
        email = sevenUser.email,
        profileImageUrl = sevenUser.profileImageURL,
        notes = sevenUser.notes,
        hireDate = DateTimeHelper.parseLocalDate(sevenUser.hireDate),
        birthday = DateTimeHelper.parseLocalDate(sevenUser.birthDate),
        lastLogin = DateTimeHelper.parseZonedDateTime(sevenUser.lastLogin),
        wageType = WageType.fromApiValue(sevenUser.wageType.asString),
        address = sevenUser.address,
        city = sevenUser.city,
        provState = sevenUser.provState,
        postalZip = sevenUser.postalZip,
        appearAsEmployee = sevenUser.appearAsEmployee,
        smsMeSchedules = sevenUser.smsMeSchedules,
        smsMeShiftPool = sevenUser.smsMeShiftPool,
        smsMeTimeOffRequests = sevenUser.smsMeTimeOffRequests,
        smsMeGlobalMessages = sevenUser.smsMeGlobalMessages,
        emailMeSchedules = sevenUser.emailMeSchedules,
        emailMeShiftPool = sevenUser.emailMeShiftPool,
        emailMeTimeOff = sevenUser.emailMeTimeOff,
        emailMeAvailabilityChanges = sevenUser.emailMeAvailabilityChanges,
        smsMeShiftPoolRequests = sevenUser.mobileMeShiftPoolRequests,
        emailMeShiftPoolRequests = sevenUser.emailMeShiftPoolRequests,
        emailMeMessaging = sevenUser.emailMeNewWallPosts,
        emailMeLogbookPosts = sevenUser.emailMeLogbookPosts,
        pushEnabled = sevenUser.pushEnabled,
        smsMeMessaging = sevenUser.mobileMeWallPosts,
        smsMeLogbookPosts = sevenUser.mobileMeLogbookPosts,
        notifyOvertimeRisk = sevenUser.notifyOvertimeRisk,
        notifyOvertimeActual = sevenUser.notifyOvertimeActual,
        inviteSent = DateTimeHelper.parseLocalDateTime(sevenUser.invited),
        inviteAccepted = DateTimeHelper.parseLocalDateTime(sevenUser.inviteAccepted),
        inviteExpiry = DateTimeHelper.parseLocalDateTime(sevenUser.inviteExpiry),
        referralCode = sevenUser.referralCode,
        active = sevenUser.active,
        identityId = sevenUser.identityId
    )

    fun convertToLegacyShiftPool(shiftPoolContainer: ShiftPoolContainer): SevenShiftPool {
        val shiftPool = shiftPoolContainer.shiftPool

        return SevenShiftPool().apply {
            id = shiftPool.id
            shiftId = shiftPool.shiftId
            initiatingUserId = shiftPool.initiatingUserId
            takingUserId = shiftPool.takingUserId
            // The legacy model stores the offer type as its API int, not as the enum.
            offerType = shiftPool.offerType.apiIntValue
            offerId = shiftPool.offerId
            comments = shiftPool.comments
            isDeleted = shiftPool.isDeleted
            takingShiftId = shiftPool.takingShiftId
            locationId = shiftPool.locationId

            // Nested objects are converted only when present, so a null in the container leaves
            // the legacy field at whatever default SevenShiftPool gives it.
            shiftPoolContainer.shift?.let {
                shift = convertToLegacyShift(it)
            }

            shiftPoolContainer.initiatingUser?.let {
                initiatingUser = convertToLegacyUser(it)
            }

            shiftPoolContainer.takingUser?.let {
                takingUser = convertToLegacyUser(it)
            }

            // Each bid becomes a map entry from the bid's own id to a stub SevenUser carrying only
            // id, names and profile image, with other user fields left at their defaults.
            // associate keeps the last entry when two bids share an id, so duplicates collapse to
            // one.
            shiftPoolContainer.shiftBids?.let { shiftBids ->
                val shiftBidMap = shiftBids.associate { shiftBid ->
                    shiftBid.shiftPoolBid.id to SevenUser().apply {
                        id = shiftBid.userId
                        firstName = shiftBid.firstName
                        lastName = shiftBid.lastName
                        profileImageURL = shiftBid.profileImageUrl
                    }
                }

                this.shiftBids = HashMap(shiftBidMap)
            }
        }
    }

    fun convertToLegacyShift(shift: Shift): SevenShift {
        // The legacy model expects a last_published value, so a zero timestamp stands in for null.
        val unsafeJsonConvertedSevenShift = JSONObject(gson.toJson(shift))
        // Gson omits null fields by default (serializeNulls isn't set), so without this put the
        // key would be missing from the object entirely.
        if (shift.lastPublished == null) {
            unsafeJsonConvertedSevenShift.put("last_published","0000-00-00 00:00:00")
        }

        return SevenShift.fromJSONObject(unsafeJsonConvertedSevenShift)
    }

    fun convertToLegacyUser(user: User): SevenUser {
        // This is the same JSON round trip as convertToLegacyShift, but with no placeholder, so
        // null fields are simply absent from the object fromJSONObject receives.
        return SevenUser.fromJSONObject(JSONObject(gson.toJson(user)))
    }

}
