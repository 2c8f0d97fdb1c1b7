/*
 * Shows the sleep-type filter list and shares its view model with the parent fragment. The list
 * starts with every type unchecked. Each sleepTypesSelected emission rebuilds the rows with
 * matching types checked, and a tap reports the toggled state to sleepTypeChanged.
 */
package com.rentetor.rentetor.ui.map.filters.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.MapFilters
import com.rentetor.rentetor.ui.base.BaseFragment
import com.rentetor.rentetor.ui.map.filters.MapFiltersViewModel
import kotlinx.android.synthetic.main.partial_map_filters_sleep_type_tab.*
import timber.log.Timber

class MapFiltersSleepTypeTabFragment : BaseFragment() {

    /**
     * The owner is the parent fragment, so anything else using that owner gets this same instance.
     */
    internal val viewModel: MapFiltersViewModel by viewModels({ requireParentFragment() })

    private val adapter by lazy {
        MapFiltersSleepTypeFiltersAdapter {
            // Sends the inverse of the shown state, so tapping an unchecked row requests selecting
            // that type.
            viewModel.sleepTypeChanged(it.type, !it.isChecked)
        }
    }

    /**
     * Ids come from enum names, so a type named X gets sleep_type_X. That keeps ids stable across
     * submissions.
     */
    private val defaultItems = MapFilters.SleepType.values()
        .map { MapFiltersSleepTypeFiltersAdapter.Item("sleep_type_${it.name}", false, it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.partial_map_filters_sleep_type_tab, container, false)
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the destroyed view be released, while the lazy adapter lives
        // on with the fragment.
        rv_sleep_type_filters.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        rv_sleep_type_filters.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        rv_sleep_type_filters.adapter = adapter
        adapter.submitList(defaultItems)

        viewModel.sleepTypesSelected.observe(viewLifecycleOwner, Observer { sleepTypes ->
            Timber.e("sleepTypesSelected: $sleepTypes")
            val items = defaultItems
                .map {
                    // Only isChecked changes, so DiffUtil sees updates rather than new rows.
                    it.copy(isChecked = it.type in sleepTypes)
                }
            adapter.submitList(items)
        })
    }
}
