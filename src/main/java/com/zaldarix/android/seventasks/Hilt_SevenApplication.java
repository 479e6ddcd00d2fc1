/*
 * Base application class that builds the app-wide Dagger singleton component and injects the
 * application's fields. The component manager calls the supplier when the component is first
 * requested, passing the application itself as the context module. onCreate casts that component
 * to the injector interface and injects into this object.
 */
package com.zaldarix.android.seventasks;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SevenApplication extends MultiDexApplication implements GeneratedComponentManager<Object> {
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerSevenApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_SevenApplication.this))
              .build();
        }
      });

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    ((SevenApplication_GeneratedInjector) generatedComponent()).injectSevenApplication(UnsafeCasts.<SevenApplication>unsafeCast(this));
    // Injection runs before super.onCreate, so the injected fields are already set when the
    // superclass's startup runs.
    super.onCreate();
  }
}
