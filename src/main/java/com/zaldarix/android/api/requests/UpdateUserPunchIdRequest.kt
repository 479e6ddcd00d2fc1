package com.zaldarix.android.api.requests

/**
 * Body of PUT users/{id} that changes the user's punch id.
 */
class UpdateUserPunchIdRequest
