/*
 * Models chat messages as a closed family of immutable, parcelable variants that share room,
 * sender, time and delivery/read flags. User content kinds (text, pictures, places) carry a body
 * and, for pictures and places, typed attachment lists. System events about group membership and
 * group settings mostly carry no text. Because the base is sealed, the exhaustive `when` in
 * isSystem, and any caller's exhaustive `when`, must be updated before a new variant compiles.
 * Parcelize generates the Parcelable code for each variant.
 */
package com.rentetor.rentetor.domain.model

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Each variant overrides every field and passes the same values up, so code holding a plain
 * ChatMessage reads them without casting. message is nullable here: Text and
 * SystemGroupNameChanged narrow it to non-null, Picture and Place keep it nullable, and the other
 * four variants always pass null.
 */
sealed class ChatMessage(
    open val id: String,
    open val chatRoomId: String,
    open val user: User,
    open val timestamp: Long,
    open val isDeliveredToAll: Boolean,
    open val isDeliveredToAny: Boolean,
    open val isReadByAll: Boolean,
    open val isReadByUs: Boolean,
    open val message: String?,
) : DomainModel, Parcelable {

    /**
     * Computed on each read from the sender's User flag, so nothing is stored that could disagree
     * with user.
     */
    val isOurOwnMessage: Boolean
        get() = user.isOurOwnUser

    /**
     * Written without an else branch, so adding a subclass fails compilation until it is
     * classified here; only the five System* variants return true.
     */
    val isSystem: Boolean
        get() = when (this) {
            is Text -> false
            is Picture -> false
            is Place -> false
            is SystemUserJoinedGroup -> true
            is SystemUserLeftGroup -> true
            is SystemUserKickedFromGroup -> true
            is SystemGroupNameChanged -> true
            is SystemGroupPictureChanged -> true
        }

    /**
     * The lint suppression silences the missing-CREATOR warning, since Parcelize generates the
     * creator. A non-null message means every Text has a body string, though an empty one is not
     * rejected.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class Text(
        override val id: String,
        override val chatRoomId: String,
        override val user: User,
        override val timestamp: Long,
        override val isDeliveredToAll: Boolean,
        override val isDeliveredToAny: Boolean,
        override val isReadByAll: Boolean,
        override val isReadByUs: Boolean,
        override val message: String,
    ) : ChatMessage(id, chatRoomId, user, timestamp, isDeliveredToAll, isDeliveredToAny, isReadByAll, isReadByUs, message)

    /**
     * The caption is optional, and nothing here checks that attachments is non-empty.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class Picture(
        override val id: String,
        override val chatRoomId: String,
        override val user: User,
        override val timestamp: Long,
        override val isDeliveredToAll: Boolean,
        override val isDeliveredToAny: Boolean,
        override val isReadByAll: Boolean,
        override val isReadByUs: Boolean,
        override val message: String?,
        val attachments: List<ChatMessageAttachment.PictureAttachment>,
    ) : ChatMessage(id, chatRoomId, user, timestamp, isDeliveredToAll, isDeliveredToAny, isReadByAll, isReadByUs, message)

    /**
     * Same shape as Picture, but attachments are restricted to PlaceAttachment.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class Place(
        override val id: String,
        override val chatRoomId: String,
        override val user: User,
        override val timestamp: Long,
        override val isDeliveredToAll: Boolean,
        override val isDeliveredToAny: Boolean,
        override val isReadByAll: Boolean,
        override val isReadByUs: Boolean,
        override val message: String?,
        val attachments: List<ChatMessageAttachment.PlaceAttachment>,
    ) : ChatMessage(id, chatRoomId, user, timestamp, isDeliveredToAll, isDeliveredToAny, isReadByAll, isReadByUs, message)

    /**
     * Carries a second User, targetUser, alongside the sender user; message is fixed to null.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class SystemUserJoinedGroup(
        override val id: String,
        override val chatRoomId: String,
        override val user: User,
        override val timestamp: Long,
        override val isDeliveredToAll: Boolean,
        override val isDeliveredToAny: Boolean,
        override val isReadByAll: Boolean,
        override val isReadByUs: Boolean,
        val targetUser: User,
    ) : ChatMessage(id, chatRoomId, user, timestamp, isDeliveredToAll, isDeliveredToAny, isReadByAll, isReadByUs, null)

    /**
     * Unlike the joined and kicked variants, this has no targetUser, so only the sender user is
     * recorded.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class SystemUserLeftGroup(
        override val id: String,
        override val chatRoomId: String,
        override val user: User,
        override val timestamp: Long,
        override val isDeliveredToAll: Boolean,
        override val isDeliveredToAny: Boolean,
        override val isReadByAll: Boolean,
        override val isReadByUs: Boolean,
    ) : ChatMessage(id, chatRoomId, user, timestamp, isDeliveredToAll, isDeliveredToAny, isReadByAll, isReadByUs, null)

    /**
     * Same fields as SystemUserJoinedGroup, so the two differ only by type.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class SystemUserKickedFromGroup(
        override val id: String,
        override val chatRoomId: String,
        override val user: User,
        override val timestamp: Long,
        override val isDeliveredToAll: Boolean,
        override val isDeliveredToAny: Boolean,
        override val isReadByAll: Boolean,
        override val isReadByUs: Boolean,
        val targetUser: User,
    ) : ChatMessage(id, chatRoomId, user, timestamp, isDeliveredToAll, isDeliveredToAny, isReadByAll, isReadByUs, null)

    /**
     * The only system variant with a required, non-null message string.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class SystemGroupNameChanged(
        override val id: String,
        override val chatRoomId: String,
        override val user: User,
        override val timestamp: Long,
        override val isDeliveredToAll: Boolean,
        override val isDeliveredToAny: Boolean,
        override val isReadByAll: Boolean,
        override val isReadByUs: Boolean,
        override val message: String,
    ) : ChatMessage(id, chatRoomId, user, timestamp, isDeliveredToAll, isDeliveredToAny, isReadByAll, isReadByUs, message)

    /**
     * Records only that the change happened: it has no text and no attachment field.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class SystemGroupPictureChanged(
        override val id: String,
        override val chatRoomId: String,
        override val user: User,
        override val timestamp: Long,
        override val isDeliveredToAll: Boolean,
        override val isDeliveredToAny: Boolean,
        override val isReadByAll: Boolean,
        override val isReadByUs: Boolean,
    ) : ChatMessage(id, chatRoomId, user, timestamp, isDeliveredToAll, isDeliveredToAny, isReadByAll, isReadByUs, null)
}
