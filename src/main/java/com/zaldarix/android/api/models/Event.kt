package com.zaldarix.android.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A v1 calendar event.
 */
@Parcelize
class Event : Parcelable
