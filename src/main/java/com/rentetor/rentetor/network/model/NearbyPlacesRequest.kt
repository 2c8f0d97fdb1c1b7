/*
 * Builds the JSON body for a nearby-places search from a map position, a radius, a chosen primary
 * place type and the user's map filter selections. The companion's from turns each non-empty
 * filter selection that belongs to the primary type into a category of filter ids. It drops empty
 * or unrelated selections and nests the rest under a single type entry in Filters. Moshi
 * serializes the result through generated adapters, so the nested Filters, Type, Category and
 * Filter classes give the shape of the filters object.
 */
package com.rentetor.rentetor.network.model

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonClass

/**
 * Property names are used as the JSON keys exactly as written, which is why they are in
 * snake_case; renaming one changes the request the server receives.
 */
@JsonClass(generateAdapter = true)
data class NearbyPlacesRequest(
    val page: Int,
    val count: Int,
    val order_by: String,
    val search_type: String,
    val filter_by: List<Long>,
    val lat: Double,
    val lng: Double,
    val radius: Int,
    val filters: Filters,
) : NetworkModel {
    companion object {
        /**
         * Each category is computed up front as either a filled Category or null. Only those
         * matching primaryType are placed in the result, so selections kept for another type are
         * ignored rather than sent.
         */
        fun from(
            page: Int,
            count: Int,
            latLng: LatLng,
            radius: Double,
            primaryType: PlacePrimaryTypeResult,
            filters: MapFiltersRequest,
        ): NearbyPlacesRequest {

            // An empty selection gives null instead of a category with no filters, so
            // listOfNotNull below leaves it out of the body entirely.
            val eatFoodTypesCategory = if (filters.eatFoodTypes.isNotEmpty() && primaryType == PlacePrimaryTypeResult.EAT) {
                Filters.Type.Category(
                    id = MapFiltersRequest.EatFoodType.categoryId,
                    rentetor_map_filters = filters.eatFoodTypes.map { Filters.Type.Category.Filter(id = it.id) }
                )
            } else {
                null
            }

            val eatFoodCuisinesCategory =
                if (filters.eatFoodCuisines.isNotEmpty() && primaryType == PlacePrimaryTypeResult.EAT) {
                    Filters.Type.Category(
                        id = MapFiltersRequest.EatFoodCuisine.categoryId,
                        rentetor_map_filters = filters.eatFoodCuisines.map { Filters.Type.Category.Filter(id = it.id) }
                    )
                } else {
                    null
                }

            val eatFoodDishesCategory =
                if (filters.eatFoodDishes.isNotEmpty() && primaryType == PlacePrimaryTypeResult.EAT) {
                    Filters.Type.Category(
                        id = MapFiltersRequest.EatFoodDish.categoryId,
                        rentetor_map_filters = filters.eatFoodDishes.map { Filters.Type.Category.Filter(id = it.id) }
                    )
                } else {
                    null
                }

            val sleepTypeCategory =
                if (filters.sleepTypes.isNotEmpty() && primaryType == PlacePrimaryTypeResult.SLEEP) {
                    Filters.Type.Category(
                        id = MapFiltersRequest.SleepType.categoryId,
                        rentetor_map_filters = filters.sleepTypes.map { Filters.Type.Category.Filter(id = it.id) }
                    )
                } else {
                    null
                }

            // For SLEEP at most two categories are sent, types before stars, matching the order in
            // the when below.
            val sleepStarsCategory =
                if (filters.sleepStars.isNotEmpty() && primaryType == PlacePrimaryTypeResult.SLEEP) {
                    Filters.Type.Category(
                        id = MapFiltersRequest.SleepStars.categoryId,
                        rentetor_map_filters = filters.sleepStars.map { Filters.Type.Category.Filter(id = it.id) }
                    )
                } else {
                    null
                }

            val drinkTypeCategory =
                if (filters.drinkTypes.isNotEmpty() && primaryType == PlacePrimaryTypeResult.DRINK) {
                    Filters.Type.Category(
                        id = MapFiltersRequest.DrinkType.categoryId,
                        rentetor_map_filters = filters.drinkTypes.map { Filters.Type.Category.Filter(id = it.id) }
                    )
                } else {
                    null
                }

            // Price filters apply to every primary type; their ids depend on the type.
            val priceCategory = if (filters.prices.isNotEmpty()) {
                Filters.Type.Category(
                    id = MapFiltersRequest.Price.getCategoryId(primaryType = primaryType),
                    rentetor_map_filters = filters.prices.map { Filters.Type.Category.Filter(id = it.getId(primaryType = primaryType)) }
                )
            } else {
                null
            }

            // filter_by holds at most one id: the selected user when searching from MyConnections,
            // otherwise an empty list. radius is truncated toward zero, so 1500.9 becomes 1500.
            return NearbyPlacesRequest(
                search_type = filters.searchPlacesFrom.id,
                filter_by = listOfNotNull((filters.searchPlacesFrom as? MapFiltersRequest.SearchPlacesFrom.MyConnections)?.selectedUserId),
                filters = Filters(
                    rentetor_map_types = listOf(
                        Filters.Type(
                            id = MapFiltersRequest.getTypeId(primaryType),
                            rentetor_map_categories = when (primaryType) {
                                // The when covers all three primary types, and the price category,
                                // if any, is appended after them. For EAT with food types and
                                // prices chosen but no cuisines or dishes, the list is [food
                                // types, price].
                                PlacePrimaryTypeResult.EAT -> listOfNotNull(
                                    eatFoodTypesCategory,
                                    eatFoodCuisinesCategory,
                                    eatFoodDishesCategory,
                                )

                                PlacePrimaryTypeResult.SLEEP -> listOfNotNull(
                                    sleepTypeCategory,
                                    sleepStarsCategory,
                                )

                                PlacePrimaryTypeResult.DRINK -> listOfNotNull(
                                    drinkTypeCategory,
                                )
                            } + listOfNotNull(priceCategory),
                            open_now = filters.isOpenNow
                        )
                    )
                ),
                lat = latLng.latitude,
                lng = latLng.longitude,
                radius = radius.toInt(),
                order_by = filters.orderBy.id,
                page = page,
                count = count,
            )
        }
    }

    /**
     * from always builds exactly one Type, carrying open_now alongside its categories, and each
     * category lists bare filter ids.
     */
    @JsonClass(generateAdapter = true)
    class Filters(
        val rentetor_map_types: List<Type>,
    ) {
        @JsonClass(generateAdapter = true)
        class Type(
            val id: Int,
            val rentetor_map_categories: List<Category>,
            val open_now: Boolean,
        ) {
            @JsonClass(generateAdapter = true)
            class Category(
                val id: Int,
                val rentetor_map_filters: List<Filter>,
            ) {
                @JsonClass(generateAdapter = true)
                class Filter(
                    val id: Int,
                )
            }
        }
    }
}
