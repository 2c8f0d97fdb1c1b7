/*
 * Shows one checkable row per sleep type in a RecyclerView. Each bound row shows the type's label
 * and a checkbox, bolds the label when checked, and hands the tapped item to the callback given at
 * construction.
 */
package com.rentetor.rentetor.ui.map.filters.tabs

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.MapFilters
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_map_filter_row.*

class MapFiltersSleepTypeFiltersAdapter(private val filterClicked: (Item) -> Unit) :
    ListAdapter<MapFiltersSleepTypeFiltersAdapter.Item, MapFiltersSleepTypeFiltersAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<Item>() {

        // Rows match by id, so a row whose isChecked flips counts as the same row changed, not as
        // a removal plus an insertion.
        override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.id == newItem.id

        // Data class equality compares id, isChecked and type, so toggling isChecked marks the
        // contents changed and the row is rebound.
        override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
    }) {

    data class Item(val id: String, val isChecked: Boolean, val type: MapFilters.SleepType)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_map_filter_row, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, filterClicked)
    }

    class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        fun bind(item: Item, filterClicked: (Item) -> Unit) {
            tv_filter.setText(item.type.stringResId)
            cb_filter.isChecked = item.isChecked
            tv_filter.setTypeface(null, if (item.isChecked) Typeface.BOLD else Typeface.NORMAL)
            // The listener captures the item from this bind, so the callback sees that snapshot's
            // isChecked until a rebind replaces it.
            top_parent.setOnClickListener {
                filterClicked.invoke(item)
            }
        }

    }
}
