/*
 * Holds three Gson instances that are configured separately, each assembled once by chaining type
 * adapters onto a GsonBuilder. apiV1 has the broadest set: UUIDs, ThreeTen date and time types,
 * the primitive boolean, many enums and several model classes. apiV2 has a smaller set that
 * overlaps with it, plus task, shift-trade and recurrence types. fileApi has only the UUID
 * converter. A type with no registration in a given instance falls back to Gson's built-in
 * handling, so the same model class can be read or written differently depending on which instance
 * handles it.
 */
package com.zaldarix.android.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zaldarix.android.api.enums.AccountStatus
import com.zaldarix.android.api.enums.AuthMethods
import com.zaldarix.android.api.enums.AvailabilityStatus
import com.zaldarix.android.api.enums.AvailabilityType
import com.zaldarix.android.api.enums.ChatEventType
import com.zaldarix.android.api.enums.IntegrationType
import com.zaldarix.android.api.enums.NotificationType
import com.zaldarix.android.api.enums.OpenShiftOfferType
import com.zaldarix.android.api.enums.PayrollFrequency
import com.zaldarix.android.api.enums.PunchType
import com.zaldarix.android.api.enums.ResumeRole
import com.zaldarix.android.api.enums.ResumeWorkExperienceDuration
import com.zaldarix.android.api.enums.RosterTalkShiftDateType
import com.zaldarix.android.api.enums.RosterTalkStatus
import com.zaldarix.android.api.enums.ShiftFeedbackRating
import com.zaldarix.android.api.enums.ShiftPoolOfferType
import com.zaldarix.android.api.enums.ShiftPoolV2OfferType
import com.zaldarix.android.api.enums.ShiftStatus
import com.zaldarix.android.api.enums.ShiftTradeEventType
import com.zaldarix.android.api.enums.ShiftTradeStatus
import com.zaldarix.android.api.enums.ShiftTradeWarningType
import com.zaldarix.android.api.enums.SignupEmployeeCount
import com.zaldarix.android.api.enums.SkillLevel
import com.zaldarix.android.api.enums.TaskListRecurrenceIntervalDao
import com.zaldarix.android.api.enums.TimeOffStatus
import com.zaldarix.android.api.enums.UserType
import com.zaldarix.android.api.enums.VersionUpdateActionType
import com.zaldarix.android.api.enums.WageType
import com.zaldarix.android.api.models.Addons
import com.zaldarix.android.api.models.AttachmentDto
import com.zaldarix.android.api.models.Department
import com.zaldarix.android.api.models.LegacyAttachmentDto
import com.zaldarix.android.api.models.Location
import com.zaldarix.android.api.models.Notification
import com.zaldarix.android.api.models.RRuleDao
import com.zaldarix.android.api.models.Role
import com.zaldarix.android.api.models.Shift
import com.zaldarix.android.api.models.Station
import com.zaldarix.android.api.models.TaskCompletionTypeDao
import com.zaldarix.android.api.models.TaskPrimitiveTypeDao
import com.zaldarix.android.api.models.TimeOffCategoryKey
import com.zaldarix.android.api.models.User
import com.zaldarix.android.api.utils.AccountStatusConverter
import com.zaldarix.android.api.utils.AttachmentConverter
import com.zaldarix.android.api.utils.AuthMethodConverter
import com.zaldarix.android.api.utils.AvailabilityStatusConverter
import com.zaldarix.android.api.utils.AvailabilityTypeConverter
import com.zaldarix.android.api.utils.ChatEventTypeConverter
import com.zaldarix.android.api.utils.DayOfWeekConverter
import com.zaldarix.android.api.utils.EmptyAddonsConverter
import com.zaldarix.android.api.utils.EmptyStationConverter
import com.zaldarix.android.api.utils.IntAsBooleanDeserializer
import com.zaldarix.android.api.utils.IntegrationTypeConverter
import com.zaldarix.android.api.utils.Iso8601LocalDateTimeConverter
import com.zaldarix.android.api.utils.LegacyAttachmentConverter
import com.zaldarix.android.api.utils.LocalDateConverter
import com.zaldarix.android.api.utils.LocalDateTimeConverter
import com.zaldarix.android.api.utils.LocalTimeConverter
import com.zaldarix.android.api.utils.NotificationConverter
import com.zaldarix.android.api.utils.NotificationTypeConverter
import com.zaldarix.android.api.utils.NullDepartmentConverter
import com.zaldarix.android.api.utils.NullLocationConverter
import com.zaldarix.android.api.utils.NullRoleConverter
import com.zaldarix.android.api.utils.NullShiftConverter
import com.zaldarix.android.api.utils.NullUserConverter
import com.zaldarix.android.api.utils.OffsetDateTimeConverter
import com.zaldarix.android.api.utils.OpenShiftOfferTypeConverter
import com.zaldarix.android.api.utils.PayrollFrequencyConverter
import com.zaldarix.android.api.utils.PunchTypeConverter
import com.zaldarix.android.api.utils.RRuleDaoConverter
import com.zaldarix.android.api.utils.ResumeRoleConverter
import com.zaldarix.android.api.utils.RosterTalkShiftDateTypeConverter
import com.zaldarix.android.api.utils.RosterTalkStatusConverter
import com.zaldarix.android.api.utils.ShiftFeedbackRatingConverter
import com.zaldarix.android.api.utils.ShiftPoolOfferTypeConverter
import com.zaldarix.android.api.utils.ShiftPoolV2OfferTypeConverter
import com.zaldarix.android.api.utils.ShiftStatusConverter
import com.zaldarix.android.api.utils.ShiftTradeEventTypeConverter
import com.zaldarix.android.api.utils.ShiftTradeStatusConverter
import com.zaldarix.android.api.utils.ShiftTradeWarningTypeConverter
import com.zaldarix.android.api.utils.SignupEmployeeCountConverter
import com.zaldarix.android.api.utils.SkillLevelConverter
import com.zaldarix.android.api.utils.TaskCompletionTypeConverter
import com.zaldarix.android.api.utils.TaskListRecurrenceIntervalConverter
import com.zaldarix.android.api.utils.TaskPrimitiveTypeConverter
import com.zaldarix.android.api.utils.TimeOffCategoryKeyConverter
import com.zaldarix.android.api.utils.TimeOffStatusConverter
import com.zaldarix.android.api.utils.UserTypeConverter
import com.zaldarix.android.api.utils.UuidConverter
import com.zaldarix.android.api.utils.VersionUpdateActionTypeConverter
import com.zaldarix.android.api.utils.WageTypeConverter
import com.zaldarix.android.api.utils.WorkExperienceDurationConverter
import com.zaldarix.android.api.utils.ZonedDateTimeConverter

