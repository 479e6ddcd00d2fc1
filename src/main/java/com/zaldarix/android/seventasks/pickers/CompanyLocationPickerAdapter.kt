/*
 * Shows a list of names as picker rows and reports the index of a tapped row to the caller. Row
 * count and row text both come from a presenter built from the name list, which writes into each
 * view holder through its item-view interface. The adapter itself only inflates rows and wires
 * clicks.
 */
package com.zaldarix.android.seventasks.pickers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaldarix.android.seventasks.R
import com.zaldarix.android.seventasks.pickers.mvp.CompanyLocationPickerItemPresenter

class CompanyLocationPickerAdapter(
    pickerItemNames: List<String>,
    private val onCompanyLocationPicked: (Int) -> Unit
) : RecyclerView.Adapter<CompanyLocationPickerViewHolder>() {

    private val presenter = CompanyLocationPickerItemPresenter(pickerItemNames)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CompanyLocationPickerViewHolder =
        CompanyLocationPickerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.picker_item_view,
                parent,
                false
            )
        )

    override fun getItemCount(): Int = presenter.getCompanyLocationItemCount()

    override fun onBindViewHolder(holder: CompanyLocationPickerViewHolder, position: Int) {
        presenter.onBindCompanyNameAtPosition(position, holder)
        holder.itemView.setOnClickListener {
            // The caller gets the bind-time position, which is an index into pickerItemNames in
            // its original order.
            onCompanyLocationPicked(position)
        }
    }
}
