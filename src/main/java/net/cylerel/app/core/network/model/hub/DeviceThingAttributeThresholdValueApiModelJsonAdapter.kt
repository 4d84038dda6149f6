/*
 * Reads and writes DeviceThingAttributeThresholdValueApiModel as a JSON object with optional
 * numeric min and max, both going through one boxed Double adapter; unknown keys are skipped when
 * reading.
 */
package net.cylerel.app.core.network.model.hub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class DeviceThingAttributeThresholdValueApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceThingAttributeThresholdValueApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

    /**
     * javaObjectType asks for the boxed java.lang.Double so the adapter can return null, as its
     * Double? type requires; Double::class.java would name the primitive double.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "min")

    override fun fromJson(reader: JsonReader): DeviceThingAttributeThresholdValueApiModel {
        var min: Double? = null
        var max: Double? = null

        reader.beginObject()
        // Trace: {"min": 2.5, "unit": "C", "max": 10, "min": 3} sets min to 2.5, skips unit, sets
        // max to 10.0, then overwrites min with 3.0, returning (3.0, 10.0).
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> min = nullableDoubleAdapter.fromJson(reader)
                1 -> max = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DeviceThingAttributeThresholdValueApiModel(min, max)
    }

    override fun toJson(writer: JsonWriter, value_: DeviceThingAttributeThresholdValueApiModel?) {
        val value = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("min")
        nullableDoubleAdapter.toJson(writer, value.min)

        writer.name("max")
        nullableDoubleAdapter.toJson(writer, value.max)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(DeviceThingAttributeThresholdValueApiModel)"
}
