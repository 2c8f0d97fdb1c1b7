/*
 * Converts an error-fields object to and from JSON; its only key, "fieldsToListOfErrorsString",
 * holds a map from string keys to lists of strings. fromJson reads that key through a Moshi map
 * adapter and ignores every other key. The value must be present and non-null, or fromJson throws.
 * toJson writes the single key, followed by the map.
 */
package com.rentetor.rentetor.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BaseResponse_Status_ErrorMessage_FieldsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BaseResponse.Status.ErrorMessage.Fields>() {
  /**
   * With a single option, only that exact name selects index 0; every other key returns -1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("fieldsToListOfErrorsString")

  /**
   * Moshi resolves the adapter for Map<String, List<String>> from a parameterized type, so each
   * JSON value in the map must be an array of strings.
   */
  private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> =
      moshi.adapter<Map<String, List<String>>>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, Types.newParameterizedType(MutableList::class.java,
      String::class.java)), emptySet(), "fieldsToListOfErrorsString")

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("BaseResponse.Status.ErrorMessage.Fields").append(')')
  }

  override fun fromJson(reader: JsonReader): BaseResponse.Status.ErrorMessage.Fields {
    var fieldsToListOfErrorsString: Map<String, List<String>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for the map throws right away rather than yielding an empty map.
        0 -> fieldsToListOfErrorsString =
            mapOfStringListOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fieldsToListOfErrorsString", "fieldsToListOfErrorsString",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BaseResponse.Status.ErrorMessage.Fields(
        fieldsToListOfErrorsString = fieldsToListOfErrorsString ?:
            throw Util.missingProperty("fieldsToListOfErrorsString", "fieldsToListOfErrorsString",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BaseResponse.Status.ErrorMessage.Fields?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fieldsToListOfErrorsString")
    // The map is written through the same adapter it was read with, so its keys and lists keep the
    // same JSON shape.
    mapOfStringListOfStringAdapter.toJson(writer, value.fieldsToListOfErrorsString)
    writer.endObject()
  }
}
