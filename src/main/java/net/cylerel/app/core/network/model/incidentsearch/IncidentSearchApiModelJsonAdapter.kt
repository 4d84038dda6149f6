/*
 * Converts IncidentSearchApiModel to and from a JSON object through Moshi. fromJson matches each
 * name against options by position and hands the value to the Long or String adapter the
 * constructor built. toJson writes both properties in the same order.
 */
package net.cylerel.app.core.network.model.incidentsearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IncidentSearchApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IncidentSearchApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "uuid")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "uuid")

    override fun fromJson(reader: JsonReader): IncidentSearchApiModel {
        // Start values match the data class defaults, so an absent key gives id 0 or uuid "". An
        // explicit JSON null still throws below.
        var id: Long = 0L
        var uuid: String = ""
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for id, 1 for uuid and -1 for any other name. Unknown pairs are
            // skipped, so extra fields do not fail parsing. A repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                    "uuid", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IncidentSearchApiModel(
            id = id,
            uuid = uuid
        )
    }

    override fun toJson(writer: JsonWriter, value_: IncidentSearchApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }

    /**
     * The capacity 44 is exactly the text length: 21 for "GeneratedJsonAdapter(", 22 for the class
     * name and 1 for ")".
     */
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("IncidentSearchApiModel").append(')') }
}
