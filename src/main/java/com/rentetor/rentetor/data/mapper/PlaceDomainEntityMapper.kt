/*
 * Converts places between the domain model, which has a Complete and an Incomplete variant, and
 * the single database entity that stores both. The entity's isComplete flag decides which variant
 * mapToDomain builds, and mapFromDomain sets that flag from the variant, so a place keeps its
 * variant across a write and a read. Nested values such as primary types, avatars, the B2B plan,
 * guest messages, opening hours, services, experiences and payment methods are handed to their own
 * mappers in both directions. Favorite and reminder status are not stored here and come back as
 * null, and the entity's features set is always written empty.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.PlaceEntity
import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.Place.Complete
import com.rentetor.rentetor.domain.model.Place.Incomplete
import com.rentetor.rentetor.extensions.normalizeToAscii

object PlaceDomainEntityMapper :
    DomainModelEntityModelMapper<Place, PlaceEntity> {
    /**
     * Chooses the variant from isComplete alone; the detail columns themselves are not inspected.
     * A missing rank is read as 0L, so a row whose rank is null yields a place ranked 0.
     */
    override fun mapToDomain(type: PlaceEntity): Place = if (type.isComplete) {
        // A row flagged complete has to carry photos, formattedAddress and friendsExperiences,
        // because those three are unwrapped with !! and a null in any of them throws
        // NullPointerException. The other detail fields stay nullable and are passed through, or
        // are mapped only when present.
        Complete(
            id = type.id,
            placeId = type.placeId,
            rank = type.rank ?: 0L,
            name = type.name,
            vicinity = type.vicinity,
            city = type.city,
            country = type.country,
            latitude = type.latitude,
            longitude = type.longitude,
            comment = type.comment,
            commentId = type.commentId,
            types = type.types.map {
                // Each stored primary type is converted on its own, keeping the list order.
                PlacePrimaryTypeDomainEntityMapper.mapToDomain(it)
            },
            placeTypes = type.placeTypes,
            imageUrl = type.imageUrl,
            favoriteStatus = null,
            reminderStatus = null,
            isFriendsFavorite = type.isFriendsFavorite,
            isRentetorPlace = type.isRentetorPlace,
            friendsIdsThatFavorited = type.friendsIdsThatFavorited,
            totalFavorites = type.totalFavorites,
            first3CommunityFavoriteUserAvatars = type
                .first3CommunityFavoriteUserAvatars
                ?.map {
                    // The avatar list is mapped only when present, so a null list stays null
                    // instead of becoming empty.
                    UserAvatarDomainEntityMapper.mapToDomain(it)
                },
            b2bPlan = PlaceB2bPlanDomainEntityMapper.mapToDomain(type.b2bPlan),
            guestMessage = type.guestMessage?.let {
                // A null guest message stays null; otherwise its own mapper converts it.
                GuestMessageDomainEntityMapper.mapToDomain(it)
            },
            photos = type.photos!!,
            formattedAddress = type.formattedAddress!!,
            phone = type.phone,
            website = type.website,
            openingHours = type.openingHours?.let { OpeningHoursDomainEntityMapper.mapToDomain(it) },
            email = type.email,
            bookNowUrl = type.bookNowUrl,
            descriptionSummary = type.descriptionSummary,
            descriptionFull = type.descriptionFull,
            services = type.services?.let { PlaceServicesDomainEntityMapper.mapToDomain(it) },
            menuUrls = type.menuUrls,
            menuExternal = type.menuExternal,
            guestFeedback = type.guestFeedback,
            friendsExperiences = type.friendsExperiences!!.map {
                // An empty stored list gives an empty domain list; only a null list fails at the
                // !! above.
                ExperienceDomainEntityMapper.mapToDomain(it)
            },
            paymentMethods = type.paymentMethods?.map {
                // Null payment methods stay null, which keeps them distinct from an empty list.
                PaymentMethodDomainEntityMapper.mapToDomain(it)
            },
        )
    } else {
        // Incomplete takes only the shared summary fields, so any detail columns the row holds are
        // not read on this path.
        Incomplete(
            id = type.id,
            placeId = type.placeId,
            rank = type.rank ?: 0L,
            name = type.name,
            vicinity = type.vicinity,
            city = type.city,
            country = type.country,
            latitude = type.latitude,
            longitude = type.longitude,
            comment = type.comment,
            commentId = type.commentId,
            types = type.types.map {
                // Same primary-type conversion as in the complete branch.
                PlacePrimaryTypeDomainEntityMapper.mapToDomain(it)
            },
            placeTypes = type.placeTypes,
            imageUrl = type.imageUrl,
            favoriteStatus = null,
            reminderStatus = null,
            isFriendsFavorite = type.isFriendsFavorite,
            isRentetorPlace = type.isRentetorPlace,
            friendsIdsThatFavorited = type.friendsIdsThatFavorited,
            totalFavorites = type.totalFavorites,
            first3CommunityFavoriteUserAvatars = type
                .first3CommunityFavoriteUserAvatars
                ?.map {
                    UserAvatarDomainEntityMapper.mapToDomain(it)
                },
            b2bPlan = PlaceB2bPlanDomainEntityMapper.mapToDomain(type.b2bPlan),
            guestMessage = type.guestMessage?.let {
                // Guest message handling matches the complete branch, so both variants keep it.
                GuestMessageDomainEntityMapper.mapToDomain(it)
            },
        )
    }

    /**
     * The when has no else branch, so it compiles only because Complete and Incomplete cover every
     * Place. Both branches derive name_ASCII from name through normalizeToAscii rather than taking
     * it from the domain object.
     */
    override fun mapFromDomain(type: Place): PlaceEntity = when (type) {
        is Complete -> PlaceEntity(
            id = type.id,
            placeId = type.placeId,
            rank = type.rank,
            name = type.name,
            name_ASCII = type.name.normalizeToAscii(),
            vicinity = type.vicinity,
            city = type.city,
            country = type.country,
            latitude = type.latitude,
            longitude = type.longitude,
            types = type.types.map {
                // Primary types are written back through the reverse direction of the same mapper
                // used on read.
                PlacePrimaryTypeDomainEntityMapper.mapFromDomain(it)
            },
            placeTypes = type.placeTypes,
            imageUrl = type.imageUrl,
            features = setOf(),
            isFriendsFavorite = type.isFriendsFavorite,
            isRentetorPlace = type.isRentetorPlace,
            friendsIdsThatFavorited = type.friendsIdsThatFavorited,
            totalFavorites = type.totalFavorites,
            first3CommunityFavoriteUserAvatars = type
                .first3CommunityFavoriteUserAvatars
                ?.map {
                    // A null avatar list is written as null, matching how the read path leaves it
                    // null.
                    UserAvatarDomainEntityMapper.mapFromDomain(it)
                },
            isComplete = true,
            b2bPlan = PlaceB2bPlanDomainEntityMapper.mapFromDomain(type.b2bPlan),
            guestMessage = type.guestMessage?.let {
                GuestMessageDomainEntityMapper.mapFromDomain(it)
            },
            formattedAddress = type.formattedAddress,
            phone = type.phone,
            website = type.website,
            commentId = type.commentId,
            comment = type.comment,
            photos = type.photos,
            openingHours = type.openingHours?.let {
                // Opening hours and services are converted only when present; otherwise the column
                // gets null.
                OpeningHoursDomainEntityMapper.mapFromDomain(it)
            },
            email = type.email,
            bookNowUrl = type.bookNowUrl,
            descriptionSummary = type.descriptionSummary,
            descriptionFull = type.descriptionFull,
            services = type.services?.let { PlaceServicesDomainEntityMapper.mapFromDomain(it) },
            menuUrls = type.menuUrls,
            menuExternal = type.menuExternal,
            guestFeedback = type.guestFeedback,
            friendsExperiences = type.friendsExperiences.map {
                // The domain list is mapped without a null check and written as a non-null list,
                // which is what the !! on the read path relies on.
                ExperienceDomainEntityMapper.mapFromDomain(it)
            },
            paymentMethods = type.paymentMethods?.map {
                // Payment methods keep the null-versus-empty distinction on write as well.
                PaymentMethodDomainEntityMapper.mapFromDomain(it)
            },
        )

        is Incomplete -> PlaceEntity(
            id = type.id,
            placeId = type.placeId,
            rank = type.rank,
            name = type.name,
            name_ASCII = type.name.normalizeToAscii(),
            vicinity = type.vicinity,
            city = type.city,
            country = type.country,
            latitude = type.latitude,
            longitude = type.longitude,
            types = type.types.map {
                // Same primary-type conversion as in the complete branch.
                PlacePrimaryTypeDomainEntityMapper.mapFromDomain(it)
            },
            placeTypes = type.placeTypes,
            imageUrl = type.imageUrl,
            features = setOf(),
            isFriendsFavorite = type.isFriendsFavorite,
            isRentetorPlace = type.isRentetorPlace,
            friendsIdsThatFavorited = type.friendsIdsThatFavorited,
            totalFavorites = type.totalFavorites,
            first3CommunityFavoriteUserAvatars = type
                .first3CommunityFavoriteUserAvatars
                ?.map {
                    UserAvatarDomainEntityMapper.mapFromDomain(it)
                },
            isComplete = false,
            b2bPlan = PlaceB2bPlanDomainEntityMapper.mapFromDomain(type.b2bPlan),
            guestMessage = type.guestMessage?.let {
                // After the guest message, every detail column is written as null and
                // friendsExperiences as an empty list, with isComplete false. Reading this row
                // back therefore takes the Incomplete branch and never reaches the !! unwraps.
                GuestMessageDomainEntityMapper.mapFromDomain(it)
            },
            commentId = type.commentId,
            comment = type.comment,
            formattedAddress = null,
            phone = null,
            website = null,
            photos = null,
            openingHours = null,
            email = null,
            bookNowUrl = null,
            descriptionSummary = null,
            descriptionFull = null,
            services = null,
            menuUrls = null,
            menuExternal = null,
            guestFeedback = null,
            friendsExperiences = listOf(),
            paymentMethods = null
        )
    }
}
