/*
 * Reads and writes a Filter as a JSON object holding a single integer "id" and ignores every other
 * key. Parsing loops over the names, keeps the last "id" it sees and skips the rest. It throws
 * when "id" is null or never appears.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.rentetor.rentetor.network.model.NearbyPlacesRequest.Filters.Type.Category.Filter

class NearbyPlacesRequest_Filters_Type_Category_FilterJsonAdapter(moshi: Moshi) :
    JsonAdapter<Filter>() {
        private val options: JsonReader.Options = JsonReader.Options.of("id")

        private val intAdapter: JsonAdapter<Int> = moshi.adapter(
                Int::class.java,
                emptySet(), "id")

        override fun toString(): String = buildString(70) {
            append("GeneratedJsonAdapter(").append("NearbyPlacesRequest.Filters.Type.Category.Filter").append(')') }

        /**
         * For example, {"id":7,"name":"a"} yields Filter(id = 7), while {"name":"a"} fails after
         * endObject with missingProperty("id").
         */
        override fun fromJson(reader: JsonReader): Filter {
            var id: Int? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> id = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("id", "id", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            return Filter(
                    id = id ?: throw Util.missingProperty("id", "id", reader)
                    )
        }

        /**
         * A null value throws, and wrapping the adapter with nullSafe() is needed to write JSON
         * null. Otherwise the output is exactly {"id":n}.
         */
        override fun toJson(writer: JsonWriter, value: Filter?) {
            if (value == null) {
                throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }

            writer.beginObject()
            writer.name("id")
                    intAdapter.toJson(writer, value.id)
            writer.endObject()
        }
    }
