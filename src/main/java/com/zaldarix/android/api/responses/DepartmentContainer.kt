/*
 * Holds a department together with its location, which can be null.
 */
package com.zaldarix.android.api.responses

import com.zaldarix.android.api.models.Department
import com.zaldarix.android.api.models.Location

data class DepartmentContainer(val department: Department, val location: Location?)
