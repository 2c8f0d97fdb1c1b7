/*
 * Reads and writes UserRelationResult JSON by handing each of its two fields to the Moshi adapter
 * for its type: the friendship enum and the nested following-relation object. fromJson accepts
 * keys in any order and keeps values in nullable locals. It checks that both are present only
 * after the whole object is read. toJson writes friendship_relation before following_relation.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserRelationResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserRelationResult>() {

  /**
   * Each name's position in this list is the number selectName returns, so the list must stay in
   * step with the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("friendship_relation",
      "following_relation")

  private val friendshipRelationResultAdapter:
      JsonAdapter<UserRelationResult.FriendshipRelationResult> =
      moshi.adapter(UserRelationResult.FriendshipRelationResult::class.java, emptySet(),
      "friendship_relation")

  private val followingRelationResultAdapter:
      JsonAdapter<UserRelationResult.FollowingRelationResult> =
      moshi.adapter(UserRelationResult.FollowingRelationResult::class.java, emptySet(),
      "following_relation")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UserRelationResult").append(')')
    }

  override fun fromJson(reader: JsonReader): UserRelationResult {
    var friendship_relation: UserRelationResult.FriendshipRelationResult? = null
    var following_relation: UserRelationResult.FollowingRelationResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 without consuming an unmatched key, which is why that branch skips
      // the name before the value; if a key is repeated, its last value wins.
      when (reader.selectName(options)) {
        0 -> friendship_relation =
            friendshipRelationResultAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("friendship_relation", "friendship_relation", reader)
        1 -> following_relation =
            followingRelationResultAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("following_relation", "following_relation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here, after endObject, so a partial object such as one holding only
    // friendship_relation never yields a UserRelationResult.
    return UserRelationResult(
        friendship_relation = friendship_relation ?: throw
            Util.missingProperty("friendship_relation", "friendship_relation", reader),
        following_relation = following_relation ?: throw
            Util.missingProperty("following_relation", "following_relation", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserRelationResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("friendship_relation")
    friendshipRelationResultAdapter.toJson(writer, value.friendship_relation)
    writer.name("following_relation")
    followingRelationResultAdapter.toJson(writer, value.following_relation)
    writer.endObject()
  }
}
