/*
 * Declares the Retrofit endpoint interface for schedules, reports, time off, shift pool trades,
 * tasks, announcements, files, contacts and hiring calls. Retrofit builds the implementation, and
 * each relative path resolves against the base URL it is configured with. Suspend methods that
 * return a body type throw on a non-2xx status. Methods returning Response<Unit> hand back the
 * status for the caller to check instead. Methods returning Call send nothing until the caller
 * executes or enqueues the call. The interface holds no state, so its methods can be called in any
 * order.
 */
package com.zaldarix.android.api

import com.zaldarix.android.api.enums.FileBucketDao
import com.zaldarix.android.api.enums.FileBucketFolderDao
import com.zaldarix.android.api.models.ApiScheduleWarning
import com.zaldarix.android.api.models.Contact
import com.zaldarix.android.api.models.CreateTaskTagsRequestDto
import com.zaldarix.android.api.models.DeleteTaskTagsRequestDto
import com.zaldarix.android.api.models.EmergencyContact
import com.zaldarix.android.api.models.EmergencyContactRequest
import com.zaldarix.android.api.models.EventDto
import com.zaldarix.android.api.models.FileMetadataDao
import com.zaldarix.android.api.models.GoogleIdTokenContainer
import com.zaldarix.android.api.models.Permission
import com.zaldarix.android.api.models.PicturePunchResponse
import com.zaldarix.android.api.models.PunchSettings
import com.zaldarix.android.api.models.Resume
import com.zaldarix.android.api.models.ShiftTradeWarning
import com.zaldarix.android.api.models.TaskDao
import com.zaldarix.android.api.models.TaskListDao
import com.zaldarix.android.api.models.TaskManagementSettings
import com.zaldarix.android.api.models.TimeOffActionRequest
import com.zaldarix.android.api.models.TimeOffActionResponse
import com.zaldarix.android.api.models.TimeOffSettings
import com.zaldarix.android.api.models.UserTimeOffCategoryHours
import com.zaldarix.android.api.requests.ActionShiftPoolBidRequest
import com.zaldarix.android.api.requests.ActionShiftPoolOfferRequest
import com.zaldarix.android.api.requests.CreateFileMetadataRequest
import com.zaldarix.android.api.requests.CreateShiftTradeRequest
import com.zaldarix.android.api.requests.FindUserIdsBasedOnShiftRequest
import com.zaldarix.android.api.requests.MarkAnnouncementAsReadRequest
import com.zaldarix.android.api.requests.PublishFindCoverRequest
import com.zaldarix.android.api.requests.RegisterUserWithClairRequest
import com.zaldarix.android.api.requests.SaveHealthScreeningQuestionnaireRequest
import com.zaldarix.android.api.requests.TaskListClearRequest
import com.zaldarix.android.api.requests.TaskListCompleteRequest
import com.zaldarix.android.api.requests.UpdateResumeRequest
import com.zaldarix.android.api.responses.AnnouncementReceiptResponse
import com.zaldarix.android.api.responses.AnnouncementUnreadResponse
import com.zaldarix.android.api.responses.CollectionResponse
import com.zaldarix.android.api.responses.DailySalesAndLaborDto
import com.zaldarix.android.api.responses.HealthScreeningQuestionnaireResponse
import com.zaldarix.android.api.responses.LaborSettings
import com.zaldarix.android.api.responses.RegisterUserWithClairResponse
import com.zaldarix.android.api.responses.SaveHealthScreeningQuestionnaireResponse
import com.zaldarix.android.api.responses.ShiftTradeRequest
import com.zaldarix.android.api.utils.OffsetDateTimeQueryParameter
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.threeten.bp.LocalDate
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

interface ZaldaRixApi2 {
    /**
     * Nullable query arguments left at null are dropped from the URL, so department_id is sent
     * only when given. The week date goes through Retrofit's string conversion, which is toString
     * unless a registered converter supplies another form.
     */
    @GET("schedule/warnings")
    suspend fun getScheduleWarnings(
        @Query("week") week: LocalDate,
        @Query("location_id") locationId: Int,
        @Query("department_id") departmentId: Int? = null
    ): CollectionResponse<ApiScheduleWarning>

    /**
     * Both range dates use the same string conversion as week above, and department_id again
     * disappears when null.
     */
    @GET("reports/daily_sales_and_labor")
    suspend fun getDailySalesAndLabor(
        @Query("start_date") startDate: LocalDate,
        @Query("end_date") endDate: LocalDate,
        @Query("location_id") locationId: Int,
        @Query("department_id") departmentId: Int? = null,
    ): CollectionResponse<DailySalesAndLaborDto>

