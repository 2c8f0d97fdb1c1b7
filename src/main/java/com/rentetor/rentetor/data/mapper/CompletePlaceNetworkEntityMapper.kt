/*
 * Builds a full database place record from one complete place result from the network and marks it
 * complete. Nested parts such as types, opening hours, plan, services, experiences and payment
 * methods go through their own mappers. Optional sections that are missing become null or a fixed
 * default instead of failing.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.GuestMessageInfo
import com.rentetor.rentetor.database.model.PlaceB2bPlanInfo
import com.rentetor.rentetor.database.model.PlaceEntity
import com.rentetor.rentetor.database.model.UserAvatarInfo
import com.rentetor.rentetor.extensions.normalizeToAscii
import com.rentetor.rentetor.network.model.CompletePlaceResult

object CompletePlaceNetworkEntityMapper : NetworkModelEntityModelMapper<CompletePlaceResult, PlaceEntity> {

    override fun mapFromNetwork(type: CompletePlaceResult): PlaceEntity {
        // features is always an empty set here, and name_ASCII holds the name passed through
        // normalizeToAscii. The favorite flags turn counts into booleans: a favorite_types.friends
        // of 3 gives true, and 0 gives false. b2bPlan falls back to UNCLAIMED when b2b_details or
        // its plan is missing. Other optional sections, such as opening hours, services and
        // payment options, stay null.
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
            features = emptySet(),
            types = type.rentetor_types.map { PlacePrimaryTypeNetworkEntityMapper.mapFromNetwork(it) },
            placeTypes = type.place_types,
            imageUrl = type.place_image_url,
            openingHours = type.opening_hours?.let { OpeningHoursNetworkEntityMapper.mapFromNetwork(it) },
            isFriendsFavorite = type.favorite_types.friends != 0,
            isRentetorPlace = type.favorite_types.rentetor != 0,
            friendsIdsThatFavorited = type.favorite_list.friends,
            totalFavorites = type.favorite_list.rentetor,
            first3CommunityFavoriteUserAvatars = type.favorite_list.users_data?.map { UserAvatarInfo(it.id, it.avatar_url) },
            isComplete = true,
            b2bPlan = type.b2b_details?.plan?.let { PlaceB2bPlanNetworkEntityMapper.mapFromNetwork(it) }
                ?: PlaceB2bPlanInfo.UNCLAIMED,
            guestMessage = type.guest_message?.description?.let {
                // A guest message is built only when its description is present. Its img is read
                // from the same guest_message, which the enclosing null check has already shown to
                // be non-null.
                GuestMessageInfo(
                    description = it,
                    img = type.guest_message.img
                )
            },
            formattedAddress = type.formatted_address,
            phone = type.international_phone_number,
            website = type.website,
            commentId = type.comment_id,
            comment = type.comment,
            photos = type.photos,
            email = type.email,
            bookNowUrl = type.booknow,
            descriptionSummary = type.description?.summary,
            descriptionFull = type.description?.full,
            services = type.rentetor_services?.let { PlaceServicesNetworkEntityMapper.mapFromNetwork(it) },
            menuUrls = type.menu,
            menuExternal = type.menu_external,
            guestFeedback = type.guest_feedback?.values?.map { it.comment },
            friendsExperiences = type.experiences.friends.map { ExperiencesNetworkEntityMapper.mapFromNetwork(it) },
            paymentMethods = type.payment_options?.map { PaymentMethodNetworkEntityMapper.mapFromNetwork(it) }
        )
    }
}
