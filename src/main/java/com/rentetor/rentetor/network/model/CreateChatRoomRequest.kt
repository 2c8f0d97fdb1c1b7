/*
 * Holds a users list of Long values; marked for Moshi adapter lookup.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateChatRoomRequest(
    val users: List<Long>
) : NetworkModel
