/*
 * Layout resource ID for the punch pad component's view hierarchy.
 */
package com.zaldarix.android.lib.punchpad;

public final class R$layout {
  public static final int component_punch_pad = 2131492902;
}
