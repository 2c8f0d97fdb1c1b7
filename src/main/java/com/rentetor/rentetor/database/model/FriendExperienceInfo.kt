/*
 * Immutable entry pairing an event id and timestamp with its author's id, name, avatar and
 * verification flag, a comment and an image flag, annotated so Moshi serializes it with a
 * class-specific JSON adapter.
 */
package com.rentetor.rentetor.database.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FriendExperienceInfo(
    val eventId: String,
    val timestamp: Long,
    val userId: Long,
    val avatarUrl: String?,
    val username: String,
    val isUserVerified: Boolean,
    val comment: String,
    val eventHasImage: Boolean
) : EntityModel