    @GET("time_off_settings/{company_id}")
    suspend fun getTimeOffSettings(@Path("company_id") companyId: Int): TimeOffSettings

    /**
     * Approve and decline share the request and response types and differ only in the final path
     * segment.
     */
    @Headers("Content-Type: application/json")
    @POST("time_off/{time_off_id}/approve")
    suspend fun approveTimeOff(
        @Path("time_off_id") timeOffId: Int,
        @Body request: TimeOffActionRequest
    ): TimeOffActionResponse

    @Headers("Content-Type: application/json")
    @POST("time_off/{time_off_id}/decline")
    suspend fun declineTimeOff(
        @Path("time_off_id") timeOffId: Int,
        @Body request: TimeOffActionRequest
    ): TimeOffActionResponse

    /**
     * Returns the raw Response, so a non-2xx status does not throw; the caller must inspect the
     * code or isSuccessful to learn whether the deletion happened.
     */
    @DELETE("time_off/{time_off_id}")
    @Headers("Content-Type: application/json")
    suspend fun deleteTimeOff(
        @Path("time_off_id") timeOffId: Int
    ): Response<Unit>

    /**
     * group_hash is a required query value, and Retrofit URL-encodes it, so callers pass it
     * unencoded.
     */
    @GET("time_clocking/health_check/{location_id}")
    suspend fun getHealthScreeningQuestionnaire(
        @Path("location_id") locationId: Int,
        @Query("group_hash") groupHash: String
    ): CollectionResponse<HealthScreeningQuestionnaireResponse>

    /**
     * Addresses the same path and group_hash query as the fetch above, with the answers carried in
     * the body.
     */
    @POST("time_clocking/health_check/{location_id}")
    suspend fun saveHealthScreeningQuestionnaire(
        @Path("location_id") locationId: Int,
        @Query("group_hash") groupHash: String,
        @Body request: SaveHealthScreeningQuestionnaireRequest
    ): SaveHealthScreeningQuestionnaireResponse

    /**
     * The user is selected by query, yet the result is a collection, so the caller must handle
     * zero, one or several contacts.
     */
    @GET("emergency_contact")
    suspend fun getEmergencyContact(
        @Query("user_id") userId: Int
    ): CollectionResponse<EmergencyContact>

    /**
     * Creation takes the dedicated request type, while the update below sends a full
     * EmergencyContact keyed by its uuid.
     */
    @POST("emergency_contact")
    suspend fun saveEmergencyContact(
        @Body request: EmergencyContactRequest
    ): EmergencyContact

    @PUT("emergency_contact/{uuid}")
    suspend fun updateEmergencyContact(
        @Path("uuid") uuid: UUID,
        @Body request: EmergencyContact
    ): EmergencyContact

    /**
     * UUID path values go through the same string conversion, toString by default, giving the
     * hyphenated form.
     */
    @GET("shift_pool_requests/{uuid}/warnings")
    suspend fun getShiftTradeWarnings(
        @Path("uuid") uuid: UUID
    ): CollectionResponse<ShiftTradeWarning>

    /**
     * Bid approve, bid decline and unbid take ActionShiftPoolBidRequest, while offer accept and
     * offer decline take ActionShiftPoolOfferRequest. Each of these returns the resulting
     * ShiftTradeRequest.
     */
    @POST("shift_pool_requests/{uuid}/bid_approve")
    suspend fun approveShiftPoolBid(
        @Path("uuid") uuid: UUID,
        @Body request: ActionShiftPoolBidRequest
    ): ShiftTradeRequest

    /**
     * company_id and both dates are always sent, while location_id is omitted when null.
     */
    @GET("events")
    suspend fun getEvents(
        @Query("company_id") companyId: Int,
        @Query("location_id") locationId: Int? = null,
        @Query("start_date") startDate: LocalDate,
        @Query("end_date") endDate: LocalDate
    ): CollectionResponse<EventDto>

    /**
     * The two enum arguments become URL-encoded path segments via their string conversion,
     * toString unless a converter supplies one, so a slash inside a value is escaped rather than
     * starting a new segment.
     */
    @POST("files/{company_id}/metadata/{bucket}/{bucket_folder}")
    suspend fun createFileMetadata(
        @Path("company_id") companyId: Int,
        @Path("bucket") bucket: FileBucketDao,
        @Path("bucket_folder") bucketFolder: FileBucketFolderDao,
        @Body request: CreateFileMetadataRequest
    ): FileMetadataDao

    /**
     * Each non-null id is sent as its own ids[] parameter, so ids 3 and 7 yield two ids[] entries,
     * and null elements are skipped. The caller must execute or enqueue the returned Call.
     */
    @GET("contacts")
    fun getContacts(
        @Query("ids[]") ids: List<Int?>
    ): Call<CollectionResponse<Contact?>?>?

