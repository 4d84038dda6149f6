/*
 * Converts EventMediaApiModel to and from a JSON object with the keys eventId, uuid, clientDate
 * and type, using value adapters taken from the given Moshi once at construction. Reading starts
 * from the model's defaults and replaces one field per recognized key through copy. A repeated key
 * keeps its last value, and unknown keys are skipped. Writing emits all four keys in a fixed
 * order.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date
import net.cylerel.app.core.enums.EventType

/** [JsonAdapter] for [EventMediaApiModel] (written like the generated ones; every field optional). */
internal class EventMediaApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<EventMediaApiModel>() {
    /**
     * The position of each name is the index that fromJson's branches match: 0 is eventId and 3 is
     * type. Reordering these names means reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventId", "uuid", "clientDate", "type")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * Moshi's core has no built-in Date adapter, so this uses whichever one the passed Moshi
     * instance has registered.
     */
    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java)
    private val typeAdapter: JsonAdapter<EventType> = moshi.adapter(EventType::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(EventMediaApiModel)"

    override fun fromJson(reader: JsonReader): EventMediaApiModel {
        var model = EventMediaApiModel()
        reader.beginObject()
        while (reader.hasNext()) {
            model = when (reader.selectName(options)) {
                0 -> model.copy(eventId = longAdapter.fromJson(reader) ?: model.eventId)
                1 -> model.copy(uuid = stringAdapter.fromJson(reader))
                2 -> model.copy(clientDate = dateAdapter.fromJson(reader))
                // When the adapter yields null, the current type is kept, as eventId is above. A
                // JSON null for uuid or clientDate does set those fields to null.
                3 -> model.copy(type = typeAdapter.fromJson(reader) ?: model.type)
                else -> {
                    // selectName returns -1 without consuming an unknown name, so the name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                    model
                }
            }
        }
        reader.endObject()
        return model
    }

    override fun toJson(writer: JsonWriter, value_: EventMediaApiModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("eventId"); longAdapter.toJson(writer, value_.eventId)
        writer.name("uuid"); stringAdapter.toJson(writer, value_.uuid)
        writer.name("clientDate"); dateAdapter.toJson(writer, value_.clientDate)
        writer.name("type"); typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
