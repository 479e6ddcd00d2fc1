package com.zaldarix.android.api.models

/**
 * Body for creating a user's emergency contact (v2 emergency_contact).
 */
class EmergencyContactRequest