    @POST("messaging/find_users_ids_based_on_shift")
    suspend fun findUserIdsBasedOnShift(
        @Body findUserIdsBasedOnShiftRequest: FindUserIdsBasedOnShiftRequest
    ): CollectionResponse<Int>

    /**
     * The token is sent verbatim as the Authorization header, so any scheme prefix must already be
     * part of the string. Call<Void> means only the status carries the outcome.
     */
    @Headers("Content-Type: application/json")
    @POST("op_identity_mapping")
    fun linkAccount(
        @Header("Authorization") accessToken: String,
        @Body token: GoogleIdTokenContainer
    ): Call<Void>

    @GET("labor/settings/{company_id}")
    suspend fun getLaborSettings(@Path("company_id") companyId: Int): LaborSettings

    @GET("time_clocking/seven_punches/settings/{company_id}")
    suspend fun getPunchesSettings(@Path("company_id") companyId: Int): PunchSettings

    /**
     * Registration and the lookup below return the same response type, so callers read one shape
     * whether creating or checking.
     */
    @POST("labor/register_clair_account/{company_id}")
    suspend fun registerUserWithClair(
        @Path("company_id") companyId: Int,
        @Body request: RegisterUserWithClairRequest
    ): RegisterUserWithClairResponse

    /**
     * Path values bind by name, so the user-then-company parameter order does not matter; the URL
     * still puts company first.
     */
    @GET("labor/company/{company_id}/clair_employee/{user_id}")
    suspend fun isUserRegisteredWithClair(
        @Path("user_id") userId: Int,
        @Path("company_id") companyId: Int
    ): RegisterUserWithClairResponse

    @GET("task_management_settings/{company_id}")
    suspend fun getTaskManagementSettings(
        @Path("company_id") companyId: Int
    ): TaskManagementSettings

    /**
     * location_id and uuid are optional filters, omitted when null, while user_id and company_id
     * are always sent.
     */
    @GET("task_lists")
    suspend fun getTaskLists(
        @Query("user_id") userId: Int,
        @Query("company_id") companyId: Int,
        @Query("location_id") locationId: Int? = null,
        @Query("uuid") uuid: UUID? = null
    ): CollectionResponse<TaskListDao>

    /**
     * Nothing is sent until the Call is executed or enqueued, and success is judged from the
     * status alone.
     */
    @PUT("announcements/mark_as_read")
    fun markAnnouncementAsRead(@Body markAnnouncementRequest: MarkAnnouncementAsReadRequest): Call<Void>

    /**
     * When lastAnnouncementId is null, the count is requested without that marker.
     */
    @GET("announcements/unread")
    fun getUnreadAnnouncementsCount(
        @Query("company_id") companyId: Int,
        @Query("last_announcement_id") lastAnnouncementId: Int? = null,
    ): Call<AnnouncementUnreadResponse>

    /**
     * Fetches one list by path id; user_id is added only when non-null.
     */
    @GET("task_lists/{list_id}")
    suspend fun getTaskList(
        @Path("list_id") listId: Int,
        @Query("company_id") companyId: Int,
        @Query("user_id") userId: Int? = null
    ): TaskListDao

    /**
     * Fetches by identity id, but the update below is keyed by the resume's uuid, so it needs the
     * uuid carried by a Resume rather than the identity id.
     */
    @GET("hiring/resume_by_identity/{identity_id}")
    suspend fun getResume(
        @Path("identity_id") identityId: Int
    ): Resume

    @PUT("hiring/resumes/{uuid}")
    suspend fun updateResume(
        @Path("uuid") resumeId: UUID,
        @Body request: UpdateResumeRequest
    ): Resume

    /**
     * Clear and complete share the list path and each returns one TaskDao rather than the whole
     * list.
     */
    @POST("task_lists/{list_id}/clear_task")
    suspend fun clearTask(
        @Path("list_id") taskListId: Int,
        @Body request: TaskListClearRequest
    ): TaskDao

    @POST("task_lists/{list_id}/complete_task")
    suspend fun completeTask(
        @Path("list_id") taskListId: Int,
        @Body request: TaskListCompleteRequest
    ): TaskDao

    @GET("permissions")
    suspend fun getUserPermission(
        @Query("user_id") userId: Int
    ): Permission

