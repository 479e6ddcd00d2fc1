/*
 * Builds the JSON body that Gson sends to create a user. The constructor takes Location,
 * Department and Role models and flattens each into a private payload class that keeps only ids,
 * under the keys "user", "location", "department" and "role". These payloads are built once, when
 * the request is constructed. Equality compares those four payloads, not the source models.
 */
package com.zaldarix.android.api.requests

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.enums.SkillLevel
import com.zaldarix.android.api.enums.UserType
import com.zaldarix.android.api.models.Department
import com.zaldarix.android.api.models.Location
import com.zaldarix.android.api.models.Role

class CreateUserRequest(
    firstName: String,
    lastName: String,
    locations: List<Location>,
    departments: List<Department>,
    roles: List<Role>,
    phone: String? = null,
    email: String? = null,
    userType: UserType = UserType.EMPLOYEE
) {
    @SerializedName("user")
    private val user = RequestUser(firstName, lastName, phone, email, userType)

    /**
     * Each location is reduced to its id alone, so any other Location fields never reach the
     * server.
     */
    @SerializedName("location")
    private val locations = locations.map { RequestLocation(it.id) }

    @SerializedName("department")
    private val departments = departments.map { RequestDepartment(it.id, it.locationId) }

    @SerializedName("role")
    private val roles = roles.map {
        // The mapping never passes skillLevel, so every role is sent with the INTERMEDIATE
        // default.
        RequestRole(it.id,
            locationId = it.locationId,
            departmentId = it.departmentId)
    }

    /**
     * The payload classes are data classes, so two requests built from different model objects
     * with the same ids and user fields compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so null and subclass instances are never equal to this
        // request.
        if (javaClass != other?.javaClass) return false

        other as CreateUserRequest

        if (user != other.user) return false
        if (locations != other.locations) return false
        if (departments != other.departments) return false
        if (roles != other.roles) return false

        return true
    }

    private data class RequestUser(
        @SerializedName("firstname") val firstName: String,
        @SerializedName("lastname") val lastName: String,
        @SerializedName("mobile_phone") val phone: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("user_type_id") val userType: UserType
    )

    private data class RequestLocation(
        @SerializedName("id") val id: Int
    )

    private data class RequestDepartment(
        @SerializedName("id") val id: Int,
        @SerializedName("group_id") val locationId: Int
    )

    private data class RequestRole(
        @SerializedName("id") val id: Int,
        @SerializedName("skill_level") val skillLevel: SkillLevel = SkillLevel.INTERMEDIATE,
        @SerializedName("location_id") val locationId: Int,
        @SerializedName("department_id") val departmentId: Int
    )
}
