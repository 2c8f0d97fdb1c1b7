/*
 * Reads and writes B2bDetailsResult as a JSON object whose only known key is "plan". Its value is
 * handled by Moshi's PlaceB2bPlanResult adapter. While reading, each name is matched against
 * options, unknown entries are skipped, and the object is built only after endObject. Writing
 * emits exactly {"plan": ...} and rejects a null value.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class B2bDetailsResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2bDetailsResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("plan")
    private val placeB2bPlanResultAdapter: JsonAdapter<PlaceB2bPlanResult> =
        moshi.adapter<PlaceB2bPlanResult>(PlaceB2bPlanResult::class.java, emptySet(), "plan")

    override fun toString(): String = "GeneratedJsonAdapter(B2bDetailsResult)"

    override fun fromJson(reader: JsonReader): B2bDetailsResult {
        var plan: PlaceB2bPlanResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index in options, 0 for "plan", or -1 for any other name. An
            // unknown name and its value must both be skipped to keep the reader aligned.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws immediately. A repeated "plan" key keeps the last
                    // value.
                    plan = placeB2bPlanResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plan", "plan", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing key example: {} leaves plan null, so missingProperty is thrown.
        return B2bDetailsResult(
            plan = plan ?: throw Util.missingProperty("plan", "plan", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: B2bDetailsResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plan")
        placeB2bPlanResultAdapter.toJson(writer, value.plan)
        writer.endObject()
    }
}
