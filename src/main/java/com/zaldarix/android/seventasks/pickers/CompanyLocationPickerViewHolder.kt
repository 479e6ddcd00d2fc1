/*
 * Holds one picker row and implements the item-view interface, so a presenter can set the row's
 * text without touching Android views.
 */
package com.zaldarix.android.seventasks.pickers

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaldarix.android.seventasks.R
import com.zaldarix.android.seventasks.pickers.mvp.ICompanyLocationPickerItemView

class CompanyLocationPickerViewHolder(private val view: View) : RecyclerView.ViewHolder(view), ICompanyLocationPickerItemView {
    override fun renderName(name: String) {
        view.findViewById<TextView>(R.id.item_name).text = name
    }

}
