package com.rentetor.rentetor.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A reply to a comment (a sub-event) of a timeline post.
 */
@Parcelize
data class TimelineCommentReply(
    val id: String,
    val eventId: String,
    val subEventId: String,
    val placeId: Long,
    val user: User,
    val comment: String,
    val mentions: List<UserMention>,
    val pictureUrl: String?,
    val isEdited: Boolean,
    val timestamp: Long
) : DomainModel, Parcelable
