/*
 * Single color resource ID exposed to the punch pad module's code.
 */
package com.zaldarix.android.lib.punchpad;

public final class R$color {
  public static final int mint_500 = 2131034683;
}
