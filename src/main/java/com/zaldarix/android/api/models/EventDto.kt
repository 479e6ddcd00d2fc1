package com.zaldarix.android.api.models

/**
 * A v2 calendar event (GET events).
 */
class EventDto
