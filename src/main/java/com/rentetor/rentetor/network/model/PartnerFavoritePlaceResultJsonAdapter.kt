/*
 * Converts PartnerFavoritePlaceResult to and from a JSON object with Moshi, passing each value to
 * a Long, UserResult or IncompletePlaceResult adapter taken from the given Moshi. fromJson
 * collects the five keys in any order into nullable locals and builds the result only after the
 * object is closed. toJson writes the same keys in a fixed order. The JSON key "partner" maps to
 * the Kotlin property user, in both directions.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartnerFavoritePlaceResultJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerFavoritePlaceResult>() {
	/**
	 * Each name's index is the branch number in fromJson's when (0 favorite_id through 4 place),
	 * so reordering these names would send values into the wrong fields.
	 */
	private val options = JsonReader.Options.of("favorite_id", "place_id", "created_at", "partner", "place")
	private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "favorite_id")
	private val userResultAdapter = moshi.adapter<UserResult>(UserResult::class.java, emptySet(), "user")
	private val incompletePlaceResultAdapter = moshi.adapter<IncompletePlaceResult>(IncompletePlaceResult::class.java,
			emptySet(), "place")

	override fun toString(): String {
		val sb = StringBuilder(48)
		sb.append("GeneratedJsonAdapter(").append("PartnerFavoritePlaceResult").append(')')
		return sb.toString()
	}

	override fun fromJson(reader: JsonReader): PartnerFavoritePlaceResult? {
		var favorite_id: Long? = null
		var place_id: Long? = null
		var created_at: Long? = null
		var user: UserResult? = null
		var place: IncompletePlaceResult? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown keys lose both name and value, so extra fields in the response are
					// ignored, not rejected.
					reader.skipName()
					reader.skipValue()
				}
				// An explicit JSON null fails here with unexpectedNull, whereas a key that never
				// appears fails later with missingProperty; a repeated key just overwrites the
				// earlier value.
				0 -> favorite_id = longAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("favorite_id", "favorite_id", reader)
				1 -> place_id = longAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("place_id", "place_id", reader)
				2 -> created_at = longAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("created_at", "created_at", reader)
				// Read from the "partner" key but stored as user.
				3 -> user = userResultAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("user", "partner", reader)
				4 -> place = incompletePlaceResultAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("place", "place", reader)
			}
		}
		reader.endObject()
		// Every field is required, so if any of the five keys was absent this construction throws
		// instead of returning a partial result.
		return PartnerFavoritePlaceResult(
				favorite_id = favorite_id ?: throw Util.missingProperty("favorite_id", "favorite_id",
						reader),
				place_id = place_id ?: throw Util.missingProperty("place_id", "place_id", reader),
				created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
				user = user ?: throw Util.missingProperty("user", "partner", reader),
				place = place ?: throw Util.missingProperty("place", "place", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: PartnerFavoritePlaceResult?) {
		// This adapter never writes null itself, so callers with a nullable value must wrap it in
		// nullSafe().
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("favorite_id")
		longAdapter.toJson(writer, value.favorite_id)
		writer.name("place_id")
		longAdapter.toJson(writer, value.place_id)
		writer.name("created_at")
		longAdapter.toJson(writer, value.created_at)
		writer.name("partner")
		userResultAdapter.toJson(writer, value.user)
		writer.name("place")
		incompletePlaceResultAdapter.toJson(writer, value.place)
		writer.endObject()
	}
}
