/*
 * Converts a patch metadata status between its JSON object form and
 * DataSyncPatchMetadataStatusApiModel, using Moshi. One name table and three delegate adapters,
 * obtained from the same Moshi instance, serve every call. Reading walks the object once, keeps
 * each known value in a local and clears that property's bit in a mask. The mask then picks either
 * the plain constructor, when all four keys were seen, or a cached reflective constructor that
 * applies defaults for the missing ones. Writing emits all four properties in a fixed order.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import net.cylerel.app.core.enums.datasync.DataSyncPatchType

class DataSyncPatchMetadataStatusApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DataSyncPatchMetadataStatusApiModel>() {
    /**
     * The order here fixes the index that selectName returns, from 0 for type to 3 for upToDate,
     * and must stay in step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "serverRevision",
        "clientRevision",
        "upToDate",
    )

    private val nullableDataSyncPatchTypeAdapter: JsonAdapter<DataSyncPatchType?> =
        moshi.adapter(DataSyncPatchType::class.java, emptySet(), "type")

    /**
     * Shared by serverRevision and clientRevision; fromJson rejects a JSON null from it instead of
     * storing it.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "serverRevision")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "upToDate")

    /**
     * Looked up the first time an object with missing keys is read, then reused. Concurrent first
     * calls may each do the lookup, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<DataSyncPatchMetadataStatusApiModel>? = null

    override fun fromJson(reader: JsonReader): DataSyncPatchMetadataStatusApiModel {
        var type: DataSyncPatchType? = null
        var serverRevision: Int = 0
        var clientRevision: Int = 0
        var upToDate: Boolean = false
        // Starts with every bit set. Bits 0 to 3 are cleared as type, serverRevision,
        // clientRevision and upToDate are read, so a bit still set after the loop marks an absent
        // key.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // type may be JSON null; it is stored as null and still counts as present.
                    type = nullableDataSyncPatchTypeAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    // An explicit null throws JsonDataException naming the property, because
                    // serverRevision is a non-null Int. A repeated key simply overwrites the
                    // earlier value.
                    serverRevision = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serverRevision", "serverRevision", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    clientRevision = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientRevision", "clientRevision", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    upToDate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upToDate", "upToDate", reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, so it holds only when all four keys appeared. For
        // example, a missing upToDate leaves bit 3 set, giving -8, and takes the else branch.
        if (mask == -16) {
            return DataSyncPatchMetadataStatusApiModel(
                type = type,
                serverRevision = serverRevision,
                clientRevision = clientRevision,
                upToDate = upToDate,
            )
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults from the mask.
            val localConstructor = constructorRef
                ?: DataSyncPatchMetadataStatusApiModel::class.java.getDeclaredConstructor(DataSyncPatchType::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            // The mask tells the constructor which arguments to replace with their declared
            // defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                type,
                serverRevision,
                clientRevision,
                upToDate,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DataSyncPatchMetadataStatusApiModel?) {
        if (value == null) {
            // Null values are refused here; callers that must write null wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableDataSyncPatchTypeAdapter.toJson(writer, value.type)
        writer.name("serverRevision")
        intAdapter.toJson(writer, value.serverRevision)
        writer.name("clientRevision")
        intAdapter.toJson(writer, value.clientRevision)
        writer.name("upToDate")
        booleanAdapter.toJson(writer, value.upToDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DataSyncPatchMetadataStatusApiModel)"
}
