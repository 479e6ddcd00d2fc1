/*
 * Fixed integer ids for bindable properties; DataBinderMapperImpl maps each id back to its name.
 */
package com.zaldarix.android.tasks;

public class BR {
  public static final int isChecked = 1;

  public static final int isEmptyStateVisible = 2;

  public static final int isLoading = 3;

  public static final int label = 4;

  public static final int title = 5;

  public static final int viewModel = 6;
}
