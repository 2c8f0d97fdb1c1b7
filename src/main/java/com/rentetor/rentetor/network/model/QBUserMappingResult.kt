/*
 * Pairs an integer quick_blox_id with its UserResult, both required.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class QBUserMappingResult (
        val quick_blox_id: Int,
        val rentetor_user: UserResult
) : NetworkModel
