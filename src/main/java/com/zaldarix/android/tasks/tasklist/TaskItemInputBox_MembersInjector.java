/*
 * Provides static setters that write a presenter, an authentication store and a task-type label
 * mapper straight into a TaskItemInputBox's fields. Each setter does a plain assignment with no
 * null check, so a null argument is stored as given and a later call replaces the earlier value.
 */
package com.zaldarix.android.tasks.tasklist;

import com.zaldarix.android.api.utils.AuthenticationStore;
import com.zaldarix.android.tasks.tasklist.mvp.TaskItemInputBoxPresenter;

public final class TaskItemInputBox_MembersInjector {
  public static void injectPresenter(TaskItemInputBox instance,
      TaskItemInputBoxPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAuthStore(TaskItemInputBox instance, AuthenticationStore authStore) {
    instance.authStore = authStore;
  }

  public static void injectTaskTypeLabelViewMapper(TaskItemInputBox instance,
      TaskTypeLabelViewMapper taskTypeLabelViewMapper) {
    instance.taskTypeLabelViewMapper = taskTypeLabelViewMapper;
  }
}
