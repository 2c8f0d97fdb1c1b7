/*
 * Converts between JSON objects and BaseResponse values for any payload type, handing each field
 * to a child adapter taken from the Moshi instance at construction. Reading walks the object's
 * keys once, skips unknown keys and then builds the response, while writing emits the three keys
 * in a fixed order. The status is stored under the JSON key "response" and is required, but data
 * and meta may be null or absent.
 */
package com.rentetor.rentetor.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class BaseResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<BaseResponse<T>>() {
    /**
     * Order here fixes the indices selectName returns: "data" is 0, "meta" is 1 and "response" is
     * 2, matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "meta", "response")
    /**
     * Only the first entry of types is used as the payload type, so types must hold at least one
     * element.
     */
    private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
        moshi.adapter(types[0], emptySet(), "data")
    private val nullableMetaAdapter: JsonAdapter<BaseResponse.Meta?> =
        moshi.adapter(BaseResponse.Meta::class.java, emptySet(), "meta")
    private val statusAdapter: JsonAdapter<BaseResponse.Status> =
        moshi.adapter(BaseResponse.Status::class.java, emptySet(), "status")

    /**
     * The capacity 34 is the exact result length: 21 prefix characters, 12 for the name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BaseResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BaseResponse<T> {
        var data: T? = null
        var meta: BaseResponse.Meta? = null
        var status: BaseResponse.Status? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableTNullableAnyAdapter.fromJson(reader)
                }

                1 -> {
                    meta = nullableMetaAdapter.fromJson(reader)
                }

                2 -> {
                    // A JSON null here fails at once, whereas a missing key fails only after the
                    // loop.
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "response", reader)
                }

                -1 -> {
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BaseResponse(
            data = data,
            meta = meta,
            status = status ?: throw Util.missingProperty("status", "response", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: BaseResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value.data)
        writer.name("meta")
        nullableMetaAdapter.toJson(writer, value.meta)
        writer.name("response")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
