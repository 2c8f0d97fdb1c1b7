/*
 * Moshi adapter that reads a chat message type string as a ChatMessageTypeResult.
 */
package com.rentetor.rentetor.network.mapper

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.rentetor.rentetor.network.model.ChatMessageTypeResult

class FromStringToChatMessageTypeResult {

    @FromJson
    fun fromJson(response: String): ChatMessageTypeResult? {

       // Only the exact lowercase names "picture", "text" and "place" are accepted; any other
       // value, including "Text", throws and fails the enclosing parse.
       return when(response){
            "picture" -> ChatMessageTypeResult.PICTURE
            "text" -> ChatMessageTypeResult.TEXT
           "place" -> ChatMessageTypeResult.PLACE
            else -> throw IllegalStateException()
        }

    }

    @ToJson
    fun toJson(value: ChatMessageTypeResult): Any {
        throw java.lang.UnsupportedOperationException()
    }
}
