/*
 * Lets the user choose one of several company sessions, then hands the choice to a presenter that
 * drives the next steps. The row names come from the navigation arguments, and a tapped index goes
 * to the presenter inside a lifecycle coroutine. The fragment also implements the view interface
 * the presenter calls back into: storing the session, setting a location behind a loading overlay,
 * navigating onward, or showing error dialogs. Back from the toolbar or the system pops this
 * screen and flags the previous one to clear its stored credential.
 */
package com.zaldarix.android.seventasks.pickers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldarix.android.api.models.Location
import com.zaldarix.android.api.models.Session
import com.zaldarix.android.api.utils.AuthenticationStore
import com.zaldarix.android.design.loadingoverlay.LoadingOverlay
import com.zaldarix.android.seventasks.NavGraphDirections
import com.zaldarix.android.seventasks.R
import com.zaldarix.android.seventasks.cache.LoginCache
import com.zaldarix.android.seventasks.pickers.mvp.CompanyPickerPresenter
import com.zaldarix.android.seventasks.pickers.mvp.ICompanyPickerView
import com.zaldarix.android.seventasks.utils.requireApplication
import com.zaldarix.android.seventasks.utils.requireAuthActivity
import com.zaldarix.android.tasks.TaskSession
import com.zaldarix.android.tasks.session.ITaskSession
import com.zaldarix.android.tasks.utils.enableUserInteractionAwareness
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CompanyPickerFragment : Hilt_CompanyPickerFragment(), ICompanyPickerView {

    @Inject
    lateinit var pickerPresenter: CompanyPickerPresenter

    @Inject
    lateinit var authStore: AuthenticationStore

    @Inject
    lateinit var loginCache: LoginCache

    @Inject
    lateinit var taskSession: ITaskSession

    private val args by navArgs<CompanyPickerFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_company_location_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the task session is not initialized yet, restart the auth activity
        if (taskSession.state < TaskSession.State.INITIALIZED) {
            requireAuthActivity.restart()
            // Returning here skips all list setup, so no presenter call can happen before the
            // session is initialized.
            return
        }

        // This is set before the adapter exists, and the adapter's names are mapped from the same
        // array in the same order. A clicked index therefore points at the matching session.
        pickerPresenter.sessions = args.sessions

        requireView().findViewById<TextView>(R.id.picker_heading).text =
            getString(R.string.choose_your_company)

        requireView().findViewById<TextView>(R.id.picker_desc).text =
            getString(R.string.company_picker_desc)

        requireView().findViewById<RecyclerView>(R.id.row_items).layoutManager =
            LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.row_items).adapter =
            CompanyLocationPickerAdapter( 
                pickerItemNames = args.sessions.map { it.company.name }
            ) {
                // launchWhenStarted holds the presenter call until the fragment is at least
                // STARTED, so a tap is never handled against a stopped screen.
                lifecycleScope.launchWhenStarted {
                    pickerPresenter.companyClicked(it)
                }
            }

        requireView().findViewById<Toolbar>(R.id.picker_toolbar)
            .setNavigationOnClickListener {
                onBackPressed()
            }

        // Because the callback is bound to this fragment's lifecycle, it intercepts system back
        // only while the fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            isEnabled = true
            onBackPressed()
        }
    }

    private fun onBackPressed() {
        with(findNavController()) {
            // Tell the previous screen to clear the stored credential
            previousBackStackEntry?.savedStateHandle?.set("should_clear_credential", true)
            // The flag is written before popping, so it is already in the previous entry's saved
            // state when that screen returns.
            popBackStack()
        }
    }

    /**
     * Pushes the chosen session into app analytics and the company id, the task session's
     * authorization, and the cached locations. Nothing here navigates, so the presenter decides
     * what comes next.
     */
    override fun saveSession(session: Session) {
        with(requireApplication) {
            analytics.initialize(session)
            setCompanyId(session.company.id)
        }
        taskSession.setAuthorization(
            authUser = session.user,
            companyId = session.company.id,
            featureFlags = session.features
        )
        loginCache.cacheLocations(session.locations)
    }

    /**
     * The location is set inside the overlay's runWithLoading block. Since this function suspends,
     * the caller continues only after it returns.
     */
    override suspend fun saveLocation(location: Location) {
        requireView().findViewById<LoadingOverlay>(R.id.picker_loading)
            .runWithLoading {
                taskSession.setLocation(location)
            }
    }

    override fun navigateToPunchPad() {
        findNavController().navigate(NavGraphDirections.actionToPunchPad())
    }

    /**
     * multipleCompanies is always true here because this route only starts from the company
     * picker.
     */
    override fun navigateToLocationPicker(locations: Array<Location>) {
        val directions = CompanyPickerFragmentDirections.actionCompanyPickerToLocationPicker(
            locations = locations,
            multipleCompanies = true
        )
        findNavController().navigate(directions)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return when {
            // Only when leaving toward navigation_singleClockIn is the default exit animation
            // forced. Every other case falls back to the superclass.
            !enter && findNavController().currentDestination?.id == R.id.navigation_singleClockIn -> {
                AnimationUtils.loadAnimation(context, R.anim.nav_default_exit_anim)
            }
            else -> super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    override fun showPermissionDisabledAsAdminUserError() {
        showError(
            R.string.seven_tasks_disabled_error_title,
            R.string.seven_tasks_disabled
        )
    }

    override fun showPermissionDisabledAsNonAdminUserError() {
        showError(
            R.string.seven_tasks_disabled_error_title,
            R.string.seven_tasks_disabled_non_admin
        )
    }

    override fun showNoPermissionError() {
        showError(
            R.string.seven_tasks_no_permission_title,
            R.string.seven_tasks_no_permission
        )
    }

    override fun showAccessForbiddenError(errorMessage: String) {
        showError(R.string.error, errorMessage)
    }

    override fun showUnknownError() {
        // A null title makes the dialog builder skip setTitle, so the dialog shows only the
        // message.
        showError(null, R.string.unknown_error_occurred)
    }

    /**
     * Resolves the resource to text and hands off to the String overload, so every error dialog is
     * built in one place.
     */
    private fun showError(title: Int?, @StringRes messageResId: Int) {
        val message = getString(messageResId)
        showError(title, message)
    }

    private fun showError(title: Int?, message: String) {
        MaterialAlertDialogBuilder(requireContext()).apply {
            title?.let { setTitle(it) }
            setMessage(message)
            // A null listener means the OK button only dismisses the dialog.
            setPositiveButton(android.R.string.ok, null)
        }.show().also { dialog ->
            dialog.enableUserInteractionAwareness(requireActivity())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
