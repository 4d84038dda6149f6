/*
 * Moshi adapter that turns a GroupUpdateRequestModel into JSON and back. Reading starts from a
 * model with every field null and, for each known name met, copies that field in, so names absent
 * from the JSON stay null. Writing emits all nine fields in the order of names. The five list
 * fields share one adapter that reads and writes lists of Long.
 */
package net.cylerel.app.admin.groups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import net.cylerel.app.core.enums.ActivityStatus

/** [JsonAdapter] for [GroupUpdateRequestModel] (written like the generated ones; every field optional, nulls left out). */
internal class GroupUpdateRequestModelJsonAdapter(moshi: Moshi) : JsonAdapter<GroupUpdateRequestModel>() {
    /**
     * The position of each name here is the index selectName returns and the index toJson writes,
     * so the when branches and names[i] depend on this order.
     */
    private val names = arrayOf("id", "uuid", "name", "status", "users", "userIds", "groupIds", "accountIds", "permissionIds")
    private val options: JsonReader.Options = JsonReader.Options.of(*names)
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType)
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    private val statusAdapter: JsonAdapter<ActivityStatus?> = moshi.adapter(ActivityStatus::class.java)
    /**
     * Reads a list such as "userIds":[3,7] as listOf(3L, 7L).
     */
    private val idsAdapter: JsonAdapter<List<Long>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType))

    override fun toString(): String = "GeneratedJsonAdapter(GroupUpdateRequestModel)"

    override fun fromJson(reader: JsonReader): GroupUpdateRequestModel {
        var m = GroupUpdateRequestModel()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matched name's index in options, or -1 for a name not listed,
            // which falls to else.
            m = when (reader.selectName(options)) {
                0 -> m.copy(id = longAdapter.fromJson(reader))
                1 -> m.copy(uuid = stringAdapter.fromJson(reader))
                2 -> m.copy(name = stringAdapter.fromJson(reader))
                3 -> m.copy(status = statusAdapter.fromJson(reader))
                4 -> m.copy(users = idsAdapter.fromJson(reader))
                5 -> m.copy(userIds = idsAdapter.fromJson(reader))
                6 -> m.copy(groupIds = idsAdapter.fromJson(reader))
                7 -> m.copy(accountIds = idsAdapter.fromJson(reader))
                8 -> m.copy(permissionIds = idsAdapter.fromJson(reader))
                else -> {
                    // A -1 from selectName leaves the name unread, so both the name and its value
                    // must be skipped to reach the next field.
                    reader.skipName()
                    reader.skipValue()
                    m
                }
            }
        }
        reader.endObject()
        return m
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, value_: GroupUpdateRequestModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        val v = value_
        writer.beginObject()
        writer.name(names[0]); longAdapter.toJson(writer, v.id)
        writer.name(names[1]); stringAdapter.toJson(writer, v.uuid)
        writer.name(names[2]); stringAdapter.toJson(writer, v.name)
        writer.name(names[3]); statusAdapter.toJson(writer, v.status)
        // The model's List<*> fields are cast here so the shared List<Long> adapter can write
        // them.
        writer.name(names[4]); idsAdapter.toJson(writer, v.users as List<Long>?)
        writer.name(names[5]); idsAdapter.toJson(writer, v.userIds as List<Long>?)
        writer.name(names[6]); idsAdapter.toJson(writer, v.groupIds as List<Long>?)
        writer.name(names[7]); idsAdapter.toJson(writer, v.accountIds as List<Long>?)
        writer.name(names[8]); idsAdapter.toJson(writer, v.permissionIds as List<Long>?)
        writer.endObject()
    }
}
