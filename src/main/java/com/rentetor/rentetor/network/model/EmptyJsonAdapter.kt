/*
 * Reads any JSON object as Empty by skipping every key it holds, and writes Empty back as {}.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmptyJsonAdapter(moshi: Moshi) : JsonAdapter<Empty>() {

  /**
   * With no names in the table, selectName returns -1 for every key, so each one goes to the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Empty").append(')') }

  override fun fromJson(reader: JsonReader): Empty {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A fresh instance is returned each time because Empty carries no state.
    return Empty()
  }

  override fun toJson(writer: JsonWriter, value: Empty?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output is always the empty object {}, whatever was read in.
    writer.beginObject()
    writer.endObject()
  }
}
