/*
 * Converts SensorApiModel to and from a JSON object key by key. The constructor asks Moshi once
 * for one adapter per value type, and both directions then delegate each property to these shared
 * adapters. Reading matches incoming keys against a fixed name table whose positions decide which
 * local variable is set, then builds the model from those variables. Writing emits the same 25
 * keys in the same order.
 */
package net.cylerel.app.core.network.model.configuration.sensor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.sensor.SensorType
import net.cylerel.app.core.network.model.content.ContentsApiModel

class SensorApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SensorApiModel>() {
    /**
     * Position in this list is the value selectName returns, so "status" is entry 12 and lands in
     * branch 12. Inserting a name shifts every later index, and the when branches must be
     * renumbered with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "nodeId", "uuid", "serialNfc", "name", "type", "contents", "beaconUuid",
            "majorBeaconId", "minorBeaconId", "modifiedBy", "modifiedDate", "status",
            "mapFloorId", "createdBy", "createdDate", "description", "identifier", "location1",
            "location2", "longitude", "latitude", "maximumScanDistance", "onSiteAccessPoint",
            "locationIds")

    /**
     * javaObjectType gives the boxed java.lang.Long, so a JSON null can map to null. The same
     * adapter is reused for nodeId and mapFloorId, and the last argument names the requesting
     * field in Moshi's error reporting.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    /**
     * Shared by every String property: uuid, serialNfc, name, beaconUuid, modifiedBy, createdBy,
     * description, identifier, location1 and location2.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "uuid")

    private val nullableSensorTypeAdapter: JsonAdapter<SensorType?> =
            moshi.adapter(SensorType::class.java, emptySet(), "type")

    private val nullableContentsApiModelAdapter: JsonAdapter<ContentsApiModel?> =
            moshi.adapter(ContentsApiModel::class.java, emptySet(), "contents")

    /**
     * Also used for minorBeaconId. A fractional number such as 3.5 in either field makes Moshi's
     * integer reading fail with a JsonDataException rather than being truncated.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "majorBeaconId")

    /**
     * Moshi has no built-in adapter for java.util.Date, so this lookup needs a Date adapter
     * registered on the Moshi instance passed in. Without one, constructing this class throws.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "modifiedDate")

    private val nullableActivityStatusAdapter: JsonAdapter<ActivityStatus?> =
            moshi.adapter(ActivityStatus::class.java, emptySet(), "status")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "longitude")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "maximumScanDistance")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "onSiteAccessPoint")

    /**
     * Builds the parameterized type List<java.lang.Long>, so Moshi returns a collection adapter
     * that reads a JSON array element by element with the boxed Long adapter.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Long::class.javaObjectType), emptySet(), "locationIds")

    override fun toString(): String = "GeneratedJsonAdapter(SensorApiModel)"

    /**
     * Reads one JSON object into a model. Keys absent from the input leave their property null,
     * and this method never returns null itself.
     */
    override fun fromJson(reader: JsonReader): SensorApiModel {
        // Fails if the next token is not an object start, so a top-level JSON null fails here too
        // unless the adapter is wrapped with nullSafe().
        reader.beginObject()
        var id: Long? = null
        var nodeId: Long? = null
        var uuid: String? = null
        var serialNfc: String? = null
        var name: String? = null
        var type: SensorType? = null
        var contents: ContentsApiModel? = null
        var beaconUuid: String? = null
        var majorBeaconId: Int? = null
        var minorBeaconId: Int? = null
        var modifiedBy: String? = null
        var modifiedDate: Date? = null
        var status: ActivityStatus? = null
        var mapFloorId: Long? = null
        var createdBy: String? = null
        var createdDate: Date? = null
        var description: String? = null
        var identifier: String? = null
        var location1: String? = null
        var location2: String? = null
        var longitude: Double? = null
        var latitude: Double? = null
        var maximumScanDistance: Float? = null
        var onSiteAccessPoint: Boolean? = null
        var locationIds: List<Long>? = null
        // Loops over every key until the object closes. If a key repeats, the later value
        // overwrites the earlier one, since each branch simply reassigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys return -1. Both the name and its whole value, including any
                    // nested objects or arrays, are skipped, so extra fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                // Each branch hands the reader to the property's adapter, which consumes exactly
                // one value; how a JSON null is treated is up to that adapter.
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> nodeId = nullableLongAdapter.fromJson(reader)
                2 -> uuid = nullableStringAdapter.fromJson(reader)
                3 -> serialNfc = nullableStringAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
                5 -> type = nullableSensorTypeAdapter.fromJson(reader)
                6 -> contents = nullableContentsApiModelAdapter.fromJson(reader)
                7 -> beaconUuid = nullableStringAdapter.fromJson(reader)
                8 -> majorBeaconId = nullableIntAdapter.fromJson(reader)
                9 -> minorBeaconId = nullableIntAdapter.fromJson(reader)
                10 -> modifiedBy = nullableStringAdapter.fromJson(reader)
                11 -> modifiedDate = nullableDateAdapter.fromJson(reader)
                12 -> status = nullableActivityStatusAdapter.fromJson(reader)
                13 -> mapFloorId = nullableLongAdapter.fromJson(reader)
                14 -> createdBy = nullableStringAdapter.fromJson(reader)
                15 -> createdDate = nullableDateAdapter.fromJson(reader)
                16 -> description = nullableStringAdapter.fromJson(reader)
                17 -> identifier = nullableStringAdapter.fromJson(reader)
                18 -> location1 = nullableStringAdapter.fromJson(reader)
                19 -> location2 = nullableStringAdapter.fromJson(reader)
                20 -> longitude = nullableDoubleAdapter.fromJson(reader)
                21 -> latitude = nullableDoubleAdapter.fromJson(reader)
                22 -> maximumScanDistance = nullableFloatAdapter.fromJson(reader)
                23 -> onSiteAccessPoint = nullableBooleanAdapter.fromJson(reader)
                24 -> locationIds = nullableListOfLongAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace, which leaves the reader positioned after this object for any
        // enclosing parser.
        reader.endObject()
        return SensorApiModel(
                id = id,
                nodeId = nodeId,
                uuid = uuid,
                serialNfc = serialNfc,
                name = name,
                type = type,
                contents = contents,
                beaconUuid = beaconUuid,
                majorBeaconId = majorBeaconId,
                minorBeaconId = minorBeaconId,
                modifiedBy = modifiedBy,
                modifiedDate = modifiedDate,
                status = status,
                mapFloorId = mapFloorId,
                createdBy = createdBy,
                createdDate = createdDate,
                description = description,
                identifier = identifier,
                location1 = location1,
                location2 = location2,
                longitude = longitude,
                latitude = latitude,
                maximumScanDistance = maximumScanDistance,
                onSiteAccessPoint = onSiteAccessPoint,
                locationIds = locationIds
        )
    }

