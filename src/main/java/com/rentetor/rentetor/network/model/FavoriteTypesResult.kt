/*
 * Three integers, me, friends and rentetor, read from one JSON object.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteTypesResult(
    val me: Int,
    val friends: Int,
    val rentetor: Int
) : NetworkModel
