/*
 * Defines the place model as a sealed type with two variants: Incomplete holds only the shared
 * fields, and Complete adds contact, description, menu, service and payment details. The base
 * class derives display strings from the location fields and picks a main category. Each variant
 * writes itself to an Android Parcel and rebuilds itself in its Creator, which must read every
 * value in exactly the order it was written. Most nullable values are written as an int presence
 * flag followed by the value, and lists as a size followed by their elements. Enums are stored by
 * constant name and restored with valueOf.
 */
package com.rentetor.rentetor.domain.model

import com.rentetor.rentetor.extensions.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

/**
 * The private constructor means only the two nested data classes can extend Place, so a `when`
 * over a Place needs just the Incomplete and Complete branches. Each open val here is overridden
 * by a constructor property of the subclass.
 */
sealed class Place private constructor(
    open val id: Long,
    open val placeId: String,
    open val rank: Long,
    open val name: String,
    open val vicinity: String?,
    open val city: String?,
    open val country: String?,
    open val latitude : Double,
    open val longitude : Double,
    open val comment: String?,
    open val commentId: Long?,
    open val types: List<PlacePrimaryType>,
    open val placeTypes: List<String>,
    open val imageUrl: String?,
    open val favoriteStatus: FavoritePlaceStatus?,
    open val reminderStatus: ReminderPlaceStatus?,
    open val isFriendsFavorite: Boolean,
    open val isRentetorPlace: Boolean,
    open val friendsIdsThatFavorited: List<Long>,
    open val totalFavorites: Int,
    open val first3CommunityFavoriteUserAvatars: List<UserAvatar>?,
    open val b2bPlan: PlaceB2bPlan,
    open val guestMessage: GuestMessage?
) : DomainModel, Parcelable {

    // Always use city and country
    open val simpleAddress get() =
        when{
            // With both city "Paris" and country "France" set, this yields "Paris - France"; with
            // only one set, that value is returned alone, and with neither it is null.
            country !=null && city !=null -> "$city - $country"
            city!= null -> city
            country != null -> country
            else -> null
        }

    // Prefer vicinity, then city and country
    open val address get() =
        when{
            // A non-null vicinity wins even when city and country are also set. Only when vicinity
            // is null does this fall back to the same rules as simpleAddress.
            vicinity != null -> vicinity
            country !=null && city !=null -> "$city - $country"
            city!= null -> city
            country != null -> country
            else -> null
        }

    /**
     * Only the first entry of types counts. An empty list falls back to EAT, so callers always get
     * a non-null type.
     */
    val mainType get() = types.firstOrNull() ?: PlacePrimaryType.EAT



    /**
     * Holds the shared fields and nothing more, so its parcel format is just the base field
     * sequence.
     */
    data class Incomplete(
        override val id: Long,
        override val placeId: String,
        override val rank: Long,
        override val name: String,
        override val vicinity: String?,
        override val city: String?,
        override val country: String?,
        override val latitude : Double,
        override val longitude : Double,
        override val comment: String?,
        override val commentId: Long?,
        override val types: List<PlacePrimaryType>,
        override val placeTypes: List<String>,
        override val imageUrl: String?,
        override val favoriteStatus: FavoritePlaceStatus?,
        override val reminderStatus: ReminderPlaceStatus?,
        override val isFriendsFavorite: Boolean,
        override val isRentetorPlace: Boolean,
        override val friendsIdsThatFavorited: List<Long>,
        override val totalFavorites: Int,
        override val first3CommunityFavoriteUserAvatars: List<UserAvatar>?,
        override val b2bPlan: PlaceB2bPlan,
        override val guestMessage: GuestMessage?
    ) :   Place(
        id, placeId, rank, name, vicinity, city, country, latitude, longitude,
        comment, commentId,types, placeTypes, imageUrl, favoriteStatus, reminderStatus,isFriendsFavorite, isRentetorPlace,
        friendsIdsThatFavorited, totalFavorites, first3CommunityFavoriteUserAvatars, b2bPlan, guestMessage
    ) {

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order of writes here is the wire format. Any field added, removed or reordered must
         * be changed in the same position in Creator.createFromParcel, or every later read will be
         * misaligned.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(placeId)
            parcel.writeLong(rank)
            parcel.writeString(name)
            parcel.writeString(vicinity)
            parcel.writeString(city)
            parcel.writeString(country)
            parcel.writeDouble(latitude)
            parcel.writeDouble(longitude)
            parcel.writeString(comment)
            // Writes 1 and then the long when a commentId is present, or only 0 when it is null.
            // The reader checks the flag before it reads a long.
            parcel.writeInt(if (commentId != null) 1 else 0)
            commentId?.let { parcel.writeLong(it) }
            // The count comes first so the reader knows how many names follow. Constants are
            // written by name, so renaming a PlacePrimaryType constant makes older parcels fail in
            // valueOf.
            parcel.writeInt(types.size)
            for (type in types) {
                parcel.writeString(type.name)
            }
            parcel.writeStringList(placeTypes)
            parcel.writeString(imageUrl)
            parcel.writeInt(if (favoriteStatus != null) 1 else 0)
            // The nested status is written inline into the same parcel with flags 0, not through
            // writeParcelable. The reader must therefore call FavoritePlaceStatus.CREATOR
            // directly, right after the flag.
            favoriteStatus?.writeToParcel(parcel, 0)
            parcel.writeInt(if (reminderStatus != null) 1 else 0)
            reminderStatus?.writeToParcel(parcel, 0)
            parcel.writeInt(if (isFriendsFavorite) 1 else 0)
            parcel.writeInt(if (isRentetorPlace) 1 else 0)
            // The size prefix lets the reader preallocate the list and stop after exactly that
            // many longs.
            parcel.writeInt(friendsIdsThatFavorited.size)
            for (i in friendsIdsThatFavorited) {
                parcel.writeLong(i)
            }
            parcel.writeInt(totalFavorites)
            // A null list writes only 0, while an empty list writes 1 and then a size of 0, so
            // null and empty stay distinct after the round trip.
            parcel.writeInt(if (first3CommunityFavoriteUserAvatars != null) 1 else 0)
            first3CommunityFavoriteUserAvatars?.let {
                parcel.writeInt(it.size)
                for (avatar in it) {
                    avatar.writeToParcel(parcel, 0)
                }
            }
            // The plan is non-null, so it is written by name with no presence flag.
            parcel.writeString(b2bPlan.name)
            parcel.writeInt(if (guestMessage != null) 1 else 0)
            guestMessage?.writeToParcel(parcel, 0)
        }

        /**
         * Reads fields in the same order writeToParcel wrote them. A parcel written by Complete
         * cannot be read here, and one written here cannot be read by Complete's Creator, because
         * the two formats differ after guestMessage.
         */
        class Creator : Parcelable.Creator<Incomplete> {
            override fun createFromParcel(parcel: Parcel): Incomplete {
                val id = parcel.readLong()
                val placeId = parcel.readString()
                val rank = parcel.readLong()
                val name = parcel.readString()
                val vicinity = parcel.readString()
                val city = parcel.readString()
                val country = parcel.readString()
                val latitude = parcel.readDouble()
                val longitude = parcel.readDouble()
                val comment = parcel.readString()
                // Reads the presence flag first. If the flag is 0, no long follows, so commentId
                // becomes null and the cursor stays in place.
                val commentId = if (parcel.readInt() != 0) parcel.readLong() else null
                val typesSize = parcel.readInt()
                val types = ArrayList<PlacePrimaryType>(typesSize)
                for (i in 0 until typesSize) {
                    // valueOf throws IllegalArgumentException for a name with no matching
                    // constant, and the non-null assertion throws if a null string was read.
                    types.add(PlacePrimaryType.valueOf(parcel.readString()!!))
                }
                // The written list is never null, so the assertion holds for parcels produced by
                // writeToParcel.
                val placeTypes = parcel.createStringArrayList()!!
                val imageUrl = parcel.readString()
                val favoriteStatus = if (parcel.readInt() != 0) FavoritePlaceStatus.CREATOR.createFromParcel(parcel) else null
                val reminderStatus = if (parcel.readInt() != 0) ReminderPlaceStatus.CREATOR.createFromParcel(parcel) else null
                val isFriendsFavorite = parcel.readInt() != 0
                val isRentetorPlace = parcel.readInt() != 0
                val friendsIdsSize = parcel.readInt()
                val friendsIdsThatFavorited = ArrayList<Long>(friendsIdsSize)
                for (i in 0 until friendsIdsSize) {
                    friendsIdsThatFavorited.add(parcel.readLong())
                }
                val totalFavorites = parcel.readInt()
                // Mirrors the writer's flag, size and elements. A flag of 0 means no size was
                // written, so none is read.
                val first3CommunityFavoriteUserAvatars = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<UserAvatar>(size)
                    for (i in 0 until size) {
                        list.add(parcelableCreator<UserAvatar>().createFromParcel(parcel))
                    }
                    list
                } else null
                // Restores the plan from its constant name, which throws if the name is unknown.
                val b2bPlan = PlaceB2bPlan.valueOf(parcel.readString()!!)
                val guestMessage = if (parcel.readInt() != 0) GuestMessage.CREATOR.createFromParcel(parcel) else null

                // placeId and name were written from non-null properties, so readString returns
                // non-null values here and the assertions do not throw for well-formed parcels.
                return Incomplete(
                    id, placeId!!, rank, name!!, vicinity, city, country, latitude, longitude,
                    comment, commentId, types, placeTypes, imageUrl, favoriteStatus, reminderStatus,
                    isFriendsFavorite, isRentetorPlace, friendsIdsThatFavorited,
                    totalFavorites, first3CommunityFavoriteUserAvatars, b2bPlan, guestMessage
                )
            }

            /**
             * The framework uses this when it unparcels arrays of this type. The slots start as
             * null.
             */
            override fun newArray(size: Int): Array<Incomplete?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Incomplete> = Creator()
        }
    }

    /**
     * Carries every shared field plus the detail fields. Its parcel format starts with the
     * Incomplete sequence and appends the extra fields after guestMessage.
     */
    data class Complete(
        override val id: Long,
        override val placeId: String,
        override val rank: Long,
        override val name: String,
        override val vicinity: String?,
        override val city: String?,
        override val country: String?,
        override val latitude: Double,
        override val longitude: Double,
        override val comment: String?,
        override val commentId: Long?,
        override val types: List<PlacePrimaryType>,
        override val placeTypes: List<String>,
        override val imageUrl: String?,
        override val favoriteStatus: FavoritePlaceStatus?,
        override val reminderStatus: ReminderPlaceStatus?,
        override val isFriendsFavorite: Boolean,
        override val isRentetorPlace: Boolean,
        override val friendsIdsThatFavorited: List<Long>,
        override val totalFavorites: Int,
        override val first3CommunityFavoriteUserAvatars: List<UserAvatar>?,
        override val b2bPlan: PlaceB2bPlan,
        override val guestMessage: GuestMessage?,
        val formattedAddress: String,
        val phone: String?,
        val website: String?,
        val openingHours: OpeningHours?,
        val photos: List<String>,
        val email: String?,
        val bookNowUrl: String?,
        val descriptionSummary: String?,
        val descriptionFull: String?,
        val services: PlaceServices?,
        val menuUrls: List<String>?,
        val menuExternal: String?,
        val guestFeedback: List<String>?,
        val friendsExperiences: List<FriendExperience>,
        val paymentMethods: List<PaymentMethod>?
    ) : Place(
        id, placeId, rank, name, vicinity, city, country, latitude, longitude,
        comment, commentId, types, placeTypes, imageUrl, favoriteStatus, reminderStatus,
        isFriendsFavorite, isRentetorPlace, friendsIdsThatFavorited, totalFavorites, first3CommunityFavoriteUserAvatars,
        b2bPlan, guestMessage
    ) {
        // Always returns formattedAddress and ignores vicinity, city and country. simpleAddress is
        // not overridden, so it still uses city and country.
        override val address get() = formattedAddress

        override fun describeContents(): Int = 0

        // Everything up to guestMessage mirrors Incomplete.writeToParcel step for step. Changes to
        // shared fields must be made in both writers and in both Creators.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(placeId)
            parcel.writeLong(rank)
            parcel.writeString(name)
            parcel.writeString(vicinity)
            parcel.writeString(city)
            parcel.writeString(country)
            parcel.writeDouble(latitude)
            parcel.writeDouble(longitude)
            parcel.writeString(comment)
            parcel.writeInt(if (commentId != null) 1 else 0)
            commentId?.let { parcel.writeLong(it) }
            parcel.writeInt(types.size)
            for (type in types) {
                parcel.writeString(type.name)
            }
            parcel.writeStringList(placeTypes)
            parcel.writeString(imageUrl)
            parcel.writeInt(if (favoriteStatus != null) 1 else 0)
            favoriteStatus?.writeToParcel(parcel, 0)
            parcel.writeInt(if (reminderStatus != null) 1 else 0)
            reminderStatus?.writeToParcel(parcel, 0)
            parcel.writeInt(if (isFriendsFavorite) 1 else 0)
            parcel.writeInt(if (isRentetorPlace) 1 else 0)
            parcel.writeInt(friendsIdsThatFavorited.size)
            // Inside this loop, id refers to each friend's id, not the place's own id property.
            for (id in friendsIdsThatFavorited) {
                parcel.writeLong(id)
            }
            parcel.writeInt(totalFavorites)
            parcel.writeInt(if (first3CommunityFavoriteUserAvatars != null) 1 else 0)
            first3CommunityFavoriteUserAvatars?.let {
                parcel.writeInt(it.size)
                it.forEach { avatar ->
                    avatar.writeToParcel(parcel, 0)
                }
            }
            parcel.writeString(b2bPlan.name)
            parcel.writeInt(if (guestMessage != null) 1 else 0)
            guestMessage?.writeToParcel(parcel, 0)
            // The extra fields start here. Complete.Creator reads them in the same order, straight
            // after guestMessage.
            parcel.writeString(formattedAddress)
            parcel.writeString(phone)
            parcel.writeString(website)
            // openingHours and services use a flag followed by an inline write, like the nested
            // statuses above.
            parcel.writeInt(if (openingHours != null) 1 else 0)
            openingHours?.writeToParcel(parcel, 0)
            parcel.writeStringList(photos)
            parcel.writeString(email)
            parcel.writeString(bookNowUrl)
            parcel.writeString(descriptionSummary)
            parcel.writeString(descriptionFull)
            parcel.writeInt(if (services != null) 1 else 0)
            services?.writeToParcel(parcel, 0)
            // writeStringList accepts null lists, and createStringArrayList gives them back as
            // null. menuUrls and guestFeedback therefore need no separate presence flag.
            parcel.writeStringList(menuUrls)
            parcel.writeString(menuExternal)
            parcel.writeStringList(guestFeedback)
            // friendsExperiences is non-null, so only the size is written before the elements.
            parcel.writeInt(friendsExperiences.size)
            for (experience in friendsExperiences) {
                experience.writeToParcel(parcel, 0)
            }
            // Uses the flag, size and names pattern so that a null list and an empty list stay
            // distinct.
            parcel.writeInt(if (paymentMethods != null) 1 else 0)
            paymentMethods?.let {
                parcel.writeInt(it.size)
                for (method in it) {
                    parcel.writeString(method.name)
                }
            }
        }

        // Reads the shared sequence exactly as Incomplete.Creator does, then the extra fields in
        // the order Complete.writeToParcel wrote them.
        class Creator : Parcelable.Creator<Complete> {
            override fun createFromParcel(parcel: Parcel): Complete {
                val id = parcel.readLong()
                val placeId = parcel.readString()
                val rank = parcel.readLong()
                val name = parcel.readString()
                val vicinity = parcel.readString()
                val city = parcel.readString()
                val country = parcel.readString()
                val latitude = parcel.readDouble()
                val longitude = parcel.readDouble()
                val comment = parcel.readString()
                val commentId = if (parcel.readInt() != 0) parcel.readLong() else null
                val typesSize = parcel.readInt()
                val types = ArrayList<PlacePrimaryType>(typesSize)
                for (i in 0 until typesSize) {
                    types.add(PlacePrimaryType.valueOf(parcel.readString()!!))
                }
                val placeTypes = parcel.createStringArrayList()!!
                val imageUrl = parcel.readString()
                val favoriteStatus = if (parcel.readInt() != 0) FavoritePlaceStatus.CREATOR.createFromParcel(parcel) else null
                val reminderStatus = if (parcel.readInt() != 0) ReminderPlaceStatus.CREATOR.createFromParcel(parcel) else null
                val isFriendsFavorite = parcel.readInt() != 0
                val isRentetorPlace = parcel.readInt() != 0
                val friendsIdsSize = parcel.readInt()
                val friendsIdsThatFavorited = ArrayList<Long>(friendsIdsSize)
                for (i in 0 until friendsIdsSize) {
                    friendsIdsThatFavorited.add(parcel.readLong())
                }
                val totalFavorites = parcel.readInt()
                // A flag of 0 means neither a size nor any avatars follow, so the reader moves
                // straight on to the plan name.
                val first3CommunityFavoriteUserAvatars = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<UserAvatar>(size)
                    for (i in 0 until size) {
                        list.add(parcelableCreator<UserAvatar>().createFromParcel(parcel))
                    }
                    list
                } else null
                val b2bPlan = PlaceB2bPlan.valueOf(parcel.readString()!!)
                val guestMessage = if (parcel.readInt() != 0) GuestMessage.CREATOR.createFromParcel(parcel) else null
                // formattedAddress was written from a non-null property, so it is asserted
                // non-null when Complete is built below.
                val formattedAddress = parcel.readString()
                val phone = parcel.readString()
                val website = parcel.readString()
                val openingHours = if (parcel.readInt() != 0) OpeningHours.CREATOR.createFromParcel(parcel) else null
                // photos is non-null in the model, so its list is asserted. menuUrls and
                // guestFeedback below stay nullable and keep a null that was written.
                val photos = parcel.createStringArrayList()!!
                val email = parcel.readString()
                val bookNowUrl = parcel.readString()
                val descriptionSummary = parcel.readString()
                val descriptionFull = parcel.readString()
                val services = if (parcel.readInt() != 0) PlaceServices.CREATOR.createFromParcel(parcel) else null
                val menuUrls = parcel.createStringArrayList()
                val menuExternal = parcel.readString()
                val guestFeedback = parcel.createStringArrayList()
                // Reads exactly the count that was written, then one FriendExperience per slot
                // through its CREATOR.
                val friendsExperiencesSize = parcel.readInt()
                val friendsExperiences = ArrayList<FriendExperience>(friendsExperiencesSize)
                for (i in 0 until friendsExperiencesSize) {
                    friendsExperiences.add(FriendExperience.CREATOR.createFromParcel(parcel))
                }
                // A flag of 0 yields null with nothing more read. Otherwise each name goes through
                // valueOf, which throws on an unknown constant.
                val paymentMethods = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<PaymentMethod>(size)
                    for (i in 0 until size) {
                        list.add(PaymentMethod.valueOf(parcel.readString()!!))
                    }
                    list
                } else null

                // Arguments follow the constructor order. formattedAddress is asserted because it
                // is non-null in the model, while the other new text fields stay nullable.
                return Complete(
                    id, placeId!!, rank, name!!, vicinity, city, country, latitude, longitude,
                    comment, commentId, types, placeTypes, imageUrl, favoriteStatus, reminderStatus,
                    isFriendsFavorite, isRentetorPlace, friendsIdsThatFavorited, totalFavorites, first3CommunityFavoriteUserAvatars,
                    b2bPlan, guestMessage,formattedAddress!!, phone, website, openingHours,
                    photos, email, bookNowUrl, descriptionSummary, descriptionFull, services,
                    menuUrls, menuExternal, guestFeedback, friendsExperiences, paymentMethods
                )
            }

            /**
             * Returns an array of empty slots of the requested size, for arrays of Complete.
             */
            override fun newArray(size: Int): Array<Complete?> {
                return arrayOfNulls(size)
            }
        }

        // Exposed as a static field through @JvmField, so the framework finds Complete's Creator
        // under the name CREATOR.
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Complete> = Creator()
        }
    }


}
