/*
 * Holds a timeline comment with its author, mentions and latest reply, and makes it Parcelable.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order. Nested
 * objects are read back through parcelableCreator.
 */
package com.rentetor.rentetor.domain.model

import com.rentetor.rentetor.extensions.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class TimelinePostComment(
        val id: String,
        val eventId: String,
        val replyCount: Int,
        val lastCommentReply: TimelineCommentReply?,
        val placeId: Long,
        val user: User,
        val eventText: String,
        val mentions: List<UserMention>,
        val pictureUrl: String?,
        val edited: Boolean,
        val timestamp: Long
) : DomainModel, Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; the non-null assertions throw
     * if id, eventId or eventText come back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.run {
                // A leading 0 marks an absent reply; any other value means a reply follows.
                if (readInt() == 0) null
                else parcelableCreator<TimelineCommentReply>().createFromParcel(parcel)
            },
            parcel.readLong(),
            parcelableCreator<User>().createFromParcel(parcel),
            parcel.readString()!!,
            mutableListOf<UserMention>().apply {
                // The count written first sets how many mentions to read, e.g. 2 reads two
                // UserMention entries.
                repeat(parcel.readInt()) {
                    add(parcelableCreator<UserMention>().createFromParcel(parcel))
                }
            },
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(eventId)
        parcel.writeInt(replyCount)

        if (lastCommentReply != null) {
            parcel.writeInt(1)
            lastCommentReply.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeLong(placeId)
        user.writeToParcel(parcel, 0)
        parcel.writeString(eventText)
        parcel.writeInt(mentions.size)

        mentions.forEach { mention -> mention.writeToParcel(parcel, 0) }

        parcel.writeString(pictureUrl)
        // The boolean is stored as an int and read back as true when nonzero.
        parcel.writeInt(if (edited) 1 else 0)
        parcel.writeLong(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TimelinePostComment> {
        override fun createFromParcel(parcel: Parcel): TimelinePostComment {
            return TimelinePostComment(parcel)
        }

        override fun newArray(size: Int): Array<TimelinePostComment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelinePostComment> = Creator()
    }

}
