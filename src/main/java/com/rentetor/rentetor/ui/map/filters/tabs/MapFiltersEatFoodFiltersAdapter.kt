/*
 * Shows a checkable list of eat-food filter rows (type, cuisine or dish) in a RecyclerView, and
 * diffs each submitted list by id and equality. Each row's checkbox and bold label follow the
 * item's isChecked. A tap passes the item to the caller's callback; the adapter never changes
 * isChecked, so the shown state follows the submitted list.
 */
package com.rentetor.rentetor.ui.map.filters.tabs

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.MapFilters

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_map_filter_row.view.*

class MapFiltersEatFoodFiltersAdapter<T : MapFiltersEatFoodFiltersAdapter.Item>(
    private val filterClicked: (T) -> Unit
) : ListAdapter<T, MapFiltersEatFoodFiltersAdapter.ViewHolder>(object : DiffUtil.ItemCallback<T>() {
    // Rows with the same id are treated as one row, so a flipped isChecked shows as an update
    // rather than a removal plus an insert.
    override fun areItemsTheSame(oldItem: T, newItem: T) =
        oldItem.id == newItem.id

    // Data-class equality covers every constructor field, so any changed field rebinds the row.
    override fun areContentsTheSame(oldItem: T, newItem: T) =
        oldItem == newItem
}) {
    class ViewHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun <T : Item> bind(
            item: T,
            filterClicked: (T) -> Unit
        ) {
            containerView.tv_filter.setText(item.labelStringRes)
            containerView.cb_filter.isChecked = item.isChecked
            // Both styles are set explicitly because a recycled view keeps the previous row's
            // typeface.
            containerView.tv_filter.setTypeface(null, if (item.isChecked) Typeface.BOLD else Typeface.NORMAL)
            // Each bind replaces the listener, so a recycled view reports its current item.
            containerView.top_parent.setOnClickListener { filterClicked(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_map_filter_row, parent, false)
            )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(getItem(position), filterClicked)

    // Overriding the properties makes them data-class fields that take part in equality.
    sealed class Item(
        open val id: String,
        @StringRes open val labelStringRes: Int,
        open val isChecked: Boolean
    ) {
        data class Type(
            override val id: String,
            @StringRes override val labelStringRes: Int,
            override val isChecked: Boolean,
            val type: MapFilters.EatFoodType
        ) : Item(id, labelStringRes, isChecked)

        data class Cuisine(
            override val id: String,
            @StringRes override val labelStringRes: Int,
            override val isChecked: Boolean,
            val type: MapFilters.EatFoodCuisine
        ) : Item(id, labelStringRes, isChecked)

        data class Dish(
            override val id: String,
            @StringRes override val labelStringRes: Int,
            override val isChecked: Boolean,
            val type: MapFilters.EatFoodDish
        ) : Item(id, labelStringRes, isChecked)
    }
}
