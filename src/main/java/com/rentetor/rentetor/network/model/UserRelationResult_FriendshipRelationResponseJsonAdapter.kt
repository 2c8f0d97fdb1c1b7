/*
 * Converts a FriendshipRelationResponse to and from a JSON object with four boolean keys using
 * Moshi's streaming reader and writer. fromJson matches each key against the options table by
 * index, collects values in nullable locals, skips unknown keys and builds the response only when
 * all four keys were read. toJson writes the same four keys through one shared Boolean adapter.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserRelationResult_FriendshipRelationResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<UserRelationResult.FriendshipRelationResponse>() {

    /**
     * Each name's position is the number selectName returns in fromJson, so reordering these
     * strings changes which field a key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_friend",
            "is_outgoing_request", "is_incoming_request", "is_blocked")

    /**
     * One Boolean adapter serves all four fields; "is_friend" is only the field name Moshi reports
     * if something goes wrong.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "is_friend")

    override fun toString(): String {
        val sb = StringBuilder(67)
        sb.append("GeneratedJsonAdapter(")
        sb.append("UserRelationResult.FriendshipRelationResponse")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): UserRelationResult.FriendshipRelationResponse {
        // These stay null until their key is read, which lets the constructor step detect absent
        // keys.
        var is_friend: Boolean? = null
        var is_outgoing_request: Boolean? = null
        var is_incoming_request: Boolean? = null
        var is_blocked: Boolean? = null
        reader.beginObject()
        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, whereas an absent key
                // fails later with missingProperty; {"is_friend": null} throws at this point.
                0 -> is_friend =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_friend",
                                "is_friend", reader)
                1 -> is_outgoing_request =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_outgoing_request",
                                "is_outgoing_request", reader)
                2 -> is_incoming_request =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_incoming_request",
                                "is_incoming_request", reader)
                3 -> is_blocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_blocked",
                        "is_blocked", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace must be consumed before the object is built.
        reader.endObject()
        // Every key is required: {"is_friend":true,"is_blocked":false} throws missingProperty for
        // is_outgoing_request, the first absent key in argument order.
        return UserRelationResult.FriendshipRelationResponse(is_friend ?: throw
        Util.missingProperty("is_friend", "is_friend", reader),
                is_outgoing_request ?: throw
                Util.missingProperty("is_outgoing_request", "is_outgoing_request", reader),
                is_incoming_request ?: throw
                Util.missingProperty("is_incoming_request", "is_incoming_request", reader), is_blocked
                ?: throw Util.missingProperty("is_blocked", "is_blocked", reader))
    }

    override fun toJson(writer: JsonWriter, value: UserRelationResult.FriendshipRelationResponse?) {
        // Null is refused here, so callers must wrap the adapter with nullSafe() to write a JSON
        // null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is fixed, whatever order the keys had when read.
        writer.beginObject()
        writer.name("is_friend")
        booleanAdapter.toJson(writer, value.is_friend)
        writer.name("is_outgoing_request")
        booleanAdapter.toJson(writer, value.is_outgoing_request)
        writer.name("is_incoming_request")
        booleanAdapter.toJson(writer, value.is_incoming_request)
        writer.name("is_blocked")
        booleanAdapter.toJson(writer, value.is_blocked)
        writer.endObject()
    }
}
