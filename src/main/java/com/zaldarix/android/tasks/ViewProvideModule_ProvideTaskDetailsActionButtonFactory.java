/*
 * Dagger provider of an ITaskDetailsActionButtonView, which ViewProvideModule.INSTANCE builds from
 * a View taken from viewProvider.
 */
package com.zaldarix.android.tasks;

import android.view.View;

import com.zaldarix.android.tasks.taskdetails.mvp.ITaskDetailsActionButtonView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewProvideModule_ProvideTaskDetailsActionButtonFactory implements Provider {
  private final Provider<View> viewProvider;

  public ViewProvideModule_ProvideTaskDetailsActionButtonFactory(Provider<View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static ITaskDetailsActionButtonView provideTaskDetailsActionButton(View view) {
    // Throws if the module returns null, so injected action button views are never null.
    return Preconditions.checkNotNullFromProvides(ViewProvideModule.INSTANCE.provideTaskDetailsActionButton(view));
  }

  @Override
  public ITaskDetailsActionButtonView get() {
    // Both steps run on every get, with nothing kept between calls.
    return provideTaskDetailsActionButton(viewProvider.get());
  }
}
