/*
 * Holds the editable state of a map filters screen, seeded from an initial MapFilters and a place
 * type. Each user action writes a single MutableLiveData. Derived LiveData recompute from those
 * sources through mapLives and combineLatest: the open-now state, the eat-food filter view state,
 * per-tab selected counts and the clear-all flag. Close, clear-all, apply and connection picking
 * emit navigation instructions wrapped in Event. Apply rebuilds a MapFilters from the current
 * values of those LiveData.
 */
package com.rentetor.rentetor.ui.map.filters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.snakydesign.livedataextensions.combineLatest
import com.snakydesign.livedataextensions.distinctUntilChangedLives
import com.snakydesign.livedataextensions.mapLives
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.domain.model.MapFilters
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.domain.model.User

/**
 * The three constructor arguments are captured by the property initializers below and are not
 * stored as fields; resourceProvider is only used to read the labels that eat-food search matches
 * against.
 */
class MapFiltersViewModel(
    initialFilters: MapFilters,
    placePrimaryType: PlacePrimaryType,
    resourceProvider: ResourceProvider
): ViewModel(), MapFiltersContract.ViewModel {

    /**
     * Declared as MediatorLiveData but only ever assigned directly in the shown methods; every
     * navigation value is wrapped in Event.
     */
    private val _navigation = MediatorLiveData<Event<MapFiltersContract.ViewInstructions>>()
    override val navigation: LiveData<Event<MapFiltersContract.ViewInstructions>> = _navigation
    private val _error = MediatorLiveData<Event<Resource.Error>>()
    override val error: LiveData<Event<Resource.Error>> = _error

    private val _selectedTab = MutableLiveData(MapFiltersContract.ViewState.SimpleTab.GENERAL)
    /**
     * Because of distinctUntilChangedLives, clicking the tab that is already selected does not
     * emit again.
     */
    override val selectedTab: LiveData<MapFiltersContract.ViewState.SimpleTab> = _selectedTab.distinctUntilChangedLives()

    /**
     * Holds the raw switch value, which is kept even while the switch is hidden.
     */
    private val isOpenNowSelected = MutableLiveData(initialFilters.isOpenNow)
    override val isOpenNowState: LiveData<MapFiltersContract.ViewState.OpenNowState> = isOpenNowSelected.mapLives { isSelected ->
        if (placePrimaryType == PlacePrimaryType.SLEEP) {
            MapFiltersContract.ViewState.OpenNowState.HIDDEN
        } else {
            if (isSelected) {
                MapFiltersContract.ViewState.OpenNowState.SELECTED
            } else {
                MapFiltersContract.ViewState.OpenNowState.UNSELECTED
            }
        }
    }

    private val _selectedOrderBy = MutableLiveData(initialFilters.orderBy)
    override val selectedOrderBy: LiveData<MapFilters.OrderBy> = _selectedOrderBy

    private val _selectedSearchPlacesFrom = MutableLiveData(initialFilters.searchPlacesFrom)
    override val selectedSearchPlacesFrom: LiveData<MapFilters.SearchPlacesFrom> = _selectedSearchPlacesFrom

    private val _selectedPrices = MutableLiveData(initialFilters.prices)
    override val selectedPrices: LiveData<Set<MapFilters.Price>> = _selectedPrices

    /**
     * Starts empty, so the eat-food tab opens in browse mode with collapsible sections rather than
     * search results.
     */
    private val _eatFoodSearchQueryInput = MutableLiveData("")
    override val eatFoodSearchQueryInput: LiveData<String> = _eatFoodSearchQueryInput

    /**
     * All three eat-food sections start collapsed, showing four entries each until toggled.
     */
    private val _eatFoodTypesAreCollapsed = MutableLiveData(true)
    private val eatFoodTypesAreCollapsed: LiveData<Boolean> = _eatFoodTypesAreCollapsed

    private val _eatFoodTypesSelected = MutableLiveData(initialFilters.eatFoodTypes)
    private val eatFoodTypesSelected: LiveData<Set<MapFilters.EatFoodType>> = _eatFoodTypesSelected

    private val _eatFoodCuisinesAreCollapsed = MutableLiveData(true)
    private val eatFoodCuisinesAreCollapsed: LiveData<Boolean> = _eatFoodCuisinesAreCollapsed

    private val _eatFoodCuisinesSelected = MutableLiveData(initialFilters.eatFoodCuisines)
    private val eatFoodCuisinesSelected: LiveData<Set<MapFilters.EatFoodCuisine>> = _eatFoodCuisinesSelected

    private val _eatFoodDishesAreCollapsed = MutableLiveData(true)
    private val eatFoodDishesAreCollapsed: LiveData<Boolean> = _eatFoodDishesAreCollapsed

    private val _eatFoodDishesSelected = MutableLiveData(initialFilters.eatFoodDishes)
    private val eatFoodDishesSelected: LiveData<Set<MapFilters.EatFoodDish>> = _eatFoodDishesSelected

    private val _sleepTypesSelected = MutableLiveData(initialFilters.sleepTypes)
    override val sleepTypesSelected: LiveData<Set<MapFilters.SleepType>> = _sleepTypesSelected

    private val _sleepStarsSelected = MutableLiveData(initialFilters.sleepStars)
    override val sleepStarsSelected: LiveData<Set<MapFilters.SleepStars>> = _sleepStarsSelected

    private val _drinkTypesSelected = MutableLiveData(initialFilters.drinkTypes)
    override val drinkTypesSelected: LiveData<Set<MapFilters.DrinkType>> = _drinkTypesSelected

    /**
     * Counts general choices that differ from MapFilters.DEFAULT, plus one for a SELECTED open-now
     * state; for example, open now selected, a non-default orderBy and the default
     * searchPlacesFrom give 1 + 1 + 0 = 2.
     */
    private val generalSelectedFiltersCount: LiveData<Int> = combineLatest(
        isOpenNowState,
        selectedOrderBy,
        selectedSearchPlacesFrom
    ) { isOpenNowState: MapFiltersContract.ViewState.OpenNowState, selectedOrderBy: MapFilters.OrderBy, selectedSearchPlacesFrom: MapFilters.SearchPlacesFrom ->
        val isOpenNowCount = if (isOpenNowState == MapFiltersContract.ViewState.OpenNowState.SELECTED) 1 else 0
        val orderByCount = if (selectedOrderBy != MapFilters.DEFAULT.orderBy) 1 else 0
        val searchPlacesFromCount = if (selectedSearchPlacesFrom != MapFilters.DEFAULT.searchPlacesFrom) 1 else 0
        isOpenNowCount + orderByCount + searchPlacesFromCount
    }

    /**
     * The eat-food tab badge is the total number of chosen types, cuisines and dishes, for example
     * 2 + 0 + 3 = 5.
     */
    private val eatFoodSelectedFiltersCount: LiveData<Int> = combineLatest(
        eatFoodTypesSelected,
        eatFoodCuisinesSelected,
        eatFoodDishesSelected
    ) { eatFoodTypesSelected, eatFoodCuisinesSelected, eatFoodDishesSelected ->
        eatFoodTypesSelected.size + eatFoodCuisinesSelected.size + eatFoodDishesSelected.size
    }

    /**
     * Each remaining tab counts one per chosen entry of its set.
     */
    private val sleepTypesSelectedFiltersCount: LiveData<Int> = sleepTypesSelected.mapLives {
        it.size
    }

    private val sleepStarsSelectedFiltersCount: LiveData<Int> = sleepStarsSelected.mapLives {
        it.size
    }

    private val drinkTypesSelectedFiltersCount: LiveData<Int> = drinkTypesSelected.mapLives {
        it.size
    }

    private val priceSelectedFiltersCount: LiveData<Int> = selectedPrices.mapLives {
        it.size
    }

    /**
     * Builds what the eat-food tab shows from the query, the three collapse flags and the three
     * selections, and recomputes when any of the seven changes.
     */
    override val eatFoodFilters: LiveData<MapFiltersContract.ViewState.EatFoodFilters> = combineLatest(
        eatFoodSearchQueryInput,
        eatFoodTypesAreCollapsed,
        eatFoodTypesSelected,
        eatFoodCuisinesAreCollapsed,
        eatFoodCuisinesSelected,
        eatFoodDishesAreCollapsed,
        eatFoodDishesSelected
    ) { searchQueryInput, eatFoodTypesAreCollapsed, typesSelected, eatFoodCuisinesAreCollapsed,
            cuisinesSelected, eatFoodDishesAreCollapsed, dishesSelected ->

        val (types, cuisines, dishes) = Triple(
            MapFilters.EatFoodType.values().toSet(),
            MapFilters.EatFoodCuisine.values().toSet(),
            MapFilters.EatFoodDish.values().toSet()
        ).let { (allTypes, allCuisines, allDishes) ->
            if (searchQueryInput.isNotEmpty()) {
                // A search shows every entry whose label starts with the query, ignoring case
                val queriedTypes = allTypes.filter { type ->
                    resourceProvider.getString(type.stringResId).startsWith(searchQueryInput, true)
                }.toSet()
                // Matching uses the localized label from resourceProvider, so results depend on
                // the current locale; an empty result set is possible.
                val queriedCuisines = allCuisines.filter { cuisine ->
                    resourceProvider.getString(cuisine.stringResId).startsWith(searchQueryInput, true)
                }.toSet()
                val queriedDishes = allDishes.filter { dish ->
                    resourceProvider.getString(dish.stringResId).startsWith(searchQueryInput, true)
                }.toSet()
                Triple(queriedTypes, queriedCuisines, queriedDishes)
            } else {
                // A collapsed section shows only its first four entries
                val typesWithCollapsing = if (eatFoodTypesAreCollapsed) {
                    // values().toSet() keeps declaration order, so take(4) gives the first four
                    // declared enum entries; an enum with four or fewer entries looks the same
                    // collapsed or expanded.
                    allTypes.take(4).toSet()
                } else {
                    allTypes
                }
                val cuisinesWithCollapsing = if (eatFoodCuisinesAreCollapsed) {
                    allCuisines.take(4).toSet()
                } else {
                    allCuisines
                }
                val dishesWithCollapsing = if (eatFoodDishesAreCollapsed) {
                    allDishes.take(4).toSet()
                } else {
                    allDishes
                }
                Triple(typesWithCollapsing, cuisinesWithCollapsing, dishesWithCollapsing)
            }
        }

        // During a search each section is AllVisible and the collapse flag is ignored, though it
        // is kept for when the query is cleared.
        val typesFilter = if (searchQueryInput.isNotEmpty()) {
            MapFiltersContract.ViewState.EatFoodFilter.AllVisible(types, typesSelected)
        } else {
            // The last Collapsible argument is true when some selected entry is hidden by
            // collapsing; for example, collapsed with the fifth type selected gives containsAll
            // false, so true. When expanded, types holds every entry, so it is false.
            val allVisibleTypesSelected = types.containsAll(typesSelected)
            MapFiltersContract.ViewState.EatFoodFilter.Collapsible(
                types,
                typesSelected,
                eatFoodTypesAreCollapsed,
                !allVisibleTypesSelected
            )
        }
        val cuisinesFilter = if (searchQueryInput.isNotEmpty()) {
            MapFiltersContract.ViewState.EatFoodFilter.AllVisible(cuisines, cuisinesSelected)
        } else {
            val allVisibleCuisinesSelected = cuisines.containsAll(cuisinesSelected)
            MapFiltersContract.ViewState.EatFoodFilter.Collapsible(
                cuisines,
                cuisinesSelected,
                eatFoodCuisinesAreCollapsed,
                !allVisibleCuisinesSelected
            )
        }
        val dishesFilter = if (searchQueryInput.isNotEmpty()) {
            MapFiltersContract.ViewState.EatFoodFilter.AllVisible(dishes, dishesSelected)
        } else {
            val allVisibleDishesSelected = dishes.containsAll(dishesSelected)
            MapFiltersContract.ViewState.EatFoodFilter.Collapsible(
                dishes,
                dishesSelected,
                eatFoodDishesAreCollapsed,
                !allVisibleDishesSelected
            )
        }
        // The three sections are built the same way, so a change to one branch usually needs the
        // same change in the other two.
        MapFiltersContract.ViewState.EatFoodFilters(
            typesFilter,
            cuisinesFilter,
            dishesFilter
        )
    }

    /**
     * Maps every tab to its badge count, with the open-now, orderBy and searchPlacesFrom choices
     * all counted under GENERAL.
     */
    override val tabSelectedFiltersCount: LiveData<Map<MapFiltersContract.ViewState.SimpleTab, Int>> = combineLatest(
        generalSelectedFiltersCount,
        eatFoodSelectedFiltersCount,
        sleepTypesSelectedFiltersCount,
        sleepStarsSelectedFiltersCount,
        drinkTypesSelectedFiltersCount,
        priceSelectedFiltersCount
    ) { generalSelectedFiltersCount, eatFoodSelectedFiltersCount, sleepTypesSelectedFiltersCount,
        sleepStarsSelectedFiltersCount, drinkTypesSelectedFiltersCount, priceSelectedFiltersCount ->

        mapOf(
            MapFiltersContract.ViewState.SimpleTab.GENERAL to generalSelectedFiltersCount,
            MapFiltersContract.ViewState.SimpleTab.EAT_FOOD to eatFoodSelectedFiltersCount,
            MapFiltersContract.ViewState.SimpleTab.SLEEP_TYPE to sleepTypesSelectedFiltersCount,
            MapFiltersContract.ViewState.SimpleTab.SLEEP_STARS to sleepStarsSelectedFiltersCount,
            MapFiltersContract.ViewState.SimpleTab.DRINK_TYPE to drinkTypesSelectedFiltersCount,
            MapFiltersContract.ViewState.SimpleTab.PRICE to priceSelectedFiltersCount
        )
    }

    /**
     * Enabled when any tab has a count above zero, so a non-default orderBy alone enables clear
     * all.
     */
    override val isClearAllButtonEnabled: LiveData<Boolean> = tabSelectedFiltersCount.mapLives {
        it.values.sum() > 0
    }

    /**
     * Closes without a result, so the selections made on this screen are not returned.
     */
    override fun closeClicked() {
        _navigation.value = Event(MapFiltersContract.ViewInstructions.Close)
    }

    /**
     * Each !! throws NullPointerException if that LiveData holds null at call time. isOpenNow
     * comes from the derived state rather than the raw switch, so a hidden switch always yields
     * false.
     */
    private fun getCurrentlySelectedFilters(): MapFilters = MapFilters(
        isOpenNow = isOpenNowState.value!! == MapFiltersContract.ViewState.OpenNowState.SELECTED,
        orderBy = selectedOrderBy.value!!,
        searchPlacesFrom = selectedSearchPlacesFrom.value!!,
        prices = selectedPrices.value!!,
        eatFoodTypes = eatFoodTypesSelected.value!!,
        eatFoodCuisines = eatFoodCuisinesSelected.value!!,
        eatFoodDishes = eatFoodDishesSelected.value!!,
        sleepTypes = sleepTypesSelected.value!!,
        sleepStars = sleepStarsSelected.value!!,
        drinkTypes = drinkTypesSelected.value!!
    )

    /**
     * Returns MapFilters.DEFAULT directly and leaves the local LiveData unchanged, since the
     * screen is closing.
     */
    override fun clearAllClicked() {
        _navigation.value = Event(MapFiltersContract.ViewInstructions.CloseWithResult(MapFilters.DEFAULT))
    }

    /**
     * Returns the filters as they stand now, including selections that are hidden by collapsing or
     * by a search.
     */
    override fun applyClicked() {
        _navigation.value = Event(MapFiltersContract.ViewInstructions.CloseWithResult(getCurrentlySelectedFilters()))
    }

    /**
     * Only the tab selection changes; the filter values in other tabs are kept.
     */
    override fun tabClicked(tab: MapFiltersContract.ViewState.SimpleTab) {
        _selectedTab.value = tab
    }

    override fun openNowChanged(enabled: Boolean) {
        isOpenNowSelected.value = enabled
    }

    /**
     * Changing this away from MapFilters.DEFAULT.orderBy raises the GENERAL count by one.
     */
    override fun orderByChanged(orderBy: MapFilters.OrderBy) {
        _selectedOrderBy.value = orderBy
    }

    override fun searchPlacesFromChanged(searchPlacesFrom: MapFilters.SearchPlacesFrom) {
        _selectedSearchPlacesFrom.value = searchPlacesFrom
    }

    /**
     * Only asks the view to open connection selection; the chosen user comes back through
     * connectionSelected.
     */
    override fun selectConnectionClicked() {
        _navigation.value = Event(MapFiltersContract.ViewInstructions.NavigateToSelectConnections)
    }

    override fun connectionSelected(user: User) {
        // Switches the search source to the given connection, replacing any user chosen earlier.
        _selectedSearchPlacesFrom.value = MapFilters.SearchPlacesFrom.MyConnections(user)
    }

    override fun removeConnectionClicked() {
        // Keeps the MyConnections source but drops the user by passing null.
        _selectedSearchPlacesFrom.value = MapFilters.SearchPlacesFrom.MyConnections(null)
    }

    override fun priceChanged(price: MapFilters.Price, isSelected: Boolean) {
        // plus and minus build a new set rather than mutating the old one, so observers always get
        // a new value. Adding a price already present, or removing one that is absent, leaves the
        // contents unchanged but still emits.
        _selectedPrices.value = if (isSelected) {
            _selectedPrices.value?.plus(price)
        } else {
            _selectedPrices.value?.minus(price)
        }
    }

    /**
     * An empty string switches the eat-food tab back to collapsible sections; any other text
     * switches it to prefix search.
     */
    override fun eatFoodSearchQueryInputChanged(query: String) {
        _eatFoodSearchQueryInput.value = query
    }

    /**
     * Selection is kept even when the type is not visible in the current search or collapsed view.
     */
    override fun eatFoodTypeChanged(type: MapFilters.EatFoodType, isSelected: Boolean) {
        _eatFoodTypesSelected.value = if (isSelected) {
            _eatFoodTypesSelected.value?.plus(type)
        } else {
            _eatFoodTypesSelected.value?.minus(type)
        }
    }

    /**
     * Flips the flag. With ?. a null value would stay null, but the flag starts as true and only
     * this method writes it.
     */
    override fun eatFoodTypesToggleCollapse() {
        _eatFoodTypesAreCollapsed.value = _eatFoodTypesAreCollapsed.value?.not()
    }

    override fun eatFoodCuisineChanged(cuisine: MapFilters.EatFoodCuisine, isSelected: Boolean) {
        _eatFoodCuisinesSelected.value = if (isSelected) {
            _eatFoodCuisinesSelected.value?.plus(cuisine)
        } else {
            _eatFoodCuisinesSelected.value?.minus(cuisine)
        }
    }

    override fun eatFoodCuisinesToggleCollapse() {
        _eatFoodCuisinesAreCollapsed.value = _eatFoodCuisinesAreCollapsed.value?.not()
    }

    /**
     * Dish selection follows the same set rules as prices and types.
     */
    override fun eatFoodDishChanged(dish: MapFilters.EatFoodDish, isSelected: Boolean) {
        _eatFoodDishesSelected.value = if (isSelected) {
            _eatFoodDishesSelected.value?.plus(dish)
        } else {
            _eatFoodDishesSelected.value?.minus(dish)
        }
    }

    override fun eatFoodDishesToggleCollapse() {
        _eatFoodDishesAreCollapsed.value = _eatFoodDishesAreCollapsed.value?.not()
    }

    /**
     * The sleep type, sleep stars and drink type setters update their sets the same way, and each
     * set's size feeds its tab's badge count.
     */
    override fun sleepTypeChanged(type: MapFilters.SleepType, isSelected: Boolean) {
        _sleepTypesSelected.value = if (isSelected) {
            _sleepTypesSelected.value?.plus(type)
        } else {
            _sleepTypesSelected.value?.minus(type)
        }
    }

    override fun sleepStarsChanged(stars: MapFilters.SleepStars, isSelected: Boolean) {
        _sleepStarsSelected.value = if (isSelected) {
            _sleepStarsSelected.value?.plus(stars)
        } else {
            _sleepStarsSelected.value?.minus(stars)
        }
    }

    override fun drinkTypeChanged(type: MapFilters.DrinkType, isSelected: Boolean) {
        _drinkTypesSelected.value = if (isSelected) {
            _drinkTypesSelected.value?.plus(type)
        } else {
            _drinkTypesSelected.value?.minus(type)
        }
    }


    /**
     * Supplies the constructor arguments that ViewModelProvider cannot pass itself.
     */
    class Factory(
        private val initialFilters: MapFilters,
        private val placePrimaryType: PlacePrimaryType,
        private val resourceProvider: ResourceProvider
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The unchecked cast assumes the requested modelClass is MapFiltersViewModel or one of
            // its supertypes; the class argument is not checked.
            @Suppress("UNCHECKED_CAST")
            return MapFiltersViewModel(initialFilters, placePrimaryType, resourceProvider) as T
        }
    }

}
