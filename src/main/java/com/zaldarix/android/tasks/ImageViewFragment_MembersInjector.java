/*
 * Writes the AuthenticationStore into the fragment's authenticationStore field, storing the passed
 * value unchecked.
 */
package com.zaldarix.android.tasks;

import com.zaldarix.android.api.utils.AuthenticationStore;

public final class ImageViewFragment_MembersInjector {
  public static void injectAuthenticationStore(ImageViewFragment instance,
      AuthenticationStore authenticationStore) {
    instance.authenticationStore = authenticationStore;
  }
}
