/*
 * Shows a fixed list of locations as rows, each displaying its address, and reports the tapped one
 * to a callback.
 */
package com.zaldarix.android.tasks.more

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zaldarix.android.api.models.Location
import com.zaldarix.android.tasks.R

class LocationAdapter(private val locations: List<Location>, private val onLocationPicked: (Location) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every row uses one plain ViewHolder, and its views are looked up by id on each bind instead
     * of being held.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.picker_item_view, parent, false)) {}

    override fun getItemCount(): Int = locations.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val location = locations[position]
        holder.itemView.findViewById<TextView>(R.id.item_name).text = location.address
        // Rebinding replaces the listener, so a recycled row reports the location it currently
        // shows.
        holder.itemView.setOnClickListener {
            onLocationPicked(location)
        }
    }

}
