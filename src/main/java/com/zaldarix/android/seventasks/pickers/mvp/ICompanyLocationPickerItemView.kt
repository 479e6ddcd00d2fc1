/*
 * Row view contract that receives one company or location name to show.
 */
package com.zaldarix.android.seventasks.pickers.mvp

interface ICompanyLocationPickerItemView {
    fun renderName(companyLocationName: String)
}