    /**
     * Writes all 25 keys in the order of the name table, with each value produced by the same
     * shared adapters used for reading.
     */
    override fun toJson(writer: JsonWriter, value: SensorApiModel?) {
        // A null model is rejected rather than written as JSON null. Callers that need null output
        // wrap the adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // When a field adapter emits JSON null, a JsonWriter with serializeNulls off (Moshi's
        // default) drops both the name and the value, so null properties are usually absent from
        // the output.
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("nodeId")
        nullableLongAdapter.toJson(writer, value.nodeId)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)
        writer.name("serialNfc")
        nullableStringAdapter.toJson(writer, value.serialNfc)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("type")
        nullableSensorTypeAdapter.toJson(writer, value.type)
        writer.name("contents")
        nullableContentsApiModelAdapter.toJson(writer, value.contents)
        writer.name("beaconUuid")
        nullableStringAdapter.toJson(writer, value.beaconUuid)
        writer.name("majorBeaconId")
        nullableIntAdapter.toJson(writer, value.majorBeaconId)
        writer.name("minorBeaconId")
        nullableIntAdapter.toJson(writer, value.minorBeaconId)
        writer.name("modifiedBy")
        nullableStringAdapter.toJson(writer, value.modifiedBy)
        writer.name("modifiedDate")
        nullableDateAdapter.toJson(writer, value.modifiedDate)
        writer.name("status")
        nullableActivityStatusAdapter.toJson(writer, value.status)
        writer.name("mapFloorId")
        nullableLongAdapter.toJson(writer, value.mapFloorId)
        writer.name("createdBy")
        nullableStringAdapter.toJson(writer, value.createdBy)
        writer.name("createdDate")
        nullableDateAdapter.toJson(writer, value.createdDate)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value.identifier)
        writer.name("location1")
        nullableStringAdapter.toJson(writer, value.location1)
        writer.name("location2")
        nullableStringAdapter.toJson(writer, value.location2)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("maximumScanDistance")
        nullableFloatAdapter.toJson(writer, value.maximumScanDistance)
        writer.name("onSiteAccessPoint")
        nullableBooleanAdapter.toJson(writer, value.onSiteAccessPoint)
        writer.name("locationIds")
        nullableListOfLongAdapter.toJson(writer, value.locationIds)
        writer.endObject()
    }
}
