/*
 * Layout resource IDs for the camera and photo confirmation activities.
 */
package com.zaldarix.android.media;

public final class R$layout {
  public static final int activity_camera = 2131492893;

  public static final int activity_camera_photo_confirmation = 2131492894;
}
