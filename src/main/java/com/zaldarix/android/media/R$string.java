/*
 * String resource IDs for camera permission prompts; cancel has the same value as the login
 * module's cancel.
 */
package com.zaldarix.android.media;

public final class R$string {
  public static final int camera_access_denied = 2131820596;

  public static final int cancel = 2131820597;

  public static final int open_settings = 2131820799;

  public static final int please_enable_camera = 2131820818;
}
