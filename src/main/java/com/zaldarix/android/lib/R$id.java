/*
 * Integer view IDs that the analytics log message binding looks up in its layout.
 */
package com.zaldarix.android.lib;

public final class R$id {
  public static final int analytics_action = 2131296356;

  public static final int analytics_close_button = 2131296357;

  public static final int analytics_text = 2131296358;
}
