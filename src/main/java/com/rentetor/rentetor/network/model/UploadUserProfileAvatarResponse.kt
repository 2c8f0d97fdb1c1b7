/*
 * Holds the optional avatar_url string read from a JSON response.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadUserProfileAvatarResponse(
    val avatar_url: String?
) : NetworkModel
