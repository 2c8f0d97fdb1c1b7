/*
 * Reads and writes the pic, txt and place keys of a chat message body with Moshi, and every one of
 * them is optional. The two text keys share one qualifier-annotated string adapter, and place goes
 * through the IncompletePlaceResult adapter. Keys left out of the JSON stay null in the result,
 * and unknown keys are skipped.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.rentetor.rentetor.network.mapper.ToNullableString

class ChatMessageContentResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatMessageContentResult>() {
    /**
     * The index of each name here is the branch number matched in fromJson, so reordering this
     * list means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pic",
        "txt",
        "place"
    )
    // The qualifier annotations are read back from this field by name.
    @ToNullableString
    private val nullableStringAtToNullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, Types.getFieldJsonQualifierAnnotations(javaClass,
            "nullableStringAtToNullableStringAdapter"), "pic")

    private val nullableIncompletePlaceResultAdapter: JsonAdapter<IncompletePlaceResult?> =
        moshi.adapter(IncompletePlaceResult::class.java, emptySet(), "place")


    /**
     * Capacity 46 is the exact length of the result: 21 characters for the prefix, 24 for the
     * class name and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ChatMessageContentResult").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatMessageContentResult {
        var pic: String? = null
        var txt: String? = null
        var place: IncompletePlaceResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    pic = nullableStringAtToNullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    txt = nullableStringAtToNullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    place = nullableIncompletePlaceResultAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName returned -1 because the key matched none of the options, so both
                    // the key and its whole value are consumed to keep the reader aligned on the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {}
            }
        }

        reader.endObject()
        return ChatMessageContentResult(
                pic,
                txt,
                place
            )
    }

    override fun toJson(writer: JsonWriter, value: ChatMessageContentResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pic")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.pic)
        writer.name("txt")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.txt)
        writer.name("place")
        nullableIncompletePlaceResultAdapter.toJson(writer,value.place)

        writer.endObject()
    }
}
