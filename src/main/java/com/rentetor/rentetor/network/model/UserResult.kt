/*
 * Holds a user profile as received from the network, with Moshi deriving its JSON adapter from
 * this class. Only user_type has a default, so PRIVATE is used when its key is absent, while an
 * explicit null stays null.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserResult(
    val user_id: Long,
    val username: String,
    val identifier: String,
    val is_verified: Boolean,
    val user_type: UserTypeResult? = UserTypeResult.PRIVATE,
    val user_relation: UserRelationResult,
    val city: String?,
    val country: String?,
    val bio: String?,
    val avatar_url: String?,
    val background_url: String?,
    val partner_data: PartnerDataResult?,
    val favorites_counter: Int?,
    val friends_counter: Int?,
    val mutual_counter: Int?,
    val followers_counter: Int?,
    val followings_counter: Int?
) : NetworkModel
