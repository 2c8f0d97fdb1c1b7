/*
 * Request model wrapping the facebook_ids string list for JSON conversion.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MatchFacebookFriendsWithUsersRequest(
  val facebook_ids: List<String>
) : NetworkModel
