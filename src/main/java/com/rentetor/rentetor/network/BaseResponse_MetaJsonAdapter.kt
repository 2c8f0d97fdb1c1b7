/*
 * Reads and writes BaseResponse.Meta, whose only field, pagination, is required: reading fails if
 * the key is absent or null, and any other key is skipped. Parsing of the pagination object itself
 * goes to a child adapter from the Moshi instance.
 */
package com.rentetor.rentetor.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseResponse_MetaJsonAdapter(moshi: Moshi) : JsonAdapter<BaseResponse.Meta>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pagination")
    private val paginationAdapter: JsonAdapter<BaseResponse.Meta.Pagination> =
        moshi.adapter(BaseResponse.Meta.Pagination::class.java, emptySet(), "pagination")

    /**
     * 39 is 21 prefix characters, plus 17 for "BaseResponse.Meta", plus 1 closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BaseResponse.Meta").append(')')
    }

    override fun fromJson(reader: JsonReader): BaseResponse.Meta {
        var pagination: BaseResponse.Meta.Pagination? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If "pagination" appears twice, the later value replaces the earlier one.
                    pagination = paginationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pagination", "pagination", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BaseResponse.Meta(
            pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader),
        )
    }

    /**
     * Callers holding a possibly null Meta must wrap this adapter with nullSafe(), because the
     * check below throws.
     */
    override fun toJson(writer: JsonWriter, value: BaseResponse.Meta?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        paginationAdapter.toJson(writer, value.pagination)
        writer.endObject()
    }
}
