/*
 * Lets the user pick one of the locations passed in its navigation arguments and applies it to the
 * session. Tapping a row launches a coroutine that waits until the fragment is started. It then
 * runs session.setLocation inside the loading overlay and afterwards finishes the main activity.
 * The toolbar's navigation button pops the back stack instead.
 */
package com.zaldarix.android.tasks.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaldarix.android.design.loadingoverlay.LoadingOverlay
import com.zaldarix.android.tasks.R
import com.zaldarix.android.tasks.session.ITaskSession
import com.zaldarix.android.tasks.utils.requireMainActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class LocationSwitcherFragment : Hilt_LocationSwitcherFragment() {

    @Inject
    lateinit var session: ITaskSession

    /**
     * Read lazily from the fragment arguments; missing or null locations make the first access
     * throw.
     */
    private val args: LocationSwitcherFragmentArgs by navArgs()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_location_switcher, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.row_items).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.row_items).adapter = LocationAdapter(args.locations.toList()) {
            // launchWhenStarted holds the block until the lifecycle is at least STARTED, and the
            // activity is finished only after the runWithLoading call returns.
            lifecycleScope.launchWhenStarted {
                requireView().findViewById<LoadingOverlay>(R.id.picker_loading).runWithLoading {
                    session.setLocation(it)
                }
                requireMainActivity.finish()
            }
        }
        requireView().findViewById<Toolbar>(R.id.picker_toolbar).setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
