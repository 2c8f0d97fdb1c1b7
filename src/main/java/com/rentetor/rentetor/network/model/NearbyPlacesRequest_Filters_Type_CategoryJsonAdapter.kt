/*
 * Converts a Category to and from a JSON object with Moshi. It hands "id" to an Int adapter and
 * "rentetor_map_filters" to an adapter for a list of Filter, whose element adapter Moshi resolves.
 * Reading stores each known field in a nullable local and skips unknown names. The Category is
 * built only after the object closes, and reading fails if either field is absent or null. Writing
 * always emits both fields in that order.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.rentetor.rentetor.network.model.NearbyPlacesRequest.Filters.Type.Category
import com.rentetor.rentetor.network.model.NearbyPlacesRequest.Filters.Type.Category.Filter

class NearbyPlacesRequest_Filters_Type_CategoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<Category>() {
        /**
         * selectName returns the index in this list, so the when branches depend on "id" being 0
         * and "rentetor_map_filters" being 1.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("id", "rentetor_map_filters")

        /**
         * Both delegate adapters are fetched once, when the adapter is constructed, and reused on
         * every read and write.
         */
        private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.java,
            emptySet(), "id")

        private val listOfFilterAdapter: JsonAdapter<List<Filter>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Filter::class.java), emptySet(), "rentetor_map_filters")

        override fun toString(): String = buildString(63) {
            append("GeneratedJsonAdapter(").append("NearbyPlacesRequest.Filters.Type.Category").append(')') }

        /**
         * A duplicate key overwrites the earlier value, so the last one wins. A JSON null for a
         * known key throws at once instead of leaving the local null. For example,
         * {"id":3,"x":true} skips "x" and then fails with missingProperty for
         * rentetor_map_filters.
         */
        override fun fromJson(reader: JsonReader): Category {
            var id: Int? = null
            var rentetor_map_filters: List<Filter>? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> id = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("id", "id", reader)
                    1 -> rentetor_map_filters = listOfFilterAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("rentetor_map_filters", "rentetor_map_filters", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Absence is detected only here, after the whole object is read, so the field that is
            // reported is the first missing one in constructor order.
            return Category(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    rentetor_map_filters = rentetor_map_filters ?: throw
                    Util.missingProperty("rentetor_map_filters", "rentetor_map_filters", reader)
                    )
        }

        /**
         * Output has the form {"id":1,"rentetor_map_filters":[...]}, with the list written by the
         * list adapter.
         */
        override fun toJson(writer: JsonWriter, value: Category?) {
            if (value == null) {
                throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            }

            writer.beginObject()
            writer.name("id")
            intAdapter.toJson(writer, value.id)
            writer.name("rentetor_map_filters")
            listOfFilterAdapter.toJson(writer, value.rentetor_map_filters)
            writer.endObject()
        }
    }
