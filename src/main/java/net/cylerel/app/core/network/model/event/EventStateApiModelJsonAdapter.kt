/*
 * Converts EventStateApiModel to and from a JSON object of eight optional keys: the entity id, the
 * GPS position with its accuracies, the speed and the execution timestamp. Three nullable boxed
 * adapters, one each for Long, Double and Float, serve every field. Reading begins with an
 * all-null model and copies in one field per recognized key, skipping the rest. Writing emits all
 * eight names in declaration order.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** [JsonAdapter] for [EventStateApiModel] (written like the generated ones; every field optional). */
internal class EventStateApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<EventStateApiModel>() {
    /**
     * Each name's index is what fromJson's branches match on: 0 is entityId and 7 is
     * executionTimestampUtc. Keep both lists in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "entityId", "longitude", "latitude", "latitudeAccuracy", "altitude", "altitudeAccuracy", "speed", "executionTimestampUtc"
    )
    /**
     * The boxed (object) types give adapters that accept and produce JSON null, matching the
     * nullable model fields.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType)
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(EventStateApiModel)"

    override fun fromJson(reader: JsonReader): EventStateApiModel {
        var model = EventStateApiModel()
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"latitude":1.5,"speed":null,"x":3} yields latitude 1.5 and every other
            // field null, and "x" is skipped.
            model = when (reader.selectName(options)) {
                0 -> model.copy(entityId = longAdapter.fromJson(reader))
                1 -> model.copy(longitude = doubleAdapter.fromJson(reader))
                2 -> model.copy(latitude = doubleAdapter.fromJson(reader))
                3 -> model.copy(latitudeAccuracy = floatAdapter.fromJson(reader))
                4 -> model.copy(altitude = doubleAdapter.fromJson(reader))
                5 -> model.copy(altitudeAccuracy = floatAdapter.fromJson(reader))
                6 -> model.copy(speed = floatAdapter.fromJson(reader))
                7 -> model.copy(executionTimestampUtc = longAdapter.fromJson(reader))
                else -> {
                    // selectName returns -1 without consuming the unknown name, so the name is
                    // skipped first and then its value.
                    reader.skipName()
                    reader.skipValue()
                    model
                }
            }
        }
        reader.endObject()
        return model
    }

    override fun toJson(writer: JsonWriter, value_: EventStateApiModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // A null field is written as JSON null. If the writer does not serialize nulls, Moshi
        // drops the key instead.
        writer.name("entityId"); longAdapter.toJson(writer, value_.entityId)
        writer.name("longitude"); doubleAdapter.toJson(writer, value_.longitude)
        writer.name("latitude"); doubleAdapter.toJson(writer, value_.latitude)
        writer.name("latitudeAccuracy"); floatAdapter.toJson(writer, value_.latitudeAccuracy)
        writer.name("altitude"); doubleAdapter.toJson(writer, value_.altitude)
        writer.name("altitudeAccuracy"); floatAdapter.toJson(writer, value_.altitudeAccuracy)
        writer.name("speed"); floatAdapter.toJson(writer, value_.speed)
        writer.name("executionTimestampUtc"); longAdapter.toJson(writer, value_.executionTimestampUtc)
        writer.endObject()
    }
}
