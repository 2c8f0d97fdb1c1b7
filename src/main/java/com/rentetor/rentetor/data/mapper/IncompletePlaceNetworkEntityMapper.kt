/*
 * Turns an incomplete place network result into a PlaceEntity ready for storage, marking it as
 * incomplete and filling every field the result cannot supply with an empty collection or null.
 * Nested types, avatars and the B2B plan go through their network-to-entity mappers. Unlike the
 * domain mapper for the same result, rank is stored as received, so a missing rank stays null here
 * instead of becoming 0.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.GuestMessageInfo
import com.rentetor.rentetor.database.model.PlaceB2bPlanInfo
import com.rentetor.rentetor.database.model.PlaceEntity
import com.rentetor.rentetor.extensions.normalizeToAscii
import com.rentetor.rentetor.network.model.IncompletePlaceResult

object IncompletePlaceNetworkEntityMapper :
    NetworkModelEntityModelMapper<IncompletePlaceResult, PlaceEntity> {
    override fun mapFromNetwork(type: IncompletePlaceResult): PlaceEntity {
        // name_ASCII holds the name passed through normalizeToAscii, kept next to the original
        // name.
        return PlaceEntity(
            id = type.id,
            placeId = type.place_id,
            rank = type.rank,
            name = type.name,
            name_ASCII = type.name.normalizeToAscii(),
            vicinity = type.vicinity,
            city = type.city,
            country = type.country,
            latitude = type.lat,
            longitude = type.lng,
            types = type.rentetor_types.map { PlacePrimaryTypeNetworkEntityMapper.mapFromNetwork(it) },
            placeTypes = type.place_types,
            imageUrl = type.place_image_url,
            features = emptySet(),
            isFriendsFavorite = type.favorite_types.friends != 0,
            isRentetorPlace = type.favorite_types.rentetor != 0,
            friendsIdsThatFavorited = type.favorite_list.friends,
            totalFavorites = type.favorite_list.rentetor,
            first3CommunityFavoriteUserAvatars = type.favorite_list.users_data?.map { UserAvatarNetworkEntityMapper.mapFromNetwork(it) },
            isComplete = false,
            b2bPlan = type.b2b_details?.plan?.let { PlaceB2bPlanNetworkEntityMapper.mapFromNetwork(it) }
                ?: PlaceB2bPlanInfo.UNCLAIMED,
            guestMessage = type.guest_message?.let {
                // A guest message without a description is dropped entirely: a message with only
                // an img gives null, not a GuestMessageInfo with an empty description.
                if (it.description != null) {
                    GuestMessageInfo(
                        description = it.description,
                        img = it.img,
                    )
                } else {
                    null
                }
            },
            null,
            null,
            null,
            commentId = type.comment_id,
            comment = type.comment,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            friendsExperiences = emptyList(),
            null,
        )
    }
}
