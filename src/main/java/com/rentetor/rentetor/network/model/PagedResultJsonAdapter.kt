/*
 * Reads and writes a JSON object with exactly two known keys, "data" and "pagination", as a
 * PagedResult. "data" is decoded by whatever adapter Moshi supplies for the first type argument,
 * and "pagination" is decoded as a pagination record. fromJson consumes the whole object before it
 * requires both keys, and toJson always writes both.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.rentetor.rentetor.network.BaseResponse
import java.lang.reflect.Type

internal class PagedResultJsonAdapter<T : Any>(moshi: Moshi, types: Array<out Type>) : JsonAdapter<PagedResult<T>>() {

  private val options: JsonReader.Options = JsonReader.Options.of("data", "pagination")

  /**
   * types[0] is taken as T, so the caller must pass at least one type argument or this index
   * throws.
   */
  private val tAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")
  private val metaAdapter: JsonAdapter<BaseResponse.Meta.Pagination> =
          moshi.adapter(BaseResponse.Meta.Pagination::class.java, emptySet(), "pagination")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): PagedResult<T> {
    var data: T? = null
    var meta: BaseResponse.Meta.Pagination? = null

    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while a repeated key just overwrites the
        // earlier value.
        0 -> data = tAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        1 -> meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pagination", "pagination", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, so a missing key is reported once the object is fully
    // read; for example, {"data":[]} alone fails on pagination.
    if(data == null) throw Util.missingProperty("data", "data", reader)
    if(meta == null) throw Util.missingProperty("pagination", "pagination", reader)

    return PagedResult<T>(
      data,
      meta
    )
  }

  override fun toJson(writer: JsonWriter, value: PagedResult<T>?) {
    if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer. name("data")
    tAdapter.toJson(writer, value.data)
    writer. name("pagination")
    metaAdapter.toJson(writer, value.pagination)
    writer. endObject()
  }

  /**
   * 33 is the exact length of the text built here: 21 + 11 + 1 characters.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("PagedResult").append(')')
  }
}
