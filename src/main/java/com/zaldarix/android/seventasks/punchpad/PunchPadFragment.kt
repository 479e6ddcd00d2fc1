/*
 * Runs the punch pad screen. An employee enters an ID, which is looked up for the session's
 * current location. On success, the user and their permission are stored in the task session and
 * the tasks activity opens. The fragment only renders, stores and does I/O, while
 * PunchPadPresenter makes the decisions and calls back through IPunchPadView. A confirm goes from
 * the fragment to the presenter, then to fetchUserByEmployeeId, whose API result returns to the
 * presenter's success or failure handler.
 */
package com.zaldarix.android.seventasks.punchpad

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.zaldarix.android.api.ZaldaRixApiClient
import com.zaldarix.android.api.models.Permission
import com.zaldarix.android.api.models.User
import com.zaldarix.android.lib.networking.ApiResult
import com.zaldarix.android.lib.networking.executeForApiV1
import com.zaldarix.android.lib.punchpad.PunchPadView
import com.zaldarix.android.lib.utils.startCheckedActivity
import com.zaldarix.android.seventasks.R
import com.zaldarix.android.seventasks.punchpad.mvp.IPunchPadView
import com.zaldarix.android.seventasks.punchpad.mvp.PunchPadPresenter
import com.zaldarix.android.seventasks.utils.requireAuthActivity
import com.zaldarix.android.tasks.TaskSession
import com.zaldarix.android.tasks.TasksMainActivity
import com.zaldarix.android.tasks.session.ITaskSession
import javax.inject.Inject

class PunchPadFragment : Hilt_PunchPadFragment(), IPunchPadView {

    @Inject
    lateinit var presenter: PunchPadPresenter

    @Inject
    lateinit var apiClient: ZaldaRixApiClient

    @Inject
    lateinit var taskSession: ITaskSession

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_punch_pad, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Sessions that have not reached LOCATION_SELECTED are sent back through the auth
        // activity, because location() and its id are read below and in the presenter.
        if (taskSession.state < TaskSession.State.LOCATION_SELECTED) {
            requireAuthActivity.restart()
        } else {
            presenter.onStarted()

            // view is non-null here because onStart runs after onCreateView has returned the
            // layout; the render methods that presenter.onStarted calls rely on the same thing.
            view!!.findViewById<TextView>(R.id.punch_pad_location_name).text = taskSession.location().address
            // The entered ID goes to the presenter, which drops empty input.
            view!!.findViewById<PunchPadView>(R.id.punch_pad).onConfirmClicked { employeeId ->
                presenter.onConfirmClicked(employeeId)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun fetchUserByEmployeeId(employeeId: String, locationId: Int) {
        // The block pauses while the lifecycle is below STARTED and resumes on restart; the
        // suspend call onPunchInSuccessful runs inside this coroutine.
        lifecycleScope.launchWhenStarted {
            val result = apiClient.apiV1.getUserByEmployeeId(employeeId, locationId).executeForApiV1()
            if (result is ApiResult.Success) {
                presenter.onPunchInSuccessful(result.data)
            } else if (result is ApiResult.Error) {
                presenter.onPunchInFailed()
            }
        }
    }

    override fun showPunchPadError() {
        Toast.makeText(context, getString(R.string.punch_id_incorrect_value_error_desc), Toast.LENGTH_LONG)
                .show()
    }

    override fun savePunchedInUser(user: User) {
        taskSession.setUser(user)
    }

    override fun savePunchedInPermission(permission: Permission) {
        taskSession.setPermission(permission)
    }

    /**
     * The ids are not passed on; the presenter has already written the user and permission to
     * taskSession before calling this.
     */
    override fun navigateToTaskListsFragment(companyId: Int, locationId: Int, userId: Int) {
        startActivity(Intent(context, TasksMainActivity::class.java))
    }

    override fun is7punchesInstalled(): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line means it is installed.
            requireContext().packageManager.getPackageInfo("com.zaldarix.android.sevenpunches", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun renderSwitchTo7punchesButton() {
        // Both render methods set the text and listener on the same button, so the one the
        // presenter picks on start decides what a tap does.
        view!!.findViewById<TextView>(R.id.punch_pad_switch_app_button).setText(R.string.open_7punches)
        view!!.findViewById<TextView>(R.id.punch_pad_switch_app_button).setOnClickListener {
            presenter.launch7PunchesClicked()
        }
    }

    override fun renderDownload7PunchesButton() {
        view!!.findViewById<TextView>(R.id.punch_pad_switch_app_button).setText(R.string.download_7punches)
        view!!.findViewById<TextView>(R.id.punch_pad_switch_app_button).setOnClickListener {
            presenter.download7PunchesClicked()
        }
    }

    override fun launch7Punches() {
        // getLaunchIntentForPackage gives null when the package has no launchable activity, and
        // then nothing is started.
        requireContext().packageManager
                .getLaunchIntentForPackage("com.zaldarix.android.sevenpunches")
                ?.let { startCheckedActivity(requireContext(), it) }
    }

    override fun launch7PunchesAppListing() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.parse("market://details?id=com.zaldarix.android.sevenpunches")
        startCheckedActivity(requireContext(), intent)
    }
}
