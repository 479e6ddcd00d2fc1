/*
 * Declares the hook a component calls to inject CompanyPickerFragment.
 */
package com.zaldarix.android.seventasks.pickers;

public interface CompanyPickerFragment_GeneratedInjector {
  void injectCompanyPickerFragment(CompanyPickerFragment companyPickerFragment);
}
