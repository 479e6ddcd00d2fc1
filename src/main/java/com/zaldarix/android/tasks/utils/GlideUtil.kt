/*
 * Glide helpers: circular avatar options with a default drawable, and loading a URL with the
 * stored auth header and company id attached.
 */
package com.zaldarix.android.tasks.utils

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.zaldarix.android.api.utils.AuthenticationStore
import com.zaldarix.android.tasks.R

/**
 * The same default avatar shows while loading and when loading fails.
 */
fun RequestOptions.profileImage(): RequestOptions =
    circleCrop()
        .placeholder(R.drawable.ic_default_avatar)
        .error(R.drawable.ic_default_avatar)

/**
 * Headers are built once per call from the current store values and travel with this GlideUrl
 * only.
 */
fun RequestManager.loadWithAuth(authStore: AuthenticationStore, url: String?): RequestBuilder<Drawable> {
    val headers = LazyHeaders.Builder()
        .addHeader("Authorization", authStore.authHeader())
        .addHeader("X-Company-Id", authStore.companyId.toString())
        .build()

    return load(GlideUrl(url, headers))
}
