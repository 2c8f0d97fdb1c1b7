/*
 * Describes the login response: each field is bound to a snake_case JSON key, and the generated
 * adapter rejects null or missing values for every field except email.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.rentetor.rentetor.network.mapper.ToNullableString

/**
 * username carries the ToNullableString qualifier, so the adapter resolves a qualified String
 * adapter for this field.
 */
@JsonClass(generateAdapter = true)
data class LoginCredentialsResponse(

    @Json(name = "status")
    val validationStatus: UserValidationStatusResult,

    @Json(name = "user_id")
    val userId: Long,

    @ToNullableString
    @Json(name = "username")
    val username: String,

    @Json(name = "email")
    val email: String?,

    @Json(name = "access_token")
    val rentetorToken: String,

    @Json(name = "token_type")
    val rentetorTokenType: String,

    @Json(name = "expires_in")
    val rentetorTokenExpiration: Long

) : NetworkModel
