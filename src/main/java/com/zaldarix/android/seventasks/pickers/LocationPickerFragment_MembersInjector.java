/*
 * Fills a LocationPickerFragment's presenter, login cache and task session fields from outside the
 * class. Each setter overwrites its field with the value passed, null included. The calls have no
 * required order, but they must run before the fragment reads those fields.
 */
package com.zaldarix.android.seventasks.pickers;

import com.zaldarix.android.seventasks.pickers.mvp.LocationPickerPresenter;
import com.zaldarix.android.tasks.session.ITaskLoginCache;
import com.zaldarix.android.tasks.session.ITaskSession;

public final class LocationPickerFragment_MembersInjector {
  public static void injectPickerPresenter(LocationPickerFragment instance,
      LocationPickerPresenter pickerPresenter) {
    instance.pickerPresenter = pickerPresenter;
  }

  public static void injectLoginCache(LocationPickerFragment instance, ITaskLoginCache loginCache) {
    instance.loginCache = loginCache;
  }

  public static void injectTaskSession(LocationPickerFragment instance, ITaskSession taskSession) {
    instance.taskSession = taskSession;
  }
}
