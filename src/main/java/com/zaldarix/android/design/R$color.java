/*
 * Holds one color resource id, grey_400, as a compile-time constant.
 */
package com.zaldarix.android.design;

public final class R$color {
    public static final int grey_400 = 0x7f05008d;
  }
