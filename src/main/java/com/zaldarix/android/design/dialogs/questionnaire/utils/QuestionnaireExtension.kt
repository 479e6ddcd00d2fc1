/*
 * Adds a RequestOptions extension that circle-crops an image and then draws a thick white circular
 * border around it.
 */
package com.zaldarix.android.design.dialogs.questionnaire.utils

import android.content.Context

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zaldarix.android.design.R
import com.zaldarix.android.design.dialogs.questionnaire.ui.components.ApplyCircularColorBorderTransform

fun RequestOptions.whiteBorderThick(context: Context): RequestOptions = transform(
    MultiTransformation(
        CircleCrop(),
        ApplyCircularColorBorderTransform(
            context.applicationContext,
            android.R.color.white,
            R.dimen.questionnaire_border_width_thick
        )
    )
)
