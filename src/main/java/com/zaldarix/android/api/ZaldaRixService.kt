/*
 * Declares the backend's HTTP API for shifts, availability, time off, time punches, chats,
 * channels and users as a Retrofit service interface. Retrofit builds the implementation at
 * runtime and turns each annotated method into a request: @Path arguments fill URL segments,
 * @Query arguments build the query string and the @Body object becomes the request body. Every
 * method except one returns a Call, and nothing goes over the network until the caller executes or
 * enqueues it. deleteShiftPoolRequest is a suspend function that sends its request when awaited.
 * Every payload except the one from getNotifications is wrapped in SevenResponse, and list reads
 * page with offset and limit.
 */
package com.zaldarix.android.api

import com.zaldarix.android.api.enums.AvailabilityStatus
import com.zaldarix.android.api.enums.ShiftStatus
import com.zaldarix.android.api.enums.TimeOffStatus
import com.zaldarix.android.api.models.AnnouncementContainer
import com.zaldarix.android.api.models.Attestation
import com.zaldarix.android.api.models.AvailabilityReasonContainer
import com.zaldarix.android.api.models.ChannelPost
import com.zaldarix.android.api.models.ChatDto
import com.zaldarix.android.api.models.ChatEvent
import com.zaldarix.android.api.models.ChatMessage
import com.zaldarix.android.api.models.ChatUser
import com.zaldarix.android.api.models.Company
import com.zaldarix.android.api.models.CustomBreak
import com.zaldarix.android.api.models.DailyScheduleOverview
import com.zaldarix.android.api.models.Forecast
import com.zaldarix.android.api.models.InviteEmployeesRequest
import com.zaldarix.android.api.models.LaborReport
import com.zaldarix.android.api.models.PayPeriod
import com.zaldarix.android.api.models.PointOfSale
import com.zaldarix.android.api.models.Revenue
import com.zaldarix.android.api.models.ScheduleOverviewUser
import com.zaldarix.android.api.models.Session
import com.zaldarix.android.api.models.SevenResponse
import com.zaldarix.android.api.models.ShiftFeedback
import com.zaldarix.android.api.models.ShiftPoolContainer
import com.zaldarix.android.api.models.TimeClockingSettings
import com.zaldarix.android.api.models.TimeOff
import com.zaldarix.android.api.models.TimePunchContainer
import com.zaldarix.android.api.models.Timesheet
import com.zaldarix.android.api.models.User
import com.zaldarix.android.api.models.WeeklyReport
import com.zaldarix.android.api.requests.AddUsersToChatRequest
import com.zaldarix.android.api.requests.AnalyticsRequest
import com.zaldarix.android.api.requests.ApproveTimePunchRequest
import com.zaldarix.android.api.requests.BidOnShiftRequest
import com.zaldarix.android.api.requests.CancelBidOnShiftRequest
import com.zaldarix.android.api.requests.ChangePasswordRequest
import com.zaldarix.android.api.requests.ChannelPostCommentRequest
import com.zaldarix.android.api.requests.ChannelPostRequest
import com.zaldarix.android.api.requests.ChannelUserRequest
import com.zaldarix.android.api.requests.ChatMessageRequest
import com.zaldarix.android.api.requests.CompanySetupRequest
import com.zaldarix.android.api.requests.CreateAnnouncementRequest
import com.zaldarix.android.api.requests.CreateChatRequest
import com.zaldarix.android.api.requests.CreateUserRequest
import com.zaldarix.android.api.requests.DisablePushRequest
import com.zaldarix.android.api.requests.EditShiftRequest
import com.zaldarix.android.api.requests.EnablePushRequest
import com.zaldarix.android.api.requests.FeedbackRequest
import com.zaldarix.android.api.requests.LoginRequest
import com.zaldarix.android.api.requests.MarkChatAsReadRequest
import com.zaldarix.android.api.requests.MarkNotificationsAsReadRequest
import com.zaldarix.android.api.requests.MobileFeedbackRequest
import com.zaldarix.android.api.requests.PasswordResetRequest
import com.zaldarix.android.api.requests.ReportChatAbuseRequest
import com.zaldarix.android.api.requests.SaveResumeRequest
import com.zaldarix.android.api.requests.ShiftFeedbackEditRequest
import com.zaldarix.android.api.requests.ShiftOfferUpRequest
import com.zaldarix.android.api.requests.ShiftSplitRequest
import com.zaldarix.android.api.requests.ShiftTakeBackRequest
import com.zaldarix.android.api.requests.SignupRequest
import com.zaldarix.android.api.requests.SubmitAttestationRequest
import com.zaldarix.android.api.requests.TimeClockingSetupRequest
import com.zaldarix.android.api.requests.UpdateChatNameRequest
import com.zaldarix.android.api.requests.UpdateDeviceTokenRequest
import com.zaldarix.android.api.requests.UpdateUserPunchIdRequest
import com.zaldarix.android.api.requests.UserImageRequest
import com.zaldarix.android.api.requests.UserNotificationSettingsRequest
import com.zaldarix.android.api.requests.UserOnboardingRequest
import com.zaldarix.android.api.requests.UserProfileRequest
import com.zaldarix.android.api.responses.ApproveTimePunchResponse
import com.zaldarix.android.api.responses.AvailabilityContainer
import com.zaldarix.android.api.responses.ChannelContainer
import com.zaldarix.android.api.responses.ChannelPostCommentContainer
import com.zaldarix.android.api.responses.ChannelPostContainer
import com.zaldarix.android.api.responses.ChannelUserContainer
import com.zaldarix.android.api.responses.ChannelUserSaveResponse
import com.zaldarix.android.api.responses.DepartmentContainer
import com.zaldarix.android.api.responses.EventContainer
import com.zaldarix.android.api.responses.LocationContainer
import com.zaldarix.android.api.responses.MessagingUnreadResponse
import com.zaldarix.android.api.responses.NotificationResponse
import com.zaldarix.android.api.responses.RoleContainer
import com.zaldarix.android.api.responses.ScheduleConflictsResponse
import com.zaldarix.android.api.responses.ScheduleShift
import com.zaldarix.android.api.responses.ScheduleUser
import com.zaldarix.android.api.responses.ShiftContainer
import com.zaldarix.android.api.responses.ShiftPoolBidContainer
import com.zaldarix.android.api.responses.ShiftPoolUsersResponse
import com.zaldarix.android.api.responses.ShiftViolationsResponse
import com.zaldarix.android.api.responses.SignupResponse
import com.zaldarix.android.api.responses.TimeOffContainer
import com.zaldarix.android.api.responses.UserContainer
import com.zaldarix.android.api.responses.UserImageResponse

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ZaldaRixService {
    /**
     * Returns a map keyed by Int, whereas getUserLaborReport returns one report for a single user
     * path id. departmentId has no default, so callers must pass it; passing null leaves
     * department_id out of the query.
     */
    @GET("user_labor_reports")
    fun getAllUserLaborReports(
        @Query("location_id") locationId: Int,
        @Query("department_id") departmentId: Int?,
        @Query("week") week: LocalDate
    ): Call<SevenResponse<Map<Int, LaborReport>>>

    @GET("announcements/{id}")
    fun getAnnouncement(
        @Path("id") id: Int
    ): Call<SevenResponse<AnnouncementContainer>>

    /**
     * Offset paging: with all defaults the query is offset=0&limit=20&deep=1, and the following
     * page is requested with offset=20. Unlike most list reads here, deep defaults to 1.
     */
    @GET("announcements")
    fun getAnnouncements(
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20,
        @Query("deep") deep: Int = 1
    ): Call<SevenResponse<List<AnnouncementContainer>>>

    /**
     * The company id fills the path, and the result is a list even though a single company is
     * addressed. Answers are sent per time punch through saveAttestationResponse.
     */
    @GET("company/{id}/attestation")
    fun getAttestation(
        @Path("id") id: Int
    ): Call<SevenResponse<List<Attestation>>>

    /**
     * deep defaults to 1 here, while getAvailabilityRequests on the same resource defaults it to
     * 0.
     */
    @GET("availability/{id}")
    fun getAvailability(
        @Path("id") id: Int,
        @Query("deep") deep: Int = 1
    ): Call<SevenResponse<AvailabilityContainer>>

    /**
     * week and repeat are omitted when null. A true repeat is sent as the string "true". Without
     * overrides, results come ordered ascending on availability.week.
     */
    @GET("availability")
    fun getAvailabilityForUser(
        @Query("user_id") userId: Int,
        @Query("week_to_include_repeating[gte]") week: LocalDate? = null,
        @Query("order_field") orderField: String = "availability.week",
        @Query("order_dir") orderDir: String = "asc",
        @Query("repeat") repeat: Boolean? = null,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20,
        @Query("deep") deep: Int = 1
    ): Call<SevenResponse<List<AvailabilityContainer>>>

    @GET("availability_reasons/{id}")
    fun getAvailabilityReason(
        @Path("id") id: Int
    ): Call<SevenResponse<AvailabilityReasonContainer>>

    /**
     * Takes no parameters and no paging, so the whole list comes back in one response.
     */
    @GET("availability_reasons")
    fun getAvailabilityReasons(): Call<SevenResponse<List<AvailabilityReasonContainer>>>

    /**
     * Shares the availability endpoint with getAvailabilityForUser but filters by status instead
     * of user. status defaults to AvailabilityStatus.PENDING and is written as that enum
     * constant's string form unless a converter changes it.
     */
    @GET("availability")
    fun getAvailabilityRequests(
        @Query("status") status: AvailabilityStatus = AvailabilityStatus.PENDING,
        @Query("week_to_include_repeating[gte]") week: LocalDate? = null,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20,
        @Query("deep") deep: Int = 0
    ): Call<SevenResponse<List<AvailabilityContainer>>>

    /**
     * deep defaults to 0, so the channel is requested without the nested level that deep=1 asks
     * for elsewhere.
     */
    @GET("channels/{id}")
    fun getChannel(
        @Path("id") id: Int,
        @Query("deep") deep: Int = 0
    ): Call<SevenResponse<ChannelContainer>>

    @GET("channel_messages/{id}")
    fun getChannelPost(
        @Path("id") id: Int,
        @Query("deep") deep: Int = 0
    ): Call<SevenResponse<ChannelPostContainer>>

    /**
     * channelMessageId is the only required argument. Both creation-time bounds are omitted when
     * null; with neither set, only offset and limit page through the comments, which are ordered
     * newest first by default.
     */
    @GET("channel_message_comments")
    fun getChannelPostComments(
        @Query("channel_message_id") channelMessageId: Int,
        @Query("deep") deep: Int = 0,
        @Query("created[lte]") createdLte: OffsetDateTime? = null,
        @Query("created[gte]") createdGte: OffsetDateTime? = null,
        @Query("limit") limit: Int = 20,
        @Query("offset") offset: Int = 0,
        @Query("order_field") orderField: String = "channel_message_comment.created",
        @Query("order_dir") orderDir: String = "desc"
    ): Call<SevenResponse<List<ChannelPostCommentContainer>>>

    /**
     * The parameter order differs from getChannelPostComments: offset comes before limit, and
     * there is no lower time bound. Named arguments keep calls from mixing them up.
     */
    @GET("channel_messages")
    fun getChannelPosts(
        @Query("channel_id") channelId: Int,
        @Query("deep") deep: Int = 0,
        @Query("created[lte]") createdLte: OffsetDateTime? = null,
        @Query("order_field") orderField: String = "channel_message.created",
        @Query("order_dir") orderDir: String = "desc",
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20
    ): Call<SevenResponse<List<ChannelPostContainer>>>

    /**
     * userId is required, while channelId is optional and omitted when null. A call with both set
     * narrows the membership list to one user in one channel.
     */
    @GET("channel_users")
    fun getChannelUsers(
        @Query("user_id") userId: Int,
        @Query("channel_id") channelId: Int? = null,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20
    ): Call<SevenResponse<List<ChannelUserContainer>>>

    /**
     * Defaults sort by channel.modified descending, so the most recently changed channels come
     * first on page zero.
     */
    @GET("channels")
    fun getChannels(
        @Query("offset") offset: Int = 0,
        @Query("order_field") orderField: String = "channel.modified",
        @Query("order_dir") orderDir: String = "desc",
        @Query("deep") deep: Int = 0,
        @Query("limit") limit: Int = 20
    ): Call<SevenResponse<List<ChannelContainer>>>

    /**
     * The chats.* endpoints use dotted method-style paths and identify the chat with a chat_id
     * query value rather than a path segment.
     */
    @GET("chats.info")
    fun getChat(
        @Query("chat_id") chatId: Int
    ): Call<SevenResponse<ChatDto>>

    /**
     * lt and gt are optional time bounds that are omitted when null. They can be combined with
     * offset and limit to page through a chat's events.
     */
    @GET("chats.events")
    fun getChatEvents(
        @Query("chat_id") chatId: Int,
        @Query("lt") lt: OffsetDateTime? = null,
        @Query("gt") gt: OffsetDateTime? = null,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20
    ): Call<SevenResponse<List<ChatEvent>>>

    /**
     * Uses the same cursor and paging shape as getChatEvents but returns ChatMessage items.
     */
    @GET("chats.messages")
    fun getChatMessages(
        @Query("chat_id") chatId: Int,
        @Query("lt") lt: OffsetDateTime? = null,
        @Query("gt") gt: OffsetDateTime? = null,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20
    ): Call<SevenResponse<List<ChatMessage>>>

    /**
     * include_deleted is an integer flag that defaults to 1, so a plain call sends
     * include_deleted=1.
     */
    @GET("custom_breaks")
    fun getCustomBreaks(@Query("include_deleted") includeDeleted: Int = 1): Call<SevenResponse<List<CustomBreak>>>

    /**
     * locationId is a non-null Int defaulting to 0, so location_id=0 is sent whenever the caller
     * does not supply one. There is no limit parameter.
     */
    @GET("departments")
    fun getDepartments(
        @Query("offset") offset: Int = 0,
        @Query("deep") deep: Int = 0,
        @Query("location_id") locationId: Int = 0
    ): Call<SevenResponse<List<DepartmentContainer>>>

    /**
     * Uses the same events endpoint as getEventsInRange, but with a single exact date in place of
     * the date[gte] and date[lte] pair.
     */
    @GET("events")
    fun getEventsForDay(
        @Query("date") date: LocalDate,
        @Query("offset") offset: Int = 0,
        @Query("deep") deep: Int = 0
    ): Call<SevenResponse<List<EventContainer>>>

    @GET("events")
    fun getEventsInRange(
        @Query("date[gte]") dateGte: LocalDate,
        @Query("date[lte]") dateLte: LocalDate,
        @Query("offset") offset: Int = 0,
        @Query("deep") deep: Int = 0
    ): Call<SevenResponse<List<EventContainer>>>

    /**
     * The default date is evaluated on every call from the device clock in the system default time
     * zone, so two calls made around midnight can ask for different days.
     */
    @GET("weather/forecast")
    fun getForecast(
        @Query("group_id") groupId: Int,
        @Query("date") date: LocalDate = LocalDate.now()
    ): Call<SevenResponse<List<Forecast>>>

    /**
     * Only offset is exposed, so the page size is whatever the server uses when no limit is sent.
     */
    @GET("locations")
    fun getLocations(@Query("offset") offset: Int = 0): Call<SevenResponse<List<LocationContainer>>>

    @GET("messaging/unread")
    fun getMessagingUnreadCounts(): Call<SevenResponse<MessagingUnreadResponse>>

    /**
     * This is the only read whose payload is not wrapped in SevenResponse. Its response type must
     * match the raw body on its own.
     */
    @GET("notifications")
    fun getNotifications(
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20
    ): Call<NotificationResponse>

    /**
     * Listing the timesheets endpoint yields PayPeriod items. One person's sheet is read through
     * getTimesheet with a timesheet id and a user id.
     */
    @GET("timesheets")
    fun getPayPeriods(
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20
    ): Call<SevenResponse<List<PayPeriod>>>

    @GET("pos")
    fun getPointOfSales(): Call<SevenResponse<List<PointOfSale>>>

    /**
     * Has no offset, so older or newer chats can only be reached by moving the lt or gt bounds.
     */
    @GET("chats.recent")
    fun getRecentChats(
        @Query("lt") lt: OffsetDateTime? = null,
        @Query("gt") gt: OffsetDateTime? = null,
        @Query("limit") limit: Int = 20
    ): Call<SevenResponse<List<ChatDto>>>

    /**
     * departmentId is nullable but has no default. Callers must pass null explicitly to drop
     * department_id.
     */
    @GET("daily_stats")
    fun getRevenueStats(
        @Query("location_id") locationId: Int,
        @Query("department_id") departmentId: Int?,
        @Query("date") date: LocalDate
    ): Call<SevenResponse<Revenue>>

    /**
     * Mirrors getDepartments: location_id=0 is sent when no location is given.
     */
    @GET("roles")
    fun getRoles(
        @Query("offset") offset: Int = 0,
        @Query("deep") deep: Int = 0,
        @Query("location_id") locationId: Int = 0
    ): Call<SevenResponse<List<RoleContainer>>>

    /**
     * Takes the same location, department and week triple as the labor report reads.
     */
    @GET("schedule/conflicts")
    fun getScheduleConflicts(
        @Query("location_id") locationId: Int,
        @Query("department_id") departmentId: Int?,
        @Query("week") week: LocalDate
    ): Call<SevenResponse<ScheduleConflictsResponse>>

    @GET("schedule/employees")
    fun getScheduleEmployees(
        @Query("location_id") locationId: Int,
        @Query("week") week: LocalDate
    ): Call<SevenResponse<List<ScheduleUser>>>

    /**
     * from and to are both required. locationId is omitted when null.
     */
    @GET("schedule/overview")
    fun getScheduleOverview(
        @Query("from") from: LocalDate,
        @Query("to") to: LocalDate,
        @Query("location_id") locationId: Int? = null
    ): Call<SevenResponse<List<DailyScheduleOverview>>>

    /**
     * Unlike getScheduleConflicts, departmentId here defaults to null and can therefore be left
     * out.
     */
    @GET("schedule/shifts")
    fun getScheduleShifts(
        @Query("location_id") locationId: Int,
        @Query("week") week: LocalDate,
        @Query("department_id") departmentId: Int? = null
    ): Call<SevenResponse<List<ScheduleShift>>>

    /**
     * include_deleted defaults to 0. A shift the server reports as deleted needs includeDeleted =
     * 1 to be returned.
     */
    @GET("shifts/{id}")
    fun getShift(
        @Path("id") id: Int,
        @Query("deep") deep: Int = 0,
        @Query("include_deleted") includeDeleted: Int = 0
    ): Call<SevenResponse<ShiftContainer>>

    @GET("shift_feedback/get_recent")
    fun getShiftFeedbackForUser(
        @Query("user_id") userId: Int
    ): Call<SevenResponse<List<ShiftFeedback>>>

    /**
     * limit defaults to 1, so a default call asks for at most one pool entry for the shift.
     */
    @GET("shift_pool")
    fun getShiftPoolForShift(
        @Query("shift_id") shiftId: Int,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 1,
        @Query("deep") deep: Int = 0
    ): Call<SevenResponse<List<ShiftPoolContainer>>>

    @GET("shift_pool/requests")
    fun getShiftPoolRequests(
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20
    ): Call<SevenResponse<List<ShiftPoolContainer>>>

    @GET("shift_pool/users")
    fun getShiftPoolUsers(
        @Query("shift_id") shiftId: Int
    ): Call<SevenResponse<ShiftPoolUsersResponse>>

    /**
     * initiatingUserId is omitted when null, which leaves the list unfiltered by initiator. deep
     * defaults to 1.
     */
    @GET("shift_pool")
    fun getShiftPools(
        @Query("initiating_user_id") initiatingUserId: Int? = null,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20,
        @Query("deep") deep: Int = 1
    ): Call<SevenResponse<List<ShiftPoolContainer>>>

    /**
     * No argument has a default, so every call spells out all nine. id, departmentId and deleted
     * may be null and are then left out of the query, while the others are always sent. start and
     * end are LocalTime values written through the string conversion.
     */
    @GET("shift_violations")
    fun getShiftViolations(
        @Query("id") id: Int?,
        @Query("location_id") locationId: Int,
        @Query("department_id") departmentId: Int?,
        @Query("user_id") userId: Int,
        @Query("date") date: LocalDate,
        @Query("start") start: LocalTime,
        @Query("end") end: LocalTime,
        @Query("status") status: ShiftStatus,
        @Query("deleted") deleted: Boolean?
    ): Call<SevenResponse<ShiftViolationsResponse>>

    /**
     * All filters are optional and are omitted when null. limit is nullable with no default, so
     * unless it is set no limit is sent, unlike the other paged reads. Example: getShifts(userId =
     * 7) sends user_id=7, deep=0, offset=0, order_field=shift.start and order_dir=asc.
     */
    @GET("shifts")
    fun getShifts(
        @Query("user_id") userId: Int? = null,
        @Query("start[gte]") startGte: LocalDateTime? = null,
        @Query("start[lte]") startLte: LocalDateTime? = null,
        @Query("location_id") locationId: Int? = null,
        @Query("department_id") departmentId: Int? = null,
        @Query("open") open: Int? = null,
        @Query("deep") deep: Int = 0,
        @Query("draft") draft: String? = null,
        @Query("deleted") deleted: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int = 0,
        @Query("order_field") orderField: String = "shift.start",
        @Query("order_dir") orderDir: String = "asc"
    ): Call<SevenResponse<List<ShiftContainer>>>

    @GET("company/{company_id}/time_clock_settings")
    fun getTimeClockingSettings(@Path("company_id") companyId: Int): Call<SevenResponse<TimeClockingSettings>>

    /**
     * Overloaded with the list form below. A single Int argument can only match this path form,
     * and a call with no arguments can only match the list form.
     */
    @GET("time_off/{id}")
    fun getTimeOff(
        @Path("id") id: Int,
        @Query("deep") deep: Int = 0
    ): Call<SevenResponse<TimeOffContainer>>

    /**
     * Every date bound is omitted when null and there is no limit parameter, so getTimeOff() sends
     * only the ordering and offset=0.
     */
    @GET("time_off")
    fun getTimeOff(
        @Query("from_date[gte]") fromDateGte: LocalDate? = null,
        @Query("from_date[lte]") fromDateLte: LocalDate? = null,
        @Query("to_date[gte]") toDateGte: LocalDate? = null,
        @Query("to_date[lte]") toDateLte: LocalDate? = null,
        @Query("order_field") orderField: String = "time_off.from_date",
        @Query("order_dir") orderDir: String = "asc",
        @Query("offset") offset: Int = 0
    ): Call<SevenResponse<List<TimeOffContainer>>>

    /**
     * status defaults to TimeOffStatus.PENDING. toDateGte is omitted when null.
     */
    @GET("time_off")
    fun getTimeOffRequests(
        @Query("status") status: TimeOffStatus = TimeOffStatus.PENDING,
        @Query("to_date[gte]") toDateGte: LocalDate? = null,
        @Query("deep") deep: Int = 0,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20
    ): Call<SevenResponse<List<TimeOffContainer>>>

    /**
     * deep and localized both default to 1, like the other time punch reads.
     */
    @GET("time_punches/{id}")
    fun getTimePunch(
        @Path("id") id: Int,
        @Query("deep") deep: Int = 1,
        @Query("localized") localized: Int = 1
    ): Call<SevenResponse<TimePunchContainer>>

    /**
     * The location and both clock-in bounds are required, so every call names a time window.
     */
    @GET("time_punches")
    fun getTimePunches(
        @Query("location_id") locationId: Int,
        @Query("clocked_in[gte]") clockedInGte: LocalDateTime,
        @Query("clocked_in[lte]") clockedInLte: LocalDateTime,
        @Query("offset") offset: Int = 0,
        @Query("deep") deep: Int = 1,
        @Query("localized") localized: Int = 1,
        @Query("limit") limit: Int = 20
    ): Call<SevenResponse<List<TimePunchContainer>>>

    @GET("timesheets/{timesheet_id}/users/{user_id}")
    fun getTimesheet(
        @Path("timesheet_id") timesheetId: Int,
        @Path("user_id") userId: Int
    ): Call<SevenResponse<Timesheet>>

    @GET("users/{id}")
    fun getUser(
        @Path("id") id: Int,
        @Query("deep") deep: Int = 0
    ): Call<SevenResponse<UserContainer>>

    /**
     * employeeId is a String rather than an Int. The payload is a bare User, not the UserContainer
     * returned by getUser.
     */
    @GET("users/get_by_employee_id")
    fun getUserByEmployeeId(
        @Query("employee_id") employeeId: String,
        @Query("location_id") locationId: Int
    ): Call<SevenResponse<User>>

    @GET("user_labor_reports/{user_id}")
    fun getUserLaborReport(
        @Path("user_id") userId: Int,
        @Query("location_id") locationId: Int,
        @Query("department_id") departmentId: Int?,
        @Query("week") week: LocalDate
    ): Call<SevenResponse<LaborReport>>

    /**
     * The three filters are Strings rather than Ints and are omitted when null. Only order_field
     * is set, with no order_dir parameter.
     */
    @GET("users")
    fun getUsers(
        @Query("offset") offset: Int = 0,
        @Query("deep") deep: Int = 0,
        @Query("limit") limit: Int = 20,
        @Query("order_field") orderField: String = "user.firstname",
        @Query("location_id") locationId: String? = null,
        @Query("department_id") departmentId: String? = null,
        @Query("role_id") roleId: String? = null
    ): Call<SevenResponse<List<UserContainer>>>

    @GET("weekly_employee_stats")
    fun getWeeklyReport(
        @Query("week") week: LocalDate,
        @Query("user_id") userId: Int
    ): Call<SevenResponse<WeeklyReport>>

    // The zero clock-out filter selects punches that have not been clocked out yet
    @GET("time_punches?clocked_out[lte]=0000-00-00 00:00:00")
    fun getWhosClockedIn(
        @Query("location_id") locationId: Int,
        @Query("department_id") departmentId: Int? = null,
        @Query("third_party_clocked_in[gte]") thirdPartyClockedInGte: LocalDateTime? = null,
        @Query("offset") offset: Int = 0,
        @Query("deep") deep: Int = 1,
        @Query("localized") localized: Int = 1,
        @Query("limit") limit: Int = 20
    ): Call<SevenResponse<List<TimePunchContainer>>>

    /**
     * Takes a single day and a location, with no paging parameters.
     */
    @GET("schedule/working_employees")
    fun getWorkingEmployees(
        @Query("day") day: LocalDate,
        @Query("location_id") locationId: Int
    ): Call<SevenResponse<List<ScheduleOverviewUser>>>

    /**
     * Adding users returns the resulting ChatUser list.
     */
    @POST("chats.join")
    fun addUsersToChat(
        @Body request: AddUsersToChatRequest
    ): Call<SevenResponse<List<ChatUser>>>

    @POST("time_punches/approve")
    fun approvePunch(
        @Body request: ApproveTimePunchRequest
    ): Call<SevenResponse<ApproveTimePunchResponse>>

    /**
     * archiveChat, leaveChat, muteChat, unmuteChat and removeUserFromChat all post a ChatUser as
     * the body and return a ChatUser.
     */
    @POST("chats.archive")
    fun archiveChat(
        @Body chatUser: ChatUser
    ): Call<SevenResponse<ChatUser>>

    @POST("shift_pool/bid")
    fun bidOnShift(
        @Body request: BidOnShiftRequest
    ): Call<SevenResponse<ShiftPoolBidContainer>>

    /**
     * A List<Void> payload carries no data, so callers can only act on SevenResponse's own fields
     * and the HTTP status.
     */
    @POST("shift_pool/unbid")
    fun cancelBidOnShift(
        @Body request: CancelBidOnShiftRequest
    ): Call<SevenResponse<List<Void>>>

    /**
     * Returns a list of User in the payload even though a single password is changed.
     */
    @POST("users/change_password")
    fun changePassword(
        @Body request: ChangePasswordRequest
    ): Call<SevenResponse<List<User>>>

    /**
     * Uses a Void payload rather than List<Void>, so the expected JSON shape differs from the
     * delete calls.
     */
    @POST("announcements")
    fun createAnnouncement(
        @Body request: CreateAnnouncementRequest
    ): Call<SevenResponse<Void>>

    /**
     * The body is the same AvailabilityContainer type that the reads return. updateAvailability
     * sends it with an id in the path.
     */
    @POST("availability")
    fun createAvailability(
        @Body availability: AvailabilityContainer
    ): Call<SevenResponse<AvailabilityContainer>>

    @POST("channel_message_comments")
    fun createChannelPostComment(
        @Body request: ChannelPostCommentRequest
    ): Call<SevenResponse<ChannelPostCommentContainer>>

    /**
     * Shares ChannelUserRequest with updateChannelUser. POST creates the membership, while PUT
     * with an id changes an existing one.
     */
    @POST("channel_users")
    fun createChannelUser(
        @Body request: ChannelUserRequest
    ): Call<SevenResponse<ChannelUserSaveResponse>>

    @POST("chats.create")
    fun createChat(
        @Body request: CreateChatRequest
    ): Call<SevenResponse<ChatDto>>

    /**
     * Creation sends a whole ShiftContainer. editShift sends an EditShiftRequest to the shift's
     * path instead.
     */
    @POST("shifts")
    fun createShift(
        @Body shift: ShiftContainer
    ): Call<SevenResponse<ShiftContainer>>

    /**
     * Returns TimeOff rather than the TimeOffContainer that was sent. updateTimeOff does the same.
     */
    @POST("time_off")
    fun createTimeOff(
        @Body timeOff: TimeOffContainer
    ): Call<SevenResponse<TimeOff>>

    @POST("time_punches")
    fun createTimePunch(
        @Body timePunch: TimePunchContainer
    ): Call<SevenResponse<TimePunchContainer>>

    @POST("users")
    fun createUser(
        @Body request: CreateUserRequest
    ): Call<SevenResponse<UserContainer>>

    /**
     * Most deletes return List<Void>. deleteShift is the exception and returns a ShiftContainer.
     */
    @DELETE("announcements/{id}")
    fun deleteAnnouncement(
        @Path("id") id: Int
    ): Call<SevenResponse<List<Void>>>

    @DELETE("availability/{id}")
    fun deleteAvailability(
        @Path("id") id: Int
    ): Call<SevenResponse<List<Void>>>

    @DELETE("channel_messages/{id}")
    fun deleteChannelPost(
        @Path("id") id: Int
    ): Call<SevenResponse<List<Void>>>

    @DELETE("channel_message_comments/{id}")
    fun deleteChannelPostComment(
        @Path("id") id: Int
    ): Call<SevenResponse<List<Void>>>

    @DELETE("shifts/{shiftId}")
    fun deleteShift(
        @Path("shiftId") shiftId: Int
    ): Call<SevenResponse<ShiftContainer>>

    /**
     * Must be called from a coroutine. Retrofit throws an HttpException for a non-2xx status and
     * an IOException for network failure instead of returning a Call to inspect.
     */
    @DELETE("shift_pool/{shift_pool_id}")
    suspend fun deleteShiftPoolRequest(
        @Path("shift_pool_id") shiftPoolId: Int
    ): SevenResponse<List<Void>>

    @DELETE("time_off/{id}")
    fun deleteTimeOff(
        @Path("id") id: Int
    ): Call<SevenResponse<List<Void>>>

    @DELETE("time_punches/{id}")
    fun deleteTimePunch(
        @Path("id") id: Int
    ): Call<SevenResponse<List<Void>>>

    @PUT("shifts/{shiftId}")
    fun editShift(
        @Path("shiftId") shiftId: Int,
        @Body request: EditShiftRequest
    ): Call<SevenResponse<ShiftContainer>>

    @PUT("shift_feedback/{id}")
    fun editShiftFeedback(
        @Path("id") id: Int,
        @Body request: ShiftFeedbackEditRequest
    ): Call<SevenResponse<List<Void>>>

    /**
     * Shares its path with startDemoMode: DELETE on dummy_demo/{location_id} ends the mode and
     * POST on the same path starts it.
     */
    @DELETE("dummy_demo/{location_id}")
    fun endDemoMode(
        @Path("location_id") locationId: Int
    ): Call<SevenResponse<Void>>

    /**
     * user_ids is a single String, so several ids must be packed into it by the caller.
     * searchChats takes the same string but adds a limit.
     */
    @GET("chats.fuzzySearch")
    fun fuzzySearchChats(@Query("user_ids") userIds: String): Call<SevenResponse<List<ChatDto>>>

    @POST("users/invite_all")
    fun inviteAll(
        @Body request: InviteEmployeesRequest
    ): Call<SevenResponse<List<Void>>>

    @POST("chats.leave")
    fun leaveChat(
        @Body chatUser: ChatUser
    ): Call<SevenResponse<ChatUser>>

    /**
     * Overloaded. A call with a LoginRequest matches this form, and login() with no arguments
     * matches the bodiless form below. includeInactive is omitted when null.
     */
    @POST("users/login")
    fun login(
        @Body request: LoginRequest,
        @Query("include_inactive") includeInactive: Boolean? = null
    ): Call<SevenResponse<List<Session>>>

    @POST("users/login")
    fun login(
        @Query("include_inactive") includeInactive: Boolean? = null
    ): Call<SevenResponse<List<Session>>>

    /**
     * Uses PUT, unlike the chat read marker postMessageRead, which posts.
     */
    @PUT("notifications/read")
    fun markNotificationsAsRead(
        @Body request: MarkNotificationsAsReadRequest
    ): Call<SevenResponse<List<Void>>>

    @POST("chats.mute")
    fun muteChat(
        @Body chatUser: ChatUser
    ): Call<SevenResponse<ChatUser>>

    /**
     * Giving a shift away posts to shifts/give_away. takeBackShift reverses the action through
     * shifts/take_back.
     */
    @POST("shifts/give_away")
    fun offerUpShift(
        @Body request: ShiftOfferUpRequest
    ): Call<SevenResponse<List<Void>>>

    @POST("channel_messages")
    fun postChannelPost(
        @Body request: ChannelPostRequest
    ): Call<SevenResponse<ChannelPost>>

    @POST("chats.postMessage")
    fun postChatMessage(
        @Body request: ChatMessageRequest
    ): Call<SevenResponse<ChatMessage>>

    @POST("feedback")
    fun postFeedback(
        @Body request: FeedbackRequest
    ): Call<SevenResponse<List<Void>>>

    @POST("chats.markMessageRead")
    fun postMessageRead(
        @Body request: MarkChatAsReadRequest
    ): Call<SevenResponse<ChatUser>>

    @POST("mobile_feedback")
    fun postMobileFeedback(
        @Body request: MobileFeedbackRequest
    ): Call<SevenResponse<List<Void>>>

    @POST("devices/enable_push")
    fun registerDeviceAndEnablePushForUser(
        @Body request: EnablePushRequest
    ): Call<SevenResponse<List<Void>>>

    @POST("chats.remove")
    fun removeUserFromChat(
        @Body chatUser: ChatUser
    ): Call<SevenResponse<ChatUser>>

    @POST("chats.reportAbuse")
    fun reportChatAbuse(
        @Body request: ReportChatAbuseRequest
    ): Call<SevenResponse<List<Void>>>

    /**
     * The forgot-password request returns a list of Company in its payload.
     */
    @POST("users/forgot_password")
    fun resetPassword(
        @Body request: PasswordResetRequest
    ): Call<SevenResponse<List<Company>>>

    /**
     * The time punch id goes into the path while the answers travel in the body. The questions
     * come from getAttestation at the company level.
     */
    @POST("time_punches/{time_punch_id}/attestation")
    fun saveAttestationResponse(
        @Path("time_punch_id") timePunchId: Int,
        @Body request: SubmitAttestationRequest
    ): Call<SevenResponse<List<Void>>>

    /**
     * Returns a Boolean payload rather than Void.
     */
    @POST("hiring/add_resume")
    fun saveResume(
        @Body request: SaveResumeRequest
    ): Call<SevenResponse<Boolean>>

    @POST("users/photo")
    fun saveUserPhoto(
        @Body request: UserImageRequest
    ): Call<SevenResponse<UserImageResponse>>

    @GET("chats.search")
    fun searchChats(
        @Query("user_ids") userIds: String,
        @Query("limit") limit: Int = 20
    ): Call<SevenResponse<List<ChatDto>>>

    /**
     * Takes only a name, with no paging, so every match comes back in one response.
     */
    @GET("users/search")
    fun searchUsers(@Query("name") name: String): Call<SevenResponse<List<UserContainer>>>

    @POST("company_setup")
    fun setupCompany(
        @Body request: CompanySetupRequest
    ): Call<SevenResponse<List<UserContainer>>>

    @POST("time_clocking/setup")
    fun setupTimeClocking(
        @Body request: TimeClockingSetupRequest
    ): Call<SevenResponse<Void>>

    @POST("signup/manager")
    fun signup(
        @Body request: SignupRequest
    ): Call<SevenResponse<SignupResponse>>

    /**
     * Splitting returns a list of Int in the payload.
     */
    @POST("shifts/split")
    fun splitShift(
        @Body request: ShiftSplitRequest
    ): Call<SevenResponse<List<Int>>>

    @POST("dummy_demo/{location_id}")
    fun startDemoMode(
        @Path("location_id") locationId: Int
    ): Call<SevenResponse<Void>>

    @POST("shifts/take_back")
    fun takeBackShift(
        @Body request: ShiftTakeBackRequest
    ): Call<SevenResponse<List<Void>>>

    /**
     * Shares AnalyticsRequest with trackUnauthAnalyticsEvent; only the path differs: analytics
     * versus analytics_unauth.
     */
    @POST("analytics")
    fun trackAnalyticsEvent(
        @Body request: AnalyticsRequest
    ): Call<SevenResponse<String>>

    @POST("analytics_unauth")
    fun trackUnauthAnalyticsEvent(
        @Body request: AnalyticsRequest
    ): Call<SevenResponse<String>>

    @POST("chats.unmute")
    fun unmuteChat(
        @Body chatUser: ChatUser
    ): Call<SevenResponse<ChatUser>>

    /**
     * Counterpart to registerDeviceAndEnablePushForUser, using a separate DisablePushRequest body.
     */
    @POST("devices/disable_push")
    fun unregisterDeviceAndDisablePushForUser(
        @Body request: DisablePushRequest
    ): Call<SevenResponse<List<Void>>>

    @PUT("availability/{id}")
    fun updateAvailability(
        @Path("id") id: Int,
        @Body availability: AvailabilityContainer
    ): Call<SevenResponse<AvailabilityContainer>>

    @PUT("channel_users/{id}")
    fun updateChannelUser(
        @Path("id") id: Int,
        @Body request: ChannelUserRequest
    ): Call<SevenResponse<ChannelUserSaveResponse>>

    /**
     * Renaming uses PUT on chats.edit and returns the updated ChatDto.
     */
    @PUT("chats.edit")
    fun updateChatName(
        @Body request: UpdateChatNameRequest
    ): Call<SevenResponse<ChatDto>>

    @PUT("devices/update_device_token")
    fun updateDeviceToken(
        @Body request: UpdateDeviceTokenRequest
    ): Call<SevenResponse<List<Void>>>

    /**
     * updateOnboardingUser, updateUserNotificationSettings, updateUserProfile and
     * updateUserPunchId all PUT to users/{id}. Only the body type tells them apart, so the request
     * class chosen decides which fields are sent.
     */
    @PUT("users/{id}")
    fun updateOnboardingUser(
        @Path("id") id: Int,
        @Body request: UserOnboardingRequest
    ): Call<SevenResponse<UserContainer>>

    @PUT("time_off/{id}")
    fun updateTimeOff(
        @Path("id") id: Int,
        @Body timeOff: TimeOffContainer
    ): Call<SevenResponse<TimeOff>>

    @PUT("time_punches/{id}")
    fun updateTimePunch(
        @Path("id") id: Int,
        @Body timePunch: TimePunchContainer
    ): Call<SevenResponse<TimePunchContainer>>

    @PUT("users/{id}")
    fun updateUserNotificationSettings(
        @Path("id") id: Int,
        @Body request: UserNotificationSettingsRequest
    ): Call<SevenResponse<UserContainer>>

    @PUT("users/{id}")
    fun updateUserProfile(
        @Path("id") id: Int,
        @Body request: UserProfileRequest
    ): Call<SevenResponse<UserContainer>>

    /**
     * The only users/{id} update whose payload is Void instead of UserContainer.
     */
    @PUT("users/{id}")
    fun updateUserPunchId(
        @Path("id") id: Int,
        @Body request: UpdateUserPunchIdRequest
    ): Call<SevenResponse<Void>>
}
