/*
 * Reads and writes a ForceResetRequestModel as one JSON object by hand. The name table, the reader
 * options built from it and the `when` branches share one index order. The three value adapters
 * are taken from the Moshi instance once and reused for every call.
 */
package net.cylerel.app.forcereset

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** [JsonAdapter] for [ForceResetRequestModel] (written like the generated ones; every field optional, nulls left out). */
internal class ForceResetRequestModelJsonAdapter(moshi: Moshi) : JsonAdapter<ForceResetRequestModel>() {
    /**
     * The order here fixes the indices that fromJson's branches 0 to 4 and toJson's names[0] to
     * names[4] rely on, so adding or moving a name means changing both in step.
     */
    private val names = arrayOf("lastSync", "encryptedPassword", "encryptedPinCode", "required", "invalidated")
    private val options: JsonReader.Options = JsonReader.Options.of(*names)
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)

    override fun toString(): String = "GeneratedJsonAdapter(ForceResetRequestModel)"

    /**
     * Starts from a model whose fields are all null and copies in each known field as it is read.
     * A missing field stays null, an empty object gives the all-null model, and a repeated name
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ForceResetRequestModel {
        var m = ForceResetRequestModel()
        reader.beginObject()
        while (reader.hasNext()) {
            m = when (reader.selectName(options)) {
                0 -> m.copy(lastSync = longAdapter.fromJson(reader))
                1 -> m.copy(encryptedPassword = stringAdapter.fromJson(reader))
                2 -> m.copy(encryptedPinCode = stringAdapter.fromJson(reader))
                3 -> m.copy(required = booleanAdapter.fromJson(reader))
                4 -> m.copy(invalidated = booleanAdapter.fromJson(reader))
                else -> {
                    reader.skipName()
                    reader.skipValue()
                    m
                }
            }
        }
        reader.endObject()
        return m
    }

    /**
     * Writes all five names in table order, handing each field, null or not, to its adapter. A
     * null model is refused with an exception rather than written.
     */
    override fun toJson(writer: JsonWriter, value_: ForceResetRequestModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name(names[0]); longAdapter.toJson(writer, value_.lastSync)
        writer.name(names[1]); stringAdapter.toJson(writer, value_.encryptedPassword)
        writer.name(names[2]); stringAdapter.toJson(writer, value_.encryptedPinCode)
        writer.name(names[3]); booleanAdapter.toJson(writer, value_.required)
        writer.name(names[4]); booleanAdapter.toJson(writer, value_.invalidated)
        writer.endObject()
    }
}
