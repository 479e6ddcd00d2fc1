/*
 * Drawable IDs for the three flash mode icons: auto, off and on.
 */
package com.zaldarix.android.media;

public final class R$drawable {
  public static final int ic_flash_auto = 2131165408;

  public static final int ic_flash_off = 2131165409;

  public static final int ic_flash_on = 2131165410;
}
