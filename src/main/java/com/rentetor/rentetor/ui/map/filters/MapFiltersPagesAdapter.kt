/*
 * Supplies the pages of a ViewPager2 on the map filters screen, choosing tabs by place primary
 * type. availableTabs is built once at construction: GENERAL comes first, PRICE last, and
 * type-specific tabs sit between them, so SLEEP gives four pages while EAT and DRINK give three.
 * Fragments are hosted in the parent fragment's child manager and tied to its view lifecycle, so
 * the adapter must be created after that view exists.
 */
package com.rentetor.rentetor.ui.map.filters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.ui.map.filters.MapFiltersContract.ViewState.SimpleTab
import com.rentetor.rentetor.ui.map.filters.tabs.MapFiltersDrinkTypeTabFragment
import com.rentetor.rentetor.ui.map.filters.tabs.MapFiltersEatFoodTabFragment
import com.rentetor.rentetor.ui.map.filters.tabs.MapFiltersGeneralTabFragment
import com.rentetor.rentetor.ui.map.filters.tabs.MapFiltersPriceTabFragment
import com.rentetor.rentetor.ui.map.filters.tabs.MapFiltersSleepStarsTabFragment
import com.rentetor.rentetor.ui.map.filters.tabs.MapFiltersSleepTypeTabFragment

class MapFiltersPagesAdapter(
    fragment: Fragment,
    private val placePrimaryType: PlacePrimaryType
) : FragmentStateAdapter(
    fragment.childFragmentManager,
    fragment.viewLifecycleOwner.lifecycle
) {

    val availableTabs = buildList {
        add(SimpleTab.GENERAL)
        when (placePrimaryType) {
            PlacePrimaryType.SLEEP -> addAll(
                listOf(SimpleTab.SLEEP_TYPE, SimpleTab.SLEEP_STARS)
            )

            PlacePrimaryType.EAT -> add(SimpleTab.EAT_FOOD)
            PlacePrimaryType.DRINK -> add(SimpleTab.DRINK_TYPE)
        }
        add(SimpleTab.PRICE)
    }

    override fun getItemCount(): Int = availableTabs.size

    /**
     * The enum ordinal serves as a stable id, unique per tab, which FragmentStateAdapter uses to
     * match saved fragments to pages.
     */
    override fun getItemId(position: Int): Long = availableTabs[position].ordinal.toLong()

    /**
     * Returns -1 when the tab is not in this type's list, for example SLEEP_STARS for EAT.
     */
    fun getPositionByType(tab: SimpleTab): Int {
        return availableTabs.indexOfFirst { it == tab }
    }

    fun getTypeByPosition(position: Int): SimpleTab {
        return availableTabs[position]
    }

    override fun containsItem(itemId: Long): Boolean {
        // An id counts as present only if one of the current tabs maps to it, so ids of tabs
        // absent for this type are reported as missing.
        return availableTabs.indices.any { itemId == getItemId(it) }
    }

    override fun createFragment(position: Int): Fragment {
        val tab = availableTabs[position]

        return when (tab) {
            // Only EAT passes true to the general tab.
            SimpleTab.GENERAL -> MapFiltersGeneralTabFragment.newInstance(
                placePrimaryType == PlacePrimaryType.EAT
            )

            SimpleTab.PRICE -> MapFiltersPriceTabFragment()

            SimpleTab.EAT_FOOD -> MapFiltersEatFoodTabFragment()

            SimpleTab.SLEEP_TYPE -> MapFiltersSleepTypeTabFragment()

            SimpleTab.SLEEP_STARS -> MapFiltersSleepStarsTabFragment()

            SimpleTab.DRINK_TYPE -> MapFiltersDrinkTypeTabFragment()
        }
    }
}
