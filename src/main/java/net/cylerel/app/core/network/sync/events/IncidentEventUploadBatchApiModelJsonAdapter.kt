/*
 * Converts IncidentEventUploadBatchApiModel to and from a JSON object whose single key, incidents,
 * must hold a non-null list. Moshi supplies a list adapter that delegates each element to the
 * IncidentEventApiModel adapter. Reading loops over the object's names and skips any name other
 * than incidents. A null value throws as an unexpected null, and an absent key throws as a missing
 * property after the loop. Writing always emits the incidents key and throws if the model itself
 * is null.
 */
package net.cylerel.app.core.network.sync.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import net.cylerel.app.core.network.model.event.IncidentEventApiModel

class IncidentEventUploadBatchApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<IncidentEventUploadBatchApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("incidents")

    private val listOfIncidentEventApiModelAdapter:
            JsonAdapter<List<IncidentEventApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                IncidentEventApiModel::class.java
            ), emptySet(), "incidents"
        )

    override fun fromJson(reader: JsonReader): IncidentEventUploadBatchApiModel {
        var incidents: List<IncidentEventApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If incidents appears twice, the later value replaces the earlier one. A null
                // value stops parsing at once.
                0 -> incidents = listOfIncidentEventApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("incidents", "incidents", reader)
            }
        }
        reader.endObject()
        // Reaching here without the key having been read leaves incidents null, which throws
        // missingProperty.
        return IncidentEventUploadBatchApiModel(
            incidents = incidents
                ?: throw Util.missingProperty("incidents", "incidents", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IncidentEventUploadBatchApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("incidents")
        listOfIncidentEventApiModelAdapter.toJson(writer, value_.incidents)
        writer.endObject()
    }

    /**
     * 54 is the exact length of the result: a 21-character prefix, a 32-character type name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("IncidentEventUploadBatchApiModel").append(')')
    }
}
