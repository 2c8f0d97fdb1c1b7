/*
 * Shows the map filter screen for one place primary type, pairing a swipeable pager of filter
 * pages with a row of tab headers. Both a tab click and a page swipe report to the view model
 * through tabClicked. The view model's selectedTab then moves the pager and restyles every header,
 * and tabSelectedFiltersCount fills the per-tab badges. Buttons forward clicks to the view model,
 * which answers with navigation events. Results travel through activity-scoped view models in both
 * directions, and the lateinit adapter and page callback exist only between onActivityCreated and
 * onDestroyView.
 */
package com.rentetor.rentetor.ui.map.filters

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.rentetor.rentetor.Injection
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.EventObserver
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.NavDestinationFragment
import com.rentetor.rentetor.ui.map.filters.select_connection.SelectConnectionResultCallbackViewModel
import kotlinx.android.synthetic.main.map_filters_fragment.*
import timber.log.Timber

class MapFiltersFragment : NavDestinationFragment(R.id.mapFilters) {

    private val args by navArgs<MapFiltersFragmentArgs>()

    /**
     * The factory runs lazily on first access and only when the fragment's ViewModelStore has no
     * instance yet, so args.filters seeds the state once and later recreations keep the view
     * model's current filters.
     */
    private val viewModel by viewModels<MapFiltersViewModel> {
        MapFiltersViewModel.Factory(
            initialFilters = args.filters,
            placePrimaryType = args.placePrimaryType,
            resourceProvider = Injection.provideResourceProvider(requireContext())
        )
    }

    /**
     * Scoped to the activity so the screen that opened the filters can read the result after this
     * fragment is popped.
     */
    private val resultCallbackViewModel by viewModels<MapFiltersResultCallbackViewModel>(
        { requireActivity() }, { MapFiltersResultCallbackViewModel.Factory() })

    /**
     * Activity-scoped; delivers the connection picked on the select-connection screen.
     */
    private val selectConnectionResultCallbackViewModel by viewModels<SelectConnectionResultCallbackViewModel>(
        { requireActivity() }, { SelectConnectionResultCallbackViewModel.Factory() })

