/*
 * Converts a plain error-message object, {"msg": "..."}, to and from JSON with Moshi. fromJson
 * keeps only the "msg" key, skips every other key and requires msg to be a non-null string. toJson
 * writes that one key.
 */
package com.rentetor.rentetor.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseResponse_Status_ErrorMessage_NormalJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaseResponse.Status.ErrorMessage.Normal>() {
  /**
   * Only "msg" maps to index 0; any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msg")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "msg")

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("BaseResponse.Status.ErrorMessage.Normal").append(')')
  }

  override fun fromJson(reader: JsonReader): BaseResponse.Status.ErrorMessage.Normal {
    var msg: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"msg":null} fails here, while a repeated "msg" keeps its last value.
        0 -> msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BaseResponse.Status.ErrorMessage.Normal(
        msg = msg ?: throw Util.missingProperty("msg", "msg", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BaseResponse.Status.ErrorMessage.Normal?) {
    // A null top-level value is rejected; writing a nullable value requires nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg")
    stringAdapter.toJson(writer, value.msg)
    writer.endObject()
  }
}
