/*
 * String resource IDs for the utils module's two alert messages.
 */
package com.zaldarix.android.lib.utils;

public final class R$string {
  public static final int no_activity_alert = 2131820788;

  public static final int unknown_error_occurred = 2131820884;
}