    /**
     * employee_id[] is repeated once per id, and an empty list sends no employee_id[] at all. Both
     * bounds go through OffsetDateTimeQueryParameter's string conversion.
     */
    @GET("time_off/total_hours")
    suspend fun getTimeOffTotalHours(
        @Query("company_id") companyId: Int,
        @Query("employee_id[]") employeeIds: List<Int>,
        @Query("date_start") dateStart: OffsetDateTimeQueryParameter,
        @Query("date_end") dateEnd: OffsetDateTimeQueryParameter
    ): CollectionResponse<UserTimeOffCategoryHours>

    @POST("shift_pool_requests/{uuid}/unbid")
    suspend fun cancelShiftPoolBid(
        @Path("uuid") uuid: UUID,
        @Body request: ActionShiftPoolBidRequest
    ): ShiftTradeRequest

    @POST("shift_pool_requests/{uuid}/bid")
    suspend fun acceptShiftPoolOffer(
        @Path("uuid") uuid: UUID,
        @Body request: ActionShiftPoolOfferRequest
    ): ShiftTradeRequest

    @POST("shift_pool_requests/{uuid}/bid_decline")
    suspend fun declineShiftPoolBid(
        @Path("uuid") uuid: UUID,
        @Body request: ActionShiftPoolBidRequest
    ): ShiftTradeRequest

    @POST("shift_pool_requests/{uuid}/offer_decline")
    suspend fun declineShiftPoolOffer(
        @Path("uuid") uuid: UUID,
        @Body request: ActionShiftPoolOfferRequest
    ): ShiftTradeRequest

    /**
     * Every filter except company_id is optional and dropped when null. List filters repeat their
     * key, so two statuses produce two status[] entries, while an empty list sends nothing, just
     * like null.
     */
    @GET("shift_pool_requests")
    suspend fun getShiftPoolRequests(
        @Query("company_id") companyId: Int,
        @Query("shift_id") shiftId: Int? = null,
        @Query("status[]") status: List<String>? = null,
        @Query("offer_type[]") offerTypes: List<String>? = null,
        @Query("offered_to_user_id") offeredToUserId: Int? = null,
        @Query("offered_by_user_id") offeredByUserId: Int? = null,
        @Query("limit") limit: Int? = null
    ): CollectionResponse<ShiftTradeRequest>

    /**
     * Creates a trade from the request body and returns the created ShiftTradeRequest.
     */
    @POST("shift_pool_requests")
    suspend fun submitTradeRequest(@Body request: CreateShiftTradeRequest): ShiftTradeRequest

    /**
     * Returns Response<Unit>, so a failure surfaces as a status code rather than an exception.
     */
    @POST("shifts/{shift_id}/cover")
    suspend fun publishFindCover(
        @Path("shift_id") shiftId: Int,
        @Body request: PublishFindCoverRequest
    ): Response<Unit>

    /**
     * Cancel sends no body, unlike the bid and offer actions above.
     */
    @POST("shift_pool_requests/{uuid}/cancel")
    suspend fun cancelShiftPoolRequest(
        @Path("uuid") uuid: UUID
    ): ShiftTradeRequest

    /**
     * The outcome is reported only through the status code of the returned Response; no body is
     * read.
     */
    @GET("hiring/access")
    suspend fun checkHiringAccess(@Query("company_id") companyId: Int): Response<Unit>

    /**
     * Returns a Call that the caller must execute or enqueue.
     */
    @GET("announcements/{announcement_id}/receipts")
    fun getAnnouncementReceipts(
        @Path("announcement_id") announcementId: Int,
        @Query("company_id") companyId: Int
    ): Call<CollectionResponse<AnnouncementReceiptResponse>>

    @Multipart
    @POST("time_clocking/picture_punch")
    fun picturePunch(
        @Part("time_punch_id") timePunchId: RequestBody,
        @Part("time_punch_break_id") timePunchBreakId: RequestBody? = null,
        @Part("in_or_out") inOrOut: RequestBody,
        @Part file: MultipartBody.Part,
    ): Call<PicturePunchResponse>

    /**
     * Like markAnnouncementAsRead, this returns Call<Void>, whose only outcome is the status once
     * executed.
     */
    @POST("announcements/{announcement_id}/remind")
    fun sendAnnouncementReminders(@Path("announcement_id") announcementId: Int): Call<Void>

    /**
     * Create and delete take DTO bodies and return Response<Unit>, so the caller checks the status
     * of each.
     */
    @POST("task_management/task_tags")
    suspend fun createTaskTags(@Body request: CreateTaskTagsRequestDto): Response<Unit>

    // DELETE with a request body needs the generic @HTTP annotation
    @HTTP(method = "DELETE", path = "task_management/task_tags", hasBody = true)
    suspend fun deleteTaskTags(@Body request: DeleteTaskTagsRequestDto): Response<Unit>
}
