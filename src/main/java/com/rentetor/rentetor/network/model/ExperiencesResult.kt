/*
 * Groups experience entries into two lists, user and friends, which share one entry type.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass
import com.rentetor.rentetor.network.mapper.ToNullableString

@JsonClass(generateAdapter = true)
data class ExperiencesResult (
  val user: List<ExperienceResult>,
  val friends: List<ExperienceResult>
) : NetworkModel {

  /**
   * Every field of an entry is non-null except avatar_url, which carries the ToNullableString
   * qualifier.
   */
  @JsonClass(generateAdapter = true)
  data class ExperienceResult (
    val event_id: String,
    val timestamp: Long,
    val user_id: Long,
    @ToNullableString
    val avatar_url: String?,
    val username: String,
    val is_verified: Boolean,
    val comment: String,
    val event_has_image: Boolean
  ) : NetworkModel
}
