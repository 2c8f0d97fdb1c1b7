/*
 * Wraps a single chat message under the JSON key message.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChatMessageResultWrapper(
    val message: ChatMessageResult
) : NetworkModel
