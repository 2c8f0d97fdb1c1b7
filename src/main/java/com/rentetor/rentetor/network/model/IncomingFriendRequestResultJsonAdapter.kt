/*
 * Reads and writes IncomingFriendRequestResult as a JSON object with keys "request_id",
 * "from_user" and "created_at". Both Long fields share one primitive Long adapter, and the nested
 * user object goes to the adapter Moshi supplies for UserResult. fromJson collects values into
 * nullable locals, skips unknown keys and lets a repeated key overwrite the earlier value, then
 * checks that every key was present after endObject. toJson always writes all three keys in this
 * fixed order.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IncomingFriendRequestResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IncomingFriendRequestResult>() {
    /**
     * The when branches 0, 1 and 2 in fromJson depend on this key order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("request_id",
        "from_user",
        "created_at")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "request_id")

    private val userResultAdapter: JsonAdapter<UserResult> =
        moshi.adapter(UserResult::class.java, emptySet(), "from_user")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("IncomingFriendRequestResult").append(')')
    }

    override fun fromJson(reader: JsonReader): IncomingFriendRequestResult {
        var request_id: Long? = null
        var from_user: UserResult? = null
        var created_at: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for any of the three keys fails immediately with unexpectedNull,
                // which is a different error from a missing key.
                0 -> request_id =
                    this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("request_id",
                    "request_id", reader)
                1 -> from_user = this.userResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from_user",
                    "from_user", reader)
                2 -> created_at =
                    this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
                    "created_at", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked in constructor order, so if several are missing the error
        // names request_id first.
        return IncomingFriendRequestResult(
            request_id = request_id ?: throw Util.missingProperty("request_id", "request_id", reader),
            from_user = from_user ?: throw Util.missingProperty("from_user", "from_user", reader), 
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader)
        )
    }

    /**
     * Nothing is written before the null check, so a null value leaves the writer untouched.
     */
    override fun toJson(writer: JsonWriter, value: IncomingFriendRequestResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request_id")
        this.longAdapter.toJson(writer, value.request_id)
        writer.name("from_user")
        this.userResultAdapter.toJson(writer, value.from_user)
        writer.name("created_at")
        this.longAdapter.toJson(writer, value.created_at)
        writer.endObject()
    }
}
