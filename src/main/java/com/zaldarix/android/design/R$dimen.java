/*
 * Holds integer resource ids for three dimension values, each a compile-time constant.
 */
package com.zaldarix.android.design;

public final class R$dimen {
    public static final int border_thickness = 0x7f060053;
    public static final int corner_radius = 0x7f06005f;
    public static final int questionnaire_border_width_thick = 0x7f060243;
  }
