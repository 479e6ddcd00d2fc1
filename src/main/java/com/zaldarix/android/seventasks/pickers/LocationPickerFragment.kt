/*
 * Shows the locations passed in navigation arguments as a list and hands a tapped row to
 * LocationPickerPresenter; saveLocation and navigateToPunchPad implement ILocationPickerView. Its
 * @Inject fields are filled by the Hilt base in onAttach, so they are ready by onViewCreated. The
 * toolbar's navigation button and system back share one handler that pops this screen, first
 * flagging the entry below when there is only one company.
 */
package com.zaldarix.android.seventasks.pickers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldarix.android.api.models.Location
import com.zaldarix.android.design.loadingoverlay.LoadingOverlay
import com.zaldarix.android.seventasks.NavGraphDirections
import com.zaldarix.android.seventasks.R
import com.zaldarix.android.seventasks.pickers.mvp.ILocationPickerView
import com.zaldarix.android.seventasks.pickers.mvp.LocationPickerPresenter
import com.zaldarix.android.seventasks.utils.requireAuthActivity
import com.zaldarix.android.tasks.TaskSession
import com.zaldarix.android.tasks.session.ITaskLoginCache
import com.zaldarix.android.tasks.session.ITaskSession
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LocationPickerFragment : Hilt_LocationPickerFragment(), ILocationPickerView {

    @Inject
    lateinit var pickerPresenter: LocationPickerPresenter

    @Inject
    lateinit var loginCache: ITaskLoginCache

    @Inject
    lateinit var taskSession: ITaskSession

    /**
     * Read lazily through LocationPickerFragmentArgs.fromBundle on first access, which throws if
     * either argument is missing.
     */
    private val args by navArgs<LocationPickerFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_company_location_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The session is saved before this screen opens; without it, restart the auth activity
        if (taskSession.state < TaskSession.State.AUTHORIZED) {
            requireAuthActivity.restart()
            // Returning here leaves the list, toolbar and back handling unset.
            return
        }

        // Taps are resolved by index into this list, so the adapter gets names in the same order.
        pickerPresenter.locations = args.locations.toList()

        // context is the Hilt wrapper returned by the base class's getContext.
        requireView().findViewById<RecyclerView>(R.id.row_items).layoutManager =
            LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.row_items).adapter =
            CompanyLocationPickerAdapter(
                pickerItemNames = args.locations.map { it.address }
            ) {
                // The coroutine waits until the fragment is at least STARTED, so a tap made while
                // stopped is handled on return; the callback's argument goes to the presenter
                // unchanged.
                lifecycleScope.launchWhenStarted {
                    pickerPresenter.onLocationPicked(it)
                }
            }

        requireView().findViewById<Toolbar>(R.id.picker_toolbar)
            .setNavigationOnClickListener {
                onBackPressed()
            }

        // Tied to this fragment's lifecycle, the callback intercepts back only while the fragment
        // is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackPressed()
        }
    }

    /**
     * Back leads to the company picker when there are several companies; otherwise it leads to
     * the login screen, which is told to clear the stored credential as from the company picker.
     */
    private fun onBackPressed() {
        with(findNavController()) {
            if (!args.multipleCompanies) {
                // Set before popBackStack so the entry below finds the flag when it returns; with
                // no previous entry the ?. chain skips it.
                previousBackStackEntry?.savedStateHandle?.set("should_clear_credential", true)
            }
            popBackStack()
        }
    }

    override suspend fun saveLocation(location: Location) {
        // requireView throws if the view is already destroyed when this suspend call runs.
        requireView().findViewById<LoadingOverlay>(R.id.picker_loading)
            .runWithLoading {
                taskSession.setLocation(location)
            }
    }

    override fun navigateToPunchPad() {
        findNavController().navigate(NavGraphDirections.actionToPunchPad())
    }
}
