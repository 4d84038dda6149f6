/*
 * Reads one JSON comment object into MonitorActivityPeriodCommentApiModel and writes one back.
 * Each field goes through a Moshi adapter looked up once in the constructor. fromJson starts from
 * a model whose message and date are null. For each recognised key it replaces that model with a
 * copy holding the key's value, so a repeated key keeps its last value. toJson writes all seven
 * keys in a fixed order.
 */
package net.cylerel.app.core.network.model.activity.monitor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.util.Date
import net.cylerel.app.core.enums.ActivityStatus

/**
 * Maps one JSON object to MonitorActivityPeriodCommentApiModel (a period's comment in the
 * activity search reply) and back. Absent keys take the class's defaults; unknown keys are skipped.
 */
class MonitorActivityPeriodCommentApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<MonitorActivityPeriodCommentApiModel>() {
    private val options = JsonReader.Options.of("id", "uuid", "userId", "message", "date", "status", "contents")
    /**
     * Primitive long adapter shared by id and userId; a JSON null in either ends in an exception
     * rather than a 0.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!)
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    /**
     * Moshi has no built-in Date adapter, so the Moshi passed in must have one registered, or this
     * lookup throws when the adapter is built.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java)
    private val statusAdapter: JsonAdapter<ActivityStatus> = moshi.adapter(ActivityStatus::class.java)
    /**
     * Adapter for the contents list; its element adapter is whatever the given Moshi resolves for
     * MonitorActivityPeriodCommentContentsApiModel.
     */
    private val contentsAdapter: JsonAdapter<List<MonitorActivityPeriodCommentContentsApiModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MonitorActivityPeriodCommentContentsApiModel::class.java))

    override fun fromJson(reader: JsonReader): MonitorActivityPeriodCommentApiModel {
        var value = MonitorActivityPeriodCommentApiModel(message = null, date = null)
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed; the else
            // branch skips that key together with its value.
            value = when (reader.selectName(options)) {
                // id, uuid, userId, status and contents reject an explicit JSON null with an
                // exception naming the key and reader path. Only message and date accept null.
                0 -> value.copy(id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader))
                1 -> value.copy(uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader))
                2 -> value.copy(userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader))
                3 -> value.copy(message = stringAdapter.fromJson(reader))
                4 -> value.copy(date = dateAdapter.fromJson(reader))
                5 -> value.copy(status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader))
                6 -> value.copy(contents = contentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents", "contents", reader))
                else -> { reader.skipName(); reader.skipValue(); value }
            }
        }
        reader.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter, value: MonitorActivityPeriodCommentApiModel?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); longAdapter.toJson(writer, value.id)
        writer.name("uuid"); stringAdapter.toJson(writer, value.uuid)
        writer.name("userId"); longAdapter.toJson(writer, value.userId)
        // Only message and date are written through nullSafe, so a null in either reaches the
        // writer as a null value instead of being passed to an adapter that expects a value.
        writer.name("message"); stringAdapter.nullSafe().toJson(writer, value.message)
        writer.name("date"); dateAdapter.nullSafe().toJson(writer, value.date)
        writer.name("status"); statusAdapter.toJson(writer, value.status)
        writer.name("contents"); contentsAdapter.toJson(writer, value.contents)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MonitorActivityPeriodCommentApiModel)"
}
