/*
 * Holds one nullable list of strings for each of five profile fields; a field missing from the
 * JSON decodes as null.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditUserProfileResponse(
        val username: List<String>?,
        val city: List<String>?,
        val country: List<String>?,
        val phone: List<String>?,
        val birthdate: List<String>?
) : NetworkModel
