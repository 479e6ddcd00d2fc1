/*
 * Shows a mixed list whose element types pick each row: a String is a header, a
 * TagUserItemViewModel is a user row, and a Boolean is the unassigned row. getItemViewType maps
 * each element to a type constant. onCreateViewHolder inflates the matching binding for that
 * constant. onBindViewHolder then casts the element and holder by the same constant and routes
 * clicks to the constructor callbacks. selectedItemPosition finds the first selected element.
 */
package com.zaldarix.android.tasks.tagging

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zaldarix.android.tasks.databinding.ListItemTagUserBinding
import com.zaldarix.android.tasks.databinding.ListItemTagUserHeaderBinding
import com.zaldarix.android.tasks.databinding.ListItemTagUserUnassignedBinding
import com.zaldarix.android.tasks.tagging.viewmodels.TagUserItemViewModel

class TagUserForTaskAdapter(private val listItems: List<Any>, private val onUserClicked: (userId: Int) -> Unit, private val onUnassignedClicked: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * These constants only need to differ from each other; onCreateViewHolder throws on any
         * other value.
         */
        private const val ITEM_TYPE_HEADER = 0
        private const val ITEM_TYPE_USER = 1
        private const val ITEM_TYPE_UNASSIGNED = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType always comes from getItemViewType, so the else branch is reached only if the
        // two whens fall out of step.
        return when(viewType) {
            ITEM_TYPE_HEADER -> {
                val binding = ListItemTagUserHeaderBinding.inflate(inflater, parent, false)
                TagUserHeaderViewHolder(binding)
            }
            ITEM_TYPE_USER -> {
                val binding = ListItemTagUserBinding.inflate(inflater, parent, false)
                TagUserViewHolder(binding)
            }
            ITEM_TYPE_UNASSIGNED -> {
                val binding = ListItemTagUserUnassignedBinding.inflate(inflater, parent, false)
                TagUserUnassignedViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unexpected view type of: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts hold because the type was chosen from this same element's class.
        when(getItemViewType(position)) {
            ITEM_TYPE_HEADER -> {
                val text = listItems[position] as String
                (holder as TagUserHeaderViewHolder).bind(text)
            }
            ITEM_TYPE_USER -> {
                val item = listItems[position] as TagUserItemViewModel
                (holder as TagUserViewHolder).bind(item)
                // The listener is reset on every bind, replacing the one from whatever row a
                // recycled holder showed before, so a click reports this item's userId.
                holder.itemView.setOnClickListener { onUserClicked(item.userId) }
            }
            ITEM_TYPE_UNASSIGNED -> {
                // The Boolean element is itself the unassigned row's selection state.
                val isSelected = listItems[position] as Boolean
                (holder as TagUserUnassignedViewHolder).bind(isSelected)
                holder.itemView.setOnClickListener { onUnassignedClicked() }
            }
        }
    }

    override fun getItemCount(): Int = listItems.size

    override fun getItemViewType(position: Int): Int {
        // Any element other than these three types throws, so the list must hold only headers,
        // user items and Booleans.
        return when(val listItem = listItems[position]) {
            is TagUserItemViewModel -> ITEM_TYPE_USER
            is String -> ITEM_TYPE_HEADER
            is Boolean -> ITEM_TYPE_UNASSIGNED
            else -> throw IllegalArgumentException("Unexpected list item type of: ${listItem?.javaClass}")
        }
    }

    /**
     * Returns the index of the first selected element, or -1 if none; for example, a list of
     * header, unselected user and true gives 2. Headers never count as selected.
     */
    val selectedItemPosition: Int get() {
        listItems.forEachIndexed { index, listItem ->
            val isSelected = when(listItem) {
                is TagUserItemViewModel -> listItem.isSelected
                is Boolean -> listItem
                else -> false
            }
            // This return leaves the getter from inside the forEachIndexed lambda, so the scan
            // stops at the first match.
            if (isSelected) {
                return index
            }
        }
        return -1
    }
}
