/*
 * Converts EventAckBatchApiModel to and from a JSON object whose single required key, events,
 * holds a list. A Moshi list adapter for AckMessageBean reads and writes that list. Reading skips
 * unknown keys and fails if events is missing or null, so the model never holds a null list.
 * Writing emits events and rejects a null model.
 */
package net.cylerel.app.core.network.sync.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import net.cylerel.app.core.network.zmq.AckMessageBean

class EventAckBatchApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<EventAckBatchApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val listOfAckMessageBeanAdapter: JsonAdapter<List<AckMessageBean>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AckMessageBean::class.java
            ), emptySet(), "events"
        )

    override fun fromJson(reader: JsonReader): EventAckBatchApiModel {
        var events: List<AckMessageBean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here, before the missing-key check runs, so the two
                // cases give different errors. A repeated key keeps the last value read.
                0 -> events = listOfAckMessageBeanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("events", "events", reader)
            }
        }
        reader.endObject()
        return EventAckBatchApiModel(
            events = events
                ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventAckBatchApiModel?) {
        // A null model is rejected rather than written as JSON null. Wrapping this adapter with
        // nullSafe() handles null models.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        listOfAckMessageBeanAdapter.toJson(writer, value_.events)
        writer.endObject()
    }

    /**
     * 43 is the exact length of the result: a 21-character prefix, a 21-character type name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("EventAckBatchApiModel").append(')')
    }
}
