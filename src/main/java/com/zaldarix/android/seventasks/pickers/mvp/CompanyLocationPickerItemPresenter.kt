/*
 * Binds a fixed list of names to row views by position and reports the row count.
 */
package com.zaldarix.android.seventasks.pickers.mvp

class CompanyLocationPickerItemPresenter(
    private val nameList: List<String>
) {
    fun onBindCompanyNameAtPosition(position: Int, holder: ICompanyLocationPickerItemView) {
        // The position must be below the item count.
        val name = nameList[position]
        holder.renderName(name)
    }

    fun getCompanyLocationItemCount(): Int {
        return nameList.size
    }
}
