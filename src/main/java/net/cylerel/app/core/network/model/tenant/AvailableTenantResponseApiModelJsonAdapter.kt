/*
 * Reads and writes AvailableTenantResponseApiModel by hand. fromJson matches each name against a
 * fixed option table and reads both fields through one shared String adapter. toJson writes both
 * fields, name first and then key.
 */
package net.cylerel.app.core.network.model.tenant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** [JsonAdapter] for [AvailableTenantResponseApiModel] (written like the generated ones). */
internal class AvailableTenantResponseApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableTenantResponseApiModel>() {
    /**
     * The order here sets the indices that selectName returns: 0 for name and 1 for key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "key")

    /**
     * One adapter serves both fields. Moshi's built-in String adapter reads a JSON null as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(AvailableTenantResponseApiModel)"

    override fun fromJson(reader: JsonReader): AvailableTenantResponseApiModel {
        var name: String? = null
        var key: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> key = nullableStringAdapter.fromJson(reader)
                else -> {
                    // For an unknown name, selectName returns -1 without consuming it. Both the
                    // name and its value are therefore skipped, so extra fields from the server do
                    // not break the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that is absent stays null; for example, {"name":"A"} gives a key of null.
        return AvailableTenantResponseApiModel(name = name, key = key)
    }

    override fun toJson(writer: JsonWriter, value_: AvailableTenantResponseApiModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }
}
