/*
 * View side of a single-choice picker that a presenter drives.
 */
package com.zaldarix.android.design.pickers

interface IBasicPickerView<T> {
    fun renderPicker(pickerOptions: Array<String>, selectedIndex: Int)
    fun invokeItemPickedListener(item: T)
}
