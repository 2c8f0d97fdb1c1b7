/*
 * Holds the optional background_url string read from a JSON response.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadUserProfileBackgroundResponse(
    val background_url: String?
) : NetworkModel
