/*
 * Converts the Graph friends response between JSON and GraphApiFriendsResponse using Moshi's
 * streaming reader and writer. Name matching uses a fixed options table whose index order (data,
 * paging, summary) selects the branches in fromJson. Each field is read or written by a child
 * adapter obtained from the Moshi instance at construction. Reading requires a non-null data array
 * but accepts missing paging and summary and skips unknown keys; writing emits the three names in
 * table order.
 */
package com.rentetor.rentetor.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.rentetor.rentetor.data.FacebookGraphRequestService.GraphApiFriendsResponse

class FacebookGraphRequestService_GraphApiFriendsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<GraphApiFriendsResponse>() {
    /**
     * Indexes 0, 1 and 2 here must match the cases in fromJson; reordering these strings would
     * route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "paging", "summary")

    /**
     * The List type is parameterized with FacebookFriend so that each array element goes through
     * the friend adapter; "data" is the field name Moshi uses in its error messages.
     */
    private val listOfFacebookFriendAdapter: JsonAdapter<List<GraphApiFriendsResponse.FacebookFriend>>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
                GraphApiFriendsResponse.FacebookFriend::class.java), emptySet(), "data")

    private val nullablePagingAdapter: JsonAdapter<GraphApiFriendsResponse.Paging?> =
            moshi.adapter(GraphApiFriendsResponse.Paging::class.java, emptySet(), "paging")

    private val nullableSummaryAdapter: JsonAdapter<GraphApiFriendsResponse.Summary?> =
            moshi.adapter(GraphApiFriendsResponse.Summary::class.java, emptySet(), "summary")

    override fun toString(): String {
        // 73 is only the builder's starting capacity; the resulting text is the same whatever it
        // is.
        return buildString(73) {
            append("GeneratedJsonAdapter(")
            append("FacebookGraphRequestService.GraphApiFriendsResponse")
            append(')')
        }
    }

    /**
     * Example: {"data":[],"x":5} yields an empty list, skips x through the -1 branch, and returns
     * null paging and summary; {"paging":null} throws missingProperty because data never appeared.
     */
    override fun fromJson(reader: JsonReader): GraphApiFriendsResponse {
        var dataField: List<GraphApiFriendsResponse.FacebookFriend>? = null
        var pagingField: GraphApiFriendsResponse.Paging? = null
        var summary: GraphApiFriendsResponse.Summary? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dataField = listOfFacebookFriendAdapter.fromJson(reader)
                    // An explicit JSON null for data fails here with unexpectedNull, which is
                    // separate from data being absent altogether.
                    if (dataField == null) {
                        throw Util.unexpectedNull("data", "data", reader)
                    }
                }
                1 -> {
                    pagingField = nullablePagingAdapter.fromJson(reader)
                }
                2 -> {
                    summary = nullableSummaryAdapter.fromJson(reader)
                }
                -1 -> {
                    // Skipping both the name and its whole value keeps the reader positioned at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (dataField != null) {
            GraphApiFriendsResponse(
                    dataField,
                    pagingField,
                    summary
            )
        } else {
            throw Util.missingProperty("data", "data", reader)
        }
    }

    /**
     * Writes keys in the same order as the options table, and hands paging and summary to their
     * adapters even when they are null.
     */
    override fun toJson(writer: JsonWriter, value: GraphApiFriendsResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfFacebookFriendAdapter.toJson(writer, value.data)
        writer.name("paging")
        nullablePagingAdapter.toJson(writer, value.paging)
        writer.name("summary")
        nullableSummaryAdapter.toJson(writer, value.summary)
        writer.endObject()
    }
}
