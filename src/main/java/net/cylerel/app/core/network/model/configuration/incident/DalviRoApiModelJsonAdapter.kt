/*
 * Reads and writes DalviRoApiModel as a JSON object for Moshi. fromJson walks the object key by
 * key and turns each name into an index through a fixed option list. It hands each value to one of
 * five delegate adapters, which are built once from the Moshi instance. Unknown keys are skipped,
 * and keys that never appear stay null until the constructor call. toJson writes every field in
 * declaration order with the same delegates.
 */
package net.cylerel.app.core.network.model.configuration.incident

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.unexpectedNull
import net.cylerel.app.core.enums.ActivityStatus

/**
 * Moshi finds this adapter for DalviRoApiModel by its class name, so renaming either
 * class breaks that lookup.
 */
class DalviRoApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DalviRoApiModel>() {
    /**
     * Each name's position here is its branch number in fromJson's when, so adding or reordering
     * names must be mirrored there; for example "status" is position 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "nodeId", "parentCategoryId", "name", "uuid",
            "description", "status", "groups", "subCategories")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    /**
     * Uses the boxed Long type, so a JSON null is read as null and parentCategoryId can stay null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "parentCategoryId")

    /**
     * Shared by name, uuid and description, each of which keeps a JSON null as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val activityStatusAdapter: JsonAdapter<ActivityStatus> =
            moshi.adapter(ActivityStatus::class.java, emptySet(), "status")

    /**
     * Shared by groups and subCategories; the element type is boxed Long because a generic List
     * holds objects.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "groups")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DalviRoApiModel").append(')') }

    override fun fromJson(reader: JsonReader): DalviRoApiModel {
        // All locals start null, so after the loop a null means the key was absent or, for the
        // nullable fields, held a JSON null.
        var id: Long? = null
        var nodeId: Long? = null
        var parentCategoryId: Long? = null
        var name: String? = null
        var uuid: String? = null
        var description: String? = null
        var status: ActivityStatus? = null
        var groups: List<Long>? = null
        var subCategories: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the matching index from options, or -1 for any name not listed; if
            // a key repeats, the last value wins.
            when (reader.selectName(options)) {
                // A JSON null for id throws the JsonDataException from unexpectedNull, naming the
                // field and path, whereas a missing id falls back to 0.
                0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> nodeId = longAdapter.fromJson(reader) ?: throw unexpectedNull("nodeId",
                        "nodeId", reader)
                2 -> parentCategoryId = nullableLongAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> uuid = nullableStringAdapter.fromJson(reader)
                5 -> description = nullableStringAdapter.fromJson(reader)
                6 -> status = activityStatusAdapter.fromJson(reader) ?: throw unexpectedNull("status",
                        "status", reader)
                // groups and subCategories reject null but accept an empty array, which gives an
                // empty list.
                7 -> groups = listOfLongAdapter.fromJson(reader) ?: throw unexpectedNull("groups",
                        "groups", reader)
                8 -> subCategories = listOfLongAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "subCategories", "subCategories", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and its whole value, nested or not, keeps the reader on
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These fallbacks must match the defaults in DalviRoApiModel, because this call
        // always passes every argument and the constructor defaults never apply.
        return DalviRoApiModel(
                id = id ?: 0,
                nodeId = nodeId ?: 0,
                parentCategoryId = parentCategoryId,
                name = name,
                uuid = uuid,
                description = description,
                status = status ?: ActivityStatus.NONE,
                groups = groups ?: listOf(),
                subCategories = subCategories ?: listOf()
        )
    }

    override fun toJson(writer: JsonWriter, value_: DalviRoApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is written even when its value is null; whether such a pair appears in the
        // output follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("nodeId")
        longAdapter.toJson(writer, value_.nodeId)
        writer.name("parentCategoryId")
        nullableLongAdapter.toJson(writer, value_.parentCategoryId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value_.uuid)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("status")
        activityStatusAdapter.toJson(writer, value_.status)
        writer.name("groups")
        listOfLongAdapter.toJson(writer, value_.groups)
        writer.name("subCategories")
        listOfLongAdapter.toJson(writer, value_.subCategories)
        writer.endObject()
    }
}
