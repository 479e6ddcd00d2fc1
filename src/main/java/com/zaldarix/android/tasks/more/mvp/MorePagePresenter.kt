package com.zaldarix.android.tasks.more.mvp

import com.zaldarix.android.api.models.Location
import com.zaldarix.android.tasks.session.ITaskSession

class MorePagePresenter(
    private val view: IMorePageView,
    private val session: ITaskSession
) {
    /**
     * Exactly one location hides the row; zero or several fall through to the authorization check.
     */
    fun start(locations: List<Location>) {
        if (locations.count() == 1) {
            // if only one location, user shouldn't be able to switch location
            view.hideChangeLocation()
        } else if (session.isUserAuthorized()) {
            view.enableChangeLocation()
        } else {
            // if user is not authorized to change locations, disable the change location row
            view.disableChangeLocation()

            // render disabled message
            val user = session.authUser()
            // Names are joined with one space, e.g. "Ana" and "Lee" become "Ana Lee".
            view.renderChangeLocationDisabledMessage("${user.firstName} ${user.lastName}")
        }
    }
}
