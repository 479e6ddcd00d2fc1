/*
 * Writes a TaskActivityPresenter straight into a TaskActivityView's presenter field, with no
 * checks and overwriting any earlier value.
 */
package com.zaldarix.android.tasks.taskdetails;

import com.zaldarix.android.tasks.taskdetails.mvp.TaskActivityPresenter;

/**
 *
 * @see TaskActivityView
 */
public final class TaskActivityView_MembersInjector {
  public static void injectPresenter(TaskActivityView instance,
      TaskActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
