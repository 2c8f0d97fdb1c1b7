/*
 * Holds a user's profile as an immutable value and lets Android pass it between components through
 * a Parcel. The private Parcel constructor reads fields in exactly the order writeToParcel writes
 * them. Enums travel as their names, and each nullable nested object or birthdate is preceded by
 * an int flag: 1 means present, 0 means absent. The nested PendingProfileChanges uses the same
 * scheme and is written inline inside the outer parcel.
 */
package com.rentetor.rentetor.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.rentetor.rentetor.utils.CountryUtils

data class UserProfile(
    val id : Long,
    val validationStatus : UserValidationStatus,
    val avatarUrl : String?,
    val backgroundUrl : String?,
    val type : UserType,
    val username: String,
    val identifier: String,
    val isVerified: Boolean,
    val hasPendingVerification: Boolean,
    val pendingProfileChanges: PendingProfileChanges?,
    val country: Country?,
    val bio: String?,
    val email : String?,
    val phone : String?,
    val birthdate: Long?,
    val lastLocalUpdate : Long,
    val favoritesCounter : Int,
    val friendsCounter : Int,
    val followersCounter : Int,
    val followingCounter : Int,
    val partnerData: PartnerData?,
) : DomainModel, Parcelable {
    /**
     * Computed from country on each access and never parceled, so it is null whenever country is
     * null.
     */
    val address : String? get() = if (country != null) CountryUtils.getLocalizedCountryName(country) else null
    /**
     * Each read must line up one-to-one with writeToParcel, because a reordering on either side
     * shifts every later field. valueOf throws if a stored name matches no constant, and !! throws
     * on a null string for a non-null field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        UserValidationStatus.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        UserType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.run {
            // A nonzero flag means the nested object follows, so [1, fields…] yields
            // PendingProfileChanges, while [0] yields null and reads nothing more.
            val hasPendingChanges = readInt()
            if (hasPendingChanges != 0) PendingProfileChanges.CREATOR.createFromParcel(this) else null
        },
        parcel.run {
            val hasCountry = readInt()
            if (hasCountry != 0) Country.CREATOR.createFromParcel(this) else null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.run {
            // The flag separates a null birthdate from a real value, including 0, which a bare
            // readLong could not do.
            val hasBirthdate = readInt()
            if (hasBirthdate != 0) readLong() else null
        },
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.run {
            val hasPartnerData = readInt()
            if (hasPartnerData != 0) PartnerData.CREATOR.createFromParcel(this) else null
        }
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Enums are stored by name rather than ordinal, so reordering constants keeps old parcels
        // readable, but renaming one breaks valueOf.
        parcel.writeString(validationStatus.name)
        parcel.writeString(avatarUrl)
        parcel.writeString(backgroundUrl)
        parcel.writeString(type.name)
        parcel.writeString(username)
        parcel.writeString(identifier)
        parcel.writeInt(if (isVerified) 1 else 0)
        parcel.writeInt(if (hasPendingVerification) 1 else 0)
        if (pendingProfileChanges != null) {
            parcel.writeInt(1)
            // The nested object writes straight into the same parcel, so its fields sit between
            // the flag and bio.
            pendingProfileChanges.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (country != null) {
            parcel.writeInt(1)
            country.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(bio)
        parcel.writeString(email)
        parcel.writeString(phone)
        if (birthdate != null) {
            parcel.writeInt(1)
            parcel.writeLong(birthdate)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeLong(lastLocalUpdate)
        parcel.writeInt(favoritesCounter)
        parcel.writeInt(friendsCounter)
        parcel.writeInt(followersCounter)
        parcel.writeInt(followingCounter)
        if (partnerData != null) {
            parcel.writeInt(1)
            partnerData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class PendingProfileChanges(
        val username: String,
        val identifier: String,
        val partnerType: PartnerType,
    ): DomainModel, Parcelable {
        /**
         * Reads username, identifier and then the partnerType name, mirroring writeToParcel below.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            PartnerType.valueOf(parcel.readString()!!)
        )
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(username)
            parcel.writeString(identifier)
            parcel.writeString(partnerType.name)
        }
        override fun describeContents(): Int {
            return 0
        }
        /**
         * Naming the companion CREATOR exposes the static CREATOR field that Android requires to
         * rebuild a Parcelable.
         */
        companion object CREATOR : Parcelable.Creator<PendingProfileChanges> {
            override fun createFromParcel(parcel: Parcel): PendingProfileChanges {
                return PendingProfileChanges(parcel)
            }
            override fun newArray(size: Int): Array<PendingProfileChanges?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * This is also what the outer constructor calls indirectly through the nested types' CREATOR
     * objects, and Android calls newArray for typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<UserProfile> {
        override fun createFromParcel(parcel: Parcel): UserProfile {
            return UserProfile(parcel)
        }

        override fun newArray(size: Int): Array<UserProfile?> {
            return arrayOfNulls(size)
        }
    }
}
