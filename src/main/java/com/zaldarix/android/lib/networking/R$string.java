/*
 * String resource IDs for the networking module's two error messages.
 */
package com.zaldarix.android.lib.networking;

public final class R$string {
  public static final int com_error = 2131820612;

  public static final int unknown_error = 2131820883;
}
