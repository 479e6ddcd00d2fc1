/*
 * Four static setters each write one dependency into a field of an existing CompanyPickerFragment,
 * in any order and without null checks. Here loginCache takes the concrete LoginCache type.
 * LocationPickerFragment's loginCache field takes ITaskLoginCache instead, so the two fields are
 * not interchangeable.
 */
package com.zaldarix.android.seventasks.pickers;

import com.zaldarix.android.api.utils.AuthenticationStore;
import com.zaldarix.android.seventasks.cache.LoginCache;
import com.zaldarix.android.seventasks.pickers.mvp.CompanyPickerPresenter;
import com.zaldarix.android.tasks.session.ITaskSession;

public final class CompanyPickerFragment_MembersInjector {
  public static void injectAuthStore(CompanyPickerFragment instance, AuthenticationStore authStore) {
    instance.authStore = authStore;
  }

  public static void injectLoginCache(CompanyPickerFragment instance, LoginCache loginCache) {
    instance.loginCache = loginCache;
  }

  public static void injectPickerPresenter(CompanyPickerFragment instance,
      CompanyPickerPresenter pickerPresenter) {
    instance.pickerPresenter = pickerPresenter;
  }

  public static void injectTaskSession(CompanyPickerFragment instance, ITaskSession taskSession) {
    instance.taskSession = taskSession;
  }
}
