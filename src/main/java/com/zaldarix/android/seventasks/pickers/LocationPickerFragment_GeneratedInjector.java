/*
 * Declares the hook a component calls to inject LocationPickerFragment.
 */
package com.zaldarix.android.seventasks.pickers;

public interface LocationPickerFragment_GeneratedInjector {
  void injectLocationPickerFragment(LocationPickerFragment locationPickerFragment);
}
