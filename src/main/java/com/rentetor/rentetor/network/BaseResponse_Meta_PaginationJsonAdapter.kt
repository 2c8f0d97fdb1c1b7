/*
 * Maps the pagination block of a response: five required integer counters plus an optional links
 * object. fromJson records each known key by its index in options and skips the rest. It checks
 * every counter after the object closes, so an explicit null fails during the loop and an absent
 * key fails afterwards. toJson writes all six keys in a fixed order whatever the input order was,
 * and one shared Int adapter serves all five counters.
 */
package com.rentetor.rentetor.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseResponse_Meta_PaginationJsonAdapter(moshi: Moshi) : JsonAdapter<BaseResponse.Meta.Pagination>() {
    /**
     * Index order matters: "per_page" yields 2 and "links" yields 5, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "count", "per_page", "current_page", "total_pages", "links")
    /**
     * The single adapter is reused for every counter, and "total" only labels it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")
    private val nullableLinksAdapter: JsonAdapter<BaseResponse.Meta.Pagination.Links?> = moshi.adapter(BaseResponse.Meta.Pagination.Links::class.java, emptySet(), "links")

    /**
     * 50 is 21 prefix characters, plus 28 for "BaseResponse.Meta.Pagination", plus 1.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("BaseResponse.Meta.Pagination").append(')')
    }

    override fun fromJson(reader: JsonReader): BaseResponse.Meta.Pagination {
        var total: Int? = null
        var count: Int? = null
        var per_page: Int? = null
        var current_page: Int? = null
        var total_pages: Int? = null
        var links: BaseResponse.Meta.Pagination.Links? = null
        reader.beginObject()
        // Example: {"total":45,"count":15,"per_page":15,"current_page":1,"total_pages":3} fills
        // all five counters and leaves links null, which is allowed.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                }

                1 -> {
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                }

                2 -> {
                    per_page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("per_page", "per_page", reader)
                }

                3 -> {
                    current_page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("current_page", "current_page", reader)
                }

                4 -> {
                    total_pages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total_pages", "total_pages", reader)
                }

                5 -> {
                    // There is no null check here, so an absent key and an explicit null both
                    // leave links null.
                    links = nullableLinksAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several counters are missing the error names
        // total first, then count, and so on.
        return BaseResponse.Meta.Pagination(
            total = total ?: throw Util.missingProperty("total", "total", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader),
            per_page = per_page ?: throw Util.missingProperty("per_page", "per_page", reader),
            current_page = current_page ?: throw Util.missingProperty("current_page", "current_page", reader),
            total_pages = total_pages ?: throw Util.missingProperty("total_pages", "total_pages", reader),
            links = links,
        )
    }

    override fun toJson(writer: JsonWriter, value: BaseResponse.Meta.Pagination?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("per_page")
        intAdapter.toJson(writer, value.per_page)
        writer.name("current_page")
        intAdapter.toJson(writer, value.current_page)
        writer.name("total_pages")
        intAdapter.toJson(writer, value.total_pages)
        // A null links value goes to the writer as a JSON null, and whether the key then appears
        // depends on the writer's serializeNulls setting.
        writer.name("links")
        nullableLinksAdapter.toJson(writer, value.links)
        writer.endObject()
    }
}