    /**
     * Set in onActivityCreated; reading it earlier throws, and selectedTab reads it to turn a tab
     * into a pager index.
     */
    private lateinit var adapter: MapFiltersPagesAdapter
    /**
     * Kept as a field so onDestroyView can unregister the same instance it registered.
     */
    private lateinit var onPageChangeCallback: ViewPager2.OnPageChangeCallback

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.map_filters_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter decides which pages exist for the place type; its availableTabs order
        // defines the pager indexes used below.
        adapter = MapFiltersPagesAdapter(this, args.placePrimaryType)
        view_pager.adapter = adapter
        // Keeps up to five pages on each side of the current one created, so swiping between tabs
        // does not rebuild their pages.
        view_pager.offscreenPageLimit = 5
        // A swipe goes through the same tabClicked path as a header click; the view model's
        // selectedTab then sets currentItem to the index the pager already shows.
        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.tabClicked(adapter.getTypeByPosition(position))
            }
        }

        view_pager.registerOnPageChangeCallback(onPageChangeCallback)


        // Posting with a zero delay queues the layout request until after the current setup work,
        // so the pager is measured again once its adapter and callback are in place.
        view_pager.postDelayed({
            view_pager.requestLayout()
        }, 0)


        // As expressions these whens must cover every PlacePrimaryType, so a new enum value will
        // not compile until it gets an icon and a title here.
        iv_place_primary_type.setImageResource(
            when (args.placePrimaryType) {
                PlacePrimaryType.SLEEP -> R.drawable.ic_map_filter_hotel_selected
                PlacePrimaryType.EAT -> R.drawable.ic_map_filter_restaurant_selected
                PlacePrimaryType.DRINK -> R.drawable.ic_map_filter_bar_selected
            }
        )

        tv_place_primary_type.setText(
            when (args.placePrimaryType) {
                PlacePrimaryType.SLEEP -> R.string.map_filters_sleep_title
                PlacePrimaryType.EAT -> R.string.map_filters_eat_title
                PlacePrimaryType.DRINK -> R.string.map_filters_drink_title
            }
        )

        // Only the type-specific tabs are toggled: SLEEP shows two of them, EAT and DRINK one
        // each, while the general and price tabs keep their layout visibility.
        fl_eat_food_tab.setToVisibility(args.placePrimaryType == PlacePrimaryType.EAT)
        fl_drink_type_tab.setToVisibility(args.placePrimaryType == PlacePrimaryType.DRINK)
        fl_sleep_type_tab.setToVisibility(args.placePrimaryType == PlacePrimaryType.SLEEP)
        fl_sleep_stars_tab.setToVisibility(args.placePrimaryType == PlacePrimaryType.SLEEP)

        fl_general_tab.setOnClickListener {
            viewModel.tabClicked(MapFiltersContract.ViewState.SimpleTab.GENERAL)
        }
        fl_eat_food_tab.setOnClickListener {
            viewModel.tabClicked(MapFiltersContract.ViewState.SimpleTab.EAT_FOOD)
        }
        fl_sleep_type_tab.setOnClickListener {
            viewModel.tabClicked(MapFiltersContract.ViewState.SimpleTab.SLEEP_TYPE)
        }
        fl_sleep_stars_tab.setOnClickListener {
            viewModel.tabClicked(MapFiltersContract.ViewState.SimpleTab.SLEEP_STARS)
        }
        fl_drink_type_tab.setOnClickListener {
            viewModel.tabClicked(MapFiltersContract.ViewState.SimpleTab.DRINK_TYPE)
        }
        fl_price_tab.setOnClickListener {
            viewModel.tabClicked(MapFiltersContract.ViewState.SimpleTab.PRICE)
        }

        btn_nav_back.setOnClickListener {
            viewModel.closeClicked()
        }

        btn_clear_all.setOnClickListener {
            viewModel.clearAllClicked()
        }

        btn_apply.setOnClickListener {
            viewModel.applyClicked()
        }

        // A connection chosen on the select-connection screen arrives here after navigating back
        // and is passed on to the view model.
        selectConnectionResultCallbackViewModel.result.observe(viewLifecycleOwner, EventObserver {
            viewModel.connectionSelected(it)
        })

        // Every exit goes through the view model; the fragment only carries out its instructions.
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                MapFiltersContract.ViewInstructions.Close -> {
                    navController.navigateUp()
                }
                is MapFiltersContract.ViewInstructions.CloseWithResult -> {
                    // The result is stored before navigateUp so it is already set when the
                    // previous destination becomes active again.
                    resultCallbackViewModel.setResult(it.filters)
                    navController.navigateUp()
                }
                MapFiltersContract.ViewInstructions.NavigateToSelectConnections -> {
                    navController.navigate(MapFiltersFragmentDirections.actionMapFiltersToSelectConnection())
                }
            }
        })

        // handleError gets the first chance; only when it returns false is a long snackbar with
        // the error message shown.
        viewModel.error.observe(viewLifecycleOwner, EventObserver { error ->
            if (!handleError(error)) {
                Snackbar.make(
                    top_parent_map_filters,
                    getErrorMessage(error),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })

        // All six headers are updated on each emission, hidden ones included, so exactly one label
        // is bold and one indicator visible. If the tab is missing from availableTabs, indexOf
        // yields -1 for currentItem.
        viewModel.selectedTab.observe(
            viewLifecycleOwner,
            Observer { selectedTab ->
                view_pager.currentItem = adapter.availableTabs.indexOf(selectedTab)

                // A null typeface with a style selects the default typeface in that style.
                tv_general_tab.setTypeface(
                    null,
                    if (selectedTab == MapFiltersContract.ViewState.SimpleTab.GENERAL) {
                        Typeface.BOLD
                    } else {
                        Typeface.NORMAL
                    }
                )
                tv_eat_food_tab.setTypeface(
                    null,
                    if (selectedTab == MapFiltersContract.ViewState.SimpleTab.EAT_FOOD) {
                        Typeface.BOLD
                    } else {
                        Typeface.NORMAL
                    }
                )
                tv_sleep_type_tab.setTypeface(
                    null,
                    if (selectedTab == MapFiltersContract.ViewState.SimpleTab.SLEEP_TYPE) {
                        Typeface.BOLD
                    } else {
                        Typeface.NORMAL
                    }
                )
                tv_sleep_stars_tab.setTypeface(
                    null,
                    if (selectedTab == MapFiltersContract.ViewState.SimpleTab.SLEEP_STARS) {
                        Typeface.BOLD
                    } else {
                        Typeface.NORMAL
                    }
                )
                tv_drink_type_tab.setTypeface(
                    null,
                    if (selectedTab == MapFiltersContract.ViewState.SimpleTab.DRINK_TYPE) {
                        Typeface.BOLD
                    } else {
                        Typeface.NORMAL
                    }
                )
                tv_price_tab.setTypeface(
                    null,
                    if (selectedTab == MapFiltersContract.ViewState.SimpleTab.PRICE) {
                        Typeface.BOLD
                    } else {
                        Typeface.NORMAL
                    }
                )

                // isInvisible keeps the indicator's space in the layout, so the header row does
                // not shift as the selection changes.
                view_general_tab_indicator.isInvisible =
                    selectedTab != MapFiltersContract.ViewState.SimpleTab.GENERAL
                view_eat_food_tab_indicator.isInvisible =
                    selectedTab != MapFiltersContract.ViewState.SimpleTab.EAT_FOOD
                view_sleep_type_tab_indicator.isInvisible =
                    selectedTab != MapFiltersContract.ViewState.SimpleTab.SLEEP_TYPE
                view_sleep_stars_tab_indicator.isInvisible =
                    selectedTab != MapFiltersContract.ViewState.SimpleTab.SLEEP_STARS
                view_drink_type_tab_indicator.isInvisible =
                    selectedTab != MapFiltersContract.ViewState.SimpleTab.DRINK_TYPE
                view_price_tab_indicator.isInvisible =
                    selectedTab != MapFiltersContract.ViewState.SimpleTab.PRICE

                Timber.e("selectedTab: $selectedTab")
            })

        viewModel.tabSelectedFiltersCount.observe(
            viewLifecycleOwner,
            Observer { tabSelectedFiltersCount ->
                Timber.e("tabSelectedFiltersCount: $tabSelectedFiltersCount")

                // Tabs absent from the map count as zero; for example {PRICE to 2} shows a price
                // badge reading 2 and hides the other five.
                val generalCount =
                    tabSelectedFiltersCount[MapFiltersContract.ViewState.SimpleTab.GENERAL] ?: 0
                val eatFoodCount =
                    tabSelectedFiltersCount[MapFiltersContract.ViewState.SimpleTab.EAT_FOOD] ?: 0
                val sleepTypeCount =
                    tabSelectedFiltersCount[MapFiltersContract.ViewState.SimpleTab.SLEEP_TYPE] ?: 0
                val sleepStarsCount =
                    tabSelectedFiltersCount[MapFiltersContract.ViewState.SimpleTab.SLEEP_STARS] ?: 0
                val drinkTypeCount =
                    tabSelectedFiltersCount[MapFiltersContract.ViewState.SimpleTab.DRINK_TYPE] ?: 0
                val priceCount =
                    tabSelectedFiltersCount[MapFiltersContract.ViewState.SimpleTab.PRICE] ?: 0

                // A count of zero or below hides its badge but keeps its space; the text is still
                // set, so a hidden badge holds its last number.
                tv_tab_general_filters_count.isInvisible = generalCount <= 0
                tv_tab_eat_food_filters_count.isInvisible = eatFoodCount <= 0
                tv_tab_sleep_type_filters_count.isInvisible = sleepTypeCount <= 0
                tv_tab_sleep_stars_filters_count.isInvisible = sleepStarsCount <= 0
                tv_tab_drink_type_filters_count.isInvisible = drinkTypeCount <= 0
                tv_tab_price_filters_count.isInvisible = priceCount <= 0

                tv_tab_general_filters_count.text = generalCount.toString()
                tv_tab_eat_food_filters_count.text = eatFoodCount.toString()
                tv_tab_sleep_type_filters_count.text = sleepTypeCount.toString()
                tv_tab_sleep_stars_filters_count.text = sleepStarsCount.toString()
                tv_tab_drink_type_filters_count.text = drinkTypeCount.toString()
                tv_tab_price_filters_count.text = priceCount.toString()
            })

        // The view model alone decides when clearing is possible; the button just mirrors that
        // flag.
        viewModel.isClearAllButtonEnabled.observe(viewLifecycleOwner, Observer {
            Timber.e("isClearAllButtonEnabled: $it")

            btn_clear_all.isEnabled = it
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Adds a boolean under a fixed key to the saved state alongside what the superclass saves.
        outState.putBoolean("lul", true)
    }

    /**
     * Observers are bound to viewLifecycleOwner and detach on their own, but the pager callback
     * and adapter are released by hand before super tears the view down.
     */
    override fun onDestroyView() {
        view_pager.unregisterOnPageChangeCallback(onPageChangeCallback)
        // Clearing the adapter drops the pager's reference to the adapter built with this
        // fragment, so the destroyed view does not keep it.
        view_pager.adapter = null
        super.onDestroyView()
    }

}
