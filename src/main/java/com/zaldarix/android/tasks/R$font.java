/*
 * Two font resource identifiers, referenced by name from code needing a typeface.
 */
package com.zaldarix.android.tasks;

public final class R$font {
  public static final int proximanova_regular = 2131230727;

  public static final int proximanova_semibold = 2131230729;
}
