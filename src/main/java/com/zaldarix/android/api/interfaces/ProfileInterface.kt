/*
 * ProfileUser implements this by mapping the "photo" key to profileImageUrl; all three values are
 * non-null.
 */
package com.zaldarix.android.api.interfaces

/**
 * Anything shown with a name and a profile picture.
 */
interface ProfileInterface {
    val firstName: String
    val lastName: String
    val profileImageUrl: String
}
