package com.zaldarix.android.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A message board channel a post belongs to.
 */
@Parcelize
class Channel : Parcelable
