/*
 * Groups attribute ids into three arrays, one per styleable, and gives each attribute's position
 * within its array. For example, TwoActionButtonsView_primaryButtonText is 2, the third entry of
 * TwoActionButtonsView, which is the index used to read a TypedArray built from that array.
 */
package com.zaldarix.android.design;

public final class R$styleable {
    public static final int[] BorderedCardView;
    public static final int BorderedCardView_borderColor = 0;
    public static final int BorderedCardView_borderWidth = 1;
    public static final int CardView_cardCornerRadius = 3;
    public static final int[] SmallEmptyState;
    public static final int SmallEmptyState_android_src = 0;
    public static final int SmallEmptyState_message = 1;
    public static final int[] TwoActionButtonsView;
    public static final int TwoActionButtonsView_isPrimaryButtonVisible = 0;
    public static final int TwoActionButtonsView_isSecondaryButtonVisible = 1;
    public static final int TwoActionButtonsView_primaryButtonText = 2;
    public static final int TwoActionButtonsView_secondaryButtonText = 3;

    static {
      BorderedCardView = new int[] {
        0x7f030066,
        0x7f030069
      };
      // SmallEmptyState mixes the platform attribute android.R.attr.src, at index 0, with one
      // attribute of this package at index 1.
      SmallEmptyState = new int[] {
        android.R.attr.src,
        0x7f0302db
      };
      TwoActionButtonsView = new int[] {
        0x7f030220,
        0x7f030221,
        0x7f03034a,
        0x7f030375
      };
    }
  }
