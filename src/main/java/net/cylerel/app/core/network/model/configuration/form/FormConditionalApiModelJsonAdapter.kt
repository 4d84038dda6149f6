/*
 * Reads a form section conditional into FormConditionalApiModel and writes it back, nested
 * children included. fromJson copies the default model once per recognised key and skips unknown
 * keys. children is a list of this same type, so each nested object is read through Moshi's
 * adapter for FormConditionalApiModel, one level inside another, depth-first. toJson writes all
 * six keys, with children last.
 */
package net.cylerel.app.core.network.model.configuration.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import net.cylerel.app.core.enums.configuration.form.FormConditionalType

/** Moshi adapter of [FormConditionalApiModel] (as Moshi's code generator writes one; a missing key keeps the default). */
class FormConditionalApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<FormConditionalApiModel>() {
    private val options = JsonReader.Options.of("id", "uuid", "sourceUuid", "value", "type", "children")
    private val longAdapter = moshi.adapter(Long::class.javaObjectType)
    private val stringAdapter = moshi.adapter(String::class.java)
    private val typeAdapter = moshi.adapter(FormConditionalType::class.java)
    /**
     * lazy defers this lookup until children is first read or written. Building the adapter
     * therefore never asks Moshi for a list of the very type it is constructing.
     */
    private val childrenAdapter: JsonAdapter<List<FormConditionalApiModel>> by lazy {
        moshi.adapter(Types.newParameterizedType(List::class.java, FormConditionalApiModel::class.java))
    }

    override fun fromJson(reader: JsonReader): FormConditionalApiModel {
        var model = FormConditionalApiModel()
        reader.beginObject()
        while (reader.hasNext()) {
            model = when (reader.selectName(options)) {
                // A JSON null id becomes 0.
                0 -> model.copy(id = longAdapter.fromJson(reader) ?: 0)
                1 -> model.copy(uuid = stringAdapter.fromJson(reader))
                2 -> model.copy(sourceUuid = stringAdapter.fromJson(reader))
                3 -> model.copy(value = stringAdapter.fromJson(reader))
                4 -> model.copy(type = typeAdapter.fromJson(reader))
                // A JSON null here becomes an empty list, so a leaf may send children as null, as
                // [] or not at all. For example, {"uuid":"a","children":[{"uuid":"b"}]} gives "a"
                // with one child "b" whose children are empty.
                5 -> model.copy(children = childrenAdapter.fromJson(reader).orEmpty())
                else -> { reader.skipName(); reader.skipValue(); model }
            }
        }
        reader.endObject()
        return model
    }

    override fun toJson(writer: JsonWriter, value: FormConditionalApiModel?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); longAdapter.toJson(writer, value.id)
        writer.name("uuid"); stringAdapter.toJson(writer, value.uuid)
        writer.name("sourceUuid"); stringAdapter.toJson(writer, value.sourceUuid)
        writer.name("value"); stringAdapter.toJson(writer, value.value)
        writer.name("type"); typeAdapter.toJson(writer, value.type)
        writer.name("children"); childrenAdapter.toJson(writer, value.children)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FormConditionalApiModel)"
}
