/*
 * Callbacks through which the presenter sets how the change-location row appears.
 */
package com.zaldarix.android.tasks.more.mvp

interface IMorePageView {
    fun hideChangeLocation()
    fun enableChangeLocation()
    fun disableChangeLocation()
    fun renderChangeLocationDisabledMessage(authorizedUserName: String)
}
