/*
 * Attribute id array for SwipeRefreshLayout, whose spinner background color attribute sits at
 * index 0.
 */
package androidx.swiperefreshlayout;

public final class R$styleable {
  public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 0;
  
  public static final int[] SwipeRefreshLayout = new int[] { 2130904009 };
}
