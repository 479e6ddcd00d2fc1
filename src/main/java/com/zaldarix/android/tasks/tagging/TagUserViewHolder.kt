/*
 * Binds a TagUserItemViewModel to one row; executePendingBindings applies it immediately, so a
 * recycled row doesn't keep showing the previous view model's values.
 */
package com.zaldarix.android.tasks.tagging

import androidx.recyclerview.widget.RecyclerView
import com.zaldarix.android.tasks.databinding.ListItemTagUserBinding
import com.zaldarix.android.tasks.tagging.viewmodels.TagUserItemViewModel

class TagUserViewHolder(private val binding: ListItemTagUserBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: TagUserItemViewModel) {
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
    }
}
