/*
 * Reads and writes DeviceThingAttributeThresholdsApiModel as a JSON object with three optional
 * keys. The two line totals share a DeviceThingAttributeThresholdApiModel adapter, which itself
 * nests range objects. Occupancy goes straight to the range adapter, so its JSON sits one level
 * shallower. Reading fills locals and constructs the model once the object closes; writing emits
 * the three keys in a fixed order.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class DeviceThingAttributeThresholdsApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceThingAttributeThresholdsApiModel>() {
    /**
     * selectName returns 0, 1 or 2 by this order, matching the branches in fromJson, or -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "line1TotalIn",
        "line1TotalOut",
        "occupancy"
    )

    /**
     * Used for both line1TotalIn and line1TotalOut, which share a type.
     */
    private val nullableDeviceThingAttributeThresholdApiModelAdapter: JsonAdapter<DeviceThingAttributeThresholdApiModel?> =
        moshi.adapter(
            DeviceThingAttributeThresholdApiModel::class.java,
            emptySet(),
            "line1TotalIn"
        )

    private val nullableDeviceThingAttributeThresholdValueApiModelAdapter: JsonAdapter<DeviceThingAttributeThresholdValueApiModel?> =
        moshi.adapter(
            DeviceThingAttributeThresholdValueApiModel::class.java,
            emptySet(),
            "occupancy"
        )

    override fun fromJson(reader: JsonReader): DeviceThingAttributeThresholdsApiModel {
        var line1TotalIn: DeviceThingAttributeThresholdApiModel? = null
        var line1TotalOut: DeviceThingAttributeThresholdApiModel? = null
        var occupancy: DeviceThingAttributeThresholdValueApiModel? = null

        reader.beginObject()
        // Key order in the JSON does not matter: for {"occupancy": {"max": 40}, "line1TotalIn":
        // {"value": {"min": 0}}}, branch 2 sets occupancy to (null, 40.0), branch 0 sets
        // line1TotalIn, and line1TotalOut stays null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> line1TotalIn = nullableDeviceThingAttributeThresholdApiModelAdapter.fromJson(reader)
                1 -> line1TotalOut = nullableDeviceThingAttributeThresholdApiModelAdapter.fromJson(reader)
                2 -> occupancy = nullableDeviceThingAttributeThresholdValueApiModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // line1TotalIn and line1TotalOut share a type, so swapping these positional arguments
        // would still compile.
        return DeviceThingAttributeThresholdsApiModel(line1TotalIn, line1TotalOut, occupancy)
    }

    override fun toJson(writer: JsonWriter, value_: DeviceThingAttributeThresholdsApiModel?) {
        val value = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("line1TotalIn")
        nullableDeviceThingAttributeThresholdApiModelAdapter.toJson(writer, value.line1TotalIn)

        writer.name("line1TotalOut")
        nullableDeviceThingAttributeThresholdApiModelAdapter.toJson(writer, value.line1TotalOut)

        writer.name("occupancy")
        nullableDeviceThingAttributeThresholdValueApiModelAdapter.toJson(writer, value.occupancy)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeviceThingAttributeThresholdsApiModel)"
}
