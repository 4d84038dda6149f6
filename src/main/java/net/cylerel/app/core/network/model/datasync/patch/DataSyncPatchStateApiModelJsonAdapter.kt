/*
 * Moshi adapter that reads and writes DataSyncPatchStateApiModel. Reading matches keys against a
 * ten-entry name table and keeps each value in a local. It clears one mask bit per key seen, then
 * builds the model directly when every key was present. Otherwise it goes through a cached
 * reflective constructor that supplies defaults for the rest. The nullable revisions and type
 * accept JSON null, while userId, the flags and the part counts reject it. Writing emits all ten
 * properties in the name table's order.
 */
package net.cylerel.app.core.network.model.datasync.patch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import net.cylerel.app.core.enums.datasync.DataSyncPatchType

class DataSyncPatchStateApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DataSyncPatchStateApiModel>() {
    /**
     * Position n in this table is the index the when branches in fromJson handle, and that branch
     * clears bit 2^n, from userId at 0 to limited at 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "globalRevision",
        "lookupRevision",
        "fromRevision",
        "toRevision",
        "type",
        "multipart",
        "part",
        "numberOfParts",
        "limited",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "userId")

    /**
     * Boxed Int adapter, so a JSON null comes back as null; it is shared by all four revision
     * fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "globalRevision")

    private val nullableDataSyncPatchTypeAdapter: JsonAdapter<DataSyncPatchType?> =
        moshi.adapter(DataSyncPatchType::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "multipart")

    /**
     * Primitive Int adapter shared by part and numberOfParts; fromJson turns a null result from it
     * into an error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "part")

    /**
     * Filled on the first read that lacks a key and reused after that. Concurrent first reads may
     * each perform the lookup, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<DataSyncPatchStateApiModel>? = null

    override fun fromJson(reader: JsonReader): DataSyncPatchStateApiModel {
        var userId: Long = 0
        var globalRevision: Int? = null
        var lookupRevision: Int? = null
        var fromRevision: Int? = null
        var toRevision: Int? = null
        var type: DataSyncPatchType? = null
        var multipart: Boolean = false
        var part: Int = 0
        var numberOfParts: Int = 0
        var limited: Boolean = false
        // All bits are set at the start; after the loop, bit n is still set only if the key at
        // index n never appeared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are consumed, name and value, and otherwise ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null userId throws JsonDataException. Leaving the key out
                    // instead falls back to the default through the mask path.
                    userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    // An explicit null for a revision still clears its bit, so null is passed on
                    // as a value rather than as an absence. The two outcomes match only because
                    // the model's default is also null.
                    globalRevision = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    lookupRevision = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    fromRevision = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    toRevision = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    type = nullableDataSyncPatchTypeAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    // multipart, part, numberOfParts and limited follow the same rule as userId:
                    // null is an error, and absence means the default.
                    multipart = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multipart", "multipart", reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    part = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("part", "part", reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    numberOfParts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfParts", "numberOfParts", reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    limited = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limited", "limited", reader)
                    mask = mask and 512.inv()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with the low ten bits cleared. For example, JSON lacking part and limited
        // leaves bits 128 and 512 set, so mask is -1024 + 640 = -384 and the else branch runs.
        if (mask == -1024) {
            return DataSyncPatchStateApiModel(
                userId = userId,
                globalRevision = globalRevision,
                lookupRevision = lookupRevision,
                fromRevision = fromRevision,
                toRevision = toRevision,
                type = type,
                multipart = multipart,
                part = part,
                numberOfParts = numberOfParts,
                limited = limited,
            )
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults from the mask.
            val localConstructor = constructorRef
                ?: DataSyncPatchStateApiModel::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    DataSyncPatchType::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    constructorRef = it
                }
            // The lookup above lists the parameter types in the model's order: boxed Integer for
            // the nullable revisions, primitives elsewhere, then the mask int and the marker. The
            // arguments here follow the same order, and the mask bits tell the constructor which
            // ones to replace with defaults.
            return localConstructor.newInstance(
                userId,
                globalRevision,
                lookupRevision,
                fromRevision,
                toRevision,
                type,
                multipart,
                part,
                numberOfParts,
                limited,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DataSyncPatchStateApiModel?) {
        if (value == null) {
            // Null values are refused; wrap the adapter with nullSafe() to allow them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        longAdapter.toJson(writer, value.userId)
        writer.name("globalRevision")
        // Whether a null revision is written as null or dropped with its name depends on the
        // writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value.globalRevision)
        writer.name("lookupRevision")
        nullableIntAdapter.toJson(writer, value.lookupRevision)
        writer.name("fromRevision")
        nullableIntAdapter.toJson(writer, value.fromRevision)
        writer.name("toRevision")
        nullableIntAdapter.toJson(writer, value.toRevision)
        writer.name("type")
        nullableDataSyncPatchTypeAdapter.toJson(writer, value.type)
        writer.name("multipart")
        booleanAdapter.toJson(writer, value.multipart)
        writer.name("part")
        intAdapter.toJson(writer, value.part)
        writer.name("numberOfParts")
        intAdapter.toJson(writer, value.numberOfParts)
        writer.name("limited")
        booleanAdapter.toJson(writer, value.limited)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DataSyncPatchStateApiModel)"
}
