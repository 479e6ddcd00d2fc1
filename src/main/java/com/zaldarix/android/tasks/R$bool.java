/*
 * Two int identifiers for boolean resources, resolved through Android's Resources.
 */
package com.zaldarix.android.tasks;

public final class R$bool {
  public static final int is_tablet = 2130968578;

  public static final int portrait_only = 2130968595;
}
