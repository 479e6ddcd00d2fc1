/*
 * Fills a TaskDescriptionView's two presenter fields, one static method each, by direct assignment
 * that overwrites any earlier value.
 */
package com.zaldarix.android.tasks.taskdetails;

import com.zaldarix.android.tasks.taskdetails.mvp.TaskDescriptionLinesPresenter;
import com.zaldarix.android.tasks.taskdetails.mvp.TaskDescriptionPresenter;

/**
 *
 * @see TaskDescriptionView
 */
public final class TaskDescriptionView_MembersInjector {
  public static void injectDescriptionPresenter(TaskDescriptionView instance,
      TaskDescriptionPresenter descriptionPresenter) {
    instance.descriptionPresenter = descriptionPresenter;
  }

  /**
   * Independent of injectDescriptionPresenter, so the two calls may come in either order.
   */
  public static void injectDescriptionLinesPresenter(TaskDescriptionView instance,
      TaskDescriptionLinesPresenter descriptionLinesPresenter) {
    instance.descriptionLinesPresenter = descriptionLinesPresenter;
  }
}
