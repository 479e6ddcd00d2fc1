/*
 * Maps the items to labels and finds the preselected position during construction, then renders at
 * once. indexOf gives -1 when selectedItem is absent, which leaves no option checked. itemPicked
 * turns a dialog index back into its item.
 */
package com.zaldarix.android.design.pickers.locationpicker

import com.zaldarix.android.design.pickers.IBasicPickerView

class BasicPickerPresenter<T>(
    private val view: IBasicPickerView<T>,
    private val items: List<T>,
    selectedItem: T,
    itemLabelMapper: (T) -> String
) {

    init {
        val pickerStrings = items.map(itemLabelMapper)
        val selectedIndex = items.indexOf(selectedItem)

        view.renderPicker(pickerStrings.toTypedArray(), selectedIndex)
    }

    fun itemPicked(index: Int) {
        val item = items[index]
        view.invokeItemPickedListener(item)
    }

}
