/*
 * Shows the eat-food filter tab: a search box plus three checkable lists (types, cuisines,
 * dishes), all backed by a MapFiltersViewModel scoped to the parent fragment. User input goes one
 * way: typing, clearing, item taps and view-more taps call the view model. State comes back
 * through two LiveData observers. The query observer syncs the search box and clear button. The
 * filters observer hands each state to renderEatFoodFilters, which builds adapter lists and sets
 * the visibility of headers, dividers, view-more rows and the empty state. setupEatFoodFilters
 * runs before the observers are registered, so listeners, layout managers and adapters are
 * attached before any state is rendered.
 */
package com.rentetor.rentetor.ui.map.filters.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.setTextChangedListener
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.BaseFragment
import com.rentetor.rentetor.ui.map.filters.MapFiltersContract
import com.rentetor.rentetor.ui.map.filters.MapFiltersViewModel
import com.rentetor.rentetor.ui.map.filters.tabs.MapFiltersEatFoodFiltersAdapter.Item
import com.rentetor.rentetor.views.EmptyStateView
import kotlinx.android.synthetic.main.partial_map_filters_eat_food_tab.*
import timber.log.Timber

class MapFiltersEatFoodTabFragment : BaseFragment() {

    // Shared with the parent filters fragment.
    private val viewModel: MapFiltersViewModel by viewModels({ requireParentFragment() })
    /**
     * Each click sends the negation of the item's current isChecked, so the view model receives
     * the requested new state; tapping an unchecked item sends true. Being lazy fields, each
     * adapter is created once per fragment instance and is reused when the view is recreated.
     */
    private val eatFoodTypesAdapter by lazy {
        MapFiltersEatFoodFiltersAdapter<Item.Type> { viewModel.eatFoodTypeChanged(it.type, !it.isChecked) }
    }
    private val eatFoodCuisinesAdapter by lazy {
        MapFiltersEatFoodFiltersAdapter<Item.Cuisine> { viewModel.eatFoodCuisineChanged(it.type, !it.isChecked) }
    }
    private val eatFoodDishesAdapter by lazy {
        MapFiltersEatFoodFiltersAdapter<Item.Dish> { viewModel.eatFoodDishChanged(it.type, !it.isChecked) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.partial_map_filters_eat_food_tab, container, false)

    /**
     * The adapters outlive the view, so they are detached here to drop the RecyclerViews'
     * registered observers and keep the adapters from referencing the destroyed views.
     */
    override fun onDestroyView() {
        rv_eat_food_type_filters.adapter = null
        rv_eat_food_cuisine_filters.adapter = null
        rv_eat_food_dish_filters.adapter = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupEatFoodFilters()

        viewModel.eatFoodSearchQueryInput.observe(viewLifecycleOwner) { queryInput ->
            Timber.e("eatFoodSearchQueryInput: $queryInput")
            fl_ic_close.setToVisibility(queryInput.isNotEmpty())
            // The text is written back only when it differs from what is shown. Otherwise every
            // keystroke would push the same value back through the text-change listener.
            if (queryInput != search_view.text.toString()) search_view.setText(queryInput)
        }
        viewModel.eatFoodFilters.observe(viewLifecycleOwner) {
            Timber.e("eatFoodFilters: $it")
            renderEatFoodFilters(it)
        }
    }

    private fun setupEatFoodFilters() {
        search_view.setTextChangedListener { viewModel.eatFoodSearchQueryInputChanged(it.toString()) }
        // Clearing sends an empty query. The observer then hides fl_ic_close and, since the text
        // differs, empties search_view.
        fl_ic_close.setOnClickListener { viewModel.eatFoodSearchQueryInputChanged("") }
        // The search loading indicator is hidden once here, and nothing in this fragment shows it
        // again.
        lv_loading_search.setToVisibility(false)

        // Each view-more row is an included layout; its inner tv_view_more takes the click and
        // toggles that section's collapse state in the view model.
        partial_eat_food_type_view_more.findViewById<TextView>(R.id.tv_view_more).setOnClickListener { viewModel.eatFoodTypesToggleCollapse() }
        partial_eat_food_cuisine_view_more.findViewById<TextView>(R.id.tv_view_more).setOnClickListener { viewModel.eatFoodCuisinesToggleCollapse() }
        partial_eat_food_dish_view_more.findViewById<TextView>(R.id.tv_view_more).setOnClickListener { viewModel.eatFoodDishesToggleCollapse() }
        rv_eat_food_type_filters.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rv_eat_food_cuisine_filters.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rv_eat_food_dish_filters.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rv_eat_food_type_filters.adapter = eatFoodTypesAdapter
        rv_eat_food_cuisine_filters.adapter = eatFoodCuisinesAdapter
        rv_eat_food_dish_filters.adapter = eatFoodDishesAdapter
        // The cast fails at runtime if the layout's view is not an EmptyStateView. Image and
        // subtitle are set once here, and rendering only toggles the view's visibility.
        val emptyStateView = view_empty_state as EmptyStateView
        emptyStateView.setImage(R.drawable.ic_no_results_found)
        emptyStateView.setSubtitleText(getString(R.string.map_filters_search_empty_state))
    }

    /**
     * All three sections follow the same steps: show the view-more row only for the Collapsible
     * variant, build items from the visible entries, then submit them.
     */
    private fun renderEatFoodFilters(eatFoodFilters: MapFiltersContract.ViewState.EatFoodFilters) {
        val types = eatFoodFilters.types
        partial_eat_food_type_view_more.setToVisibility(types is MapFiltersContract.ViewState.EatFoodFilter.Collapsible)
        if (types is MapFiltersContract.ViewState.EatFoodFilter.Collapsible) {
            // The label reads "view more" while collapsed and "hide" while expanded. A resource id
            // of 0 removes the end drawable, so the count indicator appears only when
            // hasHiddenSelected is true.
            partial_eat_food_type_view_more.findViewById<TextView>(R.id.tv_view_more).setText(if (types.isCollapsed) R.string.map_filters_view_more_label else R.string.map_filters_hide_label)
            val indicatorRes = if (types.hasHiddenSelected) R.drawable.map_filters_tab_filter_count else 0
            partial_eat_food_type_view_more.findViewById<TextView>(R.id.tv_view_more).setCompoundDrawablesWithIntrinsicBounds(0, 0, indicatorRes, 0)
        }
        // Only visible entries become items, each checked if it is in selected. The id joins a
        // section prefix with the entry name, so entries with the same name in different sections
        // still get distinct ids.
        val typesList = types.visible.map { type ->
            val hasType = types.selected.contains(type)
            Item.Type("eat_food_type_${type.name}", type.stringResId, hasType, type)
        }
        val cuisines = eatFoodFilters.cuisines
        partial_eat_food_cuisine_view_more.setToVisibility(cuisines is MapFiltersContract.ViewState.EatFoodFilter.Collapsible)
        if (cuisines is MapFiltersContract.ViewState.EatFoodFilter.Collapsible) {
            partial_eat_food_cuisine_view_more.findViewById<TextView>(R.id.tv_view_more).setText(if (cuisines.isCollapsed) R.string.map_filters_view_more_label else R.string.map_filters_hide_label)
            val indicatorRes = if (cuisines.hasHiddenSelected) R.drawable.map_filters_tab_filter_count else 0
            partial_eat_food_cuisine_view_more.findViewById<TextView>(R.id.tv_view_more).setCompoundDrawablesWithIntrinsicBounds(0, 0, indicatorRes, 0)
        }
        val cuisinesList = cuisines.visible.map { cuisine ->
            val hasCuisine = cuisines.selected.contains(cuisine)
            Item.Cuisine("eat_food_cuisine_${cuisine.name}", cuisine.stringResId, hasCuisine, cuisine)
        }
        val dishes = eatFoodFilters.dishes
        partial_eat_food_dish_view_more.setToVisibility(dishes is MapFiltersContract.ViewState.EatFoodFilter.Collapsible)
        if (dishes is MapFiltersContract.ViewState.EatFoodFilter.Collapsible) {
            // These are the same conditions as the other sections with the branches swapped, so
            // the dish row behaves identically.
            partial_eat_food_dish_view_more.findViewById<TextView>(R.id.tv_view_more).setText(if (!dishes.isCollapsed) R.string.map_filters_hide_label else R.string.map_filters_view_more_label)
            val indicatorRes = if (!dishes.hasHiddenSelected) 0 else R.drawable.map_filters_tab_filter_count
            partial_eat_food_dish_view_more.findViewById<TextView>(R.id.tv_view_more).setCompoundDrawablesWithIntrinsicBounds(0, 0, indicatorRes, 0)
        }
        val dishesList = dishes.visible.map { dish ->
            val hasDish = dishes.selected.contains(dish)
            Item.Dish("eat_food_dish_${dish.name}", dish.stringResId, hasDish, dish)
        }
        // Only the type and cuisine sections have dividers. Each header shows only while its
        // visible list has at least one item.
        divider_type.setToVisibility(typesList.isNotEmpty())
        divider_cuisine.setToVisibility(cuisinesList.isNotEmpty())
        tv_eat_food_type_filters_header.setToVisibility(typesList.isNotEmpty())
        tv_eat_food_cuisine_filters_header.setToVisibility(cuisinesList.isNotEmpty())
        tv_eat_food_dish_filters_header.setToVisibility(dishesList.isNotEmpty())
        eatFoodTypesAdapter.submitList(typesList)
        eatFoodCuisinesAdapter.submitList(cuisinesList)
        eatFoodDishesAdapter.submitList(dishesList)
        // The empty state shows only when all three visible lists are empty at once.
        view_empty_state.setToVisibility(typesList.isEmpty() && cuisinesList.isEmpty() && dishesList.isEmpty())
    }
}
