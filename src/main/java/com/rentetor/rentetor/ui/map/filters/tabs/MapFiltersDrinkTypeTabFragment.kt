/*
 * Shows one checkbox row for each MapFilters.DrinkType and writes each tap into the parent's
 * filter view model. The list starts with every row unchecked. Each emission of drinkTypesSelected
 * then rebuilds the rows from the defaults, marking the types the set contains. DiffUtil matches
 * rows by their id, so only rows whose checked state changed are rebound.
 */
package com.rentetor.rentetor.ui.map.filters.tabs

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.MapFilters
import com.rentetor.rentetor.ui.base.BaseFragment
import com.rentetor.rentetor.ui.map.filters.MapFiltersViewModel
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_map_filter_row.*
import kotlinx.android.synthetic.main.partial_map_filters_drink_type_tab.*

/**
 * The drink type tab of the map filters: one row per MapFilters.DrinkType, checked when selected.
 * Shares the parent's MapFiltersViewModel, like the sleep type tab.
 */
class MapFiltersDrinkTypeTabFragment : BaseFragment() {

    // Scoped to the parent fragment, so every tab in the same parent reads and writes one filter
    // state.
    internal val viewModel: MapFiltersViewModel by viewModels({ requireParentFragment() })

    private val adapter by lazy {
        // Passes the state the row should move to: tapping an unchecked row calls
        // drinkTypeChanged(type, true).
        DrinkTypeFiltersAdapter { viewModel.drinkTypeChanged(it.type, !it.isChecked) }
    }

    // Built once per fragment instance, all unchecked. The id comes from the enum name, e.g.
    // "drink_type_" plus the name, so it stays the same across submissions.
    private val defaultItems = MapFilters.DrinkType.values()
        .map { Item("drink_type_${it.name}", false, it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.partial_map_filters_drink_type_tab, container, false)

    override fun onDestroyView() {
        // The adapter lives as long as the fragment while views are recreated. Detaching it here
        // lets the old RecyclerView go.
        rv_drink_type_filters.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        rv_drink_type_filters.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rv_drink_type_filters.adapter = adapter
        // The unchecked defaults show at once, before the view model's first emission replaces
        // them.
        adapter.submitList(defaultItems)

        viewModel.drinkTypesSelected.observe(viewLifecycleOwner, Observer { drinkTypes ->
            adapter.submitList(defaultItems.map { it.copy(isChecked = it.type in drinkTypes) })
        })
    }

    data class Item(val id: String, val isChecked: Boolean, val type: MapFilters.DrinkType)

    class DrinkTypeFiltersAdapter(private val filterClicked: (Item) -> Unit) :
        ListAdapter<Item, DrinkTypeFiltersAdapter.ViewHolder>(object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.id == newItem.id
            /**
             * Item is a data class, so a change in isChecked alone counts as changed content and
             * rebinds that row.
             */
            override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
        }) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_map_filter_row, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position), filterClicked)

        class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
            fun bind(item: Item, filterClicked: (Item) -> Unit) {
                tv_filter.setText(item.type.stringResId)
                cb_filter.isChecked = item.isChecked
                tv_filter.setTypeface(null, if (item.isChecked) Typeface.BOLD else Typeface.NORMAL)
                // The listener captures the item from this bind. Since a state change rebinds the
                // row, the next tap sees the new isChecked.
                top_parent.setOnClickListener { filterClicked.invoke(item) }
            }
        }
    }
}
