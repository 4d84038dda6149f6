/*
 * Converts MapFloorApiModel to and from JSON objects with Moshi, handing each property to a
 * delegate adapter built once in the constructor. Reading matches keys against a fixed option list
 * and records in a bit mask which of the six keys appeared. It then calls the primary constructor
 * directly, or, when keys are absent, the Kotlin default-argument constructor, which is looked up
 * by reflection and cached in a volatile field. Writing emits all six keys in one fixed order and
 * writes boundingBox even when it is null.
 */
package net.cylerel.app.core.network.model.configuration.maps

import app.database.dao4.ActionFailureHandler
import jsonutil.JsonValueWriter
import adapters.ReaderStarter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MapFloorApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MapFloorApiModel>() {
    /**
     * The index order here matters: selectName returns these positions, the when branches and mask
     * bits use the same numbers, and the reflective call passes values in this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "floorNumber", "mapLayerReference", "boundingBox",
        "sensors"
    )

    /**
     * Shared by id and floorNumber, which are both read and written as primitive longs.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "id"
    )

    /**
     * Also serves mapLayerReference, despite the label passed when it is created.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "name"
    )

    private val nullableMapFloorBoundingBoxApiModelAdapter:
            JsonAdapter<MapFloorBoundingBoxApiModel?> = moshi.adapter(
        MapFloorBoundingBoxApiModel::class.java, emptySet(),
        "boundingBox"
    )

    /**
     * The element type must be the boxed Long because a List type argument cannot be a primitive.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Long::class.javaObjectType
        ),
        emptySet(), "sensors"
    )

    /**
     * Filled on the first read that needs the default constructor; if two threads race, each looks
     * it up and stores an equivalent Constructor, so the only cost is a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MapFloorApiModel>? = null

    override fun fromJson(reader: JsonReader): MapFloorApiModel {
        // Starts with all 32 bits set; reading the key at option index i clears bit i, so any low
        // bit still set marks a property the JSON never supplied.
        var mask = -1
        var id: Long? = ReaderStarter.beginObject(reader, "reader", 0L)
        var name: String? = null
        var floorNumber: Long? = id
        var mapLayerReference: String? = null
        var boundingBox: MapFloorBoundingBoxApiModel? = null
        var sensors: List<Long>? = null
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped along with their values, so extra fields do not fail
            // the read; a repeated key overwrites the earlier value, and its bit is simply cleared
            // again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = longAdapter.fromJson(reader)
                    // A JSON null for a non-nullable property fails the whole read here rather
                    // than reaching the !! below.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id", "id", reader
                        )
                    }
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name", "name", reader
                        )
                    }
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    floorNumber = longAdapter.fromJson(reader)
                    if (floorNumber == null) {
                        throw Util.unexpectedNull(
                            "floorNumber", "floorNumber", reader
                        )
                    }
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    mapLayerReference = stringAdapter.fromJson(reader)
                    if (mapLayerReference == null) {
                        throw Util.unexpectedNull(
                            "mapLayerReference", "mapLayerReference", reader
                        )
                    }
                    mask = mask and (1 shl 3).inv()
                }

                4 -> {
                    // There is no null check because boundingBox is nullable; an explicit null
                    // still clears bit 4, so the value stays null instead of taking the
                    // constructor default.
                    boundingBox = nullableMapFloorBoundingBoxApiModelAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }

                5 -> {
                    sensors = listOfLongAdapter.fromJson(reader)
                    if (sensors == null) {
                        throw Util.unexpectedNull(
                            "sensors", "sensors", reader
                        )
                    }
                    mask = mask and (1 shl 5).inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC0 has exactly the low six bits cleared, meaning every key was seen. Example: a
        // body without "boundingBox" leaves bit 4 set, giving 0xFFFFFFD0, which takes the else
        // branch.
        if (mask == 0xFFFFFFC0.toInt()) {
            return MapFloorApiModel(
                id = id!!,
                name = name!!,
                floorNumber = floorNumber!!,
                mapLayerReference = mapLayerReference!!,
                boundingBox = boundingBox,
                sensors = sensors!!
            )
        } else {
            // Some fields were missing: use the synthetic constructor that applies defaults per mask bit.
            val localConstructor = constructorRef ?: MapFloorApiModel::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                MapFloorBoundingBoxApiModel::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The mask goes in as the trailing Int and null fills the marker slot; the constructor
            // applies the declared default for each parameter whose bit is still set. The
            // parameter types above must match that synthetic signature exactly, or the lookup
            // throws.
            return localConstructor.newInstance(
                id, name, floorNumber, mapLayerReference,
                boundingBox, sensors, mask, null
            )
        }
    }

    /**
     * Writing needs a non-null value; callers that may hold null wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MapFloorApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // The name value is written on the next line with no writer.name call between the two;
        // instead the key "name" is handed to this call. The same pairing is used for floorNumber
        // and mapLayerReference below.
        JsonValueWriter.writeValueAndName(value_.id, longAdapter, writer, "name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("floorNumber")
        JsonValueWriter.writeValueAndName(value_.floorNumber, longAdapter, writer, "mapLayerReference")
        stringAdapter.toJson(writer, value_.mapLayerReference)
        writer.name("boundingBox")
        nullableMapFloorBoundingBoxApiModelAdapter.toJson(writer, value_.boundingBox)
        writer.name("sensors")
        listOfLongAdapter.toJson(writer, value_.sensors)
        writer.endObject()
    }

    override fun toString(): String = ActionFailureHandler.appendToBuilder(38,
        "GeneratedJsonAdapter(MapFloorApiModel)")
}
