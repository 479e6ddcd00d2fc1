/*
 * Announcement creation body that nests the message data, recipient location/department/role
 * entries and roster talk filters into one Gson-serialized object.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.models.RosterTalkFilterData

data class CreateAnnouncementRequest(
    @SerializedName("announcement")
    private val announcement: AnnouncementData,

    @SerializedName("announcement_recipients")
    private val recipients: List<AnnouncementRecipientData>,

    @SerializedName("roster_talk_filters")
    private val rosterTalkFilters: List<RosterTalkFilterData>
) {

    class AnnouncementData(
        @SerializedName("user_id")
        private val userId: Int,

        @SerializedName("message")
        private val message: String,

        @SerializedName("attachment")
        private val attachment: AttachmentRequest?
    )

    /**
     * Each id defaults to 0, so an entry built with only locationId = 5 still sends department_id
     * 0 and role_id 0.
     */
    data class AnnouncementRecipientData(
        @SerializedName("location_id")
        val locationId: Int = 0,

        @SerializedName("department_id")
        val departmentId: Int = 0,

        @SerializedName("role_id")
        val roleId: Int = 0
    )

}
