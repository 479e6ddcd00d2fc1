/*
 * Declares the single method through which a TaskActivityEntryView receives its dependencies.
 */
package com.zaldarix.android.tasks.taskdetails;

public interface TaskActivityEntryView_GeneratedInjector {
  void injectTaskActivityEntryView(TaskActivityEntryView taskActivityEntryView);
}
