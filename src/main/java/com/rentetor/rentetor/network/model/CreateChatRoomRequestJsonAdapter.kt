/*
 * Converts CreateChatRoomRequest to and from a JSON object whose single required key "users" holds
 * an array of longs. Reading fails if "users" is null or absent, and any other key is skipped.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateChatRoomRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateChatRoomRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("users")

  /**
   * The element type is the boxed Long class, because a List type argument must be an object type;
   * Moshi finds the element adapter from this parameterized type.
   */
  private val listOfLongAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "users")

  /**
   * Capacity 43 matches the result: 21 characters of prefix, 21 of name and 1 parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CreateChatRoomRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): CreateChatRoomRequest {
    var users: List<Long>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          users = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users", "users",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array is accepted; this check throws only when the key was never read.
    return CreateChatRoomRequest(
        users = users ?: throw Util.missingProperty("users", "users", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CreateChatRoomRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("users")
    listOfLongAdapter.toJson(writer, value.users)
    writer.endObject()
  }
}
