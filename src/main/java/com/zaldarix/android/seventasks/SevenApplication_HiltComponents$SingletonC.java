package com.zaldarix.android.seventasks;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Root component; SevenApplication_GeneratedInjector lets Hilt_SevenApplication inject the
 * application in onCreate.
 */
public abstract class SevenApplication_HiltComponents$SingletonC implements SevenApplication_GeneratedInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
    GeneratedComponent {
}
