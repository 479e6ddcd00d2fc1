/*
 * Gson target for a user payload. Because every field has a default, the class can be built with
 * no arguments, giving an empty User and null for the company, permissions and lists.
 */
package com.zaldarix.android.api.responses

import com.google.gson.annotations.SerializedName
import com.zaldarix.android.api.models.Company
import com.zaldarix.android.api.models.Department
import com.zaldarix.android.api.models.Location
import com.zaldarix.android.api.models.PermissionSet
import com.zaldarix.android.api.models.Role
import com.zaldarix.android.api.models.User

data class UserContainer(
        @SerializedName("user")
        val user: User = User(),
        @SerializedName("company")
        val company: Company? = null,
        @SerializedName("permission")
        val permissions: PermissionSet? = null,
        @SerializedName("location")
        val locations: List<Location>? = null,
        @SerializedName("role")
        val roles: List<Role>? = null,
        @SerializedName("department")
        val departments: List<Department>? = null
)
