/*
 * Builds a domain Place.Incomplete from an incomplete place network result, delegating nested
 * parts such as primary types, user avatars, the B2B plan and the guest message to their own
 * mappers. The conversion runs one way only: the reverse direction is declared but throws, so
 * callers must treat this object purely as a reader of network data.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.network.model.IncompletePlaceResult
import kotlin.DeprecationLevel

object IncompletePlaceDomainNetworkMapper :
    DomainModelNetworkModelMapper<Place.Incomplete, IncompletePlaceResult> {
    override fun mapToDomain(type: IncompletePlaceResult): Place.Incomplete {
        return Place.Incomplete(
            id = type.id,
            placeId = type.place_id,
            rank = type.rank ?: 0,
            name = type.name,
            vicinity = type.vicinity,
            city = type.city,
            country = type.country,
            latitude = type.lat,
            longitude = type.lng,
            comment = type.comment,
            commentId = type.comment_id,
            types = type.rentetor_types
                .map { PlacePrimaryTypeDomainNetworkMapper.mapToDomain(it) },
            placeTypes = type.place_types,
            imageUrl = type.place_image_url,
            null,
            null,
            isFriendsFavorite = type.favorite_types.friends != 0,
            isRentetorPlace = type.favorite_types.rentetor != 0,
            friendsIdsThatFavorited = type.favorite_list.friends,
            totalFavorites = type.favorite_list.rentetor,
            first3CommunityFavoriteUserAvatars = type.favorite_list.users_data?.map {
                // When users_data is null the avatar list stays null rather than becoming empty.
                UserAvatarDomainNetworkMapper.mapToDomain(it)
            },
            b2bPlan = PlaceB2bPlanDomainNetworkMapper.mapToDomain(type.b2b_details?.plan),
            guestMessage = GuestMessageDomainNetworkMapper.mapToDomain(type.guest_message)
        )
    }

    /**
     * At ERROR level a direct call on this object does not compile; a call through the interface
     * type still compiles and then throws UnsupportedOperationException.
     */
    @Deprecated("Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: Place.Incomplete): IncompletePlaceResult {
        throw UnsupportedOperationException()
    }
}
