/*
 * Layout resource ID that the analytics log message binding inflates.
 */
package com.zaldarix.android.lib;

public final class R$layout {
  public static final int view_analytics_log_message = 2131493026;
}
