/*
 * Declares the hook a component calls to inject ImageViewFragment.
 */
package com.zaldarix.android.tasks;

public interface ImageViewFragment_GeneratedInjector {
  void injectImageViewFragment(ImageViewFragment imageViewFragment);
}
