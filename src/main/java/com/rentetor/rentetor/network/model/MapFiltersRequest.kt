/*
 * Holds the map search filters a user has chosen and carries them between Android components as a
 * Parcel. The data class groups an open-now flag, a sort order, a search scope and seven sets of
 * option enums. Each option enum pairs its constants with numeric ids, and its companion gives a
 * category id. writeToParcel writes the fields in a fixed order, with each set written as a count
 * followed by constant names. CREATOR reads them back in exactly that order, so any field added,
 * removed or reordered must change in both places together.
 */
package com.rentetor.rentetor.network.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Because this is a data class, equality and hashCode compare every field. The sets compare by
 * content, so two requests with the same options in a different order are equal.
 */
data class MapFiltersRequest(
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
) : NetworkModel, Parcelable {

    /**
     * Only the constant's name goes into the Parcel, not its id. Renaming a constant therefore
     * changes what writeToParcel writes and what valueOf expects when reading.
     */
    enum class OrderBy(val id: String) {
        RELEVANCE("rank"),
        MOST_FAVORITED("favorites"),
        TRENDING("trending")
    }

    /**
     * The scope is itself Parcelable, so the outer writeToParcel can delegate to the
     * Parcelize-generated code of each subtype.
     */
    sealed class SearchPlacesFrom(val id: String) : Parcelable {

        @Parcelize
        object Everything : SearchPlacesFrom("all")

        @Parcelize
        object MyFavorites : SearchPlacesFrom("favorites")

        @Parcelize
        object MyTryouts : SearchPlacesFrom("tryouts")

        @Parcelize
        object Rentetor : SearchPlacesFrom("community")

        /**
         * The id stays "friends" whatever selectedUserId holds, and the user id may be null.
         */
        @Parcelize
        data class MyConnections(val selectedUserId: Long?) : SearchPlacesFrom("friends")

    }

    /**
     * One price level maps to a different id for each primary type. For example, PRICE_2 gives 99
     * for EAT, 118 for SLEEP and 154 for DRINK.
     */
    enum class Price(
        private val eatId: Int,
        private val sleepId: Int,
        private val drinkId: Int
    ) {
        PRICE_1(98, 117, 153),
        PRICE_2(99, 118, 154),
        PRICE_3(100, 119, 155),
        PRICE_4(101, 120, 156);

        /**
         * This when is an expression with no else branch, so the compiler requires it to cover
         * every PlacePrimaryTypeResult case. Adding a new case breaks the build here, in
         * getCategoryId and in getTypeId until each is extended.
         */
        fun getId(primaryType: PlacePrimaryTypeResult) = when (primaryType) {
            PlacePrimaryTypeResult.EAT -> eatId
            PlacePrimaryTypeResult.SLEEP -> sleepId
            PlacePrimaryTypeResult.DRINK -> drinkId
        }

        companion object {

            /**
             * Gives the category that the price ids belong to for each primary type: EAT 4, SLEEP
             * 7, DRINK 10.
             */
            fun getCategoryId(primaryType: PlacePrimaryTypeResult) = when (primaryType) {
                PlacePrimaryTypeResult.EAT -> 4
                PlacePrimaryTypeResult.SLEEP -> 7
                PlacePrimaryTypeResult.DRINK -> 10
            }
        }
    }

    /**
     * categoryId lives in the companion, so it is one value for the whole enum, not a value per
     * constant.
     */
    enum class EatFoodType(val id: Int) {
        BAR_AND_GRILL(1), BISTROT(2),
        FAST_FOOD(3), FINE_DINING(4),
        RESTAURANT(5), BAKERY(6),
        DINER(7);

        companion object {
            val categoryId = 1
        }
    }

    /**
     * The cuisine ids run from 8 through 66 in declaration order, right after the last EatFoodType
     * id of 7.
     */
    enum class EatFoodCuisine(val id: Int) {
        ASIAN(8), FRENCH(9),
        ITALIAN(10), FUSION(11),
        TRADITIONNAL(12), AFGHANI(13),
        AFRICAN(14), AMERICAN(15),
        ARGENTINIAN(16), ARMENIAN(17),
        AUSTRALIAN(18), AUSTRIAN(19),
        BELGIAN(20), BRAZILIAN(21),
        BRITISH(22), CANADIAN(23),
        CARIBBEAN(24), CHILEAN(25),
        CHINESE(26), CREOLE(27),
        CROATIAN(28), CUBAN(29),
        CZECH(30), DANISH(31),
        EGYPTIAN(32), ETHIOPIAN(33),
        FILIPINO(34), FINNISH(35),
        GERMAN(36), GREEK(37),
        HAWAIIAN(38), HUNGARIAN(39),
        ICELANDIC(40), INDIAN(41),
        INDONESIAN(42), IRISH(43),
        JAMAICAN(44), JAPANESE(45),
        KOREAN(46), LEBANESE(47),
        MALAYSIAN(48), MEDITERRANEAN(49),
        MEXICAN(50), MIDDLE_EASTERN(51),
        MOROCCAN(52), NEW_ZEALAND(53),
        NORWEGIAN(54), PERUVIAN(55),
        POLISH(56), POLYNESIAN(57),
        PORTUGUESE(58), RUSSIAN(59),
        SCOTTISH(60), SOUTH_AMERICAN(61),
        SPANISH(62), SWEDISH(63),
        THAI(64), TURKISH(65),
        VIETNAMESE(66);

        companion object {
            val categoryId = 2
        }
    }

    /**
     * The dish ids continue the same numbering, from 67 through 90.
     */
    enum class EatFoodDish(val id: Int) {
        BURGER(67), HEALTHY(68),
        PIZZA(69), SUSHI(70),
        VEGETARIAN(71), BREAKFAST(72),
        BRUNCH(73), CAKE(74),
        DIM_SUM(75), FISH_AND_CHIPS(76),
        FONDUE(77), GLUTEN_FREE(78),
        HOT_DOG(79), ICE_CREAM(80),
        KOSHER(81), PASTA(82),
        RAMEN(83), SALAD(84),
        SANDWICH(85), SEAFOOD(86),
        STEAK(87), TAPAS(88),
        TEX_MEX(89), VEGAN(90);

        companion object {
            val categoryId = 3
        }
    }

    /**
     * The sleep ids start at 102 and run up to 111, then SleepStars carries on from 112 to 116.
     */
    enum class SleepType(val id: Int) {
        BED_AND_BREAKFAST(102), HOTEL(103),
        COTTAGE_LODGE(104), MOTEL_HOSTEL(105),
        VACATION_RENTAL(106), BEACH_RESORT(107),
        EXTENDED_STAY_HOTEL(108), GUEST_HOUSE(109),
        GOLF_RESORT(110), RESORT(111);

        companion object {
            val categoryId = 5
        }
    }

    enum class SleepStars(val id: Int) {
        STARS_1(112), STARS_2(113),
        STARS_3(114), STARS_4(115),
        STARS_5(116);

        companion object {
            val categoryId = 6
        }
    }

    enum class DrinkType(val id: Int) {
        BAR(139), CAFE(140),
        PUB(141), TEA_ROOM(142),
        WINE_BAR(143), BEER_GARDEN(144),
        BUBBLE_TEA_STORE(145), COCKTAIL_BAR(146),
        GAY_BAR(147), JUICE_SHOP(148),
        SPORTS_BAR(149), TAVERN(150);

        companion object {
            val categoryId = 9
        }
    }

    /**
     * The write order here is the read order in createFromParcel. Each set is prefixed with its
     * size, so the reader knows how many strings to consume before it moves to the next set.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean goes in as an Int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isOpenNow) 1 else 0)
        parcel.writeString(orderBy.name)
        parcel.writeParcelable(searchPlacesFrom, flags)

        parcel.writeInt(prices.size)
        prices.forEach { parcel.writeString(it.name) }

        parcel.writeInt(eatFoodTypes.size)
        eatFoodTypes.forEach { parcel.writeString(it.name) }

        parcel.writeInt(eatFoodCuisines.size)
        eatFoodCuisines.forEach { parcel.writeString(it.name) }

        parcel.writeInt(eatFoodDishes.size)
        eatFoodDishes.forEach { parcel.writeString(it.name) }

        parcel.writeInt(sleepTypes.size)
        sleepTypes.forEach { parcel.writeString(it.name) }

        parcel.writeInt(sleepStars.size)
        sleepStars.forEach { parcel.writeString(it.name) }

        parcel.writeInt(drinkTypes.size)
        drinkTypes.forEach { parcel.writeString(it.name) }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapFiltersRequest> = object : Parcelable.Creator<MapFiltersRequest> {
            override fun createFromParcel(parcel: Parcel): MapFiltersRequest {
                val isOpenNow = parcel.readInt() != 0
                // valueOf throws IllegalArgumentException when the name matches no constant, and
                // !! throws when the string is null.
                val orderBy = OrderBy.valueOf(parcel.readString()!!)
                // This class's loader is passed so the Parcel can find the creators of the nested
                // SearchPlacesFrom subtypes. A null result throws at the !!.
                val searchPlacesFrom = parcel.readParcelable<SearchPlacesFrom>(
                    MapFiltersRequest::class.java.classLoader
                )!!

                var pricesSize = parcel.readInt()
                // A LinkedHashSet keeps the written order and is sized from the count. For a count
                // of 0, the loop below reads nothing and the set stays empty.
                val prices = LinkedHashSet<Price>(pricesSize)
                // The loop counts down from the size prefix, reading exactly one name per element.
                // This keeps the Parcel position aligned for the next set.
                while (pricesSize != 0) {
                    prices.add(Price.valueOf(parcel.readString()!!))
                    pricesSize--
                }

                var eatFoodTypesSize = parcel.readInt()
                val eatFoodTypes = LinkedHashSet<EatFoodType>(eatFoodTypesSize)
                while (eatFoodTypesSize != 0) {
                    eatFoodTypes.add(EatFoodType.valueOf(parcel.readString()!!))
                    eatFoodTypesSize--
                }

                var eatFoodCuisinesSize = parcel.readInt()
                val eatFoodCuisines = LinkedHashSet<EatFoodCuisine>(eatFoodCuisinesSize)
                while (eatFoodCuisinesSize != 0) {
                    eatFoodCuisines.add(EatFoodCuisine.valueOf(parcel.readString()!!))
                    eatFoodCuisinesSize--
                }

                var eatFoodDishesSize = parcel.readInt()
                val eatFoodDishes = LinkedHashSet<EatFoodDish>(eatFoodDishesSize)
                while (eatFoodDishesSize != 0) {
                    eatFoodDishes.add(EatFoodDish.valueOf(parcel.readString()!!))
                    eatFoodDishesSize--
                }

                var sleepTypesSize = parcel.readInt()
                val sleepTypes = LinkedHashSet<SleepType>(sleepTypesSize)
                while (sleepTypesSize != 0) {
                    sleepTypes.add(SleepType.valueOf(parcel.readString()!!))
                    sleepTypesSize--
                }

                var sleepStarsSize = parcel.readInt()
                val sleepStars = LinkedHashSet<SleepStars>(sleepStarsSize)
                while (sleepStarsSize != 0) {
                    sleepStars.add(SleepStars.valueOf(parcel.readString()!!))
                    sleepStarsSize--
                }

                var drinkTypesSize = parcel.readInt()
                val drinkTypes = LinkedHashSet<DrinkType>(drinkTypesSize)
                while (drinkTypesSize != 0) {
                    drinkTypes.add(DrinkType.valueOf(parcel.readString()!!))
                    drinkTypesSize--
                }

                // The reader builds sets that can change, but they are passed into properties
                // typed as read-only Set.
                return MapFiltersRequest(
                    isOpenNow = isOpenNow,
                    orderBy = orderBy,
                    searchPlacesFrom = searchPlacesFrom,
                    prices = prices,
                    eatFoodTypes = eatFoodTypes,
                    eatFoodCuisines = eatFoodCuisines,
                    eatFoodDishes = eatFoodDishes,
                    sleepTypes = sleepTypes,
                    sleepStars = sleepStars,
                    drinkTypes = drinkTypes
                )
            }

            // Required by Parcelable.Creator to allocate arrays of this type. The array it returns
            // is filled with nulls.
            override fun newArray(size: Int): Array<MapFiltersRequest?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Maps each primary type to its own type id: EAT 1, SLEEP 2, DRINK 3. These are separate
         * from the category ids that Price.getCategoryId returns.
         */
        fun getTypeId(primaryType: PlacePrimaryTypeResult) = when (primaryType) {
            PlacePrimaryTypeResult.EAT -> 1
            PlacePrimaryTypeResult.SLEEP -> 2
            PlacePrimaryTypeResult.DRINK -> 3
        }
    }
}
