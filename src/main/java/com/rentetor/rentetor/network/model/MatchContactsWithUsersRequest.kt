/*
 * Request body carrying phone numbers, plus an optional country, for matching.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MatchContactsWithUsersRequest(
    val phone_numbers: List<String>,
    val country: String?
) : NetworkModel
