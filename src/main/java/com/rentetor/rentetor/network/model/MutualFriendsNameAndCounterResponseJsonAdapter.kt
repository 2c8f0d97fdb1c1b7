/*
 * Reads and writes MutualFriendsNameAndCounterResponse as a JSON object holding a counter and a
 * list of names. fromJson matches keys by position in the options table, ignores unknown keys, and
 * throws if either field is absent or null. toJson writes both keys in a fixed order. The counter
 * and the list are read independently, and nothing here checks that they agree.
 */
package com.rentetor.rentetor.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MutualFriendsNameAndCounterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MutualFriendsNameAndCounterResponse>() {
    /**
     * Positions 0 and 1 here must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mutual_counter", "mutual_friends")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "mutual_counter")
    /**
     * Built as the parameterized type List<String> so that Moshi resolves a collection adapter
     * rather than one for a raw List.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "mutual_friends")

    /**
     * Capacity 57 is 21 prefix characters, plus 35 for the type name, plus 1 for the parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("MutualFriendsNameAndCounterResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MutualFriendsNameAndCounterResponse {
        var mutual_counter: Int? = null
        var mutual_friends: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null counter throws instead of defaulting to 0.
                0 -> mutual_counter = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mutual_counter", "mutual_counter", reader)
                // An empty array is accepted; only null for the whole list is rejected here.
                1 -> mutual_friends = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mutual_friends", "mutual_friends", reader)
            }
        }
        reader.endObject()
        // For example, {"mutual_counter":3} throws missingProperty naming mutual_friends.
        return MutualFriendsNameAndCounterResponse(
            mutual_counter = mutual_counter ?: throw Util.missingProperty("mutual_counter", "mutual_counter", reader),
            mutual_friends = mutual_friends ?: throw Util.missingProperty("mutual_friends", "mutual_friends", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MutualFriendsNameAndCounterResponse?) {
        // Null is rejected; wrap with nullSafe to write it.
        val v = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("mutual_counter")
        intAdapter.toJson(writer, v.mutual_counter)
        writer.name("mutual_friends")
        listOfStringAdapter.toJson(writer, v.mutual_friends)
        writer.endObject()
    }
}
