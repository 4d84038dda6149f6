/*
 * Reads and writes IncidentSearchParamsApiModel as a JSON object through Moshi. The constructor
 * resolves one child adapter per value type, and properties of the same type share that adapter.
 * fromJson walks the object's names and uses each name's index in options to choose a local
 * variable and adapter. It builds the model only after endObject has closed the object. toJson
 * emits every property under its own name, in the order options lists them. Only page and pageSize
 * reject a JSON null, and every other value may be null.
 */
package net.cylerel.app.core.network.model.incidentsearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.enums.incident.IncidentStatus
import net.cylerel.app.core.network.model.search.SearchParamsSortingFieldApiModel
import java.util.Date

class IncidentSearchParamsApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IncidentSearchParamsApiModel>() {
    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * depend on it. Inserting or reordering a name means renumbering those branches: "page" is 0
     * and "updatedByUserIds" is 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page",
            "pageSize", "sortingFields", "id", "name", "statuses", "priority", "categories",
            "excludeCategories", "createDateEnd", "createDateStart", "hasVideoContent",
            "hasImageContent", "taggedUserIds", "taggedGroupIds", "createdByUserIds",
            "updatedByUserIds")

    /**
     * Shared by page and pageSize. Its type is non-null Int, so a JSON null comes back as null and
     * hits the unexpectedNull throws in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "page")

    private val nullableListOfSearchParamsSortingFieldApiModelAdapter:
            JsonAdapter<List<SearchParamsSortingFieldApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        SearchParamsSortingFieldApiModel::class.java), emptySet(), "sortingFields")

    /**
     * javaObjectType asks for the boxed java.lang.Long, so the adapter's result can be null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val nullableListOfIncidentStatusAdapter: JsonAdapter<List<IncidentStatus>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, IncidentStatus::class.java),
            emptySet(), "statuses")

    private val nullableIncidentPriorityAdapter: JsonAdapter<IncidentPriority?> =
            moshi.adapter(IncidentPriority::class.java, emptySet(), "priority")

    /**
     * The "categories" argument names only the first field that uses this adapter. The same
     * instance serves all six List<Long> properties.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "categories")

    /**
     * Moshi has no built-in adapter for java.util.Date, so building this field requires the given
     * Moshi to provide one.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "createDateEnd")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "hasVideoContent")

    override fun fromJson(reader: JsonReader): IncidentSearchParamsApiModel {
        // page and pageSize start at 0, matching the data class defaults, so an absent key yields
        // 0. The nullable locals start at null for the same reason.
        var page: Int = 0
        var pageSize: Int = 0
        var sortingFields: List<SearchParamsSortingFieldApiModel>? = null
        var id: Long? = null
        var name: String? = null
        var statuses: List<IncidentStatus>? = null
        var priority: IncidentPriority? = null
        // This local is named differently from the JSON key "categories" it is read from (index
        // 7). It is passed as the categories constructor argument.
        var incidentCategories: List<Long>? = null
        var excludeCategories: List<Long>? = null
        var createDateEnd: Date? = null
        var createDateStart: Date? = null
        var hasVideoContent: Boolean? = null
        var hasImageContent: Boolean? = null
        var taggedUserIds: List<Long>? = null
        var taggedGroupIds: List<Long>? = null
        var createdByUserIds: List<Long>? = null
        var updatedByUserIds: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null for page throws and names the property and the reader's
                // current path.
                0 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
                    reader)
                1 -> pageSize = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("pageSize", "pageSize", reader)
                // For this and the other nullable branches, a JSON null simply stores null. Such a
                // key therefore reads the same as an absent one.
                2 -> sortingFields = nullableListOfSearchParamsSortingFieldApiModelAdapter.fromJson(reader)
                3 -> id = nullableLongAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
                5 -> statuses = nullableListOfIncidentStatusAdapter.fromJson(reader)
                6 -> priority = nullableIncidentPriorityAdapter.fromJson(reader)
                7 -> incidentCategories = nullableListOfLongAdapter.fromJson(reader)
                8 -> excludeCategories = nullableListOfLongAdapter.fromJson(reader)
                9 -> createDateEnd = nullableDateAdapter.fromJson(reader)
                10 -> createDateStart = nullableDateAdapter.fromJson(reader)
                11 -> hasVideoContent = nullableBooleanAdapter.fromJson(reader)
                12 -> hasImageContent = nullableBooleanAdapter.fromJson(reader)
                13 -> taggedUserIds = nullableListOfLongAdapter.fromJson(reader)
                14 -> taggedGroupIds = nullableListOfLongAdapter.fromJson(reader)
                15 -> createdByUserIds = nullableListOfLongAdapter.fromJson(reader)
                16 -> updatedByUserIds = nullableListOfLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every argument is passed explicitly, so the constructor defaults never apply. Absent
        // keys keep the start values set above.
        return IncidentSearchParamsApiModel(
            page = page,
            pageSize = pageSize,
            sortingFields = sortingFields,
            id = id,
            name = name,
            statuses = statuses,
            priority = priority,
            categories = incidentCategories,
            excludeCategories = excludeCategories,
            createDateEnd = createDateEnd,
            createDateStart = createDateStart,
            hasVideoContent = hasVideoContent,
            hasImageContent = hasImageContent,
            taggedUserIds = taggedUserIds,
            taggedGroupIds = taggedGroupIds,
            createdByUserIds = createdByUserIds,
            updatedByUserIds = updatedByUserIds
        )
    }

    override fun toJson(writer: JsonWriter, value_: IncidentSearchParamsApiModel?) {
        // Only non-null models are written here, whereas fromJson never returns null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All 17 names are written every time. Whether a null value actually appears in the output
        // depends on the writer's serializeNulls setting, which drops the name when it is off.
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("pageSize")
        intAdapter.toJson(writer, value_.pageSize)
        writer.name("sortingFields")
        nullableListOfSearchParamsSortingFieldApiModelAdapter.toJson(writer, value_.sortingFields)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("statuses")
        nullableListOfIncidentStatusAdapter.toJson(writer, value_.statuses)
        writer.name("priority")
        nullableIncidentPriorityAdapter.toJson(writer, value_.priority)
        // The categories property goes out under "categories", the same key fromJson reads into
        // incidentCategories.
        writer.name("categories")
        nullableListOfLongAdapter.toJson(writer, value_.categories)
        writer.name("excludeCategories")
        nullableListOfLongAdapter.toJson(writer, value_.excludeCategories)
        writer.name("createDateEnd")
        nullableDateAdapter.toJson(writer, value_.createDateEnd)
        writer.name("createDateStart")
        nullableDateAdapter.toJson(writer, value_.createDateStart)
        writer.name("hasVideoContent")
        nullableBooleanAdapter.toJson(writer, value_.hasVideoContent)
        writer.name("hasImageContent")
        nullableBooleanAdapter.toJson(writer, value_.hasImageContent)
        writer.name("taggedUserIds")
        nullableListOfLongAdapter.toJson(writer, value_.taggedUserIds)
        writer.name("taggedGroupIds")
        nullableListOfLongAdapter.toJson(writer, value_.taggedGroupIds)
        writer.name("createdByUserIds")
        nullableListOfLongAdapter.toJson(writer, value_.createdByUserIds)
        writer.name("updatedByUserIds")
        nullableListOfLongAdapter.toJson(writer, value_.updatedByUserIds)
        writer.endObject()
    }

    /**
     * The capacity 50 is exactly the text length: 21 for "GeneratedJsonAdapter(", 28 for
     * "IncidentSearchParamsApiModel" and 1 for ")".
     */
    public override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("IncidentSearchParamsApiModel").append(')') }
}
