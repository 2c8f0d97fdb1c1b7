/*
 * Chat room snapshot passed between Android components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel mirror each other field by field: the id, name and picture come first,
 * then an optional admin behind a 0/1 flag, then a length-prefixed participant list. After that
 * come the unread count, the nested last message, a 0/1 mute flag and the type name. Changing the
 * order on one side without the other corrupts every later field.
 */
package com.rentetor.rentetor.domain.model

import com.rentetor.rentetor.extensions.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class ChatRoom(
    val id: String,
    val name: String?,
    val picture: String?,
    val groupAdmin: User?,
    val participants: List<User>,
    val unreadMessages: Int,
    val lastMessage: ChatMessage?,
    val isMuted: Boolean,
    val type: ChatRoomType
) : DomainModel, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(picture)
        // Presence flag followed by the admin's fields
        groupAdmin?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeInt(participants.size)
        // Each user is written inline without its own presence flag, so the reader depends on the
        // count. For example, 3 participants write a 3 followed by three user records.
        participants.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(unreadMessages)
        parcel.writeParcelable(lastMessage, flags)
        parcel.writeInt(if (isMuted) 1 else 0)
        // The type travels by its enum name. The reader resolves it with valueOf, which throws for
        // a name that matches no ChatRoomType constant.
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatRoom> {
            override fun createFromParcel(parcel: Parcel) = ChatRoom(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcelableCreator<User>().createFromParcel(parcel) else null,
                    mutableListOf<User>().apply {
                        // This is a countdown loop. A size of 0 adds nothing, and size-- compares
                        // the value before decrementing it.
                        var size = parcel.readInt()
                        while (size-- != 0) {
                            add(parcelableCreator<User>().createFromParcel(parcel))
                        }
                    },
                    parcel.readInt(),
                    parcel.readParcelable<ChatMessage>(ChatRoom::class.java.classLoader),
                    parcel.readInt() != 0,
                    ChatRoomType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<ChatRoom>(size)
        }
    }
}
