/*
 * Converts the app's map filter model into the request body sent to the network layer, in one
 * direction only. mapFromDomain builds a MapFiltersRequest field by field: the open-now flag is
 * copied, each enum value is translated by an exhaustive when to the same-named constant of the
 * network enum, and each multi-select collection becomes a set. The connections scope carries only
 * the chosen user's id, not the user. The reverse mapping exists only because the interface
 * demands it and always throws.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.MapFilters
import com.rentetor.rentetor.network.model.MapFiltersRequest
import kotlin.DeprecationLevel

/**
 * Declared as an object with no fields, so every call depends only on its argument and one shared
 * instance serves all callers.
 */
object MapFiltersDomainNetworkMapper : DomainModelNetworkModelMapper<MapFilters, MapFiltersRequest> {

    /**
     * ERROR level makes a direct call on this object fail to compile, but the deprecation does not
     * travel to the interface member, so a call made through a DomainModelNetworkModelMapper
     * reference still compiles and throws UnsupportedOperationException at run time.
     */
    @Deprecated(message = "Unsupported", level = DeprecationLevel.ERROR)
    override fun mapToDomain(type: MapFiltersRequest): MapFilters = throw UnsupportedOperationException()

    /**
     * Each when below is used as an expression, so the compiler demands a branch for every domain
     * constant. Adding a constant to any MapFilters enum breaks the build here until it is mapped,
     * rather than silently dropping the value from the request.
     */
    override fun mapFromDomain(type: MapFilters): MapFiltersRequest =
        MapFiltersRequest(
            isOpenNow = type.isOpenNow,
            orderBy = when (type.orderBy) {
                // Constants are matched one by one instead of by name() or ordinal, so the two
                // enums may differ in order or serialized form without changing what is sent. For
                // example, domain TRENDING always becomes network TRENDING, wherever it sits in
                // either declaration.
                MapFilters.OrderBy.RELEVANCE -> MapFiltersRequest.OrderBy.RELEVANCE
                MapFilters.OrderBy.MOST_FAVORITED -> MapFiltersRequest.OrderBy.MOST_FAVORITED
                MapFilters.OrderBy.TRENDING -> MapFiltersRequest.OrderBy.TRENDING
            },
            searchPlacesFrom = when (val searchPlacesFrom = type.searchPlacesFrom) {
                // The first four scopes are matched by equality as singletons. MyConnections is
                // checked with is because it carries data, and only selectedUser's id is
                // forwarded. A null selectedUser gives a null selectedUserId, so a connections
                // search with no one picked is still sent, just without an id.
                MapFilters.SearchPlacesFrom.Everything -> MapFiltersRequest.SearchPlacesFrom.Everything
                MapFilters.SearchPlacesFrom.MyFavorites -> MapFiltersRequest.SearchPlacesFrom.MyFavorites
                MapFilters.SearchPlacesFrom.MyTryouts -> MapFiltersRequest.SearchPlacesFrom.MyTryouts
                MapFilters.SearchPlacesFrom.Rentetor -> MapFiltersRequest.SearchPlacesFrom.Rentetor
                is MapFilters.SearchPlacesFrom.MyConnections -> MapFiltersRequest.SearchPlacesFrom.MyConnections(
                    selectedUserId = searchPlacesFrom.selectedUser?.id,
                )
            },
            prices = type.prices.map {
                // map returns a List, and the toSet after it removes repeats while keeping
                // first-seen order. For example, [PRICE_3, PRICE_1, PRICE_3] becomes {PRICE_3,
                // PRICE_1}. An empty selection gives an empty set, not null.
                when (it) {
                    MapFilters.Price.PRICE_1 -> MapFiltersRequest.Price.PRICE_1
                    MapFilters.Price.PRICE_2 -> MapFiltersRequest.Price.PRICE_2
                    MapFilters.Price.PRICE_3 -> MapFiltersRequest.Price.PRICE_3
                    MapFilters.Price.PRICE_4 -> MapFiltersRequest.Price.PRICE_4
                }
            }.toSet(),
            eatFoodTypes = type.eatFoodTypes.map {
                // Same pattern as prices: each selected place type is translated, then collapsed
                // into a set. For example, [FAST_FOOD, DINER, FAST_FOOD] yields {FAST_FOOD,
                // DINER}.
                when (it) {
                    MapFilters.EatFoodType.BAR_AND_GRILL -> MapFiltersRequest.EatFoodType.BAR_AND_GRILL
                    MapFilters.EatFoodType.BISTROT -> MapFiltersRequest.EatFoodType.BISTROT
                    MapFilters.EatFoodType.FAST_FOOD -> MapFiltersRequest.EatFoodType.FAST_FOOD
                    MapFilters.EatFoodType.FINE_DINING -> MapFiltersRequest.EatFoodType.FINE_DINING
                    MapFilters.EatFoodType.RESTAURANT -> MapFiltersRequest.EatFoodType.RESTAURANT
                    MapFilters.EatFoodType.BAKERY -> MapFiltersRequest.EatFoodType.BAKERY
                    MapFilters.EatFoodType.DINER -> MapFiltersRequest.EatFoodType.DINER
                }
            }.toSet(),
            eatFoodCuisines = type.eatFoodCuisines.map {
                // This is the longest table; each branch pairs the identically named constants of
                // the two enums. A constant present only on the network side is never produced by
                // this mapping, because nothing maps to it.
                when (it) {
                    MapFilters.EatFoodCuisine.ASIAN -> MapFiltersRequest.EatFoodCuisine.ASIAN
                    MapFilters.EatFoodCuisine.FRENCH -> MapFiltersRequest.EatFoodCuisine.FRENCH
                    MapFilters.EatFoodCuisine.ITALIAN -> MapFiltersRequest.EatFoodCuisine.ITALIAN
                    MapFilters.EatFoodCuisine.FUSION -> MapFiltersRequest.EatFoodCuisine.FUSION
                    // Spelling must match the constant names on both sides exactly as declared,
                    // since each branch refers to them directly.
                    MapFilters.EatFoodCuisine.TRADITIONNAL -> MapFiltersRequest.EatFoodCuisine.TRADITIONNAL
                    MapFilters.EatFoodCuisine.AFGHANI -> MapFiltersRequest.EatFoodCuisine.AFGHANI
                    MapFilters.EatFoodCuisine.AFRICAN -> MapFiltersRequest.EatFoodCuisine.AFRICAN
                    MapFilters.EatFoodCuisine.AMERICAN -> MapFiltersRequest.EatFoodCuisine.AMERICAN
                    MapFilters.EatFoodCuisine.ARGENTINIAN -> MapFiltersRequest.EatFoodCuisine.ARGENTINIAN
                    MapFilters.EatFoodCuisine.ARMENIAN -> MapFiltersRequest.EatFoodCuisine.ARMENIAN
                    MapFilters.EatFoodCuisine.AUSTRALIAN -> MapFiltersRequest.EatFoodCuisine.AUSTRALIAN
                    MapFilters.EatFoodCuisine.AUSTRIAN -> MapFiltersRequest.EatFoodCuisine.AUSTRIAN
                    MapFilters.EatFoodCuisine.BELGIAN -> MapFiltersRequest.EatFoodCuisine.BELGIAN
                    MapFilters.EatFoodCuisine.BRAZILIAN -> MapFiltersRequest.EatFoodCuisine.BRAZILIAN
                    MapFilters.EatFoodCuisine.BRITISH -> MapFiltersRequest.EatFoodCuisine.BRITISH
                    MapFilters.EatFoodCuisine.CANADIAN -> MapFiltersRequest.EatFoodCuisine.CANADIAN
                    MapFilters.EatFoodCuisine.CARIBBEAN -> MapFiltersRequest.EatFoodCuisine.CARIBBEAN
                    MapFilters.EatFoodCuisine.CHILEAN -> MapFiltersRequest.EatFoodCuisine.CHILEAN
                    MapFilters.EatFoodCuisine.CHINESE -> MapFiltersRequest.EatFoodCuisine.CHINESE
                    MapFilters.EatFoodCuisine.CREOLE -> MapFiltersRequest.EatFoodCuisine.CREOLE
                    MapFilters.EatFoodCuisine.CROATIAN -> MapFiltersRequest.EatFoodCuisine.CROATIAN
                    MapFilters.EatFoodCuisine.CUBAN -> MapFiltersRequest.EatFoodCuisine.CUBAN
                    MapFilters.EatFoodCuisine.CZECH -> MapFiltersRequest.EatFoodCuisine.CZECH
                    MapFilters.EatFoodCuisine.DANISH -> MapFiltersRequest.EatFoodCuisine.DANISH
                    MapFilters.EatFoodCuisine.EGYPTIAN -> MapFiltersRequest.EatFoodCuisine.EGYPTIAN
                    MapFilters.EatFoodCuisine.ETHIOPIAN -> MapFiltersRequest.EatFoodCuisine.ETHIOPIAN
                    MapFilters.EatFoodCuisine.FILIPINO -> MapFiltersRequest.EatFoodCuisine.FILIPINO
                    MapFilters.EatFoodCuisine.FINNISH -> MapFiltersRequest.EatFoodCuisine.FINNISH
                    MapFilters.EatFoodCuisine.GERMAN -> MapFiltersRequest.EatFoodCuisine.GERMAN
                    MapFilters.EatFoodCuisine.GREEK -> MapFiltersRequest.EatFoodCuisine.GREEK
                    MapFilters.EatFoodCuisine.HAWAIIAN -> MapFiltersRequest.EatFoodCuisine.HAWAIIAN
                    MapFilters.EatFoodCuisine.HUNGARIAN -> MapFiltersRequest.EatFoodCuisine.HUNGARIAN
                    MapFilters.EatFoodCuisine.ICELANDIC -> MapFiltersRequest.EatFoodCuisine.ICELANDIC
                    MapFilters.EatFoodCuisine.INDIAN -> MapFiltersRequest.EatFoodCuisine.INDIAN
                    MapFilters.EatFoodCuisine.INDONESIAN -> MapFiltersRequest.EatFoodCuisine.INDONESIAN
                    MapFilters.EatFoodCuisine.IRISH -> MapFiltersRequest.EatFoodCuisine.IRISH
                    MapFilters.EatFoodCuisine.JAMAICAN -> MapFiltersRequest.EatFoodCuisine.JAMAICAN
                    MapFilters.EatFoodCuisine.JAPANESE -> MapFiltersRequest.EatFoodCuisine.JAPANESE
                    MapFilters.EatFoodCuisine.KOREAN -> MapFiltersRequest.EatFoodCuisine.KOREAN
                    MapFilters.EatFoodCuisine.LEBANESE -> MapFiltersRequest.EatFoodCuisine.LEBANESE
                    MapFilters.EatFoodCuisine.MALAYSIAN -> MapFiltersRequest.EatFoodCuisine.MALAYSIAN
                    MapFilters.EatFoodCuisine.MEDITERRANEAN -> MapFiltersRequest.EatFoodCuisine.MEDITERRANEAN
                    MapFilters.EatFoodCuisine.MEXICAN -> MapFiltersRequest.EatFoodCuisine.MEXICAN
                    MapFilters.EatFoodCuisine.MIDDLE_EASTERN -> MapFiltersRequest.EatFoodCuisine.MIDDLE_EASTERN
                    MapFilters.EatFoodCuisine.MOROCCAN -> MapFiltersRequest.EatFoodCuisine.MOROCCAN
                    MapFilters.EatFoodCuisine.NEW_ZEALAND -> MapFiltersRequest.EatFoodCuisine.NEW_ZEALAND
                    MapFilters.EatFoodCuisine.NORWEGIAN -> MapFiltersRequest.EatFoodCuisine.NORWEGIAN
                    MapFilters.EatFoodCuisine.PERUVIAN -> MapFiltersRequest.EatFoodCuisine.PERUVIAN
                    MapFilters.EatFoodCuisine.POLISH -> MapFiltersRequest.EatFoodCuisine.POLISH
                    MapFilters.EatFoodCuisine.POLYNESIAN -> MapFiltersRequest.EatFoodCuisine.POLYNESIAN
                    MapFilters.EatFoodCuisine.PORTUGUESE -> MapFiltersRequest.EatFoodCuisine.PORTUGUESE
                    MapFilters.EatFoodCuisine.RUSSIAN -> MapFiltersRequest.EatFoodCuisine.RUSSIAN
                    MapFilters.EatFoodCuisine.SCOTTISH -> MapFiltersRequest.EatFoodCuisine.SCOTTISH
                    MapFilters.EatFoodCuisine.SOUTH_AMERICAN -> MapFiltersRequest.EatFoodCuisine.SOUTH_AMERICAN
                    MapFilters.EatFoodCuisine.SPANISH -> MapFiltersRequest.EatFoodCuisine.SPANISH
                    MapFilters.EatFoodCuisine.SWEDISH -> MapFiltersRequest.EatFoodCuisine.SWEDISH
                    MapFilters.EatFoodCuisine.THAI -> MapFiltersRequest.EatFoodCuisine.THAI
                    MapFilters.EatFoodCuisine.TURKISH -> MapFiltersRequest.EatFoodCuisine.TURKISH
                    // This is the last cuisine branch. The set that follows contains only cuisines
                    // the user selected, so an empty domain list sends an empty cuisine set.
                    MapFilters.EatFoodCuisine.VIETNAMESE -> MapFiltersRequest.EatFoodCuisine.VIETNAMESE
                }
            }.toSet(),
            eatFoodDishes = type.eatFoodDishes.map {
                // Dish selections follow the same translate-then-set rule. Repeated entries, such
                // as two PIZZA values, reach the request once.
                when (it) {
                    MapFilters.EatFoodDish.BURGER -> MapFiltersRequest.EatFoodDish.BURGER
                    MapFilters.EatFoodDish.HEALTHY -> MapFiltersRequest.EatFoodDish.HEALTHY
                    MapFilters.EatFoodDish.PIZZA -> MapFiltersRequest.EatFoodDish.PIZZA
                    MapFilters.EatFoodDish.SUSHI -> MapFiltersRequest.EatFoodDish.SUSHI
                    MapFilters.EatFoodDish.VEGETARIAN -> MapFiltersRequest.EatFoodDish.VEGETARIAN
                    MapFilters.EatFoodDish.BREAKFAST -> MapFiltersRequest.EatFoodDish.BREAKFAST
                    MapFilters.EatFoodDish.BRUNCH -> MapFiltersRequest.EatFoodDish.BRUNCH
                    MapFilters.EatFoodDish.CAKE -> MapFiltersRequest.EatFoodDish.CAKE
                    MapFilters.EatFoodDish.DIM_SUM -> MapFiltersRequest.EatFoodDish.DIM_SUM
                    MapFilters.EatFoodDish.FISH_AND_CHIPS -> MapFiltersRequest.EatFoodDish.FISH_AND_CHIPS
                    MapFilters.EatFoodDish.FONDUE -> MapFiltersRequest.EatFoodDish.FONDUE
                    MapFilters.EatFoodDish.GLUTEN_FREE -> MapFiltersRequest.EatFoodDish.GLUTEN_FREE
                    MapFilters.EatFoodDish.HOT_DOG -> MapFiltersRequest.EatFoodDish.HOT_DOG
                    MapFilters.EatFoodDish.ICE_CREAM -> MapFiltersRequest.EatFoodDish.ICE_CREAM
                    MapFilters.EatFoodDish.KOSHER -> MapFiltersRequest.EatFoodDish.KOSHER
                    MapFilters.EatFoodDish.PASTA -> MapFiltersRequest.EatFoodDish.PASTA
                    MapFilters.EatFoodDish.RAMEN -> MapFiltersRequest.EatFoodDish.RAMEN
                    MapFilters.EatFoodDish.SALAD -> MapFiltersRequest.EatFoodDish.SALAD
                    MapFilters.EatFoodDish.SANDWICH -> MapFiltersRequest.EatFoodDish.SANDWICH
                    MapFilters.EatFoodDish.SEAFOOD -> MapFiltersRequest.EatFoodDish.SEAFOOD
                    MapFilters.EatFoodDish.STEAK -> MapFiltersRequest.EatFoodDish.STEAK
                    MapFilters.EatFoodDish.TAPAS -> MapFiltersRequest.EatFoodDish.TAPAS
                    MapFilters.EatFoodDish.TEX_MEX -> MapFiltersRequest.EatFoodDish.TEX_MEX
                    // This is the last dish branch. A new dish in the domain enum needs a matching
                    // network constant and a line here before the build passes.
                    MapFilters.EatFoodDish.VEGAN -> MapFiltersRequest.EatFoodDish.VEGAN
                }
            }.toSet(),
            sleepTypes = type.sleepTypes.map {
                // Lodging types are translated one to one. Values such as COTTAGE_LODGE and
                // MOTEL_HOSTEL are single constants on both sides, so one domain value produces
                // exactly one network value.
                when (it) {
                    MapFilters.SleepType.BED_AND_BREAKFAST -> MapFiltersRequest.SleepType.BED_AND_BREAKFAST
                    MapFilters.SleepType.HOTEL -> MapFiltersRequest.SleepType.HOTEL
                    MapFilters.SleepType.COTTAGE_LODGE -> MapFiltersRequest.SleepType.COTTAGE_LODGE
                    MapFilters.SleepType.MOTEL_HOSTEL -> MapFiltersRequest.SleepType.MOTEL_HOSTEL
                    MapFilters.SleepType.VACATION_RENTAL -> MapFiltersRequest.SleepType.VACATION_RENTAL
                    MapFilters.SleepType.BEACH_RESORT -> MapFiltersRequest.SleepType.BEACH_RESORT
                    MapFilters.SleepType.EXTENDED_STAY_HOTEL -> MapFiltersRequest.SleepType.EXTENDED_STAY_HOTEL
                    MapFilters.SleepType.GUEST_HOUSE -> MapFiltersRequest.SleepType.GUEST_HOUSE
                    MapFilters.SleepType.GOLF_RESORT -> MapFiltersRequest.SleepType.GOLF_RESORT
                    // This is the last lodging branch. The resulting set keeps the order in which
                    // the user's selections first appear.
                    MapFilters.SleepType.RESORT -> MapFiltersRequest.SleepType.RESORT
                }
            }.toSet(),
            sleepStars = type.sleepStars.map {
                // Star ratings are separate constants, not a number, so a selection of STARS_2 and
                // STARS_4 sends exactly those two values and says nothing about STARS_3. Any range
                // meaning is left to the receiver.
                when (it) {
                    MapFilters.SleepStars.STARS_1 -> MapFiltersRequest.SleepStars.STARS_1
                    MapFilters.SleepStars.STARS_2 -> MapFiltersRequest.SleepStars.STARS_2
                    MapFilters.SleepStars.STARS_3 -> MapFiltersRequest.SleepStars.STARS_3
                    MapFilters.SleepStars.STARS_4 -> MapFiltersRequest.SleepStars.STARS_4
                    // With all five ratings handled, an empty selection still maps to an empty set
                    // instead of being filled in with every rating.
                    MapFilters.SleepStars.STARS_5 -> MapFiltersRequest.SleepStars.STARS_5
                }
            }.toSet(),
            drinkTypes = type.drinkTypes.map {
                // Drink venue types use the same per-constant translation and de-duplication as
                // the other multi-select filters above.
                when (it) {
                    MapFilters.DrinkType.BAR -> MapFiltersRequest.DrinkType.BAR
                    MapFilters.DrinkType.CAFE -> MapFiltersRequest.DrinkType.CAFE
                    MapFilters.DrinkType.PUB -> MapFiltersRequest.DrinkType.PUB
                    MapFilters.DrinkType.TEA_ROOM -> MapFiltersRequest.DrinkType.TEA_ROOM
                    MapFilters.DrinkType.WINE_BAR -> MapFiltersRequest.DrinkType.WINE_BAR
                    MapFilters.DrinkType.BEER_GARDEN -> MapFiltersRequest.DrinkType.BEER_GARDEN
                    MapFilters.DrinkType.BUBBLE_TEA_STORE -> MapFiltersRequest.DrinkType.BUBBLE_TEA_STORE
                    MapFilters.DrinkType.COCKTAIL_BAR -> MapFiltersRequest.DrinkType.COCKTAIL_BAR
                    MapFilters.DrinkType.GAY_BAR -> MapFiltersRequest.DrinkType.GAY_BAR
                    MapFilters.DrinkType.JUICE_SHOP -> MapFiltersRequest.DrinkType.JUICE_SHOP
                    MapFilters.DrinkType.SPORTS_BAR -> MapFiltersRequest.DrinkType.SPORTS_BAR
                    // This is the final branch. Once drinkTypes is built, the constructor call
                    // completes and the request holds only translated values, with no domain types
                    // left in it.
                    MapFilters.DrinkType.TAVERN -> MapFiltersRequest.DrinkType.TAVERN
                }
            }.toSet(),
        )
}
