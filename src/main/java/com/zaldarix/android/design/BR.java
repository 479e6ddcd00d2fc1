/*
 * Declares only the binding-variable id _all, valued 0, and no other.
 */
package com.zaldarix.android.design;

public class BR {
  public static final int _all = 0;
}
