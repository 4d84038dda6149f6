/*
 * Reads and writes DeviceThingAttributeThresholdApiModel as a JSON object with keys delta and
 * value, passing both to one nested adapter for DeviceThingAttributeThresholdValueApiModel.
 * Reading collects the two fields in locals and constructs the model at the end; writing always
 * emits both keys.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class DeviceThingAttributeThresholdApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceThingAttributeThresholdApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("delta", "value")

    /**
     * Shared by delta and value because both have the same type; the "delta" name passed here does
     * not limit it to that key.
     */
    private val nullableDeviceThingAttributeThresholdValueApiModelAdapter: JsonAdapter<DeviceThingAttributeThresholdValueApiModel?> =
        moshi.adapter(
            DeviceThingAttributeThresholdValueApiModel::class.java,
            emptySet(),
            "delta"
        )

    override fun fromJson(reader: JsonReader): DeviceThingAttributeThresholdApiModel {
        var delta: DeviceThingAttributeThresholdValueApiModel? = null
        var value: DeviceThingAttributeThresholdValueApiModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"value": {"min": 1}, "x": 2}, branch 1 fills value with (1.0, null), x is
                // skipped, and delta stays null, giving (null, (1.0, null)).
                0 -> delta = nullableDeviceThingAttributeThresholdValueApiModelAdapter.fromJson(reader)
                1 -> value = nullableDeviceThingAttributeThresholdValueApiModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DeviceThingAttributeThresholdApiModel(delta, value)
    }

    override fun toJson(writer: JsonWriter, value_: DeviceThingAttributeThresholdApiModel?) {
        val value = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("delta")
        nullableDeviceThingAttributeThresholdValueApiModelAdapter.toJson(writer, value.delta)

        writer.name("value")
        nullableDeviceThingAttributeThresholdValueApiModelAdapter.toJson(writer, value.value)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeviceThingAttributeThresholdApiModel)"
}
