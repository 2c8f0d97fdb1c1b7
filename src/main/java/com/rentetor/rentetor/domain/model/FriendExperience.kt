/*
 * Describes a friend's experience event with author details, a comment and two flags, and
 * serializes its eight fields to a Parcel in declaration order, storing the booleans as ints.
 */
package com.rentetor.rentetor.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FriendExperience(
    val eventId: String,
    val timestamp: Long,
    val userId: Long,
    val avatarUrl: String?,
    val username: String,
    val isUserVerified: Boolean,
    val comment: String,
    val eventHasImage: Boolean
) : DomainModel, Parcelable {

    // Parcelable

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventId)
        parcel.writeLong(timestamp)
        parcel.writeLong(userId)
        parcel.writeString(avatarUrl)
        parcel.writeString(username)
        // Booleans travel as ints: true is written as 1 and false as 0, and createFromParcel
        // treats any nonzero int as true.
        parcel.writeInt(if (isUserVerified) 1 else 0)
        parcel.writeString(comment)
        parcel.writeInt(if (eventHasImage) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FriendExperience> {
            override fun createFromParcel(parcel: Parcel): FriendExperience {
                // Read types must follow the write sequence exactly: string, long, long, nullable
                // string, string, int, string, int; only avatarUrl may be null, and the other
                // strings throw on null through !!.
                return FriendExperience(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )

            }

            override fun newArray(size: Int): Array<FriendExperience?> {
                return arrayOfNulls(size)
            }
        }
    }

}
