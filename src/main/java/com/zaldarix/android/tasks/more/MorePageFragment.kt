/*
 * Shows the More screen: it inflates the layout, wires the toolbar, libraries, version, location
 * and logout rows, then hands the saved login locations to the presenter, which calls back through
 * the IMorePageView methods to hide, enable or disable the change-location row. Every callback
 * looks views up with requireView(), so they only work between onViewCreated and onDestroyView.
 * The session supplies the current location address, and the login cache supplies the list of
 * locations, which is read again when the location row is tapped.
 */
package com.zaldarix.android.tasks.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldarix.android.api.models.Location
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.more.mvp.IMorePageView
import com.zaldarix.android.tasks.more.mvp.MorePagePresenter
import com.zaldarix.android.tasks.session.ITaskLoginCache
import com.zaldarix.android.tasks.session.ITaskSession
import com.zaldarix.android.tasks.utils.enableUserInteractionAwareness
import com.zaldarix.android.tasks.utils.requireMainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MorePageFragment : Hilt_MorePageFragment(), IMorePageView {
    @Inject
    lateinit var loginCache: ITaskLoginCache

    @Inject
    lateinit var presenter: MorePagePresenter

    @Inject
    lateinit var session: ITaskSession

    // region Lifecycle methods
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
                R.layout.fragment_more_page,
                container,
                false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // add up navigation support
        requireView().findViewById<MaterialToolbar>(R.id.more_page_toolbar).apply {
            // Up navigation pops this screen off the back stack rather than navigating to a fixed
            // destination.
            setNavigationOnClickListener { findNavController().popBackStack() }
        }

        // set libraries we use row on click
        requireView().findViewById<TextView>(R.id.more_page_libraries_we_use).setOnClickListener {
            findNavController().navigate(
                    MorePageFragmentDirections
                            .actionMorePageFragmentToLibrariesWeUseFragment()
            )
        }

        // set version number text view
        requireView().findViewById<TextView>(R.id.more_page_version_number).text =
                getString(R.string.version_number, "2022.26.2")

        // set change location hint
        requireView().findViewById<TextView>(
                R.id.more_page_change_location_location
        ).text = session.location().address

        // set logout row on click
        requireView().findViewById<TextView>(R.id.more_page_log_out_row).setOnClickListener {
            showLogoutDialog()
        }

        // This runs last so every view the presenter touches already exists and its rows are
        // already filled in. With exactly one location the row is hidden. Otherwise an authorized
        // user gets a tappable row, and anyone else gets a dimmed row plus a message naming the
        // session's authorized user. An empty list also takes one of the non-hidden branches.
        presenter.start(locations = loginCache.locations)
    }
    // endregion

    // region IMorePageView
    override fun hideChangeLocation() {
        requireView().findViewById<TextView>(R.id.more_page_change_location_header).isVisible = false
        requireView().findViewById<ConstraintLayout>(R.id.more_page_change_location_row).isVisible =
                false
        requireView().findViewById<TextView>(
                R.id.more_page_change_location_disabled_message
        ).isVisible = false
    }

    override fun enableChangeLocation() {
        requireView().findViewById<ConstraintLayout>(R.id.more_page_change_location_row)
                .setOnClickListener {
                    // The list is read from the cache at tap time, not the list that was passed to
                    // start.
                    navigateToLocationPicker(loginCache.locations)
                }
    }

    override fun disableChangeLocation() {
        requireView().findViewById<ConstraintLayout>(R.id.more_page_change_location_row).apply {
            // Clearing clickable and focusable stops taps and keyboard focus; the title is greyed
            // and both texts are dimmed to half opacity so the row looks inactive.
            isClickable = false
            isFocusable = false
        }
        requireView().findViewById<TextView>(R.id.more_page_change_location_title).apply {
            setTextColor(ContextCompat.getColor(context, R.color.grey_400))
            alpha = 0.5f
        }
        requireView().findViewById<TextView>(R.id.more_page_change_location_location).apply {
            alpha = 0.5f
        }
    }

    override fun renderChangeLocationDisabledMessage(authorizedUserName: String) {
        requireView().findViewById<TextView>(
                R.id.more_page_change_location_disabled_message
        ).text = getString(R.string.change_location_disabled_message, authorizedUserName)
    }
    // endregion

    // region helper methods
    private fun navigateToLocationPicker(locations: List<Location>) {
        // The list becomes an array because the directions factory stores it as a parcelable array
        // argument.
        findNavController().navigate(
                MorePageFragmentDirections.actionMorePageToLocationSwitcher(locations.toTypedArray())
        )
    }

    private fun showLogoutDialog() {
        // Only the positive button logs out, through the main activity; cancel just dismisses.
        // show() returns the dialog, which is then passed to enableUserInteractionAwareness with
        // the host activity.
        MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.logout_title)
                .setMessage(R.string.logout_subtitle)
                .setPositiveButton(R.string.yes_log_out) { _, _ -> requireMainActivity.logout() }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show().enableUserInteractionAwareness(requireActivity())
    }
    // endregion

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
