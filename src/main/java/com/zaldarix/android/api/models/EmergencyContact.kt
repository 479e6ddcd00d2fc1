package com.zaldarix.android.api.models

/**
 * A user's emergency contact (v2 emergency_contact).
 */
class EmergencyContact
