/*
 * Maps the is_follower and is_followed flags between a JSON object and
 * UserRelationResult.FollowingRelationResult. One Boolean adapter from Moshi serves both keys.
 * fromJson fills two nullable locals as it reads, then requires both, and toJson writes them back
 * in the same key order.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserRelationResult_FollowingRelationResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserRelationResult.FollowingRelationResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("is_follower", "is_followed")

  /**
   * Both keys share this adapter, so a change to how one flag is read affects the other.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "is_follower")

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("UserRelationResult.FollowingRelationResult")
              .append(')')
    }

  override fun fromJson(reader: JsonReader): UserRelationResult.FollowingRelationResult {
    var is_follower: Boolean? = null
    var is_followed: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for either flag throws here, so null is never treated as false; unknown keys
      // are skipped whole, including any nested values.
      when (reader.selectName(options)) {
        0 -> is_follower = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("is_follower", "is_follower", reader)
        1 -> is_followed = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("is_followed", "is_followed", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both flags are required, so {"is_follower": true} alone fails on is_followed, while extra
    // keys do no harm.
    return UserRelationResult.FollowingRelationResult(
        is_follower = is_follower ?: throw Util.missingProperty("is_follower", "is_follower", reader),
        is_followed = is_followed ?: throw
            Util.missingProperty("is_followed", "is_followed", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserRelationResult.FollowingRelationResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_follower")
    booleanAdapter.toJson(writer, value.is_follower)
    writer.name("is_followed")
    booleanAdapter.toJson(writer, value.is_followed)
    writer.endObject()
  }
}
