/*
 * Supplies the ZaldaRixApiClient from ActivityProvideModule, which needs no inputs. A null result
 * from the module becomes a NullPointerException through Preconditions.
 */
package com.zaldarix.android.tasks;

import com.zaldarix.android.api.ZaldaRixApiClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityProvideModule_ProvideApiClientFactory implements Provider {
  public static ZaldaRixApiClient provideApiClient() {
    return Preconditions.checkNotNullFromProvides(ActivityProvideModule.INSTANCE.provideApiClient());
  }

  @Override
  public ZaldaRixApiClient get() {
    return provideApiClient();
  }
}
