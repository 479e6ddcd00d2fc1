/*
 * Declares the single method through which a TagUserForTaskBottomSheet receives its dependencies.
 */
package com.zaldarix.android.tasks.tagging;

public interface TagUserForTaskBottomSheet_GeneratedInjector {
  void injectTagUserForTaskBottomSheet(TagUserForTaskBottomSheet tagUserForTaskBottomSheet);
}
