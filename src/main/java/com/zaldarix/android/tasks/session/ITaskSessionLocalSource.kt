/*
 * Declares nullable, settable slots for session values kept on the device, where null stands for
 * nothing stored.
 */
package com.zaldarix.android.tasks.session

import com.zaldarix.android.api.models.Location
import com.zaldarix.android.api.models.Permission
import com.zaldarix.android.api.models.User

@JvmSuppressWildcards
interface ITaskSessionLocalSource {

    var authUser: User?

    var user: User?

    var companyId: Int?

    var location: Location?

    var permission: Permission?

    var featureFlags: Map<String, Boolean>?
}
