/*
 * Shows one header label; executePendingBindings applies it at once, so a recycled row doesn't
 * show an old label.
 */
package com.zaldarix.android.tasks.tagging

import androidx.recyclerview.widget.RecyclerView
import com.zaldarix.android.tasks.databinding.ListItemTagUserHeaderBinding

class TagUserHeaderViewHolder(private val binding: ListItemTagUserHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(label: String) {
        binding.setLabel(label)
        binding.executePendingBindings()
    }
}
