/*
 * Holds every filter choice for the map search as one immutable value that can be written to a
 * Parcel. Nested types list the options allowed in each category. Categories that allow several
 * choices are Sets of enum constants, so adding the same choice twice has no effect, and DEFAULT
 * leaves every set empty. Most enums pair each constant with a string resource id so a screen can
 * show a localized label, while Price and SleepStars carry only their constant. The sealed
 * SearchPlacesFrom chooses where places come from, and only its connections case carries data.
 */
package com.rentetor.rentetor.domain.model

import android.os.Parcelable
import androidx.annotation.StringRes
import com.rentetor.rentetor.R
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties. Every property type
 * here, including the nested enums, the Sets and SearchPlacesFrom, must therefore be one the
 * plugin can write, and any new constructor property is parceled too. Because this is a data
 * class, a changed filter is made with copy and compared field by field, and sets compare equal
 * regardless of element order.
 */
@Parcelize
data class MapFilters(
    val isOpenNow: Boolean,
    val orderBy: OrderBy,
    val searchPlacesFrom: SearchPlacesFrom,
    val prices: Set<Price>,
    val eatFoodTypes: Set<EatFoodType>,
    val eatFoodCuisines: Set<EatFoodCuisine>,
    val eatFoodDishes: Set<EatFoodDish>,
    val sleepTypes: Set<SleepType>,
    val sleepStars: Set<SleepStars>,
    val drinkTypes: Set<DrinkType>
) : DomainModel, Parcelable {

    /**
     * Holds the shared starting value for the filters.
     */
    companion object {

        /**
         * Open-now off, relevance order, places from everything, and every set empty. Equality is
         * structural, so DEFAULT.copy(prices = setOf(Price.PRICE_2)) is not equal to DEFAULT, but
         * copying that result with prices = setOf() makes it equal to DEFAULT again. One instance
         * is shared by all readers; its fields are vals, and setOf returns sets exposed only
         * through the read-only Set interface.
         */
        val DEFAULT = MapFilters(
            isOpenNow = false,
            orderBy = OrderBy.RELEVANCE,
            searchPlacesFrom = SearchPlacesFrom.Everything,
            prices = setOf(),
            eatFoodTypes = setOf(),
            eatFoodCuisines = setOf(),
            eatFoodDishes = setOf(),
            sleepTypes = setOf(),
            sleepStars = setOf(),
            drinkTypes = setOf()
        )

    }

    /**
     * Sort order is a single choice, unlike the set-valued categories. Each constant's stringResId
     * is the label resource shown for that order.
     */
    enum class OrderBy(
        @StringRes val stringResId: Int
    ) {
        /**
         * RELEVANCE is the order that DEFAULT starts from.
         */
        RELEVANCE(
            R.string.map_filters_general_order_by_relevance
        ),
        MOST_FAVORITED(
            R.string.map_filters_general_order_by_most_favorited
        ),
        TRENDING(
            R.string.map_filters_general_order_by_trending
        )
    }

    /**
     * The sealed base is declared Parcelable and each subclass is annotated, so a MapFilters
     * holding any of the five cases can be parceled. A when expression over this type must cover
     * all five cases to be exhaustive. Adding a case makes such expressions fail to compile until
     * they handle it.
     */
    sealed class SearchPlacesFrom : Parcelable {

        /**
         * Everything is the source that DEFAULT starts from. As an object it has a single
         * instance, so an is-check and an equality check treat it the same way.
         */
        @Parcelize
        object Everything : SearchPlacesFrom()

        @Parcelize
        object Rentetor : SearchPlacesFrom()

        @Parcelize
        object MyTryouts : SearchPlacesFrom()

        @Parcelize
        object MyFavorites : SearchPlacesFrom()

        /**
         * This is the only case that carries a payload. selectedUser may be null, and as a data
         * class two instances are equal exactly when their users are equal. For this class to
         * parcel, User must itself be a type Parcelize can write.
         */
        @Parcelize
        data class MyConnections(val selectedUser: User?) : SearchPlacesFrom()

    }

    /**
     * Price levels have no label resource, unlike most enums here. The level appears only in the
     * constant name, and values() lists the levels from PRICE_1 to PRICE_4 in declaration order.
     */
    enum class Price {
        PRICE_1,
        PRICE_2,
        PRICE_3,
        PRICE_4
    }

    /**
     * These are the kinds of eating places. Each constant's stringResId names its display label,
     * and values() returns the kinds in this declaration order, so moving a constant changes that
     * sequence.
     */
    enum class EatFoodType(
        @StringRes val stringResId: Int
    ) {
        BAR_AND_GRILL(
            R.string.map_filters_eat_food_types_bar_and_grill
        ),
        BISTROT(
            R.string.map_filters_eat_food_types_bistrot
        ),
        FAST_FOOD(
            R.string.map_filters_eat_food_types_fast_food
        ),
        FINE_DINING(
            R.string.map_filters_eat_food_types_fine_dining
        ),
        RESTAURANT(
            R.string.map_filters_eat_food_types_restaurant
        ),
        BAKERY(
            R.string.map_filters_eat_food_types_bakery
        ),
        DINER(
            R.string.map_filters_eat_food_types_diner
        )
    }

    /**
     * The cuisine filter allows several choices, and each constant maps to its own string
     * resource. The first five constants come before an alphabetical run that starts at AFGHANI,
     * and values() keeps that same order.
     */
    enum class EatFoodCuisine(
        @StringRes val stringResId: Int
    ) {
        ASIAN(
            R.string.map_filters_eat_food_cuisines_asian
        ),
        FRENCH(
            R.string.map_filters_eat_food_cuisines_french
        ),
        ITALIAN(
            R.string.map_filters_eat_food_cuisines_italian
        ),
        FUSION(
            R.string.map_filters_eat_food_cuisines_fusion
        ),
        TRADITIONNAL(
            R.string.map_filters_eat_food_cuisines_traditionnal
        ),
        AFGHANI(
            R.string.map_filters_eat_food_cuisines_afghani
        ),
        AFRICAN(
            R.string.map_filters_eat_food_cuisines_african
        ),
        AMERICAN(
            R.string.map_filters_eat_food_cuisines_american
        ),
        ARGENTINIAN(
            R.string.map_filters_eat_food_cuisines_argentinian
        ),
        ARMENIAN(
            R.string.map_filters_eat_food_cuisines_armenian
        ),
        AUSTRALIAN(
            R.string.map_filters_eat_food_cuisines_australian
        ),
        AUSTRIAN(
            R.string.map_filters_eat_food_cuisines_austrian
        ),
        BELGIAN(
            R.string.map_filters_eat_food_cuisines_belgian
        ),
        BRAZILIAN(
            R.string.map_filters_eat_food_cuisines_brazilian
        ),
        BRITISH(
            R.string.map_filters_eat_food_cuisines_british
        ),
        CANADIAN(
            R.string.map_filters_eat_food_cuisines_canadian
        ),
        CARIBBEAN(
            R.string.map_filters_eat_food_cuisines_caribbean
        ),
        CHILEAN(
            R.string.map_filters_eat_food_cuisines_chilean
        ),
        CHINESE(
            R.string.map_filters_eat_food_cuisines_chinese
        ),
        CREOLE(
            R.string.map_filters_eat_food_cuisines_creole
        ),
        CROATIAN(
            R.string.map_filters_eat_food_cuisines_croatian
        ),
        CUBAN(
            R.string.map_filters_eat_food_cuisines_cuban
        ),
        CZECH(
            R.string.map_filters_eat_food_cuisines_czech
        ),
        DANISH(
            R.string.map_filters_eat_food_cuisines_danish
        ),
        EGYPTIAN(
            R.string.map_filters_eat_food_cuisines_egyptian
        ),
        ETHIOPIAN(
            R.string.map_filters_eat_food_cuisines_ethiopian
        ),
        FILIPINO(
            R.string.map_filters_eat_food_cuisines_filipino
        ),
        FINNISH(
            R.string.map_filters_eat_food_cuisines_finnish
        ),
        GERMAN(
            R.string.map_filters_eat_food_cuisines_german
        ),
        GREEK(
            R.string.map_filters_eat_food_cuisines_greek
        ),
        HAWAIIAN(
            R.string.map_filters_eat_food_cuisines_hawaiian
        ),
        HUNGARIAN(
            R.string.map_filters_eat_food_cuisines_hungarian
        ),
        ICELANDIC(
            R.string.map_filters_eat_food_cuisines_icelandic
        ),
        INDIAN(
            R.string.map_filters_eat_food_cuisines_indian
        ),
        INDONESIAN(
            R.string.map_filters_eat_food_cuisines_indonesian
        ),
        IRISH(
            R.string.map_filters_eat_food_cuisines_irish
        ),
        JAMAICAN(
            R.string.map_filters_eat_food_cuisines_jamaican
        ),
        JAPANESE(
            R.string.map_filters_eat_food_cuisines_japanese
        ),
        KOREAN(
            R.string.map_filters_eat_food_cuisines_korean
        ),
        LEBANESE(
            R.string.map_filters_eat_food_cuisines_lebanese
        ),
        MALAYSIAN(
            R.string.map_filters_eat_food_cuisines_malaysian
        ),
        MEDITERRANEAN(
            R.string.map_filters_eat_food_cuisines_mediterranean
        ),
        MEXICAN(
            R.string.map_filters_eat_food_cuisines_mexican
        ),
        MIDDLE_EASTERN(
            R.string.map_filters_eat_food_cuisines_middle_eastern
        ),
        MOROCCAN(
            R.string.map_filters_eat_food_cuisines_moroccan
        ),
        NEW_ZEALAND(
            R.string.map_filters_eat_food_cuisines_new_zealand
        ),
        NORWEGIAN(
            R.string.map_filters_eat_food_cuisines_norwegian
        ),
        PERUVIAN(
            R.string.map_filters_eat_food_cuisines_peruvian
        ),
        POLISH(
            R.string.map_filters_eat_food_cuisines_polish
        ),
        POLYNESIAN(
            R.string.map_filters_eat_food_cuisines_polynesian
        ),
        PORTUGUESE(
            R.string.map_filters_eat_food_cuisines_portuguese
        ),
        RUSSIAN(
            R.string.map_filters_eat_food_cuisines_russian
        ),
        SCOTTISH(
            R.string.map_filters_eat_food_cuisines_scottish
        ),
        SOUTH_AMERICAN(
            R.string.map_filters_eat_food_cuisines_south_american
        ),
        SPANISH(
            R.string.map_filters_eat_food_cuisines_spanish
        ),
        SWEDISH(
            R.string.map_filters_eat_food_cuisines_swedish
        ),
        THAI(
            R.string.map_filters_eat_food_cuisines_thai
        ),
        TURKISH(
            R.string.map_filters_eat_food_cuisines_turkish
        ),
        VIETNAMESE(
            R.string.map_filters_eat_food_cuisines_vietnamese
        )
    }

    /**
     * Dishes and dietary choices use the same one-constant-to-one-label pattern as the cuisines,
     * and several of them can be held together in eatFoodDishes.
     */
    enum class EatFoodDish(
        @StringRes val stringResId: Int
    ) {
        BURGER(
            R.string.map_filters_eat_food_dishes_burger
        ),
        HEALTHY(
            R.string.map_filters_eat_food_dishes_healthy
        ),
        PIZZA(
            R.string.map_filters_eat_food_dishes_pizza
        ),
        SUSHI(
            R.string.map_filters_eat_food_dishes_sushi
        ),
        VEGETARIAN(
            R.string.map_filters_eat_food_dishes_vegetarian
        ),
        BREAKFAST(
            R.string.map_filters_eat_food_dishes_breakfast
        ),
        BRUNCH(
            R.string.map_filters_eat_food_dishes_brunch
        ),
        CAKE(
            R.string.map_filters_eat_food_dishes_cake
        ),
        DIM_SUM(
            R.string.map_filters_eat_food_dishes_dim_sum
        ),
        FISH_AND_CHIPS(
            R.string.map_filters_eat_food_dishes_fish_and_chips
        ),
        FONDUE(
            R.string.map_filters_eat_food_dishes_fondue
        ),
        GLUTEN_FREE(
            R.string.map_filters_eat_food_dishes_gluten_free
        ),
        HOT_DOG(
            R.string.map_filters_eat_food_dishes_hot_dog
        ),
        ICE_CREAM(
            R.string.map_filters_eat_food_dishes_ice_cream
        ),
        KOSHER(
            R.string.map_filters_eat_food_dishes_kosher
        ),
        PASTA(
            R.string.map_filters_eat_food_dishes_pasta
        ),
        RAMEN(
            R.string.map_filters_eat_food_dishes_ramen
        ),
        SALAD(
            R.string.map_filters_eat_food_dishes_salad
        ),
        SANDWICH(
            R.string.map_filters_eat_food_dishes_sandwich
        ),
        SEAFOOD(
            R.string.map_filters_eat_food_dishes_seafood
        ),
        STEAK(
            R.string.map_filters_eat_food_dishes_steak
        ),
        TAPAS(
            R.string.map_filters_eat_food_dishes_tapas
        ),
        TEX_MEX(
            R.string.map_filters_eat_food_dishes_tex_mex
        ),
        VEGAN(
            R.string.map_filters_eat_food_dishes_vegan
        )
    }

    /**
     * These are the lodging kinds for the sleep category. Each constant carries the resource id of
     * its label, and several kinds can be selected together through sleepTypes.
     */
    enum class SleepType(
        @StringRes val stringResId: Int
    ) {
        BED_AND_BREAKFAST(
            R.string.map_filters_sleep_types_bed_and_breakfast
        ),
        HOTEL(
            R.string.map_filters_sleep_types_hotel
        ),
        COTTAGE_LODGE(
            R.string.map_filters_sleep_types_cottage_lodge
        ),
        MOTEL_HOSTEL(
            R.string.map_filters_sleep_types_motel_hostel
        ),
        VACATION_RENTAL(
            R.string.map_filters_sleep_types_vacation_rental
        ),
        BEACH_RESORT(
            R.string.map_filters_sleep_types_beach_resort
        ),
        EXTENDED_STAY_HOTEL(
            R.string.map_filters_sleep_types_extended_stay_hotel
        ),
        GUEST_HOUSE(
            R.string.map_filters_sleep_types_guest_house
        ),
        GOLF_RESORT(
            R.string.map_filters_sleep_types_golf_resort
        ),
        RESORT(
            R.string.map_filters_sleep_types_resort
        )
    }

    /**
     * Star ratings from one to five carry no label resource, like Price. The rating is only in the
     * constant name, so a screen that shows it must build its own text.
     */
    enum class SleepStars {
        STARS_1,
        STARS_2,
        STARS_3,
        STARS_4,
        STARS_5
    }

    /**
     * These are the kinds of drinking places for drinkTypes, the last set-valued category. Each
     * constant follows the same stringResId label pattern as the other labelled enums.
     */
    enum class DrinkType(
        @StringRes val stringResId: Int
    ) {
        BAR(
            R.string.map_filters_drink_types_bar
        ),
        CAFE(
            R.string.map_filters_drink_types_cafe
        ),
        PUB(
            R.string.map_filters_drink_types_pub
        ),
        TEA_ROOM(
            R.string.map_filters_drink_types_tea_room
        ),
        WINE_BAR(
            R.string.map_filters_drink_types_wine_bar
        ),
        BEER_GARDEN(
            R.string.map_filters_drink_types_beer_garden
        ),
        BUBBLE_TEA_STORE(
            R.string.map_filters_drink_types_bubble_tea_store
        ),
        COCKTAIL_BAR(
            R.string.map_filters_drink_types_cocktail_bar
        ),
        GAY_BAR(
            R.string.map_filters_drink_types_gay_bar
        ),
        JUICE_SHOP(
            R.string.map_filters_drink_types_juice_shop
        ),
        SPORTS_BAR(
            R.string.map_filters_drink_types_sports_bar
        ),
        TAVERN(
            R.string.map_filters_drink_types_tavern
        )
    }

}
