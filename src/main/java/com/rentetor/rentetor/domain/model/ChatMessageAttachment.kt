/*
 * Typed attachments for a chat message, each carrying the owning message id. Both variants write
 * themselves to an Android Parcel by hand. Each CREATOR must read the fields in exactly the order
 * that writeToParcel writes them, or later fields come back shifted.
 */
package com.rentetor.rentetor.domain.model

import android.os.Parcel
import android.os.Parcelable

sealed class ChatMessageAttachment(open val chatMessageId: String) {

    /**
     * The place is written as a nested Parcelable, so the reader needs a class loader that can
     * resolve Place.
     */
    data class PlaceAttachment(override val chatMessageId: String, val place: Place) : ChatMessageAttachment(chatMessageId), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(chatMessageId)
            parcel.writeParcelable(place, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PlaceAttachment> {
                // Both reads are asserted non-null, so a parcel with a null id or a null place
                // throws NullPointerException here.
                override fun createFromParcel(parcel: Parcel) = PlaceAttachment(
                        parcel.readString()!!,
                        parcel.readParcelable<Place>(PlaceAttachment::class.java.classLoader)!!)

                override fun newArray(size: Int) = arrayOfNulls<PlaceAttachment>(size)
            }
        }
    }

    data class PictureAttachment(override val chatMessageId: String, val pictureFileId: Long, val pictureUri: String?) : ChatMessageAttachment(chatMessageId), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(chatMessageId)
            parcel.writeLong(pictureFileId)
            parcel.writeString(pictureUri)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PictureAttachment> {
                // The picture URI may come back null, but a null chat message id fails the
                // assertion. The file id is read as a raw long between the two strings.
                override fun createFromParcel(parcel: Parcel) = PictureAttachment(
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<PictureAttachment>(size)
            }
        }
    }
}
