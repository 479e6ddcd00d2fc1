/*
 * Custom attribute array for PunchPadView; buttonColor and buttonText are indexes into it for
 * TypedArray reads.
 */
package com.zaldarix.android.lib.punchpad;

public final class R$styleable {
  public static final int PunchPadView_buttonColor = 0;

  public static final int PunchPadView_buttonText = 1;

  public static final int[] PunchPadView = {
      2130903169, 2130903177
  };
}
