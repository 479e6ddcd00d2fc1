/*
 * An item decoration that gives a bottom offset only to the view at the last adapter position of
 * the current state, sizing it by passing bottom through getDp.
 */
package com.zaldarix.android.lib.utils.recyclerviewdecorators

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zaldarix.android.lib.utils.getDp

/**
 * Adds [bottom] dp of space below the last item, so the end of the list is not flush with the
 * bottom edge.
 */
class PaddingDecoration(private val bottom: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With 10 items, only position 9 matches 10 - 1. Every other item keeps the zero offsets
        // that RecyclerView passes in.
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.bottom = getDp(bottom)
        }
    }
}
