/*
 * Converts between JSON objects and PartnerDataResult by matching eleven keys through the index of
 * each in one options table. The ten string keys share one adapter found through the
 * ToNullableString qualifier, and "type_value" uses a plain PartnerTypeResult adapter. Reading
 * never fails for an absent key, because every property starts null and stays null unless its key
 * appears. Writing emits all eleven names in a fixed order.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.rentetor.rentetor.network.mapper.ToNullableString

class PartnerDataResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PartnerDataResult>() {
    /**
     * The order of these names fixes the indices 0 to 10 that selectName returns in fromJson, so
     * adding or moving a name means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "summary_title",
        "summary",
        "description_title",
        "description",
        "body_image_1",
        "body_image_2",
        "body_image_3",
        "website_url",
        "display_url",
        "type",
        "type_value"
    )
    // Qualifier is read back from this field by name
    @field:ToNullableString
    private val nullableStringAtToNullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        Types.getFieldJsonQualifierAnnotations(javaClass, "nullableStringAtToNullableStringAdapter"), "summary_title"
    )
    /**
     * This adapter is looked up with no qualifiers, so the nested object goes through the plain
     * adapter Moshi has for PartnerTypeResult.
     */
    private val nullablePartnerTypeResultAdapter: JsonAdapter<PartnerTypeResult?> = moshi.adapter(
        PartnerTypeResult::class.java,
        emptySet(),
        "type_value"
    )

    /**
     * Each local starts null, so a key that never appears leaves its property null instead of
     * failing, and a repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): PartnerDataResult {
        var summary_title: String? = null
        var summary: String? = null
        var description_title: String? = null
        var description: String? = null
        var body_image_1: String? = null
        var body_image_2: String? = null
        var body_image_3: String? = null
        var website_url: String? = null
        var display_url: String? = null
        var type: String? = null
        var type_value: PartnerTypeResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // This single qualified adapter serves all ten string keys, even though it was
                    // looked up under the name summary_title.
                    summary_title = nullableStringAtToNullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    summary = nullableStringAtToNullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    description_title = nullableStringAtToNullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    description = nullableStringAtToNullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    body_image_1 = nullableStringAtToNullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    body_image_2 = nullableStringAtToNullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    body_image_3 = nullableStringAtToNullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    website_url = nullableStringAtToNullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    display_url = nullableStringAtToNullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    type = nullableStringAtToNullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    // Whatever this adapter returns, null included, is stored without the missing
                    // or null checks that PagedResult applies.
                    type_value = nullablePartnerTypeResultAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName before skipValue discards both halves of an unknown pair, such as
                    // "id": 5, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments keep this call correct whatever order the constructor declares its
        // parameters in.
        return PartnerDataResult(
            summary_title = summary_title,
            summary = summary,
            description_title = description_title,
            description = description,
            body_image_1 = body_image_1,
            body_image_2 = body_image_2,
            body_image_3 = body_image_3,
            website_url = website_url,
            display_url = display_url,
            type = type,
            type_value = type_value
        )
    }

    /**
     * Every name is written even when its value is null, and the strings go back out through the
     * same qualified adapter used for reading.
     */
    override fun toJson(writer: JsonWriter, value: PartnerDataResult?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("summary_title")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.summary_title)
        writer.name("summary")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.summary)
        writer.name("description_title")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.description_title)
        writer.name("description")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.description)
        writer.name("body_image_1")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.body_image_1)
        writer.name("body_image_2")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.body_image_2)
        writer.name("body_image_3")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.body_image_3)
        writer.name("website_url")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.website_url)
        writer.name("display_url")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.display_url)
        writer.name("type")
        nullableStringAtToNullableStringAdapter.toJson(writer, value.type)
        writer.name("type_value")
        nullablePartnerTypeResultAdapter.toJson(writer, value.type_value)
        writer.endObject()
    }

    /**
     * 39 is the exact length of the result: 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PartnerDataResult").append(')')
    }
}
