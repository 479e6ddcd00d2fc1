/*
 * View IDs for the camera screen and its photo confirmation screen. They cover the capture, flash
 * and flip buttons, the preview frame, and the confirmation photo, title and buttons.
 */
package com.zaldarix.android.media;

public final class R$id {
  public static final int camera_capture_button = 2131296387;

  public static final int camera_flash_button = 2131296388;

  public static final int camera_flip_button = 2131296389;

  public static final int camera_frame = 2131296390;

  public static final int camera_photo_confirmation_negative_button = 2131296391;

  public static final int camera_photo_confirmation_photo = 2131296392;

  public static final int camera_photo_confirmation_positive_button = 2131296393;

  public static final int camera_photo_confirmation_title = 2131296394;
}
