/*
 * Static setters that fill a TaskActivityEntryView's presenter, authentication store and task type
 * label mapper, each by direct field assignment. No setter reads another field, so they can be
 * called in any order.
 */
package com.zaldarix.android.tasks.taskdetails;

import com.zaldarix.android.api.utils.AuthenticationStore;
import com.zaldarix.android.tasks.taskdetails.mvp.TaskActivityEntryPresenter;
import com.zaldarix.android.tasks.tasklist.TaskTypeLabelViewMapper;

/**
 *
 * @see TaskActivityEntryView
 */
public final class TaskActivityEntryView_MembersInjector {
  public static void injectPresenter(TaskActivityEntryView instance,
      TaskActivityEntryPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Overwrites any earlier store, and a null argument is kept as is.
   */
  public static void injectAuthStore(TaskActivityEntryView instance, AuthenticationStore authStore) {
    instance.authStore = authStore;
  }

  public static void injectTaskTypeLabelViewMapper(TaskActivityEntryView instance,
      TaskTypeLabelViewMapper taskTypeLabelViewMapper) {
    instance.taskTypeLabelViewMapper = taskTypeLabelViewMapper;
  }
}
