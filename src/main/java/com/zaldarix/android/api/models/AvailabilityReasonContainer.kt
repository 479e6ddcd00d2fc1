package com.zaldarix.android.api.models

/**
 * A v1 availability reason entry (GET availability_reasons).
 */
class AvailabilityReasonContainer
