/*
 * Converts MonitorUpdateRequestModel to and from a JSON object by hand, with one key per property.
 * The names array fixes both the key strings and their indexes: fromJson matches keys through
 * options built from it, and toJson writes in its order. The typed value adapters are fetched from
 * Moshi once, at construction. The three id lists share one List<Long> adapter, and both dates
 * share one Date adapter.
 */
package net.cylerel.app.admin.monitors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy

/** [JsonAdapter] for [MonitorUpdateRequestModel] (written like the generated ones; nulls left out). */
internal class MonitorUpdateRequestModelJsonAdapter(moshi: Moshi) : JsonAdapter<MonitorUpdateRequestModel>() {
    /**
     * A name's index is its branch number in fromJson and its index in toJson, so a key can only
     * be added or moved in all three places together.
     */
    private val names = arrayOf(
        "monitorId", "startDate", "endDate", "addedSensorIds", "addedPageIds", "monitorProgressCalculation",
        "name", "description", "location", "status", "accountIds",
    )
    private val options: JsonReader.Options = JsonReader.Options.of(*names)
    /**
     * The boxed java.lang.Long class is requested, not the primitive long, because monitorId is
     * nullable.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java)
    private val idsAdapter: JsonAdapter<List<Long>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType))
    private val strategyAdapter: JsonAdapter<MonitorProgressCalculationStrategy?> = moshi.adapter(MonitorProgressCalculationStrategy::class.java)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val statusAdapter: JsonAdapter<ActivityStatus?> = moshi.adapter(ActivityStatus::class.java)

    override fun toString(): String = "GeneratedJsonAdapter(MonitorUpdateRequestModel)"

    /**
     * Starts from a model with every field null and replaces one field for each key it meets.
     * Absent keys stay null, and a key given twice keeps its last value. For example,
     * {"monitorId":5,"foo":1,"name":"A"} yields monitorId 5 and name A, and foo is skipped.
     */
    override fun fromJson(reader: JsonReader): MonitorUpdateRequestModel {
        var m = MonitorUpdateRequestModel()
        reader.beginObject()
        while (reader.hasNext()) {
            m = when (reader.selectName(options)) {
                0 -> m.copy(monitorId = longAdapter.fromJson(reader))
                1 -> m.copy(startDate = dateAdapter.fromJson(reader))
                2 -> m.copy(endDate = dateAdapter.fromJson(reader))
                3 -> m.copy(addedSensorIds = idsAdapter.fromJson(reader))
                4 -> m.copy(addedPageIds = idsAdapter.fromJson(reader))
                5 -> m.copy(monitorProgressCalculation = strategyAdapter.fromJson(reader))
                6 -> m.copy(name = stringAdapter.fromJson(reader))
                7 -> m.copy(description = stringAdapter.fromJson(reader))
                8 -> m.copy(location = stringAdapter.fromJson(reader))
                9 -> m.copy(status = statusAdapter.fromJson(reader))
                10 -> m.copy(accountIds = idsAdapter.fromJson(reader))
                else -> {
                    // For a key not in names, selectName returns -1 without consuming it, so both
                    // the name and its value must be skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                    m
                }
            }
        }
        reader.endObject()
        return m
    }

    override fun toJson(writer: JsonWriter, value_: MonitorUpdateRequestModel?) {
        // A null model is refused rather than written as JSON null; wrapping this adapter in
        // nullSafe() is the way to accept one.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        val v = value_
        // Every key is written in names order whatever its value. Whether a null field appears in
        // the output therefore depends on how each value adapter and the writer's serializeNulls
        // setting handle null.
        writer.beginObject()
        writer.name(names[0]); longAdapter.toJson(writer, v.monitorId)
        writer.name(names[1]); dateAdapter.toJson(writer, v.startDate)
        writer.name(names[2]); dateAdapter.toJson(writer, v.endDate)
        writer.name(names[3]); idsAdapter.toJson(writer, v.addedSensorIds)
        writer.name(names[4]); idsAdapter.toJson(writer, v.addedPageIds)
        writer.name(names[5]); strategyAdapter.toJson(writer, v.monitorProgressCalculation)
        writer.name(names[6]); stringAdapter.toJson(writer, v.name)
        writer.name(names[7]); stringAdapter.toJson(writer, v.description)
        writer.name(names[8]); stringAdapter.toJson(writer, v.location)
        writer.name(names[9]); statusAdapter.toJson(writer, v.status)
        writer.name(names[10]); idsAdapter.toJson(writer, v.accountIds)
        writer.endObject()
    }
}
