/*
 * Holds the resource id of one drawable, action_button_gradient.
 */
package com.zaldarix.android.design;

public final class R$drawable {
    public static final int action_button_gradient = 0x7f07008e;
  }
