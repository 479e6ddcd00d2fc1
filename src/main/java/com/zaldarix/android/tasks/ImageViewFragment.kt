/*
 * Image viewer screen that inflates its layout and makes the toolbar's navigation button pop the
 * back stack. It then loads the image URL from its navigation arguments into a zoomable PhotoView
 * through Glide, passing the injected authentication store to loadWithAuth.
 */
package com.zaldarix.android.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.zaldarix.android.api.utils.AuthenticationStore
import com.zaldarix.android.tasks.utils.loadWithAuth

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** [Fragment] to view an image. */
@AndroidEntryPoint
class ImageViewFragment : Hilt_ImageViewFragment() {
    @Inject
    lateinit var authenticationStore: AuthenticationStore

    /**
     * Parsed lazily from the fragment's arguments on first access, so a missing image_url fails
     * there rather than at creation.
     */
    private val args: ImageViewFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_image_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Toolbar>(R.id.image_view_toolbar).setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        // Glide.with(this) ties the load to this fragment's lifecycle, so it stops along with the
        // fragment.
        Glide.with(this)
            .loadWithAuth(authenticationStore, args.imageUrl)
            .into(requireView().findViewById<PhotoView>(R.id.image_view_image))
    }
}
