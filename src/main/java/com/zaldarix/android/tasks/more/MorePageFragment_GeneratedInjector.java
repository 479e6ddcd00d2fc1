/*
 * Declares the single method through which a MorePageFragment receives its dependencies.
 */
package com.zaldarix.android.tasks.more;

public interface MorePageFragment_GeneratedInjector {
  void injectMorePageFragment(MorePageFragment morePageFragment);
}
