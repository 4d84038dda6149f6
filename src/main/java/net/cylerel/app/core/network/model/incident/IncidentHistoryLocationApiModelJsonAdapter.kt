/*
 * Converts IncidentHistoryLocationApiModel to and from JSON with Moshi, using one delegate adapter
 * per field type, built once and shared where fields have the same type. fromJson reads the keys
 * in any order, skips unknown ones and clears one mask bit per known field it sees. When all eight
 * fields arrive it calls the constructor directly. Otherwise it passes the mask to the
 * default-argument constructor, found by reflection and cached in constructorRef. toJson writes
 * all eight fields in declaration order, nulls included.
 */
package net.cylerel.app.core.network.model.incident

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import net.cylerel.app.core.enums.incident.IncidentAction
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [IncidentHistoryLocationApiModel]
 */
@Suppress("DEPRECATION")
class IncidentHistoryLocationApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<IncidentHistoryLocationApiModel>() {

    /**
     * Indices 0 to 7 follow this order, and mask bits 0x1 through 0x80 follow the same order, so
     * any key added here also needs a branch, a bit and a constructor slot.
     */
    private val options =
        JsonReader.Options.of(
            "uuid", "latitude", "longitude", "location", "mapFloorId",
            "darkImageContents", "lightImageContents", "action",
        )
    /**
     * Typed String? so that a JSON null for uuid can be detected and rejected rather than stored.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "uuid")
    /**
     * Shared by latitude and longitude, so each coordinate can be missing or null on its own.
     */
    private val nullableDoubleAdapter =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "latitude")
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "location")
    private val nullableLongAdapter =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "mapFloorId")
    /**
     * One adapter serves both darkImageContents and lightImageContents, since they share a type.
     */
    private val nullableIncidentContentsApiModelAdapter =
        moshi.adapter<IncidentContentsApiModel?>(IncidentContentsApiModel::class.java, emptySet(), "darkImageContents")
    private val incidentActionAdapter =
        moshi.adapter<IncidentAction?>(IncidentAction::class.java, emptySet(), "action")

    /**
     * Caches the reflective constructor after the first partial body. The volatile write publishes
     * it to other threads, and a concurrent first use only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<IncidentHistoryLocationApiModel>? = null

    override fun fromJson(reader: JsonReader): IncidentHistoryLocationApiModel {
        reader.beginObject()
        var uuid: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var location: String? = null
        var mapFloorId: Long? = null
        var darkImageContents: IncidentContentsApiModel? = null
        var lightImageContents: IncidentContentsApiModel? = null
        var action: IncidentAction? = null

        // Each set bit marks a parameter that still takes its default value
        var mutableMask: Int = -1
        // Example: a body with only uuid, latitude and longitude clears 0x1, 0x2 and 0x4, which
        // leaves 0xFFFFFFF8, so location, mapFloorId, both image contents and action take their
        // defaults.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uuid = stringAdapter.fromJson(reader)
                    if (uuid == null) {
                        // An explicit JSON null fails with a JsonDataException that names the
                        // path, while an omitted key keeps the empty-string default.
                        throw Util.unexpectedNull("uuid", "uuid", reader)
                    }
                    mutableMask = mutableMask and 0x1.inv()
                }

                1 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mutableMask = mutableMask and 0x2.inv()
                }

                2 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mutableMask = mutableMask and 0x4.inv()
                }

                3 -> {
                    location = nullableStringAdapter.fromJson(reader)
                    mutableMask = mutableMask and 0x8.inv()
                }

                4 -> {
                    mapFloorId = nullableLongAdapter.fromJson(reader)
                    mutableMask = mutableMask and 0x10.inv()
                }

                5 -> {
                    darkImageContents = nullableIncidentContentsApiModelAdapter.fromJson(reader)
                    mutableMask = mutableMask and 0x20.inv()
                }

                6 -> {
                    lightImageContents = nullableIncidentContentsApiModelAdapter.fromJson(reader)
                    mutableMask = mutableMask and 0x40.inv()
                }

                7 -> {
                    action = incidentActionAdapter.fromJson(reader)
                    if (action == null) {
                        // An explicit JSON null for action throws, while a missing key leaves the
                        // default of IncidentAction.NONE.
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                    mutableMask = mutableMask and 0x80.inv()
                }

                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF00 is -1 with its low eight bits cleared, which means all eight fields were
        // read. The null checks above then ensure the uuid and action casts hold.
        if (mutableMask == 0xFFFFFF00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return IncidentHistoryLocationApiModel(
                uuid as String,
                latitude,
                longitude,
                location,
                mapFloorId,
                darkImageContents,
                lightImageContents,
                action as IncidentAction,
            )
        } else {
            // Looks up the constructor by its eight field types plus the Int mask and the marker
            // class. Double and Long use their boxed classes because the fields are nullable.
            val localConstructor = this.constructorRef ?:
                IncidentHistoryLocationApiModel::class.java.getDeclaredConstructor(
                    String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                    String::class.java, Long::class.javaObjectType,
                    IncidentContentsApiModel::class.java, IncidentContentsApiModel::class.java,
                    IncidentAction::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The last argument fills the marker slot with null. Only the low eight mask bits are
            // read, so the set high bits from -1 do nothing.
            return localConstructor.newInstance(
                uuid, latitude, longitude, location, mapFloorId, darkImageContents,
                lightImageContents, action, mutableMask, null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: IncidentHistoryLocationApiModel?) {
        // Writing a null model is refused here; wrapping the adapter with nullSafe() handles null
        // before this method is reached.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("uuid"); stringAdapter.toJson(writer, value_.uuid)
        writer.name("latitude"); nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude"); nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("location"); nullableStringAdapter.toJson(writer, value_.location)
        writer.name("mapFloorId"); nullableLongAdapter.toJson(writer, value_.mapFloorId)
        // Each image's contents are written through the shared delegate, and a null value is
        // handled by that delegate's nullable path.
        writer.name("darkImageContents")
        nullableIncidentContentsApiModelAdapter.toJson(writer, value_.darkImageContents)
        writer.name("lightImageContents")
        nullableIncidentContentsApiModelAdapter.toJson(writer, value_.lightImageContents)
        writer.name("action"); incidentActionAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IncidentHistoryLocationApiModel)"
}
