package com.rentetor.rentetor.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A post of the timeline: a user's experience at a place, with its pictures, mentions, likes and
 * its newest comment.
 */
@Parcelize
data class TimelineEvent(
    val eventId: String,
    val user: User,
    val place: Place,
    val comment: String?,
    val mentions: List<UserMention>,
    val picturesUrl: List<String>?,
    val pictureDescription: String?,
    val timestamp: Long,
    val subEventsCount: Int,
    val likesCount: Int,
    val lastComment: TimelinePostComment?,
    val isLiked: Boolean,
    val isOurOwnEvent: Boolean
) : DomainModel, Parcelable
