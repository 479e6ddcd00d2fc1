/*
 * Navigation arguments for the image screen, holding one required, non-null image URL read from a
 * Bundle.
 */
package com.zaldarix.android.tasks

import android.os.Bundle

import androidx.navigation.NavArgs

/** Args for the image view screen. */
data class ImageViewFragmentArgs(val imageUrl: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImageViewFragmentArgs {
            // Sets the class loader before reading so the bundle can unmarshal its contents.
            bundle.classLoader = ImageViewFragmentArgs::class.java.classLoader
            // A key that is present but mapped to null passes this check and is rejected below.
            if (!bundle.containsKey("image_url")) {
                throw IllegalArgumentException("Required argument \"image_url\" is missing and does not have an android:defaultValue")
            }

            val imageUrl = bundle.getString("image_url")
                ?: throw IllegalArgumentException("Argument \"image_url\" is marked as non-null but was passed a null value.")
            return ImageViewFragmentArgs(imageUrl)
        }
    }
}
