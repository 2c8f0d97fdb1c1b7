/*
 * Declares the contract between the map filters screen and its view model. ViewState exposes each
 * filter group as LiveData for the view to observe, and ViewActions takes the user's clicks and
 * toggles back. Each selectable group has a matching pair: a LiveData holding the chosen set and a
 * changed(value, isSelected) action. One-off outcomes such as closing, picking a connection or an
 * error arrive through LiveData values wrapped in Event, and CloseWithResult carries a MapFilters.
 */
package com.rentetor.rentetor.ui.map.filters

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.MapFilters
import com.rentetor.rentetor.domain.model.MapFilters.DrinkType
import com.rentetor.rentetor.domain.model.MapFilters.EatFoodCuisine
import com.rentetor.rentetor.domain.model.MapFilters.EatFoodDish
import com.rentetor.rentetor.domain.model.MapFilters.EatFoodType
import com.rentetor.rentetor.domain.model.MapFilters.OrderBy
import com.rentetor.rentetor.domain.model.MapFilters.Price
import com.rentetor.rentetor.domain.model.MapFilters.SearchPlacesFrom
import com.rentetor.rentetor.domain.model.MapFilters.SleepStars
import com.rentetor.rentetor.domain.model.MapFilters.SleepType
import com.rentetor.rentetor.domain.model.User

interface MapFiltersContract {

    /**
     * Joins state and actions in one type, so a view can observe and send input through a single
     * reference.
     */
    interface ViewModel : ViewState, ViewActions

    interface ViewState {
        val selectedTab: LiveData<SimpleTab>
        val selectedOrderBy: LiveData<OrderBy>
        val isOpenNowState: LiveData<OpenNowState>
        val selectedSearchPlacesFrom: LiveData<SearchPlacesFrom>

        val selectedPrices: LiveData<Set<Price>>
        val eatFoodFilters: LiveData<EatFoodFilters>

        val eatFoodSearchQueryInput: LiveData<String>

        val sleepTypesSelected: LiveData<Set<SleepType>>
        val sleepStarsSelected: LiveData<Set<SleepStars>>
        val drinkTypesSelected: LiveData<Set<DrinkType>>

        val isClearAllButtonEnabled: LiveData<Boolean>
        /**
         * Gives a count per tab, keyed by SimpleTab.
         */
        val tabSelectedFiltersCount: LiveData<Map<SimpleTab, Int>>

        val navigation: LiveData<Event<ViewInstructions>>
        val error: LiveData<Event<Resource.Error>>

        data class EatFoodFilters(
            val types: EatFoodFilter<EatFoodType>,
            val cuisines: EatFoodFilter<EatFoodCuisine>,
            val dishes: EatFoodFilter<EatFoodDish>
        )

        /**
         * Each food group holds the options shown and the options chosen. A when over this sealed
         * class must handle both AllVisible and Collapsible.
         */
        sealed class EatFoodFilter<out T>(open val visible: Set<T>, open val selected: Set<T>) {
            data class AllVisible<out T>(
                override val visible: Set<T>, override val selected: Set<T>
            ) : EatFoodFilter<T>(visible, selected)

            // Besides the collapsed flag, carries hasHiddenSelected so a collapsed list can still
            // signal a choice it does not show.
            data class Collapsible<out T>(
                override val visible: Set<T>,
                override val selected: Set<T>,
                val isCollapsed: Boolean,
                val hasHiddenSelected: Boolean
            ) : EatFoodFilter<T>(visible, selected)
        }

        /**
         * Has the same fields as EatFoodFilter.Collapsible but is not a subtype, so it cannot be
         * used where an EatFoodFilter is expected.
         */
        data class Collapsible<out T>(
            val visible: Set<T>, val selected: Set<T>, val isCollapsed: Boolean,
            val hasHiddenSelected: Boolean
        )

        enum class SimpleTab {
            GENERAL,
            PRICE,
            EAT_FOOD,
            SLEEP_TYPE,
            SLEEP_STARS,
            DRINK_TYPE
        }

        /**
         * Has a HIDDEN state beyond on and off, while openNowChanged takes only a Boolean.
         */
        enum class OpenNowState {
            HIDDEN,
            UNSELECTED,
            SELECTED
        }
    }

    sealed class ViewInstructions {

        /**
         * Ends the screen and hands back the filters as a MapFilters value.
         */
        data class CloseWithResult(val filters: MapFilters) : ViewInstructions()

        object NavigateToSelectConnections : ViewInstructions()

        object Close : ViewInstructions()
    }

    interface ViewActions {

        fun clearAllClicked()
        fun closeClicked()

        fun tabClicked(tab: ViewState.SimpleTab)

        fun orderByChanged(orderBy: OrderBy)

        fun openNowChanged(enabled: Boolean)

        fun searchPlacesFromChanged(searchPlacesFrom: SearchPlacesFrom)

        /**
         * Passes the option together with its new selected state rather than toggling it.
         */
        fun priceChanged(price: Price, isSelected: Boolean)

        fun eatFoodTypeChanged(type: EatFoodType, isSelected: Boolean)
        fun eatFoodCuisineChanged(cuisine: EatFoodCuisine, isSelected: Boolean)
        fun eatFoodDishChanged(dish: EatFoodDish, isSelected: Boolean)


        /**
         * Takes no argument, so the view model flips the collapsed state itself.
         */
        fun eatFoodTypesToggleCollapse()
        fun eatFoodCuisinesToggleCollapse()
        fun eatFoodDishesToggleCollapse()

        fun eatFoodSearchQueryInputChanged(query: String)

        fun sleepTypeChanged(type: SleepType, isSelected: Boolean)
        fun sleepStarsChanged(stars: SleepStars, isSelected: Boolean)

        fun drinkTypeChanged(type: DrinkType, isSelected: Boolean)

        fun applyClicked()

        fun selectConnectionClicked()
        fun removeConnectionClicked()

        /**
         * Receives the user picked after NavigateToSelectConnections.
         */
        fun connectionSelected(user: User)
    }

}
