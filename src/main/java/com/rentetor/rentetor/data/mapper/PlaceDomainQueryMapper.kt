/*
 * Turns a database PlaceQuery row into a domain Place and offers no path back. The row's
 * isComplete flag picks between the Place.Complete and Place.Incomplete shapes. Each nested value
 * is handed to its own mapper object in this package: types, opening hours, favorite and reminder
 * statuses, avatars, plan, services, guest message, experiences and payment methods. Nullable
 * nested values stay null through ?.let or ?.map instead of being mapped.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.PlaceQuery
import com.rentetor.rentetor.domain.model.Place

object PlaceDomainQueryMapper : DomainModelEntityModelMapper<Place, PlaceQuery> {

    override fun mapToDomain(type: PlaceQuery): Place {
        // The when has only true and false branches and no else, which compiles as exhaustive only
        // because isComplete is a non-null Boolean.
        return when (type.isComplete) {
            // A complete row must carry non-null formattedAddress, photos and friendsExperiences.
            // Each is read with !!, so a null in any of them throws NullPointerException instead
            // of producing a Place.
            true -> Place.Complete(
                id = type.id,
                placeId = type.placeId,
                rank = type.rank,
                name = type.name,
                vicinity = type.vicinity,
                city = type.city,
                country = type.country,
                latitude = type.latitude,
                longitude = type.longitude,
                comment = type.comment,
                types = type.types.map { PlacePrimaryTypeDomainEntityMapper.mapToDomain(it) },
                placeTypes = type.placeTypes,
                imageUrl = type.imageUrl,
                openingHours = type.openingHours?.let { OpeningHoursDomainEntityMapper.mapToDomain(it) },
                favoriteStatus = type.favoriteStatus?.let {
                    FavoritePlaceStatusDomainEntityMapper.mapToDomain(
                        it
                    )
                },
                reminderStatus = type.reminderStatus?.let {
                    ReminderPlaceStatusDomainEntityMapper.mapToDomain(
                        it
                    )
                },
                isFriendsFavorite = type.isFriendsFavorite,
                isRentetorPlace = type.isRentetorPlace,
                friendsIdsThatFavorited = type.friendsIdsThatFavorited,
                totalFavorites = type.totalFavorites,
                first3CommunityFavoriteUserAvatars = type.first3CommunityFavoriteUserAvatars?.map {
                    UserAvatarDomainEntityMapper.mapToDomain(it)
                },
                formattedAddress = type.formattedAddress!!,
                phone = type.phone,
                website = type.website,
                photos = type.photos!!,
                b2bPlan = PlaceB2bPlanDomainEntityMapper.mapToDomain(type.b2bPlan),
                email = type.email,
                bookNowUrl = type.bookNowUrl,
                descriptionSummary = type.descriptionSummary,
                descriptionFull = type.descriptionFull,
                services = type.services?.let { PlaceServicesDomainEntityMapper.mapToDomain(it) },
                menuUrls = type.menuUrls,
                menuExternal = type.menuExternal,
                commentId = type.commentId,
                guestFeedback = type.guestFeedback,
                guestMessage = type.guestMessage?.let { GuestMessageDomainEntityMapper.mapToDomain(it) },
                friendsExperiences = type.friendsExperiences!!.map {
                    ExperienceDomainEntityMapper.mapToDomain(it)
                },
                paymentMethods = type.paymentMethods?.map {
                    PaymentMethodDomainEntityMapper.mapToDomain(it)
                }
            )

            // The incomplete shape reads only the shared summary fields plus commentId and
            // guestMessage. Address, contact, photo, menu, description, service, experience and
            // payment data are ignored here, so the non-null requirements of the complete branch
            // do not apply.
            false -> Place.Incomplete(
                id = type.id,
                placeId = type.placeId,
                rank = type.rank,
                name = type.name,
                vicinity = type.vicinity,
                city = type.city,
                country = type.country,
                latitude = type.latitude,
                longitude = type.longitude,
                comment = type.comment,
                commentId = type.commentId,
                types = type.types.map { PlacePrimaryTypeDomainEntityMapper.mapToDomain(it) },
                placeTypes = type.placeTypes,
                imageUrl = type.imageUrl,
                favoriteStatus = type.favoriteStatus?.let {
                    FavoritePlaceStatusDomainEntityMapper.mapToDomain(
                        it
                    )
                },
                reminderStatus = type.reminderStatus?.let {
                    ReminderPlaceStatusDomainEntityMapper.mapToDomain(
                        it
                    )
                },
                isFriendsFavorite = type.isFriendsFavorite,
                isRentetorPlace = type.isRentetorPlace,
                friendsIdsThatFavorited = type.friendsIdsThatFavorited,
                totalFavorites = type.totalFavorites,
                first3CommunityFavoriteUserAvatars = type.first3CommunityFavoriteUserAvatars?.map {
                    UserAvatarDomainEntityMapper.mapToDomain(it)
                },
                b2bPlan = PlaceB2bPlanDomainEntityMapper.mapToDomain(type.b2bPlan),
                guestMessage = type.guestMessage?.let { GuestMessageDomainEntityMapper.mapToDomain(it) }
            )
        }
    }

    /**
     * ERROR-level deprecation rejects, at compile time, any call made on this object directly. A
     * call through a DomainModelEntityModelMapper reference still compiles and reaches the throw
     * below.
     */
    @Deprecated(level = DeprecationLevel.ERROR, message = "Unsupported")
    override fun mapFromDomain(type: Place): PlaceQuery {
        throw UnsupportedOperationException()
    }

}
