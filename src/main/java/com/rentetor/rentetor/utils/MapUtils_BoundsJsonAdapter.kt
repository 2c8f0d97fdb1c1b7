/*
 * Converts MapUtils.Bounds to and from a JSON object with the keys minLat, maxLat, minLng, maxLng
 * and latLngBounds. Reading matches each key by its index in a fixed options table and keeps the
 * value in a local. An explicit null throws unexpectedNull, a key that never appears throws
 * missingProperty, and unknown keys are skipped. Writing emits all five keys in the same fixed
 * order.
 */
package com.rentetor.rentetor.utils

import com.google.android.gms.maps.model.LatLngBounds
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.rentetor.rentetor.utils.MapUtils.Bounds

class MapUtils_BoundsJsonAdapter(moshi: Moshi): JsonAdapter<Bounds>() {
    /**
     * The position of each name here is the index that selectName returns and that fromJson
     * switches on, so the two orders must match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("minLat", "maxLat", "minLng",
            "maxLng", "latLngBounds")

    /**
     * A single adapter is shared by all four coordinate fields.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet()
        , "minLat")

    /**
     * Uses whatever adapter the given Moshi has for LatLngBounds. Building this adapter fails at
     * construction if Moshi cannot supply one.
     */
    private val latLngBoundsAdapter: JsonAdapter<LatLngBounds> =
            moshi.adapter(LatLngBounds::class.java, emptySet(), "latLngBounds")

    override fun toString(): String {
        // The capacity 37 is the exact length of the text: 21 + 15 + 1 characters.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("MapUtils.Bounds")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Bounds {
        // A scratch holder reused by all four double fields.
        var rawValue: Double? = null
        var rawLatLng: LatLngBounds? = null
        var minLat_: Double? = null
        var maxLat_: Double? = null
        var minLng_: Double? = null
        var maxLng_: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of a matching name, or -1 for an unknown name. A key repeated in
            // the input overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    rawValue = this.doubleAdapter.fromJson(reader)
                    if (rawValue != null) {
                        minLat_ = rawValue
                    }
                    else {
                        throw Util.unexpectedNull("minLat", "minLat",
                                reader)
                    }
                }
                1 -> {
                    rawValue = this.doubleAdapter.fromJson(reader)
                    if (rawValue != null) {
                        maxLat_ = rawValue
                    }
                    else {
                        throw Util.unexpectedNull("maxLat", "maxLat",
                                reader)
                    }
                }
                2 -> {
                    rawValue = this.doubleAdapter.fromJson(reader)
                    if (rawValue != null) {
                        minLng_ = rawValue
                    }
                    else {
                        throw Util.unexpectedNull("minLng", "minLng",
                                reader)
                    }
                }
                3 -> {
                    rawValue = this.doubleAdapter.fromJson(reader)
                    if (rawValue != null) {
                        maxLng_ = rawValue
                    }
                    else {
                        throw Util.unexpectedNull("maxLng", "maxLng",
                                reader)
                    }
                }
                4 -> {
                    rawLatLng = this.latLngBoundsAdapter.fromJson(reader)
                    if (rawLatLng == null) {
                        throw Util.unexpectedNull("latLngBounds", "latLngBounds",
                                reader)
                    }
                }
                -1 -> {
                    // Unknown keys are consumed with their values so the reader stays positioned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built only after endObject, so every field has been seen or is reported as missing here.
        return Bounds(
                minLat_ ?:
                throw Util.missingProperty("minLat", "minLat", reader),
                maxLat_ ?:
                throw Util.missingProperty("maxLat", "maxLat", reader),
                minLng_ ?:
                throw Util.missingProperty("minLng", "minLng", reader),
                maxLng_ ?:
                throw Util.missingProperty("maxLng", "maxLng", reader),
                rawLatLng ?: throw Util.missingProperty("latLngBounds", "latLngBounds", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Bounds?) {
        // Nulls are rejected here; nullSafe() is needed to write them.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minLat")
        this.doubleAdapter.toJson(writer, value.minLat)
        writer.name("maxLat")
        this.doubleAdapter.toJson(writer, value.maxLat)
        writer.name("minLng")
        this.doubleAdapter.toJson(writer, value.minLng)
        writer.name("maxLng")
        this.doubleAdapter.toJson(writer, value.maxLng)
        writer.name("latLngBounds")
        this.latLngBoundsAdapter.toJson(writer, value.latLngBounds)
        writer.endObject()
    }
}
