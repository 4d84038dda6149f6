/*
 * Converts GroupApiModel to and from JSON with Moshi. Reading matches each key against a fixed
 * name table and hands its value to a delegate adapter for that type. It also clears one bit in a
 * mask for each property seen. If all 13 keys appeared, the model is built directly; otherwise
 * Kotlin's default-argument constructor, found by reflection once and cached, receives the mask so
 * missing properties take their defaults. Writing emits all 13 keys in a fixed order.
 */
package net.cylerel.app.core.network.model.configuration.group

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jsonutil.JsonValueWriter
import adapters.ReaderStarter
import net.cylerel.app.core.enums.ActivityStatus
import app.database.dao4.ActionFailureHandler
import java.lang.reflect.Constructor
import java.util.Date

class GroupApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupApiModel>() {

    /**
     * selectName returns a key's index in this table, so this order must match the when cases in
     * fromJson; reordering would route values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "nodeId",
        "name",
        "uuid",
        "allAccounts",
        "popular",
        "status",
        "permissionIds",
        "users",
        "categories",
        "accountIds",
        "modifiedDate",
        "onlyByAccountVisibility"
    )

    /**
     * Delegates are shared by type, and this one serves both id and nodeId; the last argument
     * names only the first property that uses it.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allAccounts")

    private val activityStatusAdapter: JsonAdapter<ActivityStatus> =
        moshi.adapter(ActivityStatus::class.java, emptySet(), "status")

    /**
     * One delegate serves all four id lists: permissionIds, users, categories and accountIds.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(),
            "permissionIds"
        )

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "modifiedDate")

    @Volatile
    private var constructorRef: Constructor<GroupApiModel>? = null

    override fun fromJson(reader: JsonReader): GroupApiModel {

        // This value seeds both id and nodeId; for a key that is never read it is passed along but
        // ignored, because that key's mask bit stays set.
        var id: Long? = ReaderStarter.beginObject(reader, "reader", 0L)
        var nodeId: Long? = id
        var name: String? = null
        var uuid: String? = null
        var allAccounts: Boolean? = null
        var popular: Boolean? = null
        var status: ActivityStatus? = null
        var permissionIds: List<Long>? = null
        var users: List<Long>? = null
        var categories: List<Long>? = null
        var accountIds: List<Long>? = null
        var modifiedDate: Date? = null
        var onlyByAccountVisibility: Boolean? = null

        // Each property read clears its bit; remaining set bits select constructor defaults
        var mask = -1

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields never
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a non-null property throws before its bit is cleared; a
                    // repeated key overwrites the earlier value.
                    id = longAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 1.inv()
                }

                1 -> {
                    nodeId = longAdapter.fromJson(reader)
                    if (nodeId == null) {
                        throw Util.unexpectedNull("nodeId", "nodeId", reader)
                    }
                    mask = mask and 2.inv()
                }

                2 -> {
                    // Nullable properties accept an explicit null and still clear their bit, so
                    // the constructor gets that null rather than the default.
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    allAccounts = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    popular = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    // Although status defaults to NONE, an explicit null throws; only an absent
                    // key yields NONE.
                    status = activityStatusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    permissionIds = listOfLongAdapter.fromJson(reader)
                    if (permissionIds == null) {
                        throw Util.unexpectedNull("permissionIds", "permissionIds", reader)
                    }
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    users = listOfLongAdapter.fromJson(reader)
                    if (users == null) {
                        throw Util.unexpectedNull("users", "users", reader)
                    }
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    categories = listOfLongAdapter.fromJson(reader)
                    if (categories == null) {
                        throw Util.unexpectedNull("categories", "categories", reader)
                    }
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    accountIds = listOfLongAdapter.fromJson(reader)
                    if (accountIds == null) {
                        throw Util.unexpectedNull("accountIds", "accountIds", reader)
                    }
                    mask = mask and 0x400.inv()
                }

                11 -> {
                    modifiedDate = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }

                12 -> {
                    onlyByAccountVisibility = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x1000.inv()
                }
            }
        }

        reader.endObject()

        // All 13 properties present: no defaults needed
        if (mask == 0xFFFFE000.toInt()) {
            // These !! operators cannot fail: each non-null property's bit is cleared only after
            // its null check passes.
            return GroupApiModel(
                id!!,
                nodeId!!,
                name,
                uuid,
                allAccounts,
                popular,
                status!!,
                permissionIds!!,
                users!!,
                categories!!,
                accountIds!!,
                modifiedDate,
                onlyByAccountVisibility
            )
        }

        // Two threads arriving together may both look the constructor up before either one stores
        // it.
        var constructor = constructorRef
        if (constructor == null) {

            // Matches the Kotlin defaults constructor: the 13 property types, then the Int mask
            // and the marker type; MutableList and List both map to java.util.List.
            constructor = GroupApiModel::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                ActivityStatus::class.java,
                MutableList::class.java,
                MutableList::class.java,
                MutableList::class.java,
                MutableList::class.java,
                Date::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )

            constructorRef = constructor
        }

        // Unread properties are passed as their initial values, either null or the seed; for each
        // bit still set, the constructor ignores that argument and applies the default. The
        // trailing null fills the marker slot.
        return constructor.newInstance(
            id,
            nodeId,
            name,
            uuid,
            allAccounts,
            popular,
            status,
            permissionIds,
            users,
            categories,
            accountIds,
            modifiedDate,
            onlyByAccountVisibility,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupApiModel?) {

        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        // Writes id's value, then the key nodeId; the next call likewise writes nodeId's value and
        // the key name, which is why no writer.name("name") precedes name's value.
        JsonValueWriter.writeValueAndName(value_.id, longAdapter, writer, "nodeId")

        JsonValueWriter.writeValueAndName(value_.nodeId, longAdapter, writer, "name")

        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("uuid")
        // Nullable values go to their delegates unchanged after their key; whether a null entry
        // stays in the output is left to the writer and delegate.
        nullableStringAdapter.toJson(writer, value_.uuid)

        writer.name("allAccounts")
        nullableBooleanAdapter.toJson(writer, value_.allAccounts)

        writer.name("popular")
        nullableBooleanAdapter.toJson(writer, value_.popular)

        writer.name("status")
        activityStatusAdapter.toJson(writer, value_.status)

        writer.name("permissionIds")
        listOfLongAdapter.toJson(writer, value_.permissionIds)

        writer.name("users")
        listOfLongAdapter.toJson(writer, value_.users)

        writer.name("categories")
        listOfLongAdapter.toJson(writer, value_.categories)

        writer.name("accountIds")
        listOfLongAdapter.toJson(writer, value_.accountIds)

        writer.name("modifiedDate")
        nullableDateAdapter.toJson(writer, value_.modifiedDate)

        writer.name("onlyByAccountVisibility")
        nullableBooleanAdapter.toJson(writer, value_.onlyByAccountVisibility)

        // fromJson accepts keys in any order; this write order matches the options table.
        writer.endObject()
    }

    /**
     * Returns a fixed label built via ActionFailureHandler.appendToBuilder; it plays no part in
     * reading or writing.
     */
    override fun toString(): String {
        return ActionFailureHandler.appendToBuilder(35, "GeneratedJsonAdapter(GroupApiModel)")
    }
}
