/*
 * Reads and writes MapFloorBoundingBoxApiModel as a JSON object through Moshi delegate adapters.
 * Reading tracks in a bit mask which of the six keys appeared. A complete object goes through the
 * primary constructor; otherwise a cached reflective lookup of the Kotlin default-argument
 * constructor fills the missing properties with the class's defaults. Writing always emits all six
 * keys in declaration order, including nulls.
 */
package net.cylerel.app.core.network.model.configuration.maps

import app.database.dao4.ActionFailureHandler
import jsonutil.JsonValueWriter
import adapters.ReaderStarter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MapFloorBoundingBoxApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MapFloorBoundingBoxApiModel>() {
    /**
     * These positions are the indices returned by selectName and the bit numbers in the mask, and
     * they must stay in step with the when branches and the constructor arguments.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "longitude", "latitude", "zoom", "bearing", "boundingMeters"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "id"
    )

    /**
     * Boxed Double so that a JSON null is accepted; this one instance serves longitude, latitude,
     * zoom and bearing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(), "longitude"
    )

    /**
     * Boxed Int, so boundingMeters can be read and written as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "boundingMeters"
    )

    @Volatile
    private var constructorRef: Constructor<MapFloorBoundingBoxApiModel>? = null

    override fun fromJson(reader: JsonReader): MapFloorBoundingBoxApiModel {
        // Every bit starts set; reading key i clears bit i, even when its value is null.
        var mask = -1
        var id: Long? = ReaderStarter.beginObject(reader, "reader", 0L)
        var longitude: Double? = null
        var latitude: Double? = null
        var zoom: Double? = null
        var bearing: Double? = null
        var boundingMeters: Int? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values, and a repeated key keeps its last value;
            // only id rejects a JSON null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id", "id", reader
                        )
                    }
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    zoom = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }

                4 -> {
                    bearing = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }

                5 -> {
                    boundingMeters = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
            }
        }
        reader.endObject()
        // The check passes only when bits 0 to 5 are all clear. Example: without "zoom", bit 3
        // remains set and the mask is 0xFFFFFFC8, so the else branch builds the object with zoom
        // taking its default of null.
        if (mask == 0xFFFFFFC0.toInt()) {
            return MapFloorBoundingBoxApiModel(
                id = id!!,
                longitude = longitude,
                latitude = latitude,
                zoom = zoom,
                bearing = bearing,
                boundingMeters = boundingMeters
            )
        } else {
            // Some fields were missing: use the synthetic constructor that applies defaults per mask bit.
            val localConstructor = constructorRef ?: MapFloorBoundingBoxApiModel::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The arguments follow the parameter types listed above, with the mask as the trailing
            // Int followed by null in the marker slot; bits still set select the class defaults,
            // such as 0 for id.
            return localConstructor.newInstance(
                id, longitude, latitude, zoom, bearing,
                boundingMeters, mask, null
            )
        }
    }

    /**
     * A null input throws; wrap the adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: MapFloorBoundingBoxApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // The longitude value follows on the next line without its own writer.name call; the key
        // "longitude" is handed to this call instead.
        JsonValueWriter.writeValueAndName(value_.id, longAdapter, writer, "longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("zoom")
        nullableDoubleAdapter.toJson(writer, value_.zoom)
        writer.name("bearing")
        nullableDoubleAdapter.toJson(writer, value_.bearing)
        writer.name("boundingMeters")
        nullableIntAdapter.toJson(writer, value_.boundingMeters)
        writer.endObject()
    }

    override fun toString(): String = ActionFailureHandler.appendToBuilder(49,
        "GeneratedJsonAdapter(MapFloorBoundingBoxApiModel)")
}
