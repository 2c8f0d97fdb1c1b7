/*
 * Reads and writes PartnerOutgoingFriendRequestResult as a JSON object with the keys friend_id and
 * to_user, using Long and UserResult adapters taken from the given Moshi. fromJson accepts the
 * keys in any order and skips unknown ones. It builds the object only after endObject, so both
 * keys are required and neither may be null.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartnerOutgoingFriendRequestResultJsonAdapter(moshi: Moshi) :
		JsonAdapter<PartnerOutgoingFriendRequestResult>() {
	/**
	 * Index 0 is friend_id and index 1 is to_user, matching the when branches in fromJson.
	 */
	private val options = JsonReader.Options.of("friend_id", "to_user")
	private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "friend_id")
	private val userResultAdapter = moshi.adapter<UserResult>(UserResult::class.java, emptySet(), "to_user")

	override fun toString(): String {
		val sb = StringBuilder(56)
		sb.append("GeneratedJsonAdapter(").append("PartnerOutgoingFriendRequestResult").append(')')
		return sb.toString()
	}

	override fun fromJson(reader: JsonReader): PartnerOutgoingFriendRequestResult? {
		var friend_id: Long? = null
		var to_user: UserResult? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				// A null value throws unexpectedNull here, and an absent key throws
				// missingProperty at construction below.
				0 -> friend_id = longAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("friend_id", "friend_id", reader)
				1 -> to_user = userResultAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("to_user", "to_user", reader)
			}
		}
		reader.endObject()
		return PartnerOutgoingFriendRequestResult(
				friend_id = friend_id ?: throw Util.missingProperty("friend_id", "friend_id", reader),
				to_user = to_user ?: throw Util.missingProperty("to_user", "to_user", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: PartnerOutgoingFriendRequestResult?) {
		// A null value is rejected, so nullable use needs nullSafe().
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("friend_id")
		longAdapter.toJson(writer, value.friend_id)
		writer.name("to_user")
		userResultAdapter.toJson(writer, value.to_user)
		writer.endObject()
	}
}
