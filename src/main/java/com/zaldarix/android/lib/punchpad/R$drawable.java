/*
 * Drawable resource ID for the punch pad's background.
 */
package com.zaldarix.android.lib.punchpad;

public final class R$drawable {
  public static final int punch_pad_background = 2131165495;
}
