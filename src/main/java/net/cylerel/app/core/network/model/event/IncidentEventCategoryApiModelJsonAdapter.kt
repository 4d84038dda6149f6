/*
 * Reads and writes IncidentEventCategoryApiModel as a JSON object with id and action. Reading
 * starts from the default model and replaces one field per recognized key, skipping the others.
 * Writing always emits both keys.
 */
package net.cylerel.app.core.network.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import net.cylerel.app.core.enums.incident.IncidentAction

/** Reads and writes IncidentEventCategoryApiModel; absent keys keep the model's defaults (0, NONE). */
class IncidentEventCategoryApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<IncidentEventCategoryApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "action")

    /**
     * The "action" argument names the field in Moshi's error messages about this adapter.
     */
    private val actionAdapter: JsonAdapter<IncidentAction> =
        moshi.adapter(IncidentAction::class.java, emptySet(), "action")

    override fun fromJson(reader: JsonReader): IncidentEventCategoryApiModel {
        var model = IncidentEventCategoryApiModel()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // nextLong needs a number or a numeric string. A JSON null here throws instead of
                // keeping the default id.
                0 -> model = model.copy(id = reader.nextLong())
                // A JSON null becomes NONE, and a missing key leaves the default. An enum name the
                // adapter does not know throws.
                1 -> model = model.copy(action = actionAdapter.fromJson(reader) ?: IncidentAction.NONE)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return model
    }

    override fun toJson(writer: JsonWriter, value: IncidentEventCategoryApiModel?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id").value(value.id)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IncidentEventCategoryApiModel)"
}
