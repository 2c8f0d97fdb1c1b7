/*
 * Holds one timeline event as decoded by a Moshi-generated adapter. Properties carrying
 * ToNullableString or ToBoolean are read through the qualified adapters, and non-null properties
 * without a default are required keys.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass
import com.rentetor.rentetor.network.mapper.ToBoolean
import com.rentetor.rentetor.network.mapper.ToNullableString

/**
 * user_pic_url_2 through _5 have no qualifier, unlike user_pic_url.
 */
@JsonClass(generateAdapter = true)
data class TimelineEventResult(
  val event_id: String,
  val user: UserResult,
  val place: IncompletePlaceResult,
  @ToNullableString val comment: String?,
  val entities: MentionEntitiesResult,
  @ToNullableString val user_pic_url: String?,
  val user_pic_url_2: String?,
  val user_pic_url_3: String?,
  val user_pic_url_4: String?,
  val user_pic_url_5: String?,
  @ToNullableString val picture_caption: String?,
  val timestamp: Long,
  val subevents_count: Int,
  val likes_count: Int,
  @ToBoolean val user_liked: Boolean,
  val last_subevent: TimelinePostCommentResult?
) : NetworkModel
