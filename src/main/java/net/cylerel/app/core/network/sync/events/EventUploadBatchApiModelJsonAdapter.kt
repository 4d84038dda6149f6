/*
 * Converts EventUploadBatchApiModel to and from a JSON object with one required key, events. Each
 * list element is handled by whatever adapter Moshi supplies for EventApiModel. On reading, names
 * outside the option table are skipped together with their values. An absent or null events value
 * raises an error instead of producing a model. Writing mirrors this and throws on a null model.
 */
package net.cylerel.app.core.network.sync.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import net.cylerel.app.core.network.model.event.EventApiModel

class EventUploadBatchApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<EventUploadBatchApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    /**
     * The parameterized List type makes Moshi return a list adapter that delegates each element to
     * the EventApiModel adapter.
     */
    private val listOfEventApiModelAdapter: JsonAdapter<List<EventApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EventApiModel::class.java
            ), emptySet(), "events"
        )

    override fun fromJson(reader: JsonReader): EventUploadBatchApiModel {
        var events: List<EventApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null value is reported here as an unexpected null. The missing-key error after
                // the loop only fires when the key never appeared.
                0 -> events = listOfEventApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("events", "events", reader)
            }
        }
        reader.endObject()
        return EventUploadBatchApiModel(
            events = events
                ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventUploadBatchApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        listOfEventApiModelAdapter.toJson(writer, value_.events)
        writer.endObject()
    }

    /**
     * 46 is the exact length of the result: a 21-character prefix, a 24-character type name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("EventUploadBatchApiModel").append(')')
    }
}
