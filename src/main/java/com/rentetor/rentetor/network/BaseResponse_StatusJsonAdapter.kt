/*
 * Converts the status object to and from JSON; it requires three fields, the strings "status" and
 * "code" and a nested "msg" object. The msg field is read and written by whichever ErrorMessage
 * adapter Moshi resolves. fromJson fills nullable locals while it scans the keys, then checks all
 * three after the object ends. toJson writes status, code and msg in that order.
 */
package com.rentetor.rentetor.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseResponse_StatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaseResponse.Status>() {
  /**
   * Option indexes: "status" is 0, "code" is 1 and "msg" is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "code", "msg")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "status")

  /**
   * How the msg object is shaped in JSON depends entirely on this resolved adapter.
   */
  private val errorMessageAdapter: JsonAdapter<BaseResponse.Status.ErrorMessage> =
      moshi.adapter<BaseResponse.Status.ErrorMessage>(BaseResponse.Status.ErrorMessage::class.java,
      emptySet(), "msg")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BaseResponse.Status").append(')')
  }

  override fun fromJson(reader: JsonReader): BaseResponse.Status {
    var status: String? = null
    var code: String? = null
    var msg: BaseResponse.Status.ErrorMessage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once; an absent key is caught only after endObject.
        // If a key repeats, the later value overwrites the earlier one.
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)

        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)

        2 -> msg = errorMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops an unknown key with its value, so {"status":"ok","x":1,...} ignores x.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result: BaseResponse.Status

    // The checks run in this order, so when several keys are absent the error names "status"
    // first, then "code".
    if (status == null) {
      throw Util.missingProperty("status", "status", reader)
    }
    if (code == null) {
      throw Util.missingProperty("code", "code", reader)
    }
    if (msg == null) {
      throw Util.missingProperty("msg", "msg", reader)
    }
    result = BaseResponse.Status(status, code, msg)
    return result
  }

  /**
   * Writes all three names in a fixed order regardless of the order they were read in.
   */
  override fun toJson(writer: JsonWriter, value: BaseResponse.Status?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("msg")
    errorMessageAdapter.toJson(writer, value.msg)
    writer.endObject()
  }
}
