/*
 * Converts the period search criteria to and from JSON under the primary constructor's property
 * names. A model built through the secondary constructor is therefore still written as page, sort,
 * constrainToLatest and startDate. Each list field uses an adapter for a List of its element type,
 * dates go through RFC 3339 text, and the other fields use boxed adapters from the given Moshi.
 * Reading starts from an all-null model and copies in one field per known key. Writing emits all
 * nine keys in declaration order, and a null model becomes JSON null.
 */
package net.cylerel.app.core.network.model.period

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus
import net.cylerel.app.core.enums.configuration.monitor.MonitorProgressCalculationStrategy
import net.cylerel.app.core.enums.configuration.monitor.MonitorType
import net.cylerel.app.core.network.model.search.SearchParamsSortingFieldApiModel

/**
 * Json adapter for [PeriodSearchParamsApiModel] (Moshi finds it by name, as it finds the generated
 * ones). Dates are written as RFC 3339 text; absent or null fields read back as null.
 */
class PeriodSearchParamsApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<PeriodSearchParamsApiModel>() {

    /**
     * A name's position is the index that fromJson's when matches: 0 is page and 8 is
     * activityStatus. Keep the names and the branches in step.
     */
    private val options = JsonReader.Options.of(
        "page", "pageSize", "sort", "constrainToLatest", "status", "monitorType", "monitorStrategy",
        "startDate", "activityStatus"
    )
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType)
    /**
     * Types.newParameterizedType builds the List-of-element type, so Moshi supplies a collection
     * adapter wrapped around the element adapter.
     */
    private val sortAdapter: JsonAdapter<List<SearchParamsSortingFieldApiModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SearchParamsSortingFieldApiModel::class.java))
    private val statusAdapter: JsonAdapter<List<MonitorActivityPeriodStatus>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MonitorActivityPeriodStatus::class.java))
    private val typeAdapter: JsonAdapter<List<MonitorType>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MonitorType::class.java))
    private val strategyAdapter: JsonAdapter<List<MonitorProgressCalculationStrategy>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MonitorProgressCalculationStrategy::class.java))
    /**
     * Built directly rather than obtained from Moshi. nullSafe lets it read and write JSON null
     * instead of failing on it.
     */
    private val dateAdapter: JsonAdapter<Date?> = Rfc3339DateJsonAdapter().nullSafe()
    private val activityStatusAdapter: JsonAdapter<ActivityStatus?> = moshi.adapter(ActivityStatus::class.java)

    override fun fromJson(reader: JsonReader): PeriodSearchParamsApiModel {
        var model = PeriodSearchParamsApiModel()
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"page":2,"pageSize":20,"other":true} gives page 2 and pageSize 20, leaves
            // every other criterion null and skips "other". A key seen twice keeps its last value.
            model = when (reader.selectName(options)) {
                0 -> model.copy(page = intAdapter.fromJson(reader))
                1 -> model.copy(pageSize = intAdapter.fromJson(reader))
                2 -> model.copy(sort = sortAdapter.fromJson(reader))
                3 -> model.copy(constrainToLatest = booleanAdapter.fromJson(reader))
                4 -> model.copy(status = statusAdapter.fromJson(reader))
                5 -> model.copy(monitorType = typeAdapter.fromJson(reader))
                6 -> model.copy(monitorStrategy = strategyAdapter.fromJson(reader))
                7 -> model.copy(startDate = dateAdapter.fromJson(reader))
                8 -> model.copy(activityStatus = activityStatusAdapter.fromJson(reader))
                else -> {
                    // selectName returns -1 without consuming an unknown name, so the name and
                    // then its value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                    model
                }
            }
        }
        reader.endObject()
        return model
    }

    override fun toJson(writer: JsonWriter, value: PeriodSearchParamsApiModel?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // A null criterion goes out as JSON null. If the writer does not serialize nulls, its key
        // is dropped.
        writer.name("page"); intAdapter.toJson(writer, value.page)
        writer.name("pageSize"); intAdapter.toJson(writer, value.pageSize)
        writer.name("sort"); sortAdapter.toJson(writer, value.sort)
        writer.name("constrainToLatest"); booleanAdapter.toJson(writer, value.constrainToLatest)
        writer.name("status"); statusAdapter.toJson(writer, value.status)
        writer.name("monitorType"); typeAdapter.toJson(writer, value.monitorType)
        writer.name("monitorStrategy"); strategyAdapter.toJson(writer, value.monitorStrategy)
        writer.name("startDate"); dateAdapter.toJson(writer, value.startDate)
        writer.name("activityStatus"); activityStatusAdapter.toJson(writer, value.activityStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PeriodSearchParamsApiModel)"
}