import java.util.UUID

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZonedDateTime

/**
 * Because this is a Kotlin object, all three instances are built together the first time any of
 * them is read, and the same instances are then reused by every caller. A Gson instance does not
 * change after create(), so one instance can be shared across threads without rebuilding.
 */
object ZaldaRixGson {
    /**
     * registerTypeAdapter matches only the exact declared type, not subclasses, so a field
     * declared as a subclass of Location, User, Shift or another model here bypasses its adapter.
     * The Boolean adapter covers only the primitive class: a non-null Kotlin Boolean field
     * compiles to primitive boolean and goes through IntAsBooleanDeserializer, while a Boolean?
     * field is java.lang.Boolean and gets Gson's default handling. Registering a new enum or model
     * here changes only apiV1; apiV2 and fileApi need their own registration to treat it the same
     * way.
     */
    val apiV1: Gson = GsonBuilder()
        .registerTypeAdapter(UUID::class.java, UuidConverter())
        .registerTypeAdapter(LocalDate::class.java, LocalDateConverter())
        .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeConverter())
        .registerTypeAdapter(LocalTime::class.java, LocalTimeConverter())
        .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeConverter())
        .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeConverter())
        .registerTypeAdapter(DayOfWeek::class.java, DayOfWeekConverter())
        .registerTypeAdapter(Boolean::class.javaPrimitiveType, IntAsBooleanDeserializer())
        .registerTypeAdapter(TimeOffStatus::class.java, TimeOffStatusConverter())
        .registerTypeAdapter(SkillLevel::class.java, SkillLevelConverter())
        .registerTypeAdapter(UserType::class.java, UserTypeConverter())
        .registerTypeAdapter(AccountStatus::class.java, AccountStatusConverter())
        .registerTypeAdapter(WageType::class.java, WageTypeConverter())
        .registerTypeAdapter(IntegrationType::class.java, IntegrationTypeConverter())
        .registerTypeAdapter(ShiftStatus::class.java, ShiftStatusConverter())
        .registerTypeAdapter(Location::class.java, NullLocationConverter())
        .registerTypeAdapter(Department::class.java, NullDepartmentConverter())
        .registerTypeAdapter(Role::class.java, NullRoleConverter())
        .registerTypeAdapter(User::class.java, NullUserConverter())
        .registerTypeAdapter(Shift::class.java, NullShiftConverter())
        .registerTypeAdapter(Station::class.java, EmptyStationConverter())
        .registerTypeAdapter(LegacyAttachmentDto::class.java, LegacyAttachmentConverter())
        .registerTypeAdapter(AttachmentDto::class.java, AttachmentConverter())
        .registerTypeAdapter(ChatEventType::class.java, ChatEventTypeConverter())
        .registerTypeAdapter(ShiftFeedbackRating::class.java, ShiftFeedbackRatingConverter())
        .registerTypeAdapter(ShiftPoolOfferType::class.java, ShiftPoolOfferTypeConverter())
        .registerTypeAdapter(OpenShiftOfferType::class.java, OpenShiftOfferTypeConverter())
        .registerTypeAdapter(AvailabilityStatus::class.java, AvailabilityStatusConverter())
        .registerTypeAdapter(AvailabilityType::class.java, AvailabilityTypeConverter())
        .registerTypeAdapter(Notification::class.java, NotificationConverter())
        .registerTypeAdapter(NotificationType::class.java, NotificationTypeConverter())
        .registerTypeAdapter(VersionUpdateActionType::class.java, VersionUpdateActionTypeConverter())
        .registerTypeAdapter(Addons::class.java, EmptyAddonsConverter())
        .registerTypeAdapter(PayrollFrequency::class.java, PayrollFrequencyConverter())
        .registerTypeAdapter(AuthMethods::class.java, AuthMethodConverter())
        .registerTypeAdapter(TimeOffCategoryKey::class.java, TimeOffCategoryKeyConverter())
        .registerTypeAdapter(SignupEmployeeCount::class.java, SignupEmployeeCountConverter())
        .registerTypeAdapter(ResumeRole::class.java, ResumeRoleConverter())
        .registerTypeAdapter(ResumeWorkExperienceDuration::class.java, WorkExperienceDurationConverter())
        .registerTypeAdapter(PunchType::class.java, PunchTypeConverter())
        .registerTypeAdapter(RosterTalkStatus::class.java, RosterTalkStatusConverter())
        .registerTypeAdapter(RosterTalkShiftDateType::class.java, RosterTalkShiftDateTypeConverter())
        .create()

    val apiV2: Gson = GsonBuilder()
        .registerTypeAdapter(UUID::class.java, UuidConverter())
        .registerTypeAdapter(LocalDateTime::class.java, Iso8601LocalDateTimeConverter())
        .registerTypeAdapter(TimeOffCategoryKey::class.java, TimeOffCategoryKeyConverter())
        .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeConverter())
        .registerTypeAdapter(TaskListRecurrenceIntervalDao::class.java, TaskListRecurrenceIntervalConverter())
        .registerTypeAdapter(PunchType::class.java, PunchTypeConverter())
        .registerTypeAdapter(LocalDate::class.java, LocalDateConverter())
        .registerTypeAdapter(LocalTime::class.java, LocalTimeConverter())
        .registerTypeAdapter(ResumeRole::class.java, ResumeRoleConverter())
        .registerTypeAdapter(ResumeWorkExperienceDuration::class.java, WorkExperienceDurationConverter())
        .registerTypeAdapter(ShiftTradeStatus::class.java, ShiftTradeStatusConverter())
        .registerTypeAdapter(ShiftPoolV2OfferType::class.java, ShiftPoolV2OfferTypeConverter())
        .registerTypeAdapter(ShiftTradeWarningType::class.java, ShiftTradeWarningTypeConverter())
        .registerTypeAdapter(ShiftTradeEventType::class.java, ShiftTradeEventTypeConverter())
        .registerTypeAdapter(RosterTalkStatus::class.java, RosterTalkStatusConverter())
        .registerTypeAdapter(RosterTalkShiftDateType::class.java, RosterTalkShiftDateTypeConverter())
        .registerTypeAdapter(TaskCompletionTypeDao::class.java, TaskCompletionTypeConverter())
        .registerTypeAdapter(TaskPrimitiveTypeDao::class.java, TaskPrimitiveTypeConverter())
        .registerTypeAdapter(RRuleDao::class.java, RRuleDaoConverter())
        .create()

    /**
     * Only UUIDs get custom handling here. Every other type, including ThreeTen date and time
     * classes and all enums, goes through Gson's built-in reflective or enum handling, with no
     * converter at all.
     */
    val fileApi: Gson = GsonBuilder()
        .registerTypeAdapter(UUID::class.java, UuidConverter())
        .create()
}
