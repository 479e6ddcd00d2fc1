/*
 * Shows a single-choice dialog over a list of items and passes the chosen item to a callback.
 * Calling show() builds the presenter, whose constructor asks this class to render the dialog
 * straight away. A tap sends its index back to the presenter, which returns the item here for
 * onItemPicked.
 */
package com.zaldarix.android.design.pickers.locationpicker

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zaldarix.android.design.pickers.IBasicPickerView

class BasicPicker<T>(
    private val context: Context,
    private val items: List<T>,
    private val selectedItem: T,
    private val title: String,
    private val itemLabelMapper: (T) -> String,
    private val onItemPicked: (T) -> Unit
) : IBasicPickerView<T> {

    private lateinit var presenter: BasicPickerPresenter<T>

    override fun renderPicker(pickerOptions: Array<String>, selectedIndex: Int) {
        AlertDialog.Builder(context).apply {
            setTitle(title)
            setSingleChoiceItems(pickerOptions, selectedIndex) { dialog, checkedItem ->
                presenter.itemPicked(checkedItem)
                dialog.dismiss()
            }
        }.show()
    }

    override fun invokeItemPickedListener(item: T) {
        onItemPicked(item)
    }

    fun show() {
        presenter = BasicPickerPresenter(this, items, selectedItem, itemLabelMapper)
    }

}
