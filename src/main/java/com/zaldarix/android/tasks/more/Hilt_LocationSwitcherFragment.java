/*
 * Sets up Hilt for LocationSwitcherFragment around onAttach: it attaches first, then captures the
 * wrapped context and the get-context flag from that context, then runs injection once. Contexts
 * from getContext and onGetLayoutInflater are wrapped so that views made from them reach this
 * fragment's component.
 */
package com.zaldarix.android.tasks.more;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for LocationSwitcherFragment: builds its fragment component, injects it on attach and wraps
 * its context the way Hilt views expect.
 */
public abstract class Hilt_LocationSwitcherFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Checked and set in inject so the injector never runs twice for one instance.
   */
  private boolean injected = false;

  Hilt_LocationSwitcherFragment() {
    super();
  }

  @Override
  public void onAttach(Context context) {
    // Must precede the two calls below: the wrapper needs super.getContext(), and the component
    // needs an attached fragment.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach, callers get null unless the flag allows the stored wrapper to be returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The lock plus the second null check keep concurrent first calls to one manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Forwards to the manager, creating it first if needed.
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((LocationSwitcherFragment_GeneratedInjector) generatedComponent()).injectLocationSwitcherFragment(UnsafeCasts.<LocationSwitcherFragment>unsafeCast(this));
    }
  }
}
