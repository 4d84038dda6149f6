/*
 * Reads a form object into FormApiModel and writes one back. fromJson begins with the all-default
 * model and replaces it with a copy for each recognised key. As a result, absent keys keep their
 * defaults, a repeated key keeps its last value and unknown keys are skipped. toJson writes all
 * nine keys in the order listed in options, pages last.
 */
package net.cylerel.app.core.network.model.configuration.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import net.cylerel.app.core.enums.ActivityStatus

/** Moshi adapter of [FormApiModel] (as Moshi's code generator writes one; a missing key keeps the default). */
class FormApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<FormApiModel>() {
    private val options = JsonReader.Options.of(
        "id", "name", "uuid", "description", "accountIds", "status", "nodeId", "maxScore", "pages"
    )
    /**
     * Boxed Long and Int adapters (javaObjectType), so a JSON null reads as null instead of
     * throwing. The when branches then decide whether the null is kept or replaced.
     */
    private val longAdapter = moshi.adapter(Long::class.javaObjectType)
    private val stringAdapter = moshi.adapter(String::class.java)
    private val intAdapter = moshi.adapter(Int::class.javaObjectType)
    private val statusAdapter = moshi.adapter(ActivityStatus::class.java)
    private val longListAdapter = moshi.adapter<List<Long>>(Types.newParameterizedType(List::class.java, Long::class.javaObjectType))
    private val pagesAdapter =
        moshi.adapter<List<FormPageApiModel>>(Types.newParameterizedType(List::class.java, FormPageApiModel::class.java))

    override fun fromJson(reader: JsonReader): FormApiModel {
        var model = FormApiModel()
        reader.beginObject()
        while (reader.hasNext()) {
            model = when (reader.selectName(options)) {
                // Non-null fields get a fallback when the JSON holds null. For example,
                // {"id":null,"accountIds":null,"pages":null} gives id 0 and empty accountIds and
                // pages, the same result as leaving those keys out.
                0 -> model.copy(id = longAdapter.fromJson(reader) ?: 0)
                1 -> model.copy(name = stringAdapter.fromJson(reader))
                2 -> model.copy(uuid = stringAdapter.fromJson(reader))
                3 -> model.copy(description = stringAdapter.fromJson(reader))
                4 -> model.copy(accountIds = longListAdapter.fromJson(reader).orEmpty())
                5 -> model.copy(status = statusAdapter.fromJson(reader))
                6 -> model.copy(nodeId = longAdapter.fromJson(reader))
                7 -> model.copy(maxScore = intAdapter.fromJson(reader))
                8 -> model.copy(pages = pagesAdapter.fromJson(reader).orEmpty())
                else -> { reader.skipName(); reader.skipValue(); model }
            }
        }
        reader.endObject()
        return model
    }

    override fun toJson(writer: JsonWriter, value: FormApiModel?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written, nullable ones too. A null name, uuid, status, nodeId or maxScore
        // is handed to its adapter as it is, and the writer's own null handling decides what
        // appears.
        writer.name("id"); longAdapter.toJson(writer, value.id)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("uuid"); stringAdapter.toJson(writer, value.uuid)
        writer.name("description"); stringAdapter.toJson(writer, value.description)
        writer.name("accountIds"); longListAdapter.toJson(writer, value.accountIds)
        writer.name("status"); statusAdapter.toJson(writer, value.status)
        writer.name("nodeId"); longAdapter.toJson(writer, value.nodeId)
        writer.name("maxScore"); intAdapter.toJson(writer, value.maxScore)
        writer.name("pages"); pagesAdapter.toJson(writer, value.pages)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FormApiModel)"
}
