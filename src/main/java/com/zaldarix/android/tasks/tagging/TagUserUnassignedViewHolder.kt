/*
 * Binds a checked flag to the unassigned row and applies it at once, so a recycled row doesn't
 * show the previous state.
 */
package com.zaldarix.android.tasks.tagging

import androidx.recyclerview.widget.RecyclerView
import com.zaldarix.android.tasks.databinding.ListItemTagUserUnassignedBinding

class TagUserUnassignedViewHolder(private val binding: ListItemTagUserUnassignedBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(isChecked: Boolean) {
        binding.setIsChecked(isChecked)
        binding.executePendingBindings()
    }
}
