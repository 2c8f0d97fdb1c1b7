/*
 * Reads and writes MapCameraViewState as a JSON object with six named fields, passing each value
 * to an adapter Moshi supplies for its type. fromJson collects fields in any order into nullable
 * locals and skips unknown names. It fills any absent field from a default-constructed
 * MapCameraViewState, while an explicit JSON null raises an error instead. toJson writes all six
 * fields in a fixed order and rejects a null value.
 */
package com.rentetor.rentetor.ui.map

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.rentetor.rentetor.utils.MapUtils

class MapCameraViewStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MapCameraViewState>() {

    /**
     * selectName returns the index of the matched name, 0 to 5, so this order must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cameraPosition",
            "zoom", "bearing", "tilt", "radius", "bounds")

    private val latLngAdapter: JsonAdapter<LatLng> = moshi.adapter(LatLng::class.java,
            emptySet(), "cameraPosition")

    /**
     * This one Float adapter is shared by zoom, bearing and tilt.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
            emptySet(), "zoom")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "radius")

    private val boundsAdapter: JsonAdapter<MapUtils.Bounds> = moshi.adapter(MapUtils.Bounds::class.java,
            emptySet(), "bounds")

    override fun toString(): String = "GeneratedJsonAdapter(MapCameraViewState)"

    override fun fromJson(reader: JsonReader): MapCameraViewState {
        var cameraPosition: LatLng? = null
        var zoom: Float? = null
        var bearing: Float? = null
        var tilt: Float? = null
        var radius: Double? = null
        var bounds: MapUtils.Bounds? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
            // A field that is present but null throws JsonDataException from Util.unexpectedNull
            // rather than falling back to the default.
            0 -> cameraPosition = latLngAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cameraPosition",
                  "cameraPosition", reader)
            1 -> zoom = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zoom", "zoom",
                    reader)
            2 -> bearing = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bearing",
                    "bearing", reader)
            3 -> tilt = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tilt", "tilt",
                    reader)
            4 -> radius = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radius",
                    "radius", reader)
            5 -> bounds = boundsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bounds",
                    "bounds", reader)
            -1 -> {
            // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
          }
        }
    }
    reader.endObject()
    // For example, JSON {"zoom": 12} yields zoom 12 with every other field at its constructor
    // default.
    val defaults = MapCameraViewState()
    return MapCameraViewState(
            cameraPosition =
            cameraPosition ?: defaults.cameraPosition,
              zoom = zoom ?: defaults.zoom,
              bearing = bearing ?: defaults.bearing,
              tilt = tilt ?: defaults.tilt,
              radius = radius ?: defaults.radius,
              bounds = bounds ?: defaults.bounds
          )
  }

    override fun toJson(writer: JsonWriter, value: MapCameraViewState?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in declaration order, each through the same adapter fromJson uses to read
    // it.
    writer.beginObject()
    writer.name("cameraPosition")
    latLngAdapter.toJson(writer, value.cameraPosition)
    writer.name("zoom")
    floatAdapter.toJson(writer, value.zoom)
    writer.name("bearing")
    floatAdapter.toJson(writer, value.bearing)
    writer.name("tilt")
    floatAdapter.toJson(writer, value.tilt)
    writer.name("radius")
    doubleAdapter.toJson(writer, value.radius)
    writer.name("bounds")
    boundsAdapter.toJson(writer, value.bounds)
    writer.endObject()
  }
}
