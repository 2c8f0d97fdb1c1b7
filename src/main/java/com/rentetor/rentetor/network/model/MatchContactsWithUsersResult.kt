/*
 * Holds one user record with counters, relation and optional partner data. generateAdapter=true
 * has Moshi generate its adapter, keyed by these property names, so non-nullable fields are
 * required in JSON.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass
import com.rentetor.rentetor.network.mapper.ToNullableString

@JsonClass(generateAdapter=true)
class MatchContactsWithUsersResult(
  val user_id: Long,
  val username: String,
  val identifier: String,
  val is_verified: Boolean,
  val phone: String,
  val bio: String?,
  @ToNullableString
  val avatar_url: String?,
  val user_type: UserTypeResult,
  val favorites_counter: Int,
  val friends_counter: Int,
  val mutual_counter: Int,
  val followers_counter: Int,
  val followings_counter: Int,
  val city: String?,
  val country: String?,
  val background_url: String?,
  val user_relation: UserRelationResult,
  val partner_data: PartnerDataResult?
) : NetworkModel
