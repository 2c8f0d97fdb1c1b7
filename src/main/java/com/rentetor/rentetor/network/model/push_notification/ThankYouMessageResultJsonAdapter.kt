/*
 * Reads and writes ThankYouMessageResult as JSON with Moshi while honoring the class's default for
 * timeStamp. fromJson gathers fields into locals and records in mask0 which defaultable parameters
 * were absent. It then calls the Kotlin-generated defaults constructor, which is looked up by
 * reflection once and cached in constructorRef, so an omitted timeStamp gets its declared default.
 * toJson always writes all six keys.
 */
package com.rentetor.rentetor.network.model.push_notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThankYouMessageResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ThankYouMessageResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "timeStamp", "place_id",
      "description", "img_url", "author")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timeStamp")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  /**
   * Volatile makes a constructor cached by one thread visible to others; threads racing on the
   * first call may each look it up before one stores it.
   */
  @Volatile
  private var constructorRef: Constructor<ThankYouMessageResult>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ThankYouMessageResult").append(')') }

  override fun fromJson(reader: JsonReader): ThankYouMessageResult {
    var title: String? = null
    var timeStamp: Long = 0L
    var place_id: Long? = null
    var description: String? = null
    var img_url: String? = null
    var author: String? = null
    // All bits set means every defaultable parameter starts as "use default"; bit 1 (value 2)
    // belongs to timeStamp, the constructor parameter at index 1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // Example: with timeStamp present, mask0 becomes -1 and -3 = -3, clearing bit 1; without
        // it, mask0 stays -1, so the constructor ignores the 0L placeholder and calls
        // System.currentTimeMillis().
        1 -> {
          timeStamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp",
              "timeStamp", reader)
          // Clear the default bit so the read value is used
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> place_id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place_id",
            "place_id", reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> img_url = nullableStringAdapter.fromJson(reader)
        5 -> author = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST") var localConstructorRef: Constructor<ThankYouMessageResult>? =
        this.constructorRef
    if (localConstructorRef == null) {
      // The extra Int parameter receives mask0, and the trailing DefaultConstructorMarker slot is
      // passed as null, matching the synthetic constructor Kotlin generates for parameters with
      // defaults.
      localConstructorRef =
          ThankYouMessageResult::class.java.getDeclaredConstructor(String::class.java,
          java.lang.Long.TYPE, java.lang.Long.TYPE, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructorRef
    }
    // title and place_id have no defaults, so an absent key throws missingProperty while the
    // arguments are evaluated, before the constructor runs.
    return localConstructorRef!!.newInstance(
        title ?: throw Util.missingProperty("title", "title", reader),
        timeStamp,
        place_id ?: throw Util.missingProperty("place_id", "place_id", reader),
        description,
        img_url,
        author,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ThankYouMessageResult?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("timeStamp")
    longAdapter.toJson(writer, value_.timeStamp)
    writer.name("place_id")
    longAdapter.toJson(writer, value_.place_id)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("img_url")
    nullableStringAdapter.toJson(writer, value_.img_url)
    writer.name("author")
    nullableStringAdapter.toJson(writer, value_.author)
    writer.endObject()
  }
}
