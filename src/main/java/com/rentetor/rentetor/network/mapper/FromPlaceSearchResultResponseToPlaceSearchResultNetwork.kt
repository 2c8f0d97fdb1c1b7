/*
 * Moshi adapter that turns a raw place search hit, first decoded by Moshi's regular adapter, into
 * either an Establishment or a Location, depending on its recognised categories.
 */
package com.rentetor.rentetor.network.mapper

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.rentetor.rentetor.network.model.GuestMessageResult
import com.rentetor.rentetor.network.model.IncompletePlaceResult
import com.rentetor.rentetor.network.model.PlaceSearchResultNetwork
import com.rentetor.rentetor.network.model.PlaceSearchResultResponse

class FromPlaceSearchResultResponseToPlaceSearchResultNetwork {

    @FromJson
    fun fromJson(response: PlaceSearchResultResponse): PlaceSearchResultNetwork {
        // Calling the mapper directly bypasses Moshi, so the same exact-match rules apply and
        // unknown categories vanish; ["shop"] becomes an empty list.
        val rentetorTypes = FromListOfStringToListOfPlacePrimaryTypeResult().fromJson(response.rentetor_types)

        // A hit with at least one recognised category becomes an Establishment; an empty list,
        // whether from no categories or only unknown ones, yields a Location.
        return if (rentetorTypes.isNotEmpty()) {
            // comment_id and comment are left null, and a guest message exists only when its
            // description is non-null.
            PlaceSearchResultNetwork.Establishment(
                IncompletePlaceResult(
                    id = response.id,
                    name = response.name,
                    vicinity = response.vicinity,
                    city = response.city,
                    country = response.country,
                    lat = response.lat,
                    lng = response.lng,
                    place_id = response.place_id,
                    rank = response.rank,
                    place_image_url = response.place_image_url,
                    rentetor_types = rentetorTypes,
                    comment_id = null,
                    comment = null,
                    place_types = response.place_types,
                    favorite_types = response.favorite_types,
                    favorite_list = response.favorite_list,
                    b2b_details = response.b2b_details,
                    guest_message = response.guest_message?.description?.let { GuestMessageResult(it, response.guest_message?.img) }
                )
            )
        } else {
            // Only the name, the address parts, the coordinates and place_types are kept; lat and
            // lng are wrapped into a LatLng.
            PlaceSearchResultNetwork.Location(
                name = response.name,
                vicinity = response.vicinity,
                city = response.city,
                country = response.country,
                position = LatLng(response.lat, response.lng),
                types = response.place_types
            )
        }
    }

    @ToJson
    fun toJson(value: PlaceSearchResultNetwork): Any {
        throw java.lang.UnsupportedOperationException()
    }
}
