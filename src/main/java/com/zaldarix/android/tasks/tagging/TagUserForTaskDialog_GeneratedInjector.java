/*
 * Declares the single method through which a TagUserForTaskDialog receives its dependencies.
 */
package com.zaldarix.android.tasks.tagging;

public interface TagUserForTaskDialog_GeneratedInjector {
  void injectTagUserForTaskDialog(TagUserForTaskDialog tagUserForTaskDialog);
}
