/*
 * Describes a user profile read from JSON by a Moshi-generated adapter. Property names match the
 * snake_case JSON keys, and a nested pending-changes record can be null.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass
import com.rentetor.rentetor.network.mapper.ToNullableString

/**
 * Non-null properties such as user_id have no defaults, so the generated adapter fails when they
 * are missing. The email goes through the ToNullableString-qualified adapter.
 */
@JsonClass(generateAdapter = true)
data class UserProfileResult(
    val status: UserValidationStatusResult,
    val user_id: Long,
    val username: String,
    val user_type: UserTypeResult,
    val user_category: UserTypeResult,
    val identifier: String,
    val is_verified: Boolean,
    val verification_pending: Boolean,
    val modification_pending: PendingProfileChangesResult?,
    @ToNullableString val email: String?,
    val city: String?,
    val country: String?,
    val bio: String?,
    val birthdate: Long?,
    val phone: String?,
    val avatar_url: String?,
    val background_url: String?,
    val created_at: Long,
    val favorites_counter: Int,
    val friends_counter: Int,
    val followers_counter: Int,
    val followings_counter: Int,
    val partner_data: PartnerDataResult?
): NetworkModel {
    /**
     * All three values are non-null, so a non-null modification_pending object must carry each
     * one.
     */
    @JsonClass(generateAdapter = true)
    data class PendingProfileChangesResult(
        val username_pending: String,
        val identifier_pending: String,
        val partner_type_pending: PartnerTypeResult
    )
}
